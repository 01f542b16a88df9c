/*
 * Shows one agency's talk details, with that agency's hazard list beneath them, and lets the user
 * confirm a talk if none is recorded. getDetail packs an AgencyTalk into intent extras, and
 * preferIntentParams builds a new AgencyTalk from them for the header. The list loads supervise
 * tasks for agencyId, with the manage flag following whether the talk has taken place. Confirming
 * opens a write dialog, and its text and images are sent through SaveSuperTaskPresenter. On
 * success the screen posts event 1005 and closes; on failure the menu is enabled again.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.WorkFlowWriteDialog;
import base.ixnomex.com.business.inspect.Workflow;
import base.ixnomex.com.business.inspect.major.adapter.AgencyTalkAdapter;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListSuperviseTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.SaveSuperTaskPresenter;
import base.ixnomex.com.business.inspect.major.model.AgencyTalk;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListDangerTalkAty extends BaseListAty {
    public static final String INTENT_KEY_ISTALKED = "INTENT_KEY_ISTALKED";

    public static final String INTENT_KEY_AGENCY_ID = "INTENT_KEY_AGENCY_ID";
    public static final String INTENT_KEY_AGENCY_NAME = "INTENT_KEY_AGENCY_NAME";
    public static final String INTENT_KEY_AGENCY_ADDRESS = "INTENT_KEY_AGENCY_ADDRESS";
    public static final String INTENT_KEY_TASK_COUNT = "INTENT_KEY_TASK_COUNT";
    public static final String INTENT_KEY_TALK_TIME = "INTENT_KEY_TALK_TIME";
    public static final String INTENT_KEY_CONTACT = "INTENT_KEY_CONTACT";
    public static final String INTENT_KEY_MOBILE = "INTENT_KEY_MOBILE";

    private WorkFlowWriteDialog mWorkFlowWriteDialog;
    private boolean isTalked;
    private long agencyId;
    private AgencyTalk agencyTalk;

    /**
     * Static launcher: each AgencyTalk field goes into its own extra, and agencyTalk must not be
     * null because every getter is called on it.
     */
    public static void getDetail(Context context, AgencyTalk agencyTalk, boolean isTalked) {
        Intent intent = new Intent(context, ListDangerTalkAty.class);
        intent.putExtra(ListDangerTalkAty.INTENT_KEY_ISTALKED, isTalked);
        intent.putExtra(INTENT_KEY_AGENCY_ID, agencyTalk.getAgencyId());
        intent.putExtra(INTENT_KEY_AGENCY_NAME, agencyTalk.getAgencyName());
        intent.putExtra(INTENT_KEY_AGENCY_ADDRESS, agencyTalk.getAddress());
        intent.putExtra(INTENT_KEY_TASK_COUNT, agencyTalk.getTaskCount());
        intent.putExtra(INTENT_KEY_TALK_TIME, agencyTalk.getLastMeetStamp());
        intent.putExtra(INTENT_KEY_CONTACT, agencyTalk.getContact());
        intent.putExtra(INTENT_KEY_MOBILE, agencyTalk.getMobile());
        context.startActivity(intent);
    }

    @Override
    protected void preferIntentParams() {
        // Defaults: a missing extra means not talked and agency id 0.
        isTalked = getIntent().getBooleanExtra(INTENT_KEY_ISTALKED, false);
        agencyId = getIntent().getLongExtra(INTENT_KEY_AGENCY_ID, 0);

        // The rebuilt object has no agency id set; the id is kept in agencyId, which both
        // presenters use.
        agencyTalk = new AgencyTalk();
        agencyTalk.setAgencyName(getIntent().getStringExtra(INTENT_KEY_AGENCY_NAME));
        agencyTalk.setAddress(getIntent().getStringExtra(INTENT_KEY_AGENCY_ADDRESS));
        agencyTalk.setTaskCount(getIntent().getIntExtra(INTENT_KEY_TASK_COUNT, 0));
        agencyTalk.setLastMeetStamp(getIntent().getStringExtra(INTENT_KEY_TALK_TIME));
        agencyTalk.setContact(getIntent().getStringExtra(INTENT_KEY_CONTACT));
        agencyTalk.setMobile(getIntent().getStringExtra(INTENT_KEY_MOBILE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The confirm menu (id 1) appears only while no talk is recorded, so a talked agency is
        // view-only.
        if (!isTalked) {
            setMenu(new BaseMenuAty.Menu(1, getString(R.string.inspect_major_item_talk_confirm)));
        }
    }

    @Override
    protected List<View> preferHeaderViews(Dict tabSelected, BaseListAdapter adapter) {
        List<View> views = new ArrayList<>();

        //第一个位置：企业信息
        AgencyTalkAdapter agencyTalkAdapter = new AgencyTalkAdapter(this, this);
        agencyTalkAdapter.setTalked(isTalked);

        // The adapter is used only to make and fill one holder; its root view becomes the first
        // header, showing the agency details.
        BaseViewHolder<AgencyTalk> holder = agencyTalkAdapter.createViewHolder(0, 0);
        holder.setData(0, agencyTalk);
        views.add(holder.mRootView);

        //第二个位置：隐患记录
        View groupView = View.inflate(this, R.layout.ismajor_item_sdform_group, null);
        TextView tv_group = groupView.findViewById(R.id.tv_group);
        tv_group.setText(R.string.inspect_major_item_talk_danger);

        views.add(groupView);

        return views;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        DangerTraceAdapter dangerTraceAdapter = new DangerTraceAdapter(this, this, 8);

        ListSuperviseTaskPresenter presenter = new ListSuperviseTaskPresenter(this, this);
        presenter.setSearchId(agencyId);
        presenter.setSearchType(1);
        presenter.setStateType(2);
        // Example: opened with isTalked true, the presenter gets isManage 1; otherwise 0.
        presenter.setIsManage(isTalked ? 1 : 0);
        presenter.setHasRead(1);

        dangerTraceAdapter.setListPresenter(presenter);
        return dangerTraceAdapter;
    }

    @Override
    protected void onMenuClick(int id, BaseMenuAty.Menu menu, int index) {
        // The dialog is built on the first menu click and then reused, so its write listener is
        // set only once.
        if (mWorkFlowWriteDialog == null) {
            mWorkFlowWriteDialog = new WorkFlowWriteDialog(this);
            mWorkFlowWriteDialog.setResultWriteListenr(new Workflow.OnResultWriteListenr() {
                @Override
                public void onWrite(int userCode, String describe, List<String> effectiveImgs, Intent userData) {
                    // Only the description and images are submitted; userCode and userData are
                    // ignored here.
                    submitTalk(describe, effectiveImgs);
                }
            });
        }

        // The dialog gets one step button, with id 1, named after the clicked menu's title.
        List<WorkButton> workButtons = new ArrayList<>();
        WorkButton workButton = new WorkButton();
        workButton.setId(1);
        workButton.setName(menu.title);
        workButtons.add(workButton);


        mWorkFlowWriteDialog.setWorkFlowSteps(workButtons);
        // The menu index is stored in the dialog's user data, but onWrite does not read it.
        mWorkFlowWriteDialog.setUserData(new Intent().putExtra("INTENT_KEY_MENUS_INDEX", index));
        mWorkFlowWriteDialog.show();
    }

    private void submitTalk(String describe, List<String> photos) {
        SaveSuperTaskPresenter presenter = new SaveSuperTaskPresenter(this, this);
        presenter.setSearchId(agencyId);
        presenter.setActType(1);
        presenter.setDescribe(describe);
        presenter.setPhotos(photos);

        // Disabled while the request runs, to block a second submit; only onFailed enables it
        // again, because success closes the screen.
        setMenuEnable(false);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String message, Object data) {
                ToastUtil.show(message);
                // Posts event 1005 through NotifyCenter before the screen closes.
                NotifyCenter.trigger(1005);
                finish();
            }

            @Override
            public boolean onFailed(String message, int errCode, Object data) {
                setMenuEnable(true);
                // Returns the base listener's result after the menu is enabled again.
                return super.onFailed(message, errCode, data);
            }
        }).startTask();
    }
}
