/*
 * Reuses GetUserPresenter's loading and changes only the result type, so responses are parsed as
 * ApiResponse<EnterpriseUser>.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.business.inspect.major.model.EnterpriseUser;
import base.ixnomex.com.business.user.GetUserPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <pre>
 *     参照 GetUserPresenter，结果解析为 EnterpriseUser
 * </pre>
 *
 */
public class GetEpUserPresenter extends GetUserPresenter {

	public GetEpUserPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
		super(lifeOwner, loadDataListener);
	}

	@Override
	protected Type preferResultType() {
		// The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
		// drop.
		return new TypeToken<ApiResponse<EnterpriseUser>>() {}.getType();
	}

}
