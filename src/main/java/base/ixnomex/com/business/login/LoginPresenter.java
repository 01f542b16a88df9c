/*
 * Holds the credentials LoginAty fills in and, when started, runs the login call through
 * SessionProxy.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    String account;
    String mobile;
    String password;

    @Override
    protected ApiResponse doTask(long id) {
        // LoginAty sets mobile to null for password login; when checkEmpty accepts mobile,
        // password carries the one-time code.
        if (StringUtil.checkEmpty(mobile)){
            return SessionProxy.getIns().login(account,mobile,password);
        }
        return SessionProxy.getIns().login(account,password,false);
    }
}
