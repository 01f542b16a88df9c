/*
 * Lists rescue drill records with start date, title, participant count, duty contact and a masked
 * mobile number. Each row's phone icon works in two steps: the first tap reveals that row's full
 * number, the next tap dials it if it looks like a phone number. The revealed item is remembered
 * per holder, so when a recycled holder is bound to another item update masks the number again.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.StringUtil;

/**
 * <p>description：抢险演练 列表
 */
public class RescueDrillAdapter extends BaseListAdapter<SecurityTrain> {

    public RescueDrillAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... dividerAndColor) {
        super(lifeOwner, loadDataListener, dividerAndColor);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemViewType, int position) {
        return new DirllHolder(View.inflate(context, R.layout.ismajor_item_rescue_drill, null));
    }

    private class DirllHolder extends BaseViewHolder<SecurityTrain> {
        /**
         * True only while the bound item is the one whose number was revealed in this holder.
         */
        private boolean showPhoneNumb = false;
        /**
         * The item revealed in this holder, compared by reference in update. Only one item per
         * holder is remembered, and it stays set after the holder moves on, so binding that same
         * object again shows the number again.
         */
        private SecurityTrain revealedData;
        /**
         * The layout's original icon, kept so update can restore the masked look after the call
         * icon was set.
         */
        private Drawable maskedIcon;
        private TextView tv_drill_time;
        private TextView tv_drill_simulation;
        private TextView tv_drill_people;
        private TextView tv_drill_contact;
        private TextView tv_drill_mobile;
        private ImageView iv_mobile_display;

        public DirllHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_drill_time = (TextView) findViewById(R.id.tv_drill_time);
            tv_drill_simulation = (TextView) findViewById(R.id.tv_drill_simulation);
            tv_drill_people = (TextView) findViewById(R.id.tv_drill_people);
            tv_drill_contact = (TextView) findViewById(R.id.tv_drill_contact);
            tv_drill_mobile = (TextView) findViewById(R.id.tv_drill_mobile);
            iv_mobile_display = (ImageView) mRootView.findViewById(R.id.id_phone_display);
            maskedIcon = iv_mobile_display.getDrawable();

            iv_mobile_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // First tap: switch to the call icon, remember the item and rebind so the
                    // number shows in full; update recomputes showPhoneNumb from revealedData
                    // anyway.
                    if (!showPhoneNumb) {
                        iv_mobile_display.setImageResource(R.drawable.icon_talk_call);
                        showPhoneNumb = !showPhoneNumb;
                        revealedData = mData;
                        update(mData);
                    } else {
                        // Second tap: dials through the life owner only when the number passes the
                        // phone number check; otherwise the tap does nothing.
                        if (StringUtil.isPhoneNumber(mData.getMobile())) {
                            DeviceUtil.makeCall(RescueDrillAdapter.this.mLifeOwner, mData.getMobile());
                        }
                    }
                }
            });
        }

        @Override
        protected void update(SecurityTrain data) {
            //设置文本
            tv_drill_time.setText(data.getStartDate());
            tv_drill_simulation.setText(data.getTitle());
            tv_drill_people.setText(data.getUserCount());
            tv_drill_contact.setText(data.getDutyUserName());
            // Reference equality, not equals, so a different object with the same content stays
            // masked.
            showPhoneNumb = revealedData != null && data == revealedData;
            if (showPhoneNumb) {
                iv_mobile_display.setImageResource(R.drawable.icon_talk_call);
            } else {
                iv_mobile_display.setImageDrawable(maskedIcon);
            }
            // Masked rows show the number as returned by protectPhoneNumber.
            tv_drill_mobile.setText(showPhoneNumb ? data.getMobile() : StringUtil.protectPhoneNumber(data.getMobile()));
        }
    }
}
