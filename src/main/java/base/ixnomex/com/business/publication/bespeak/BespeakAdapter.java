/*
 * Shows service bookings as list rows and opens the detail page for a tapped row. The adapter
 * inflates one row layout per item, the holder looks up its three text views once in initView and
 * refills them from each Bespeak in update, and a click hands the whole item to BespeakAty under
 * the key "KEY_INPUT_MODEL", which that page reads back.
 */
package base.ixnomex.com.business.publication.bespeak;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**服务预约适配器
 */
public class BespeakAdapter extends BaseListAdapter<Bespeak> {
    protected BespeakAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... listStyle) {
        super(lifeOwner, loadDataListener, listStyle);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        return new BespeakHolder(View.inflate(context, R.layout.pub_bespeak_item, null));
    }

    /**
     * 服务预约列表项
     */
    private class BespeakHolder extends BaseViewHolder<Bespeak> {
        private TextView tv_project,tv_origin,tv_time;

        public BespeakHolder(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_project = findViewById(R.id.tv_project);
            tv_origin = findViewById(R.id.tv_origin);
            tv_time = findViewById(R.id.tv_time);
        }

        @Override
        protected void update(Bespeak item) {
            // Object and type share one line joined by " - ", so object "A" of type "B" shows as
            // "A - B"; a null part is printed as the text "null".
            tv_project.setText(item.getServiceObject()+" - "+item.getServiceObjectType());
            tv_origin.setText(item.getServiceDepartment());
            tv_time.setText(item.getServiceStamp());
        }

        @Override
        public void onItemClick(Bespeak item) {
            // The key must match the one BespeakAty reads in preferIntentParams, or the detail
            // page gets no model and leaves its fields unfilled.
            BaseAty.startActivity(mLifeOwner.getContext(), BespeakAty.class, new Intent().putExtra("KEY_INPUT_MODEL", item));
        }
    }
}
