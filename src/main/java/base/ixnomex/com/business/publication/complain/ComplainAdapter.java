/*
 * Builds the online complaint list from three kinds of rows told apart by Complain.displayType: 0
 * is a header with a hotline and three complaint types, 1 is a complaint, 2 is the reply under it.
 * On refresh a blank Complain is put at index 0 as the header, and each added complaint is marked
 * 1 and, when it has a reply, followed by a separate reply-only Complain marked 2. getItemViewType
 * reads that mark and onCreateViewHolder picks the matching holder and layout. Header taps open
 * ComplainAty as a new form for a chosen type; complaint taps open it read-only with the item.
 */
package base.ixnomex.com.business.publication.complain;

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
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/**在线投诉适配器
 */
public class ComplainAdapter extends BaseListAdapter<Complain> {
    protected ComplainAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... listStyle) {
        super(lifeOwner, loadDataListener, listStyle);
    }

    @Override
    protected void onStartRefreshData(List<Complain> listData) {
        Complain item = new Complain();
        item.setDisplayType(0);
        mListData.add(0, item);
    }

    @Override
    protected void onAddData(Complain data) {
        // Example: complaint A with reply "ok" and complaint B with none give the rows header(0),
        // A(1), reply "ok"(2), B(1).
        data.setDisplayType(1);
        // A null or empty reply adds no row.
        if (!TextUtils.isEmpty(data.getReply())){
            Complain replyItem = new Complain();
            replyItem.setDisplayType(2);
            replyItem.setReply(data.getReply());
            // The reply row is appended after the current last element, which is its complaint.
            mListData.add(replyItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    private int getViewType(Complain data) {
        return data.getDisplayType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        switch (type) {
            case 0:
                return new ComplainHolder0(View.inflate(context, R.layout.pub_complain_item0, null));
            case 1:
                return new ComplainHolder1(View.inflate(context, R.layout.pub_complain_item1, null));
            case 2:
                return new ComplainHolder2(View.inflate(context, R.layout.pub_complain_item2, null));
            default:break;
        }

        // Any other type falls back to a reply row.
        return new ComplainHolder2(View.inflate(context, R.layout.pub_complain_item2, null));
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three marks 0, 1 and 2; a new row kind needs this raised.
        return 3;
    }

    /**
     * 头布局
     */
    private class ComplainHolder0 extends BaseViewHolder<Complain> {
        private TextView tv_complain_phone, tv_complain_type1, tv_complain_type2, tv_complain_type3;

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hotline number comes from a string resource, and the call is placed only
                // after the user confirms the dialog.
                if (v.equals(tv_complain_phone)){
                    final String phoneNum = ResourceUtil.getString(R.string.public_complain_item_phone_number);
                    DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.getString(R.string.makecall), phoneNum,new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            DeviceUtil.makeCall(mLifeOwner, phoneNum);
                        }
                    });
                    return;
                }

                // Only the three type views reach here besides the phone view, so the type sent is
                // always 1, 2 or 3, and ComplainAty shows its submit menu only for a nonzero type.
                int type = 0;
                if (v.equals(tv_complain_type1)){
                    type = 1;
                } else if (v.equals(tv_complain_type2)){
                    type = 2;
                } else if (v.equals(tv_complain_type3)){
                    type = 3;
                }

                // No model is passed, so ComplainAty opens as an empty form for this type.
                BaseAty.startActivity(mLifeOwner.getContext(), ComplainAty.class, new Intent().putExtra(ComplainAty.INTENT_KEY_TYPE, type));
            }
        };

        public ComplainHolder0(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_complain_phone = findViewById(R.id.tv_complain_phone);
            tv_complain_type1 = findViewById(R.id.tv_complain_type1);
            tv_complain_type2 = findViewById(R.id.tv_complain_type2);
            tv_complain_type3 = findViewById(R.id.tv_complain_type3);

            // The "1)" to "3)" prefixes match the type numbers the click sends.
            tv_complain_type1.setText("1)"+ResourceUtil.getString(R.string.public_complain_item_online_type1));
            tv_complain_type2.setText("2)"+ResourceUtil.getString(R.string.public_complain_item_online_type2));
            tv_complain_type3.setText("3)"+ResourceUtil.getString(R.string.public_complain_item_online_type3));

            tv_complain_phone.setOnClickListener(onClickListener);
            tv_complain_type1.setOnClickListener(onClickListener);
            tv_complain_type2.setOnClickListener(onClickListener);
            tv_complain_type3.setOnClickListener(onClickListener);
        }

        /**
         * The header holds no data; all its content is fixed in initView.
         */
        @Override
        protected void update(Complain item) {

        }
    }

    /**
     * 投诉内容
     */
    private class ComplainHolder1 extends BaseViewHolder<Complain> {
        private TextView tv_complain_user, tv_complain_type, tv_complain_content;

        public ComplainHolder1(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_complain_user = findViewById(R.id.tv_complain_user);
            tv_complain_type = findViewById(R.id.tv_complain_type);
            tv_complain_content = findViewById(R.id.tv_complain_content);
        }

        @Override
        protected void update(Complain item) {
            // Contact and mobile are joined with no separator.
            tv_complain_user.setText(item.getComplaintContact()+item.getComplaintMobile());
            tv_complain_type.setText(item.getComplainTypeName());
            tv_complain_content.setText(item.getComplaintContent());
        }

        @Override
        public void onItemClick(Complain item) {
            // No type extra is sent, so ComplainAty reads type 0, fills and locks the fields from
            // the item and shows no submit menu.
            BaseAty.startActivity(mLifeOwner.getContext(), ComplainAty.class, new Intent().putExtra("KEY_INPUT_MODEL", item));
        }
    }

    /**
     *回复内容
     */
    private class ComplainHolder2 extends BaseViewHolder<Complain> {
        private TextView tv_reply;

        public ComplainHolder2(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_reply = findViewById(R.id.tv_reply);
        }

        @Override
        protected void update(Complain item) {
            // Reply rows carry only the reply text copied in onAddData.
            tv_reply.setText(item.getReply());
        }
    }
}
