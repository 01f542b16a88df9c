/*
 * Shows the first pending system notice as a one-line banner and lets the user open its details or
 * go to the full notice list. getNotice starts a remote list load, and its success callback stores
 * the list in systemNoticeList and calls update, which shows the banner for element 0 or hides it
 * when nothing is left. Tapping the title reads the shown notice from the title's tag, fetches it
 * by id with NoticePresenter and opens a dialog. The dialog's confirm and neutral callbacks remove
 * that notice from the shared list and call update again, so the next notice takes its place. The
 * nested NoticeAdapterBuilder supplies the adapter for the list screen opened by the "more" link.
 */
package base.ixnomex.com.business.app.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class NoticePolling {
    /**
     * Inflated from notice_item_one and handed to the host through getView; it starts GONE and
     * becomes visible only when update finds a non-empty list.
     */
    private View mRootView;
    private ListNoticePresenter noticePresenter;
    /**
     * Null until the first successful load; update shows element 0 and the dialog callbacks remove
     * entries, so it shrinks as the user deals with each notice.
     */
    private List<SystemNotice> systemNoticeList;

    private TextView tv_title;
    private TextView tv_more;

    public NoticePolling(final ILifeOwner lifeOwner){

        this.mRootView = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.notice_item_one);

        this.tv_title = this.mRootView.findViewById(R.id.tv_title);
        this.tv_more = this.mRootView.findViewById(R.id.tv_more);
        // Hidden at construction so an empty banner is never shown before any data has arrived.
        this.mRootView.setVisibility(View.GONE);
        /**
         * 展示消息详情
         */
        this.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTitle stores the displayed notice as the tag, which ties this click to
                // whichever notice is currently on screen.
                SystemNotice curSysNotice = (SystemNotice) NoticePolling.this.tv_title.getTag();
                // Only the id is taken from the tag; the full notice shown in the dialog is
                // fetched again, and no load listener is passed.
                NoticePolling.this.showNoticeDetail(lifeOwner, null, curSysNotice.getNoticeId());
            }
        });
        /**
         * 查看列表
         */
        this.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the generic list screen titled "Notice" with NoticeAdapterBuilder as its
                // adapter source, then hides the banner.
                SimpleListAty.start(NoticePolling.this.mRootView.getContext(), "Notice",
                        NoticeAdapterBuilder.class, null);
                    NoticePolling.this.mRootView.setVisibility(View.GONE);
            }
        });

        this.noticePresenter = new ListNoticePresenter(lifeOwner, null);
        this.noticePresenter.setReqRemote(true);
        this.noticePresenter.setGetDataListener(new OnGetDataSuccessListener<List<SystemNotice>>() {
            @Override
            public void onSuccess(String msg, List<SystemNotice> data) {
                    // Each success replaces the whole list, so entries removed earlier come back
                    // if the server still returns them.
                    NoticePolling.this.systemNoticeList = data;
                    NoticePolling.this.update();
            }
        });
    }

    public View getView(){
        return this.mRootView;
    }

    /**
     * 获取系统通知
     */
    public void getNotice(){
        // Every call starts a new task; results arrive through the listener registered in the
        // constructor, not as a return value.
        this.noticePresenter.startTask();
    }

    /**
     * 刷新消息
     */
    public void update(){
        // Example: with three notices, the title of item 0 is shown; after two dismissals one
        // remains and is shown; after the third the list is empty and the banner goes GONE.
        if(null != this.systemNoticeList && !this.systemNoticeList.isEmpty()){
            setTitle(this.systemNoticeList.get(0));
            this.mRootView.setVisibility(View.VISIBLE);
        }else {
            this.mRootView.setVisibility(View.GONE);
        }
    }

    public void setTitle(SystemNotice data){
        this.tv_title.setText(data.getTitle());
        // The tag is read back by the title's click listener to find which notice to open.
        this.tv_title.setTag(data);
    }

    /**
     * Fetches one notice by id and, on success, passes it to the Context overload to be shown.
     */
    public void showNoticeDetail(final ILifeOwner lifeOwner,
                                 OnLoadDataListener loadDataListener, long noticeId){
        NoticePresenter presenter = new NoticePresenter(lifeOwner, loadDataListener);
        presenter.setNoticeId(noticeId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<SystemNotice>() {
            @Override
            public void onSuccess(String msg, SystemNotice data) {
                NoticePolling.this.showNoticeDetail(lifeOwner.getContext(), data);
            }
        });
        presenter.startTask();
    }

    /**
     * Builds a dialog with three button labels, but callbacks are defined only for confirm and
     * neutral; both drop the notice from the in-memory list and refresh the banner.
     */
    public void showNoticeDetail(Context context, final SystemNotice notice){
        String positive = ResourceUtil.getString(R.string.sure);
        String neutral = ResourceUtil.getString(R.string.close);
        String negative = ResourceUtil.getString(R.string.not_alert);

        DialogHelper.showDialog(context, notice.getTitle(), notice.getContent(),
                true, positive, neutral, negative,
                new DialogHelper.DialogSuccessListener() {
                    @Override
                    public void onDialogConfirm() {
                        NoticePolling.this.systemNoticeList.remove(notice);
                        NoticePolling.this.update();
                    }

                    @Override
                    public void onDialogNeutral() {
                        // Only this path also records the notice through NoticeDBHelper.hideNotice
                        // before removing it from the list.
                        NoticeDBHelper.getInstance().hideNotice(notice);
                        NoticePolling.this.systemNoticeList.remove(notice);
                        NoticePolling.this.update();
                    }
                });
    }

    /**
     * Passed by class to SimpleListAty; each build creates a NoticeAdapter backed by its own
     * ListNoticePresenter with search disabled and, unlike the banner's presenter, with no
     * setReqRemote call.
     */
    public static class NoticeAdapterBuilder extends AdatperBuilder {
        @Override
        public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, Intent intent) {
            NoticeAdapter adapter = new NoticeAdapter(lifeOwner, loadDataListener);

            ListNoticePresenter localPresenter = new ListNoticePresenter(lifeOwner, loadDataListener);
            localPresenter.setEnableSearch(false);
            adapter.setListPresenter(localPresenter);
            return adapter;
        }
    }
}
