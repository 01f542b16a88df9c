/*
 * Lists responsible agencies with a hazard figure and a contact whose phone number starts masked.
 * One adapter flag, isTalked, switches every row between a last-meeting stamp and a task count.
 * Each TaskHolder keeps its own reveal state: the first tap on the eye icon records the bound item
 * and redraws it unmasked, a later tap dials, and binding a different item restores the mask and
 * the saved icon.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.AgencyTalk;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

/**
 * 责任单位列表Adapter
 */

public class AgencyTalkAdapter extends BaseListAdapter<AgencyTalk>{

    /**
     * Read by initView for the caption and by update for the value and its color, so the caption
     * follows the flag as it stood when the holder's views were set up.
     */
    private boolean isTalked = false;

    public AgencyTalkAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new TaskHolder(View.inflate(context, R.layout.ismajor_item_danger_talk, null));
    }

    public void setTalked(boolean talked) {
        isTalked = talked;
    }

    private class TaskHolder extends BaseViewHolder<AgencyTalk>{


        private TextView tv_agency_name, tv_agency_addr, tv_danger_info_des, tv_danger_info;

        private TextView tv_agency_responsible, tv_agency_mobile;

        private ImageView iv_mobile_display;

        /**
         * Applies only to revealedItem; binding any other item resets it to false.
         */
        private boolean showPhoneNumb = false;

        /**
         * Compared by reference in update, so a recycled holder bound to another object, even one
         * with equal contents, falls back to the masked state.
         */
        private AgencyTalk revealedItem;

        /**
         * The icon the layout starts with, kept so update can put it back when the reveal is
         * cleared.
         */
        private Drawable maskedIcon;

        public TaskHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            tv_agency_name = (TextView) findViewById(R.id.tv_agency_name);
            tv_agency_addr = (TextView) findViewById(R.id.tv_agency_addr);

            tv_danger_info_des = (TextView) findViewById(R.id.tv_danger_info_des);

            tv_danger_info = (TextView) findViewById(R.id.tv_danger_info);

            tv_agency_responsible = (TextView) findViewById(R.id.tv_agency_responsible);
            tv_agency_mobile = (TextView) findViewById(R.id.tv_agency_mobile);

            iv_mobile_display = (ImageView) findViewById(R.id.iv_mobile_display);
            maskedIcon = iv_mobile_display.getDrawable();

            // Caption for the hazard column: the talk-time label when isTalked, otherwise the
            // hazard-count label.
            tv_danger_info_des.setText(isTalked ? R.string.inspect_major_item_talk_time : R.string.inspect_major_item_talk_danger_count);


            // 普通点击无响应
            tv_agency_mobile.setOnClickListener(new View.OnClickListener() {
                // Registering even an empty listener makes the number view clickable, so taps on
                // it are taken here and do not reach the row.
                @Override
                public void onClick(View v) {

                }
            });

            // 隐私显示 & 连续操作
            iv_mobile_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap swaps the icon and re-renders with the full number; later taps
                    // place a call. Both branches act only when the mobile field's tag passes
                    // isPhoneNumber.
                    if (!showPhoneNumb) {
                        // The tag holds the raw number written by update, so the check sees the
                        // full value even while the text shows the masked one.
                        String phone = (String) tv_agency_mobile.getTag();
                        if (StringUtil.isPhoneNumber(phone))
                        {
                            iv_mobile_display.setImageResource(R.drawable.icon_talk_call);

                            showPhoneNumb = !showPhoneNumb;
                            // Without recording the item here, update would see showPhoneNumb true
                            // with a different revealedItem and mask the number again at once.
                            revealedItem = mData;

                            update(mData);
                        }
                    }else {
                        String phone = (String) tv_agency_mobile.getTag();
                        if (StringUtil.isPhoneNumber(phone))
                        {
                            DeviceUtil.makeCall(mLifeOwner, phone);
                        }

                    }
                }
            });
        }

        @Override
        protected void update(AgencyTalk data) {
            tv_agency_name.setText(data.getAgencyName());
            tv_agency_addr.setText(data.getAddress());

            // With isTalked the value is the last meeting stamp in the content color; otherwise
            // the task count, e.g. 3 becomes "3", in the alarm color.
            tv_danger_info.setText(isTalked ? data.getLastMeetStamp() : Integer.toString(data.getTaskCount()));
            ResourceUtil.setTextColor(tv_danger_info, isTalked? R.color.text_content : R.color.text_alarm);
            tv_agency_responsible.setText(data.getContact());
            // A holder still marked revealed but now bound to another item drops the reveal and
            // restores the saved icon before the number is written.
            if (showPhoneNumb && data != revealedItem) {
                showPhoneNumb = false;
                revealedItem = null;
                iv_mobile_display.setImageDrawable(maskedIcon);
            }
            // The number stays masked by protectPhoneNumber until this item's reveal tap.
            tv_agency_mobile.setText(showPhoneNumb ? data.getMobile() : StringUtil.protectPhoneNumber(data.getMobile()));
            // Set on every bind so the click handler always reads the raw number of the item just
            // drawn.
            tv_agency_mobile.setTag(data.getMobile());
        }

    }

}
