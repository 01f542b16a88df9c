/*
 * Lists notices and shows one in a dialog when its row is tapped. A tap fetches the full notice by
 * id through a new NoticePresenter, and only a successful fetch opens the dialog. The dialog's
 * neutral button marks the notice hidden in NoticeDBHelper and removes it from this adapter, so it
 * disappears now and NoticeDBHelper.getNotice leaves it out later.
 */
package base.ixnomex.com.business.app.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

public class NoticeAdapter extends BaseListAdapter<SystemNotice> {

    /**
     * Any page sizes are passed through unchanged to BaseListAdapter.
     */
    public NoticeAdapter(ILifeOwner owner, OnLoadDataListener loadDataListener, int...pageSize) {
        super(owner, loadDataListener, pageSize);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        // Every row uses the notice_item layout, whatever its type or position.
        return new NoticeHolder(ResourceUtil.inflate(context, R.layout.notice_item));
    }

    public void showNoticeDetail(long noticeId){
        // A new presenter for each tap, using this adapter's owner and load listener.
        NoticePresenter presenter = new NoticePresenter(mLifeOwner, getOnLoadDataListener());
        presenter.setNoticeId(noticeId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<SystemNotice>() {
            public void onSuccess(String msg, SystemNotice systemNotice) {
                showNoticeDetail(systemNotice);
            }
        });
        // Only a success listener is attached, so a failed fetch opens no dialog from here.
        presenter.startTask();
    }

    public void showNoticeDetail(final SystemNotice notice){
        String sure = ResourceUtil.getString(R.string.sure);
        String close = ResourceUtil.getString(R.string.close);
        String ignore = ResourceUtil.getString(R.string.not_alert);
        DialogHelper.showDialog(mLifeOwner.getContext(), notice.getTitle(),
                notice.getContent(), true,
                sure, close, ignore, new DialogHelper.DialogSuccessListener(){

                    // The confirm button has no action of its own here.
                    public void onDialogConfirm() {

                    }
                    public void onDialogNeutral() {
                        // 屏蔽掉这个
                        NoticeDBHelper.getInstance().hideNotice(notice);
                        NoticeAdapter.this.remove(notice);
                    }
                });
    }

    private class NoticeHolder extends BaseViewHolder<SystemNotice>{

        private TextView tv_title;
        private TextView tv_origin;
        private TextView tv_time;

        public NoticeHolder(View rootView) {
            super(rootView);
        }

        public void initView() {
            tv_title = (TextView)findViewById(R.id.tv_title);
            tv_origin = (TextView)findViewById(R.id.tv_origin);
            tv_time = (TextView)findViewById(R.id.tv_time);
        }

        protected void update(SystemNotice data) {
            tv_title.setText(data.getTitle());
            tv_origin.setText(data.getOrgin());
            tv_time.setText(data.getPublishTime());
        }

        /**
         * Rows built by NoticeDBHelper.getNotice carry no content, so the full notice is fetched
         * by id.
         */
        public void onItemClick(SystemNotice data) {
            showNoticeDetail(data.getNoticeId());
        }
    }
}
