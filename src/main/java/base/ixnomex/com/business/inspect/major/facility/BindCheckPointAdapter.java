/*
 * Shows check points in a selectable list. The adapter inflates one item binding per row, and its
 * holder writes a point's position and name into that row. Selection mode and the data presenter
 * are not set here: BindCheckPointFgm turns on multi-select and attaches the list presenter after
 * construction.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Context;

import base.ixnomex.com.business.databinding.IsmajorItemBindCheckPointBinding;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewBindHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class BindCheckPointAdapter extends BaseSelectionAdapter<CheckPoint> {
    protected BindCheckPointAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... actionIds) {
        super(lifeOwner, loadDataListener, actionIds);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int layoutViewType, int viewType) {
        // Each holder gets its own freshly inflated binding. The context and view type arguments
        // are not used, so every row has the same layout.
        return new BindHolder(IsmajorItemBindCheckPointBinding.inflate(getLayoutInflater()));
    }

    private class BindHolder extends BaseSelectionViewBindHolder<CheckPoint, IsmajorItemBindCheckPointBinding> {
        public BindHolder(IsmajorItemBindCheckPointBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
        }

        @Override
        protected void update(CheckPoint data) {
            mViewBinding.tvPointPosition.setText(data.getPosition());
            // The point name is written into the view named tvTaskTimeEnd.
            mViewBinding.tvTaskTimeEnd.setText(data.getPointName());

        }
    }
}
