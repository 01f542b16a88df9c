/*
 * Lists sign-in records with their date and agency name, inflating each row from
 * repair_item_signin. Tapping a record opens SigninAty with that record's id.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.SigninAty;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class SigninAdapter extends BaseListAdapter<Signin>{
    public SigninAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageIndex) {
        super(lifeOwner, loadDataListener, pageIndex);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // All items share one layout, so viewType and position are not read.
        return new SigninHolder(ResourceUtil.inflate(context, R.layout.repair_item_signin));
    }

    private class SigninHolder extends BaseViewHolder<Signin> {
        private TextView tv_time;
        private TextView tv_agency;

        public SigninHolder(View itemRootView) {
            super(itemRootView);
        }

        @Override
        public void initView() {
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_agency = (TextView) findViewById(R.id.tv_agency);
        }

        @Override
        protected void update(Signin data) {
            // The sign-in date is shown exactly as the model returns it, without formatting.
            tv_time.setText(data.getSignInDate());
            tv_agency.setText(data.getOwnerAgencyName());
        }

        @Override
        public void onItemClick(Signin data) {
            // The only extra passed is the record id under INTENT_KEY_SIGN_ID, so SigninAty must
            // read it with that same key.
            BaseAty.startActivity(mLifeOwner.getContext(),SigninAty.class,new Intent().
                    putExtra("INTENT_KEY_SIGN_ID",data.getId()));
        }
    }
}
