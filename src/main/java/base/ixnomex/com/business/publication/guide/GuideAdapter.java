/*
 * Binds guide summary items into list rows and opens the detail screen when a row is tapped. Each
 * GuideHolder looks up its three text views once in initView and fills them in update. On a click
 * it passes the guide's id under "KEY_INPUT_MODEL", which GuideAty reads back as a long.
 */
package base.ixnomex.com.business.publication.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.GuideItem;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class GuideAdapter extends BaseListAdapter<GuideItem> {

    protected GuideAdapter(ILifeOwner lifeV, OnLoadDataListener dataListener, int... presTags) {
        super(lifeV, dataListener, presTags);
        // The list style is fixed to 2 for every instance, whatever tags the caller passes.
        setListStyle(2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int holderTag, int position) {
        // Every row inflates the same layout, whatever holderTag or position is given, and a null
        // parent is used.
        return new GuideHolder(View.inflate(context, R.layout.pub_service_guide_item, null));
    }

    private class GuideHolder extends BaseViewHolder<GuideItem> {

        private TextView tv_project;
        private TextView tv_origin;
        private TextView tv_time;


        public GuideHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void initView() {
            tv_project = (TextView) findViewById(R.id.tv_project);
            tv_origin = (TextView) findViewById(R.id.tv_origin);
            tv_time = (TextView) findViewById(R.id.tv_time);
        }

        @Override
        protected void update(GuideItem data) {
            tv_project.setText(data.getGuideName());
            tv_origin.setText(data.getSource());
            tv_time.setText(data.getStamp());
        }

        @Override
        public void onItemClick(GuideItem data) {
            // GuideAty reads this extra with getLongExtra, which returns the default 0 if the key
            // is absent or was not stored as a long.
            BaseAty.startActivity(mLifeOwner.getContext(), GuideAty.class, new Intent().putExtra("KEY_INPUT_MODEL", data.getGuideId()));
        }
    }
}
