/*
 * Lists business query results with two row layouts, chosen per item by business type.
 * getItemViewType maps each Enquire to 0 or 1, and onCreateViewHolder builds the holder for that
 * type. Each holder caches its text views in initView, writes the record's fields in update, and
 * on a tap opens ReceiveAty with the service id, but only when isDeliver is nonzero. Loading comes
 * from the presenter set by the owning screen.
 */
package base.ixnomex.com.business.publication.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 描    述：业务查询列表适配器
 */
public class EnquireAdapter extends BaseListAdapter<Enquire> {

    protected EnquireAdapter(ILifeOwner lifeOwner,
                             OnLoadDataListener loadDataListener,
                             int... publicBuildIds) {
        super(lifeOwner, loadDataListener, publicBuildIds);
        // Unlike PreviewAdapter, this adapter sets list style 2 on the base list.
        setListStyle(2);
    }

    /**
     * Must equal the number of distinct values getItemViewType can return (0 and 1), so that the
     * list recycles each row only into a view of its own layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * For example, a record with businessType 1510 gets type 1 and the item1 layout, while a
     * record with 1511 gets type 0.
     */
    @Override
    public int getItemViewType(int position) {
        Enquire item = getItem(position);
        int type = item.getBusinessType();
        if (type == 1509 || type == 1510) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * itemType comes from getItemViewType, so only 0 and 1 are expected; any other value falls
     * through to the type 1 holder.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemType, int position) {
        BaseViewHolder viewHolder = null;
        switch (itemType) {
            case 0:
                viewHolder = new EnquireHolder0(View.inflate(context, R.layout.pub_service_enquire_item0, null));
                break;
            case 1:
            default:
                viewHolder = new EnquireHolder1(View.inflate(context, R.layout.pub_service_enquire_item1, null));
                break;
        }
        return viewHolder;
    }

    /**
     * <p>描述：业务类型 1509、1510 的条目</p>
     */
    private class EnquireHolder1 extends BaseViewHolder<Enquire> {

        /**
         * Cached once in initView so that update can set them on every rebind without looking them
         * up again.
         */
        private TextView tv_number;
        private TextView tv_project;
        private TextView tv_builder;
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_result;
        private TextView tv_arrive;

        public EnquireHolder1(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_number = (TextView) findViewById(R.id.tv_number);
            tv_project = (TextView) findViewById(R.id.tv_project);
            tv_builder = (TextView) findViewById(R.id.tv_builder);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_status = (TextView) findViewById(R.id.tv_status);
            tv_result = (TextView) findViewById(R.id.tv_result);
            tv_arrive = (TextView) findViewById(R.id.tv_arrive);
        }

        /**
         * Shows the business subclass as the type and adds the pre-declaration opinion, and has no
         * second date or undertaker.
         */
        @Override
        protected void update(Enquire data) {
            tv_number.setText(data.getProjectNo());
            tv_project.setText(data.getProjectAgencyName());
            tv_builder.setText(data.getBuildAgencyName());
            tv_type.setText(data.getBusinessTypeSubclass());
            tv_date.setText(data.getManageStamp());
            tv_status.setText(data.getStatus());
            tv_result.setText(data.getManageResult());
            // Passes a string resource id rather than text, so the shown word follows the app's
            // locale.
            tv_arrive.setText(data.getIsDeliver() != 0 ? R.string.yes : R.string.no);
        }

        /**
         * Rows with isDeliver equal to 0 ignore the tap. Otherwise the service id travels as a
         * long extra to ReceiveAty, started from the owner's context.
         */
        @Override
        public void onItemClick(Enquire data) {
            if (data.getIsDeliver() != 0) {
                Context context = mLifeOwner.getContext();
                Intent intent = new Intent().putExtra("INTENT_KEY_SERVICE_ID", data.getServiceId());
                BaseAty.startActivity(context, ReceiveAty.class, intent);
            }
        }
    }

    /**
     * <p>描述：其他业务类型的条目</p>
     */
    private class EnquireHolder0 extends BaseViewHolder<Enquire> {

        private TextView tv_number;
        private TextView tv_builder;
        private TextView tv_project;
        private TextView tv_type;
        private TextView tv_undertaker;
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_date2;
        private TextView tv_arrive;

        public EnquireHolder0(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_number = (TextView) findViewById(R.id.tv_number);
            tv_builder = (TextView) findViewById(R.id.tv_builder);
            tv_project = (TextView) findViewById(R.id.tv_project);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_undertaker = (TextView) findViewById(R.id.tv_undertaker);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_date2 = (TextView) findViewById(R.id.tv_date2);
            tv_status = (TextView) findViewById(R.id.tv_status);
            tv_arrive = (TextView) findViewById(R.id.tv_arrive);
        }

        /**
         * Unlike the type 1 row, this shows the business type name, the undertakers and both
         * dates, but not the opinion.
         */
        @Override
        protected void update(Enquire data) {
            tv_number.setText(data.getProjectNo());
            tv_builder.setText(data.getBuildAgencyName());
            tv_project.setText(data.getProjectAgencyName());
            tv_type.setText(data.getBusinessTypeName());
            tv_undertaker.setText(data.getReceiveUserName());
            // setText runs first, so append only adds to the first name. Without that order, names
            // from a recycled row would pile up.
            if (!TextUtils.isEmpty(data.getReceiveUserName2())) {
                tv_undertaker.append("、" + data.getReceiveUserName2());
            }
            tv_date.setText(data.getManageStamp());
            tv_date2.setText(data.getBusinessStamp());
            tv_status.setText(data.getStatus());
            tv_arrive.setText(data.getIsDeliver() != 0 ? R.string.yes : R.string.no);
        }

        /**
         * Same rule as the type 1 holder: only rows with a nonzero isDeliver open ReceiveAty,
         * carrying their service id.
         */
        @Override
        public void onItemClick(Enquire data) {
            if (data.getIsDeliver() != 0) {
                Context context = mLifeOwner.getContext();
                Intent intent = new Intent().putExtra("INTENT_KEY_SERVICE_ID", data.getServiceId());
                BaseAty.startActivity(context, ReceiveAty.class, intent);
            }
        }
    }

}
