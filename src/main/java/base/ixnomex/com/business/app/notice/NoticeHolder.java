/*
 * Holds one notice row inflated from notice_item_one when built with a context, or from a view
 * supplied by the caller. Simple mode shows the title and a "more" view; full mode shows title,
 * origin and publish time and hides "more". Tapping the row opens a dialog with the bound notice's
 * title and content.
 */
package base.ixnomex.com.business.app.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * <p>
 * 功能: Notice Holder
 */
public class NoticeHolder extends BaseViewHolder<SystemNotice> {

    /**
     * Stays false with the one-view constructor, which gives full mode.
     */
    private boolean simpleMode;

    private TextView tv_title;
    private TextView tv_more;
    private TextView tv_origin;
    private TextView tv_time;

    public NoticeHolder(View rootView) {
        super(rootView);
    }

    public NoticeHolder(Context context, boolean simple){
        super(ResourceUtil.inflate(context, R.layout.notice_item_one));
        // Set only after super returns.
        this.simpleMode = simple;
    }

    public void initView() {
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_more = (TextView)findViewById(R.id.tv_more);
        tv_origin = (TextView)findViewById(R.id.tv_origin);
        tv_time = (TextView)findViewById(R.id.tv_time);

        if(simpleMode){
            tv_origin.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
        }else{
            tv_more.setVisibility(View.GONE);
        }

        mRootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // mData is read at click time, so the dialog shows whichever notice the holder is
                // bound to then.
                DialogHelper.showDialog(getContext(), mData.getTitle(), mData.getContent(), null);
            }
        });
    }

    @Override
    protected void update(SystemNotice data) {
        tv_title.setText(data.getTitle());
        // In simple mode origin and time are hidden, so they are left unset.
        if(!simpleMode){
            tv_origin.setText(data.getOrgin());
            tv_time.setText(data.getPublishTime());
        }
    }
}
