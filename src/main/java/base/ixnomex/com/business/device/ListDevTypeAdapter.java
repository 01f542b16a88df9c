/*
 * Shows DeviceType items as list rows and lets the user step into a type's children. Each row
 * shows a name and an arrow that appears only for non-leaf types. A click on the arrow clears the
 * search key on the list presenter and the search-key listener, then calls branch with the row's
 * item. If the presenter is not a BaseBranchPresenter, the click only logs an error.
 */
package base.ixnomex.com.business.device;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 设备类型列表
 */
public class ListDevTypeAdapter extends BaseListAdapter<DeviceType> {

    public ListDevTypeAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... params) {
        super(lifeOwner, loadDataListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final Context context, int viewType, int position) {
        // Every row uses the same layout, whatever the viewType or position.
        return new TypeHolder(ResourceUtil.inflate(context, R.layout.cooper_item_type));
    }

    private class TypeHolder extends BaseViewHolder<DeviceType> {

        private ImageView arrow;
        private TextView tv_type_name;
        private TextView tv_type_supply;

        public TypeHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            arrow = findViewById(R.id.iv_arrow_right);
            tv_type_name = findViewById(R.id.tv_type_name);
            tv_type_supply = findViewById(R.id.tv_type_supply);
            // The supply line is hidden when the view is set up and update never shows it, so a
            // row shows only the name and the arrow.
            tv_type_supply.setVisibility(View.GONE);

            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseListPresenter presenter = getListPresenter();
                    if (presenter instanceof BaseBranchPresenter) {
                        // The search text is cleared before branching so the next level is not
                        // filtered by what was typed at this level. When a listener is set, it is
                        // also told the key is now null.
                        presenter.setSearchKey(null);


                        if (mOnSearchKeyListener != null) {
                            mOnSearchKeyListener.onSearchKeyChange(null);
                        }

                        ((BaseBranchPresenter) presenter).branch(mData);
                    } else {
                        // This only logs; the tap has no further effect.
                        LogUtil.loge("getListPresenter not return BaseBranchPresenter");
                    }
                }
            });
        }

        /**
         * 更新
         */
        @Override
        protected void update(DeviceType data) {
            // Any nonzero isLeaf hides the arrow, so a leaf type offers nothing to click into.
            arrow.setVisibility(data.isLeaf() ? View.GONE : View.VISIBLE);
            tv_type_name.setText(data.getDictName());
        }
    }

}
