/*
 * Lets the user pick one member of a grid and returns that choice to the calling screen.
 * selectGridUser starts this screen for a result, carrying the grid id. onGetAdapter builds a
 * ListGridUserSimplePresenter limited to that id and a selectable ListGridUserSimpleAdapter that
 * reports selections back here. The first selection change ends the screen, returning the user's
 * id and name.
 */
package base.ixnomex.com.business.mesh;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.mesh.api.ListGridUserSimplePresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

public class ListGridUserAty extends BaseListAty implements BaseSelectionAdapter.onSelectChangedListener<GridUser> {

    public final static String INTENT_KEY_GIRD_ID = "INTENT_KEY_GIRD_ID";

    public final static String INTENT_KEY_GRID_NAME = "INTENT_KEY_GRID_NAME";

    public final static String INTENT_KEY_USER_NAME = "INTENT_KEY_USER_NAME";

    public final static String INTENT_KEY_USER_ID = "INTENT_KEY_USER_ID";

    /**
     * On RESULT_OK, the caller reads INTENT_KEY_USER_ID and INTENT_KEY_USER_NAME from the returned
     * intent under the same request code.
     */
    public static void selectGridUser(Activity activity, int code, long gridId) {
        startActivityForResult(activity, code, ListGridUserAty.class, new Intent().putExtra(INTENT_KEY_GIRD_ID, gridId));
    }


    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict topBarGuide) {

        ListGridUserSimplePresenter presenter = new ListGridUserSimplePresenter(this, this);
        // If the grid id extra is missing, the id falls back to 0.
        presenter.setGridId(getIntent().getLongExtra(INTENT_KEY_GIRD_ID, 0));

        ListGridUserSimpleAdapter listGridUserSimpleAdapter = new ListGridUserSimpleAdapter(this, this);
        listGridUserSimpleAdapter.setListPresenter(presenter);
        listGridUserSimpleAdapter.setEnableSelectMode(true);
        listGridUserSimpleAdapter.setSelectChangedListener(this);
        return listGridUserSimpleAdapter;
    }

    /**
     * Any selection change ends the screen with that user, whatever the select flag says.
     */
    @Override
    public boolean onSelectChanged(boolean select, GridUser data, int position) {
        LogUtil.logd("onSelectChanged " + data.getName());
        finishSelect(data);
        return true;
    }

    private void finishSelect(GridUser data) {
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_USER_ID, data.getUserId()).putExtra(INTENT_KEY_USER_NAME, data.getName()));
        finish();
    }
}
