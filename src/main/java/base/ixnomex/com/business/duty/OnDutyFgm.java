/*
 * Shows one duty check-in record and, while it is still unanswered, lets the user answer it with a
 * location, a scanned QR code, photos and a text note. setData must supply the record before the
 * view binding is built, because onInitViewBinding reads it directly. notReply then decides
 * whether the photo grids, map and reply controls are editable or only show the stored answer. For
 * an open record a one-second timer counts down to the reply deadline and switches to overdue once
 * it passes. tryReply checks the inputs and stages a reply in a lazily created presenter, and the
 * upload starts only when the confirmation dialog's positive action reaches onDialogPositive.
 */
package base.ixnomex.com.business.duty;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DutyViewReplyBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.MapLocateFgm;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.TimerHandler;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.utils.ViewUtil;
import base.ixnomex.com.common.zxing.android.CaptureFgm;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Locale;

/**
 * 值班签到页面
 */
public class OnDutyFgm extends BaseTitleFgm<DutyViewReplyBinding> {

    /**
     * Record being shown; it also supplies the reply id and the required photo counts that
     * tryReply checks.
     */
    private OnDuty mData;
    private MapLocateFgm mMapLocateFgm;
    private OnDutyConfirmPresenter mOnDutyConfirmPresenter;
    private TimerHandler mTimerHandler; // 倒计时定时器
    /**
     * Tracks which timing label is showing, so the countdown switches the label to overdue only
     * once.
     */
    private boolean dutyOnTime; // true 准时 false超时

    public void setData(OnDuty data) {
        mData = data;
    }

    /**
     * A null record counts as unanswered; any reply status other than 0 is treated as already
     * replied.
     */
    public boolean notReply(OnDuty data) {
        // 是否未回复
        return data == null || data.getReplyStatus() == 0;
    }

    @Override
    protected void onActionBarInit() {
        setTitle(R.string.duty_reply);
    }

    @Override
    protected void onInitViewBinding(DutyViewReplyBinding viewBinding, ILifeOwner lifeOwner) {
        // 是否未回复
        final boolean editable = notReply(mData);

        // 自拍照片
        mViewBinding.photoLoftSelf.setCellCount(4f); // 每行4个
        // At least one slot is kept even when the record requires no photos, e.g. a self-photo
        // count of 0 still gives a max size of 1.
        mViewBinding.photoLoftSelf.setMaxSize(Math.max(1, mData.getSelfPhotoCount())); // 设置数量
        mViewBinding.photoLoftSelf.setEnableAdd(editable);
        mViewBinding.photoLoftSelf.setEnableDelete(editable);
        mViewBinding.photoLoftSelf.init(this);

        // 现场照片
        mViewBinding.photoLoftSite.setCellCount(4f); // 4个
        mViewBinding.photoLoftSite.setMaxSize(Math.max(1, mData.getSitePhotoCount())); // 设置数量
        mViewBinding.photoLoftSite.setEnableAdd(editable);
        mViewBinding.photoLoftSite.setEnableDelete(editable);
        mViewBinding.photoLoftSite.init(this);

        // 定位界面
        mMapLocateFgm = new MapLocateFgm();
        // The map is configured only once it reports ready. An open record starts live locating so
        // tryReply can read a marker position, while a replied record just pins the stored
        // coordinates.
        mMapLocateFgm.setOnPrepareListener(new MapLocateFgm.OnPrepareListener() {
            @Override
            public void onPrepare(BaiduMap baiduMap) {
                if (editable) {
                    mMapLocateFgm.setEnableLocate(true);
                    mMapLocateFgm.openLocate();
                } else {
                    LatLng latLng = new LatLng(mData.getLat(), mData.getLon());
                    mMapLocateFgm.setLocationMarker(latLng,"",true);
                }
            }
        });
        addFragment(mMapLocateFgm,R.id.fl_map,false);

        updateInfo(mData);
    }

    @Override
    public void onDestroyView() {
        // The timer writes to the binding on each tick, so it is stopped before the view is torn
        // down. It stays null when the record was already replied.
        if(mTimerHandler != null) {
            mTimerHandler.stop();
        }
        super.onDestroyView();
    }

