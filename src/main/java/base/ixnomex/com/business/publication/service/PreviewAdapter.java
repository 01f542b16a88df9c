/*
 * Lists pre-declaration records for the left tab of ListServiceAty, using one of three layouts
 * chosen by each record's status. Every layout shares PreviewHolder, which shows the project name,
 * the time and the status name. A tap opens the editing screen that matches the record's business
 * type.
 */
package base.ixnomex.com.business.publication.service;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 描    述：预申报列表适配器
 */

public class PreviewAdapter extends BaseListAdapter<Preview> {

    protected PreviewAdapter(ILifeOwner lifeOwner,
                             OnLoadDataListener loadDataListener,
                             int... publicBuildIds) {
        super(lifeOwner, loadDataListener, publicBuildIds);
    }

    /**
     * Must match the three values getItemViewType returns (0, 1 and 2), so that recycled rows keep
     * their layout.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Preview item = getItem(position);
        // Status 3 maps to type 2 and status 2 to type 1. Any other status, including 0, maps to
        // type 0.
        int type = item.getStatus();
        switch (type) {
            case 3:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Only the inflated layout differs by type. The same holder expects tv_project, tv_result and
     * tv_time in all three layouts.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemType, int position) {
        BaseViewHolder viewHolder = null;
        switch (itemType) {
            case 1:
                viewHolder = new PreviewHolder(View.inflate(context, R.layout.pub_service_preview_item1, null));
                break;
            case 2:
                viewHolder = new PreviewHolder(View.inflate(context, R.layout.pub_service_preview_item2, null));
                break;
            case 0:
            default:
                viewHolder = new PreviewHolder(View.inflate(context, R.layout.pub_service_preview_item0, null));
                break;
        }
        return viewHolder;
    }

    private class PreviewHolder extends BaseViewHolder<Preview> {

        private TextView tv_project;
        private TextView tv_result;
        private TextView tv_time;

        public PreviewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_project = (TextView) findViewById(R.id.tv_project);
            tv_result = (TextView) findViewById(R.id.tv_result);
            tv_time = (TextView) findViewById(R.id.tv_time);
            // Gives every row a press-state background, whatever its layout.
            mRootView.setBackgroundResource(R.drawable.selector_press_normal);
        }

        @Override
        protected void update(Preview data) {
            tv_project.setText(data.getProjectAgencyName());
            tv_time.setText(data.getManageStamp());
            tv_result.setText(data.getStatusName());
        }

        @Override
        public void onItemClick(Preview data) {
            // Types 1509 and 1510 open Preview2Aty, and 1511 opens PreviewAty; any other business
            // type ignores the tap. Both screens receive the record itself and false for both
            // flags, unlike the add buttons in ListServiceAty, which pass true.
            Context context = mLifeOwner.getContext();
            if (data.getBusinessType() == 1509
                    || data.getBusinessType() == 1510) {
                Preview2Aty.start(context, false, data, false, null, Preview2Aty.class);
            } else if (data.getBusinessType() == 1511) {
                PreviewAty.start(context, false, data, false, null, PreviewAty.class);
            }
        }
    }

}
