/*
 * Tabbed control screen for one agency: a send tab first, one tab per device label fetched from
 * the server, and a history tab last. Command info is loaded lazily through a FutureHolder, whose
 * request callback starts ControlCmdPresenter only when a tab or the first toolbar button asks for
 * it; requestUpdate resets the holder. The tab bar is attached only when the label request
 * completes, and mLabelArray maps tab positions to labels so onCreateFragment can choose each
 * page's type.
 */
package base.ixnomex.com.business.device.control;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseNavTabFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFragmentCreator;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.presenter.FutureHolder;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ControlFgm extends BaseNavTabFgm implements NavTabFragmentCreator, IControlInfoManager, OnResultListener {

    public static final String TAG_COMMAND = "TAG_COMMAND";
    public static final String TAG_BUTTON = "TAG_BUTTON";
    public static final String TAG_HISTORY = "TAG_HISTORY";

    public static final int CONTROL_REQUEST_CODE_SEND = 1;
    public static final int CONTROL_REQUEST_CODE_SAVE = 2;
    public static final int CONTROL_REQUEST_CODE_ADD = 3;
    public static final int CONTROL_REQUEST_CODE_EDIT = 5;
    public static final int CONTROL_REQUEST_CODE_PARAM_POINT = 6;

    public static final int CONTROL_REQUEST_CODE_SEND_SUCCESS = 3;
    public static final int CONTROL_REQUEST_CODE_SAVE_SUCCESS = 4;

    /**
     * Must be set before onCreate, which copies it into both presenters and later into each tab; a
     * later call does not reach them.
     */
    private long agencyId;
    private ControlCmdPresenter mControlCmdPresenter;
    private FutureHolder<ControlCmdInfo> mCmdInfoFutureHolder;
    private ControlSendFgm mControlSendFgm;
    private FutureCallback.IFuture<ControlCmdInfo> mMakeCmdCallback;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The success listener refers to mCmdInfoFutureHolder, which is assigned just below. This
        // works because the task only starts from the holder's own request callback, so the field
        // is set by then.
        mControlCmdPresenter = new ControlCmdPresenter(this, this);
        mControlCmdPresenter.setAgencyId(agencyId);
        mControlCmdPresenter.setGetDataListener(new OnGetDataSuccessListener<ControlCmdInfo>() {
            @Override
            public void onSuccess(String tag, ControlCmdInfo data) {
                mCmdInfoFutureHolder.setData(data);
            }
        });

        mCmdInfoFutureHolder = new FutureHolder<>(new FutureHolder.OnInitDataListener() {
            @Override
            public void onRequestFutureData(String tag) {
                mControlCmdPresenter.startTask();
            }
        });

        // Labels decide the middle tabs. This request starts at once in onCreate, and the tab bar
        // is attached only when it completes.
        DeviceLabelPresenter labelPresenter = new DeviceLabelPresenter(this, this);
        labelPresenter.setAgencyId(agencyId);
        labelPresenter.setGetDataListener(new OnGetDataSuccessListener<List<DeviceLabel>>() {
            @Override
            public boolean onFailed(String tag, int status, List<DeviceLabel> data) {
                return true;
            }

            @Override
            public void onSuccess(String tag, List<DeviceLabel> data) {

            }
        });
        labelPresenter.setGetDateCompleteListener(new OnGetDataCompleteListener<List<DeviceLabel>>() {
            @Override
            public void onComplete(String tag, int errorType, List<DeviceLabel> data) {
                // Titles are built in tab order: send at 0, labels at 1 to n, history at n + 1.
                // With two labels this gives four tabs, mLabelArray holds keys 1 and 2, and
                // position 3 has no label, so it becomes history. With null data only send and
                // history appear.
                List<String> titles = new ArrayList<>();
                titles.add(ResourceUtil.getString(R.string.control_send));

                if (data != null) {
                    for (int i = 0, size = data.size(); i < size; i++) {
                        mLabelArray.put(i + 1, data.get(i));
                        titles.add(data.get(i).getLabelName());
                    }
                }
                titles.add(ResourceUtil.getString(R.string.control_history));
                mNavTabFgm.setTitles(titles);
                mNavTabFgm.setPageLimit(titles.size());
                mNavTabFgm.addTo(ControlFgm.this);
            }
        });
        labelPresenter.startTask();
    }

    @Override
    protected void onActionBarInit() {
        // Button ids 1 and 2 are the positions onRightBtnClick checks: 1 opens the command builder
        // and 2 switches the send tab into edit mode.
        setRightBtn(1, R.drawable.barbtn_send, true);
        setRightBtn(2, R.drawable.barbtn_edit, true);
    }

    @Override
    protected void onRightBtnClick(int position) {
        // Button 1 waits for the command info, fetching it if it is not held yet, and then opens
        // the command builder; the callback is held here, as FutureCallback holds it weakly.
        if (position == 1) {
            getControlCmdInfo(TAG_COMMAND).then(mMakeCmdCallback = new FutureCallback.IFuture<ControlCmdInfo>() {
                @Override
                public boolean onCallback(ControlCmdInfo data) {
                    startMakeCmd(data);
                    return true;
                }
            });
        } else if (position == 2) {
            // Does nothing until the send tab has been created; after that it turns on editing and
            // moves to tab 0.
            if (mControlSendFgm != null) {
                mControlSendFgm.setEdit(true);
                mNavTabFgm.setNavPosition(0, true);
            }
        }
    }

    @Override
    public FutureCallback<ControlCmdInfo> getControlCmdInfo(String tag) {
        return mCmdInfoFutureHolder.getFutureData(tag);
    }

    @Override
    public void requestUpdate(String tag) {
        // The tag is not used; the whole holder is reset, which affects every caller and not just
        // the one asking.
        mCmdInfoFutureHolder.reset();
    }

    @Override
    public List<String> preferTitles() {
        // Returns null because the titles are only known after the label request; they are set in
        // onComplete instead.
        return null;
    }

    @Override
    public Fragment onCreateFragment(final int position, String title) {
        if (position == 0) {
            // Kept in mControlSendFgm so the edit button can reach it; a recreated send tab
            // replaces the reference.
            mControlSendFgm = new ControlSendFgm();
            mControlSendFgm.setAgencyId(agencyId);
            mControlSendFgm.setLoader(this);
            mControlSendFgm.setStatusManager(mNavTabFgm);
            mControlSendFgm.setControlInfoManager(this);
            return mControlSendFgm;
        } else {
            // Only keys 1 to n hold labels, so any position without one is taken as the history
            // tab.
            DeviceLabel label = mLabelArray.get(position);
            if (label == null) {
                ControlHistoryFgm fgm = new ControlHistoryFgm();
                fgm.disableActionBar();
                fgm.setAgencyId(agencyId);
                fgm.setLoader(this);
                fgm.setControlInfoManager(this);
                fgm.setStatusManager(mNavTabFgm);
                return fgm;
            } else {
                DeviceLabelFgm fgm = new DeviceLabelFgm();
                fgm.disableActionBar();
                fgm.setAgencyId(agencyId);
                fgm.setLoader(this);
                fgm.setLabel(label);
                fgm.setStatusManager(mNavTabFgm);
                return fgm;
            }
        }
    }

    /**
     * Keyed by tab position starting at 1; filled in the label request's complete listener and
     * read in onCreateFragment.
     */
    private final SparseArray<DeviceLabel> mLabelArray = new SparseArray<>();

    private void startMakeCmd(ControlCmdInfo cmdInfo) {
        ControlMakeFgm fgm = new ControlMakeFgm();
        fgm.setControlCmdInfo(cmdInfo);
        // Started for a result, so the builder's outcome comes back through onResult.
        startFragmentForResult(fgm, this);
    }

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent data) {
        // Any OK result, whatever its request code, calls makeStatusChanged(1); the request code
        // constants above are not consulted here.
        if (isOk) {
            mNavTabFgm.makeStatusChanged(1);
        }
        return false;
    }
}