    /**
     * Fills the labels and wires controls for one of two modes chosen by notReply. It runs once
     * per view creation, so the photo count suffixes below are appended once per view.
     */
    private void updateInfo(OnDuty data) {
        // 检查项目描述
        mViewBinding.tvDutyName.setText(data.getCheckDescription());

        if (notReply(data)) {
            // 检查项目剩余时间
            if (data.getOverdueStatus() == 0) {
                // 准时
                dutyOnTime = true;
                mViewBinding.tvDutyLeftTimeDesc.setText(R.string.duty_left);
                mViewBinding.tvDutyLeftTime.setText(data.getRemainTime());
                ResourceUtil.setTextColor(mViewBinding.tvDutyLeftTime, R.color.text_ok);
            } else {
                // 超时
                dutyOnTime = false;
                mViewBinding.tvDutyLeftTimeDesc.setText(R.string.duty_over_time);
                mViewBinding.tvDutyLeftTime.setText(data.getOverdueTime());
                ResourceUtil.setTextColor(mViewBinding.tvDutyLeftTime, R.color.text_alarm);
            }

            // 回复按钮
            mViewBinding.btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tryReply();
                }
            });

            // 二维码点击
            mViewBinding.ivQrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scanQrCode();
                }
            });

            // 二维码必填
            ViewUtil.setNecessary(mViewBinding.tvQrcodeDesc);

            // 自拍照片
            if (data.getSelfPhotoCount() > 0) {
                ViewUtil.setNecessary(mViewBinding.tvPhotoSelf);
                // Appends the required count to the label, e.g. a count of 3 adds (3) after the
                // label text.
                mViewBinding.tvPhotoSelf.append(String.format(Locale.CHINA,"(%d)", data.getSelfPhotoCount()));
            }
            // 现场照片
            if (data.getSitePhotoCount() > 0) {
                ViewUtil.setNecessary(mViewBinding.tvPhotoSite);
                mViewBinding.tvPhotoSite.append(String.format(Locale.CHINA,"(%d)", data.getSitePhotoCount()));
            }

            // 启动倒计时
            final long replyLimitStamp = (data.getReplyLimitStamp() - data.getDeltaTime());
            mTimerHandler = new TimerHandler(new TimerHandler.TimerTask() {
                @Override
                public boolean run(int interval) {
                    // Integer division truncates toward zero, so anything under a second late
                    // still reads 0 and already triggers the overdue switch through the <= 0 test.
                    long localTimeLeftSecond = (replyLimitStamp - System.currentTimeMillis()) / 1000;
                    if(dutyOnTime && localTimeLeftSecond <= 0) {
                        // 超时
                        dutyOnTime = false;
                        mViewBinding.tvDutyLeftTimeDesc.setText(R.string.duty_over_time);
                        ResourceUtil.setTextColor(mViewBinding.tvDutyLeftTime, R.color.text_alarm);
                    }

                    // Past the deadline the value is negative, so Math.abs shows the time overdue,
                    // e.g. -75 is shown as 75 seconds.
                    mViewBinding.tvDutyLeftTime.setText(StringUtil.getPlayerTimeDescribeWithSecond(Math.abs(localTimeLeftSecond)));
                    return true;
                }
            });
            mTimerHandler.start(1000);
        } else {
            mViewBinding.tvDutyLeftTimeDesc.setVisibility(View.GONE);
            mViewBinding.tvDutyLeftTime.setVisibility(View.GONE);

            // 回复描述
            mViewBinding.edtDutyReply.setEnabled(false);
            mViewBinding.edtDutyReply.setHint("");
            mViewBinding.edtDutyReply.setText(data.getReplyDescription());

            // Stored photo URLs are one comma-separated string; an empty one adds a single null
            // image instead of a split list.
            if(TextUtils.isEmpty(data.getSelfPhotoUrl())) {
                mViewBinding.photoLoftSelf.addImage(null);
            } else {
                mViewBinding.photoLoftSelf.setImages(Arrays.asList(data.getSelfPhotoUrl().split(",")));
            }
            if(TextUtils.isEmpty(data.getSitePhotoUrl())) {
                mViewBinding.photoLoftSite.addImage(null);
            } else {
                mViewBinding.photoLoftSite.setImages(Arrays.asList(data.getSitePhotoUrl().split(",")));
            }

            // 回复人
            mViewBinding.tvQrcodeDesc.setText(R.string.duty_reply_user);
            // In this mode the QR row is reused to show who replied and when.
            mViewBinding.tvQrcode.setText(String.format("%s(%s)", data.getUserName(), data.getReplyDate()));
            mViewBinding.ivQrcode.setVisibility(View.GONE);

            // 回复按钮
            mViewBinding.btnReply.setVisibility(View.GONE);
        }
    }

    private void scanQrCode() {
        CaptureFgm.scan(this, 0, new CaptureFgm.AnyCodeFilter(), new CaptureFgm.OnScanListener() {
            @Override
            public void onScanSuccess(int reqeustCode, String captureCode) {
                // The scan result may arrive after the view is destroyed, so the binding is
                // checked first.
                if (mViewBinding != null) {
                    mViewBinding.tvQrcode.setText(captureCode); // 返回扫描的二维码
                }
            }

            @Override
            public boolean onScanFailed(int reqeustCode, int error, String msg, String captureCode) {
                return false;
            }
        });
    }

    /**
     * Checks run in order: location, QR code, then both photo counts. Only a missing location
     * shows a message; the other failures return silently, e.g. a record needing 2 site photos
     * with only 1 added stops here without a request.
     */
    private void tryReply() {
        LatLng latLng = mMapLocateFgm.getMarkerLatLng();
        LogUtil.logd("tryReply " + "latLng " + latLng);
        if (latLng == null) {
            ToastUtil.show(R.string.err_location); // 请先定位
            return;
        }

        String qrcode = mViewBinding.tvQrcode.getText().toString();
        if (TextUtils.isEmpty(qrcode)) {
            return; // 未扫描二维码
        }

        // 照片数量不足
        if (mViewBinding.photoLoftSelf.getImageCount() < mData.getSelfPhotoCount()) {
            return;
        }
        if (mViewBinding.photoLoftSite.getImageCount() < mData.getSitePhotoCount()) {
            return;
        }

        // The presenter and its success listener are created only on the first attempt. On success
        // the listener fires notification 1015, sets RESULT_OK and closes the page.
        if (mOnDutyConfirmPresenter == null) {
            mOnDutyConfirmPresenter = new OnDutyConfirmPresenter(this, this);
            mOnDutyConfirmPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String action, Object data) {
                    NotifyCenter.trigger(1015);
                    setResultCode(Activity.RESULT_OK);
                    finish();
                }
            });
        }
        // Each attempt builds a fresh reply from the current inputs, carrying over only the reply
        // id from the shown record.
        OnDuty dutyInfo = new OnDuty();
        dutyInfo.setCheckOnDutyReplyId(mData.getCheckOnDutyReplyId());

        dutyInfo.setReplyDescription(mViewBinding.edtDutyReply.getText().toString());
        dutyInfo.setSelfPhotoUrl(StringUtil.mergeItems(mViewBinding.photoLoftSelf.getImages()));
        dutyInfo.setSitePhotoUrl(StringUtil.mergeItems(mViewBinding.photoLoftSite.getImages()));
        dutyInfo.setLon(latLng.longitude);
        dutyInfo.setLat(latLng.latitude);
        dutyInfo.setQrCode(qrcode);

        // Only stages the reply; nothing is sent until the dialog is confirmed.
        mOnDutyConfirmPresenter.setDutyReply(dutyInfo);

        showDialog(ResourceUtil.getString(R.string.duty_reply),null);
    }

    @Override
    public boolean onDialogPositive(DialogFragment fgm, int id) {
        // Depends on tryReply having created the presenter and staged a reply before it showed the
        // dialog.
        mOnDutyConfirmPresenter.startTask(true);
        return true;
    }
}
