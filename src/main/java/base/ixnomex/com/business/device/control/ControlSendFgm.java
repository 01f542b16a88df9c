/*
 * Shows one agency's control partitions as a list, with an optional photo or video preview, a
 * search filter and an edit bar, and sends confirmed control commands for a partition, a system or
 * one channel. onCreate builds the partition adapter and starts two presenters: one loads the
 * partition list and the other loads the bind info that holds the photo and video URLs. A tap in
 * the adapter stores its target in the mPerform* fields, sets mPerformEvent and shows a confirm
 * dialog. onDialogPositive then uses mPerformEvent to pick a presenter, and its success handler
 * copies fast status into channel status and redraws the row. Sub-pages started with request codes
 * 2, 3 and 5 come back through onResult, which reloads data.
 */
package base.ixnomex.com.business.device.control;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceControlBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.activity2.fragment.BaseViewBindFgm;
import base.ixnomex.com.common.activity2.fragment.IStatusManager;
import base.ixnomex.com.common.activity2.fragment.NavTabFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.activity2.fragment.simple.ImagePagerFgm;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.simple.SimpleTextWatcher;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ControlSendFgm extends BaseViewBindFgm<DeviceControlBinding> implements NavTabFgm.OnTabPageSelectListener,
        NavTabFgm.OnTabPageStatusListener, OnResultListener {
    public static final int BUTTON_TYPE_PRESS = 1;
    public static final int BUTTON_TYPE_SELECT = 2;
    public static final int BUTTON_PRESS_TYPE_SHORT = 1;
    /**
     * The three negative codes are the values mPerformEvent can take after a tap. The starting
     * value 0 matches none of them, so a positive dialog answer before any tap does nothing.
     */
    private static final int EVENT_PERFORM_PARTITION = -1;
    private static final int EVENT_PERFORM_SYSTEM = -2;
    private static final int EVENT_PERFORM_COMPONENT = -3;
    /**
     * Read in onCreate by the list presenter and by the bind presenter, so it must be set before
     * the fragment is created; otherwise both load with 0.
     */
    private long agencyId;
    private boolean isEdit;
    private FutureCallback.IFuture<ControlCmdInfo> mMakeButtonCallback;
    /**
     * Both URLs are null until checkVideo copies them from the loaded bind info; showVideo decides
     * from them what the preview frame shows.
     */
    private String photoUrl;
    private String videoUrl;
    private IStatusManager mStatusManager;
    private IControlInfoManager mControlInfoManager;
    private ControlPartitionAdapter mPartitionAdapter;
    private PerformBtnPresenter mPerformBtnPresenter;
    private ListAgencyControlInfoPresenter mListAgencyControlInfoPresenter;
    private BindControlInfoPresenter mBindControlInfoPresenter;
    private PerformSystemPresenter mPerformSystemPresenter;
    /**
     * Written by the adapter listener just before showDialog, and read by onDialogPositive and
     * onUpdateChannelStatus to know which stored target the dialog was about.
     */
    private int mPerformEvent = 0;
    private CmdChannel mPerformChannel;
    private ControlSystemAdapter mControlSystemAdapter;
    private ControlPartition mPerformPartition;
    private ControlSystem mPerformSystem;

    /**
     * Only presenters created after this call see the new value: the list presenter takes it in
     * onCreate, and the system presenter takes it when it is first created.
     */
    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setStatusManager(IStatusManager statusManager) {
        this.mStatusManager = statusManager;
    }
    public void setControlInfoManager(IControlInfoManager infoManager) {
        this.mControlInfoManager = infoManager;
    }

    /**
     * Can be called before the view exists: the flag is stored, and onInitViewBinding applies it
     * once the binding is made.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (mViewBinding != null) {
            mViewBinding.llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPartitionAdapter = new ControlPartitionAdapter(this, this);
        mPartitionAdapter.setOnPartitionControlListener(new ControlPartitionAdapter.OnPartitionControlListener(){
            @Override
            public void onControlPartition(ControlPartitionAdapter partitionAdapter, int position, ControlPartition partition) {
                // Partitions with no operational items get no dialog. The position goes through
                // the dialog and comes back in onDialogPositive as the row to redraw.
                if (partition.getOperationalTotal() > 0) {
                    mPerformPartition = partition;
                    mPerformEvent = EVENT_PERFORM_PARTITION;
                    showDialog(ResourceUtil.getString(R.string.control_perform_system, partition.getPartitionName(), partition.getOperationalTotal()), position);
                }
            }

            @Override
            public void onControlSystem(ControlPartitionAdapter partitionAdapter, ControlSystemAdapter systemAdapter, ControlPartition controlPartition, int position, ControlSystem system) {
                if (system.getOperationalTotal() > 0) {
                    // The inner system adapter is kept so that the system's row can be redrawn
                    // after the request finishes.
                    mControlSystemAdapter = systemAdapter;
                    mPerformPartition = controlPartition;
                    mPerformSystem = system;
                    String sourceName = controlPartition.getPartitionName() + "-" + system.getSystemName();
                    mPerformEvent = EVENT_PERFORM_SYSTEM;
                    showDialog(ResourceUtil.getString(R.string.control_perform_system, sourceName, system.getOperationalTotal()), position);
                }
            }

            @Override
            public void onControlChannel(ControlPartitionAdapter partitionAdapter, ControlSystemAdapter systemAdapter, int position, CmdChannel channel, int opType, String tips) {
                // Channel taps skip the operational-total check and use the tip text supplied by
                // the adapter as the dialog message.
                mControlSystemAdapter = systemAdapter;
                mPerformChannel = channel;
                mPerformEvent = EVENT_PERFORM_COMPONENT;
                showDialog(tips, position);
            }

            @Override
            public void onOpenSystemChannels(ControlPartitionAdapter partitionAdapter, ControlSystemAdapter adapter, ControlPartition controlPartition, ControlSystem controlSystem) {
                CmdChannelFgm subFgm = new CmdChannelFgm();
                subFgm.setChannelList(controlSystem.getChannelList());
                // For partition "A", system "B" and total 5, the title reads "A-B(5)".
                subFgm.setTitle(String.format(Locale.CHINA, "%s-%s(%d)", controlPartition.getPartitionName(),
                        controlSystem.getSystemName(), controlSystem.getTotal()));
                subFgm.setAgencyId(agencyId);
                subFgm.setPartitionId(controlPartition.getPartitionId());
                subFgm.setControlSystemId(controlSystem.getSystemId());
                subFgm.setEdit(isEdit);
                // Request code 2 is handled in onResult, which reloads the list and reads the
                // "statusChanged" extra.
                startFragmentForResult(subFgm, 2, ControlSendFgm.this);
            }
        });

        mListAgencyControlInfoPresenter = new ListAgencyControlInfoPresenter(this, this);
        mListAgencyControlInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<ControlAgencyPartition>() {
            @Override
            public void onSuccess(String requestType, ControlAgencyPartition dataContent) {
                // Replaces the adapter's rows with the unit channel list of the loaded result.
                mPartitionAdapter.setData(dataContent.getUnitChannelList());
            }
        });
        mListAgencyControlInfoPresenter.setAgencyId(agencyId);
        mListAgencyControlInfoPresenter.startTask();

        mBindControlInfoPresenter = new BindControlInfoPresenter(this, this);
        mBindControlInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<BindInfo>() {
            @Override
            public void onSuccess(String requestType, BindInfo dataContent) {
                // The bind info may arrive before or after the view exists; checkVideo stores the
                // URLs either way, and showVideo only draws once the binding is set.
                checkVideo(dataContent);
            }
        });
        mBindControlInfoPresenter.setSearchId(agencyId);
        mBindControlInfoPresenter.startTask();
    }

    @Override
    protected void onInitViewBinding(DeviceControlBinding viewBinding, ILifeOwner lifeOwner) {
        initVideo();
        initButtons();
        // A finish duration of 0 closes the header with no delay.
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mViewBinding.refreshLayout.getContext()).setFinishDuration(0));
        mViewBinding.refreshLayout.setEnableOverScrollBounce(false);
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed at once, before the reload starts, so it does not wait
                // for the new data.
                mViewBinding.refreshLayout.finishRefresh();
                mListAgencyControlInfoPresenter.refresh();
            }
        });
        mViewBinding.llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(false);
            }
        });
        mViewBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mControlInfoManager must be set before this button is clicked. A new button is
                // created only after the command info arrives; the callback is held here, as
                // FutureCallback holds it weakly.
                mControlInfoManager.getControlCmdInfo("TAG_BUTTON").then(mMakeButtonCallback = new FutureCallback.IFuture<ControlCmdInfo>() {
                    @Override
                    public boolean onCallback(ControlCmdInfo data) {
                        ControlMakeFgm subFgm = new ControlMakeFgm();
                        subFgm.setControlCmdInfo(data);
                        subFgm.setAgencyId(agencyId);
                        subFgm.setMode(ControlMakeFgm.MODE_SAVE);
                        startFragmentForResult(subFgm, 3, ControlSendFgm.this);
                        return true;
                    }
                });
            }
        });
        mViewBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind page opens only for a positive agency id; with 0 the tap does nothing.
                if (agencyId > 0) {
                    BindControlFgm subFgm = new BindControlFgm();
                    subFgm.setAgencyIdOfDevice(agencyId);
                    startFragmentForResult(subFgm, 5, ControlSendFgm.this);
                }
            }
        });

        EditText searchEditText = mViewBinding.flSearch.findViewById(R.id.edit_search);
        searchEditText.setHint(R.string.control_partition_search);
        ImageView cleanImage = mViewBinding.flSearch.findViewById(R.id.iv_searchbar_clean);
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again on every text change.
                mPartitionAdapter.filter(s);
            }
        });

        cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged with an empty Editable; filter(null) is
                // then called as well.
                searchEditText.setText("");
                mPartitionAdapter.filter(null);
            }
        });
    }

    private void initVideo() {
        mViewBinding.webview.getSettings().setJavaScriptEnabled(true);
        mViewBinding.webview.getSettings().setSupportZoom(true);
        mViewBinding.webview.getSettings().setDomStorageEnabled(true);
        mViewBinding.webview.setBackgroundColor(0); // 设置背景色
        mViewBinding.webview.setWebViewClient(new WebViewClient());
        mViewBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // When the loaded page asks for media resources, the app requests RECORD_AUDIO
                // and, once that is granted, grants every resource the page asked for.
                final String[] resources = request.getResources();
                if (resources != null && resources.length > 0) {
                    getPermissionManager().obersve(new OnPermissionListener() {
                        @Override
                        public boolean onResult(Activity aty, int requestCode, boolean isGranted, List<String> granted, List<String> rejected) {
                            if (isGranted) {
                                request.grant(request.getResources());
                                ToastUtil.show(ResourceUtil.getString(R.string.device_talk_start));
                            }
                            return isGranted;
                        }
                    }).userTip(base.ixnomex.com.common.R.string.record_audio).request(0, Manifest.permission.RECORD_AUDIO);
                }
            }
        });

        mViewBinding.videoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示预览，单张图片
                ImagePagerFgm subFgm = new ImagePagerFgm();
                // The preview opens only photoUrl, as a one-item pager starting at index 0.
                subFgm.setDataList(Collections.singletonList(photoUrl));
                subFgm.setPosition(0);
                subFgm.overlay(true);
                mFgmAty.addFragment(subFgm, false, true);
            }
        });

        mViewBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动视频
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.webview.setVisibility(View.VISIBLE);
                        mViewBinding.videoPreview.setVisibility(View.GONE);
                        mViewBinding.ivPlay.setVisibility(View.GONE);
                        mViewBinding.webview.loadUrl(videoUrl);
                    }
                });
            }
        });
    }

    private void initButtons() {
        SpaceDecoration.setUpLinearDivide(mViewBinding.rvList, R.dimen.edge_distance_middle);
        mPartitionAdapter.setView(mViewBinding.rvList);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        super.onCreateViewFinish(savedInstanceState);
        // URLs that arrived before the binding existed were stored but not drawn, because
        // showVideo returns early without a binding; this call draws them.
        showVideo();
    }

    /**
     * The image is reloaded only when a URL really changes. diff compares the two values after
     * StringUtil.notNull, so an unchanged pair of URLs from a repeated bind reload leaves the view
     * as it is.
     */
    private void checkVideo(BindInfo bindInfo) {
        boolean changed = false;
        if (diff(videoUrl, bindInfo.getVideoUrl())) {
            videoUrl = bindInfo.getVideoUrl();
            changed = true;
        }
        if (diff(photoUrl, bindInfo.getPhotoUrl())) {
            photoUrl = bindInfo.getPhotoUrl();
            changed = true;
        }
        if (changed) {
            showVideo();
        }
    }

    private boolean diff(String source, String newUrl) {
        return !StringUtil.notNull(source).equals(StringUtil.notNull(newUrl));
    }

    /**
     * With both URLs empty, the whole frame is hidden. Otherwise the WebView is hidden, which
     * resets the frame to preview mode, and the photo and the play button each show only when
     * their own URL is set. For example, with only a video URL the frame is visible, there is no
     * preview image, and only the play button shows.
     */
    private void showVideo() {
        if (mViewBinding != null) {
            if (TextUtils.isEmpty(photoUrl) && TextUtils.isEmpty(videoUrl)) {
                mViewBinding.flVideo.setVisibility(View.GONE);
            } else {
                mViewBinding.flVideo.setVisibility(View.VISIBLE);
                mViewBinding.webview.setVisibility(View.GONE);
                if (TextUtils.isEmpty(photoUrl)) {
                    mViewBinding.videoPreview.setVisibility(View.GONE);
                } else {
                    mViewBinding.videoPreview.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this, mViewBinding.videoPreview, photoUrl);
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    mViewBinding.ivPlay.setVisibility(View.GONE);
                } else {
                    mViewBinding.ivPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The presenter is made once and reused. The row position travels as its user code so that the
     * success and failure handlers can redraw the right row.
     */
    private void performButtonEvent(CmdChannel channel, int position) {
        if (mPerformBtnPresenter == null) {
            mPerformBtnPresenter = new PerformBtnPresenter(this, this);
            mPerformBtnPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String requestType, Object dataContent) {
                    if (mStatusManager != null) {
                        mStatusManager.makeStatusChanged(0);
                    }
                    // On success, channel status takes the fast status that was sent; on failure
                    // the row is redrawn with no status change.
                    onUpdateItem(mPerformBtnPresenter.getUserCode(), true);
                }

                @Override
                public boolean onFailed(String requestType, int errCode, Object errContent) {
                    onUpdateItem(mPerformBtnPresenter.getUserCode(), false);
                    return super.onFailed(requestType, errCode, errContent);
                }
            });
        }
        mPerformBtnPresenter.setUserCode(position);
        mPerformBtnPresenter.setDeviceId(channel.getUnitId());
        mPerformBtnPresenter.setChannelId(channel.getChannelId());
        mPerformBtnPresenter.setPressType(BUTTON_PRESS_TYPE_SHORT);
        // The channel's fast status is what is sent; onUpdateItem later copies it into channel
        // status on success.
        mPerformBtnPresenter.setChannelStatus(channel.getFastStatus());
        mPerformBtnPresenter.startTask(true);
    }

    /**
     * One presenter serves both partition and system actions; the agency id is captured only when
     * it is first created.
     */
    private void initEventPresenter() {
        if (mPerformSystemPresenter == null) {
            mPerformSystemPresenter = new PerformSystemPresenter(this, this);
            mPerformSystemPresenter.setAgencyId(agencyId);
            mPerformSystemPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String requestType, Object dataContent) {
                    if (mStatusManager != null) {
                        mStatusManager.makeStatusChanged(0);
                    }
                    onUpdateChannelStatus(mPerformSystemPresenter.getUserCode());
                }
            });
        }
    }

    private void performPartitionEvent( ControlPartition partition, int position) {
        initEventPresenter();
        mPerformSystemPresenter.setUserCode(position);
        mPerformSystemPresenter.setPartitionId(partition.getPartitionId());
        // A partition action sends system id 0, while performSystemEvent sends the chosen system's
        // id.
        mPerformSystemPresenter.setControlSystemId(0);
        mPerformSystemPresenter.startTask(true);
    }

    private void performSystemEvent(ControlPartition partition, ControlSystem system, int position) {
        initEventPresenter();
        mPerformSystemPresenter.setUserCode(position);
        mPerformSystemPresenter.setPartitionId(partition.getPartitionId());
        mPerformSystemPresenter.setControlSystemId(system.getSystemId());
        mPerformSystemPresenter.startTask(true);
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int position) {
        // Any value other than the three event codes falls through, and the dialog still reports
        // the answer as handled.
        switch (mPerformEvent) {
            case EVENT_PERFORM_PARTITION:
                if (mPerformPartition != null) {
                    performPartitionEvent(mPerformPartition, position);
                }
                break;

            case EVENT_PERFORM_SYSTEM:
                if (mPerformPartition != null && mPerformSystem != null) {
                    performSystemEvent(mPerformPartition, mPerformSystem, position);
                }
                break;

            case EVENT_PERFORM_COMPONENT:
                if (mPerformChannel != null) {
                    performButtonEvent(mPerformChannel, position);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onDialogNegative(DialogFragment dialogFgm, int position) {
        // Cancel redraws the row with no status change, so it shows its earlier state again.
        onUpdateItem(position, false);
        return true;
    }

    /**
     * Does nothing without a binding. When statusChanged is true, the stored channel's channel
     * status takes its fast status; then the given position is redrawn in the last system adapter
     * that was used.
     */
    private void onUpdateItem(int position, boolean statusChanged) {
        if (mViewBinding != null) {
            if (statusChanged) {
                if (mPerformChannel != null) {
                    mPerformChannel.setChannelStatus(mPerformChannel.getFastStatus());
                }
            }
            if (mControlSystemAdapter != null) {
                mControlSystemAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * After a partition or system command succeeds, every channel of the affected systems takes
     * its fast status. For a partition with 2 systems of 3 channels each, 6 channels are updated
     * and the partition row is redrawn; for a single system, only its row in the system adapter is
     * redrawn.
     */
    private void onUpdateChannelStatus(int position) {
        List<ControlSystem> systems = new ArrayList<>();
        if (mPerformEvent == EVENT_PERFORM_SYSTEM) {
            if (mPerformSystem != null) {
                systems.add(mPerformSystem);
            }
        } else if (mPerformEvent == EVENT_PERFORM_PARTITION) {
            if (mPerformPartition != null) {
                List<ControlSystem> systemList = mPerformPartition.getSystemList();
                if (systemList != null) {
                    systems.addAll(systemList);
                }
            }
        }

        for (ControlSystem system : systems) {
            List<CmdChannel>  channels = system.getChannelList();
            if (channels != null) {
                for (CmdChannel channel : channels) {
                    channel.setChannelStatus(channel.getFastStatus());
                }
            }
        }
        if (mPerformEvent == EVENT_PERFORM_SYSTEM) {
            if (mControlSystemAdapter != null) {
                mControlSystemAdapter.notifyItemChanged(position);
            }
        } else if (mPerformEvent == EVENT_PERFORM_PARTITION) {
            mPartitionAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        // Forwards the fragment's pause and resume to the WebView so the page pauses and resumes
        // with it.
        mViewBinding.webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mViewBinding.webview.onResume();
        super.onResume();
    }


    @Override
    public void onTabPageSelectChanged(boolean isSelect, boolean isFirstAppear, boolean statusChanged) {
        // Reloads the list only when the tab change reports a status change.
        if (statusChanged) {
            mListAgencyControlInfoPresenter.refresh();
        }
   }


    @Override
    public boolean OnTabPageStatusChanged(int position, int navPosition, int requestCode) {
        // A reload happens only for request code 1 on the page at navPosition. The return value is
        // true exactly when the two positions differ.
        if (position == navPosition) {
            if (requestCode == 1) {
                mListAgencyControlInfoPresenter.refresh();
            }
        }
        return position != navPosition;
    }

    @Override
    public boolean onResult(ILifeOwner aty, int requestCode, int resultCode, boolean isOk, Intent data) {
        LogUtil.logd("ControlSendFgm onResult " + isOk);
        // Request codes match the pages started above: 3 is the new-button page, 2 is the channel
        // page, and 5 is the bind page.
        if (isOk) {
            if (requestCode == 3) {
                mListAgencyControlInfoPresenter.refresh();
            } else if (requestCode == 2) {
                mListAgencyControlInfoPresenter.refresh();
                // data is used with no null check here, so a successful code-2 result must carry
                // an Intent.
                boolean statusChanged = data.getBooleanExtra("statusChanged", false);
                if (statusChanged) {
                    if (mStatusManager != null) {
                        mStatusManager.makeStatusChanged(0);
                    }
                }
            } else if (requestCode == 5) {
                // After a new binding, the bind info is loaded again for fresh photo and video
                // URLs, and the info manager is asked to update its "TAG_COMMAND" data.
                mBindControlInfoPresenter.startTask();
                mControlInfoManager.requestUpdate("TAG_COMMAND");
            }
        }
        return true;
    }
}
