/*
 * Lists the agencies chosen for random inspection, one name per row, and can keep a header line
 * showing the total count. setHeaderInfo stores the header view and registers a refresh listener
 * that rewrites its text from the list presenter's total on each data refresh. ListBespeakAty
 * builds that header, attaches it here and later fetches it back through getInfoView to place it
 * above the list.
 */
package base.ixnomex.com.business.publication.bespeak;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/**随机抽查单位适配器
 */
public class InspectAdapter extends BaseListAdapter<RandInspectAgency> {
    /**
     * Stays null until setHeaderInfo gets a non-null view, so getInfoView can return null.
     */
    private TextView mInfoView;

    public InspectAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... listStyle) {
        super(lifeOwner, loadDataListener, listStyle);
    }

    /**
     * 设置头部信息
     * @param infoView 显示总数的头部视图
     * @return 当前适配器
     */
    public InspectAdapter setHeaderInfo(TextView infoView){
        // A null view registers no listener, so no count is ever shown and the adapter is returned
        // unchanged.
        if (infoView != null){
            this.mInfoView = infoView;
            setOnDataRefreshListener(new OnDataRefreshListener<RandInspectAgency>() {
                @Override
                public void onDataRefresh(BaseListAdapter<RandInspectAgency> adapter, List<RandInspectAgency> refreshData) {
                    // The count is read from the list presenter at refresh time rather than from
                    // refreshData, so a presenter must already be attached when the first refresh
                    // fires.
                    mInfoView.setText(ResourceUtil.getString(R.string.public_bespeak_inspect_count, getListPresenter().getTotal()));
                }
            });
        }
        return this;
    }

    public TextView getInfoView() {
        return mInfoView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        return new InspectHolder(View.inflate(context, R.layout.pub_inspect_random, null));
    }

    /**
     * 抽查单位列表项
     */
    private class InspectHolder extends BaseViewHolder<RandInspectAgency> {
        private TextView tv_title;

        public InspectHolder(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_title = findViewById(R.id.tv_title);
        }

        @Override
        protected void update(RandInspectAgency item) {
            tv_title.setText(item.getInspectAgencyName());
        }
    }
}
