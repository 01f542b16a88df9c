/*
 * A selectable list of GridUser rows that shows only the name, grid name and enterprise count;
 * ListGridUserAty uses it to pick a user. Selection handling comes from BaseSelectionAdapter and
 * BaseSelectionViewHolder. GridUserHolder only binds the three texts from the
 * mesh_item_user_simple layout.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListGridUserSimpleAdapter extends BaseSelectionAdapter<GridUser> {


    public ListGridUserSimpleAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... param) {
        super(lifeOwner, loadDataListener, param);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int key) {
        return new GridUserHolder(ResourceUtil.inflate(context, R.layout.mesh_item_user_simple));
    }

    private class GridUserHolder extends BaseSelectionViewHolder<GridUser> {

        private TextView tv_user_name;
        private TextView tv_grid_name;
        private TextView tv_enterprise;


        public GridUserHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            tv_user_name = (TextView) findViewById(R.id.tv_user_name);
            tv_grid_name = (TextView) findViewById(R.id.tv_grid_name);
            tv_enterprise = (TextView) findViewById(R.id.tv_enterprise);
        }

        @Override
        protected void update(GridUser data) {

            tv_user_name.setText(data.getName());
            tv_grid_name.setText(data.getGridName());
            // Converting to a String keeps the count from reaching TextView's setText(int), which
            // treats an int as a string resource id.
            tv_enterprise.setText(Long.toString(data.getEnterpriseCount()));
        }
    }


}
