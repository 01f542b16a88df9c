/*
 * This activity handles a sign-in on a map and runs in one of two modes, chosen in onCreate by the
 * sign id extra. With a non-zero id, it loads an existing record through SigninRecordPresenter and
 * shows its stored position and info without tracking location. Otherwise it tracks the device
 * position, and the user may drag the map to change it. The user then scans a code and submits the
 * code, coordinates, address, host info and photos through SigninPresenter. The location listener
 * is registered in onStart and removed in onStop, but only while isLocation is true.
 */
package base.ixnomex.com.business.repair;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.api.SigninPresenter;
import base.ixnomex.com.business.repair.api.SigninRecordPresenter;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.activity.map.MapElement;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * 签到
 */

public class SigninAty extends BaseAty {

    /**
     * Intent extra holding a long sign-in record id; when it is missing or 0, the activity
     * performs a new sign-in instead of showing one.
     */
    public static final String INTENT_KEY_SIGN_ID = "INTENT_KEY_SIGN_ID";

    /**
     * The scanned result. While it is empty, the bottom button starts a scan; once it is set, the
     * same button submits.
     */
    private String mSignCode;
    private Button mButton;
    /**
     * Set to false only by initShowSign. onCreate runs before onStart, so the flag is settled
     * before the location service is started or stopped.
     */
    private boolean isLocation = true;

    private MapElement mMapElement;
    /**
     * Stays true until a fix arrives with a non-empty address. After that, fixes no longer move
     * the marker or replace mLocateLatLng, so a position chosen by dragging the map is kept.
     */
    private boolean isFirstLocation = true;
    /**
     * Null until the first fix or drag; sign() treats null as "not located yet".
     */
    private LatLng mLocateLatLng; //用户当前签到时的位置
    private String mAddress;

    private SignInfoViewer mSignInfoViewer;
    private LocationService.OnLocationListener mOnLocationListener = new LocationService.OnLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an address still places the marker but leaves isFirstLocation true, so
            // the next fix is applied again.
            if (isFirstLocation) {

                mAddress = location != null ? location.getAddrStr() : "";
                // The coordinates come from the LocationService singleton, not from the location
                // argument; only the address is read from the argument.
                mLocateLatLng = LocationService.getInstance().getBDLatLng();

                mMapElement.setLocationMarker(mLocateLatLng, mAddress, true);

                if (!TextUtils.isEmpty(mAddress)) {
                    isFirstLocation = false;
                    ToastUtil.showLong(mAddress);
                }
            }
        }
    }; //百度地图的定位监听
    private MapElement.OnLocationChangeListener mOnLocationChangeListener = new MapElement.OnLocationChangeListener() {
        @Override
        public void onLocationChange(LatLng center, String addrStr) {
            // A drag overwrites both the address and the coordinates whatever isFirstLocation is,
            // and submit() sends these values.
            mAddress = addrStr;
            mLocateLatLng = center;

            if (!TextUtils.isEmpty(mAddress)) {
                ToastUtil.showLong(mAddress);
            }
        }
    }; //用户拖动地图后的地址监听

    @Override
    protected String preferTitle() {
        return getString(R.string.repair_task_signin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapElement = new MapElement(this, this);
        setContentView(mMapElement.getRootView());

        // A missing extra yields 0, which selects the new sign-in mode.
        long signId = getIntent().getLongExtra(INTENT_KEY_SIGN_ID, 0);

        if (signId != 0) {
            initShowSign(signId);
        } else {
            initExeSign();
        }
    }

    /**
     * 显示签到信息
     */
    private void initShowSign(long signId) {
        // Display-only mode: no location updates are started in onStart, and the locate button is
        // hidden.
        isLocation = false;
        mMapElement.setLocateBtnVisable(false);

        SigninRecordPresenter presenter = new SigninRecordPresenter(this, this);
        presenter.setSigninId(signId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Signin>() {
            @Override
            public void onSuccess(String msg, Signin data) {
                // A latitude or longitude of exactly 0 is treated as no stored position: a toast
                // is shown and no marker is placed.
                if (data.getLat() == 0 || data.getLng() == 0) {
                    ToastUtil.showLong(R.string.err_sign_latlng);
                    return;
                }

                mMapElement.setLocationMarker(new LatLng(data.getLat(), data.getLng()), data.getAddress(), true);
            }
        });

        // The viewer is placed over the map; the cast below requires the map root to be a
        // RelativeLayout.
        mSignInfoViewer = new SignInfoViewer(this, this);
        mSignInfoViewer.setPresenter(presenter);

        ((RelativeLayout) mMapElement.getRootView()).addView(mSignInfoViewer.getView());
        mSignInfoViewer.refresh();
    }

    /**
     * 执行签到
     */
    private void initExeSign() {
        // The drag listener is attached only in sign-in mode, so a shown record's position cannot
        // be changed.
        mMapElement.setOnLocationChangeListener(mOnLocationChangeListener);

        mButton = new Button(this);
        mButton.setBackgroundResource(R.drawable.selector_button);
        mButton.setTextColor(Color.WHITE);
        ResourceUtil.setTextSize(mButton, R.dimen.text_size_def);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });

        RelativeLayout rootView = (RelativeLayout) mMapElement.getRootView();

        // The button is 120×40 dp, centred horizontally at the bottom of the map with a 25 dp
        // bottom margin.
        int w = DisplayUtil.dip2px(120);
        int h = DisplayUtil.dip2px(40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = DisplayUtil.dip2px(25);
        rootView.addView(mButton, params);

        mSignInfoViewer = new SignInfoViewer(this, this);
        // The viewer is editable here, unlike in display mode; submit() later reads the host info
        // and photos from its holder.
        mSignInfoViewer.setModifiable(true);
        rootView.addView(mSignInfoViewer.getView());

        // Right-button id 2 is matched in onRightBtnClick to start a scan.
        setRightBtn(2, R.drawable.barbtn_scan);

        // mSignCode is still empty here, so the button starts with the scan label.
        updateButtonText();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tying start and stop to onStart and onStop keeps the listener registered only while the
        // activity is visible.
        if (isLocation) LocationService.getInstance().start(mOnLocationListener, true, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isLocation) LocationService.getInstance().stop(mOnLocationListener);
    }

    @Override
    protected void onRightBtnClick(int id) {
        if (id == 2) {
            scanSign();
        }
    }

    private void sign() {
        // Without a position, a press only asks the map to move to the local position and returns;
        // a later press after a fix goes on to scan or submit.
        if (mLocateLatLng == null) {
            mMapElement.moveToLocal();
            return;
        }

        // The button works in two steps: the first press scans, and after a successful scan the
        // next press submits.
        if (TextUtils.isEmpty(mSignCode)) {
            scanSign();
        } else {
            submit();
        }
    }

    private void updateButtonText() {
        if (mButton != null) {
            if (TextUtils.isEmpty(mSignCode)) {
                mButton.setText(R.string.repair_task_signin_scan);
            } else {
                mButton.setText(R.string.repair_task_signin_submit);
            }
        }
    }

    private void scanSign() {
        // Request code 0 is used. A successful scan stores the result and switches the button
        // label. A failed scan changes nothing.
        CaptureActivity.scan(this, 0, new SignCodeFilter(), new CaptureActivity.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String result) {
                mSignCode = result;
                ToastUtil.show(R.string.scan_success);
                updateButtonText();
            }

            @Override
            public boolean onScanFailed(int requestCode, int resultCode, String msg, String result) {
                return false;
            }
        });
    }

    /**
     * 提交签到信息到服务器
     */
    private void submit() {
        // If the holder's checkInfo fails, no request is sent.
        if (!mSignInfoViewer.getHolder().checkInfo()) return;

        SigninPresenter presenter = new SigninPresenter(this, this);
        // The scanned code is sent as the uuid. mLocateLatLng is non-null here because sign()
        // returns early while it is null.
        presenter.setUuid(mSignCode);
        presenter.setLat(mLocateLatLng.latitude);
        presenter.setLng(mLocateLatLng.longitude);
        presenter.setAddress(mAddress);
        presenter.setHostInfo(mSignInfoViewer.getHolder().getHostInfo());
        presenter.setPhotoList(mSignInfoViewer.getHolder().getPhotos());
        presenter.setGetDataListener(new OnGetDataSuccessListener<Signin>() {
                    @Override
                    public void onSuccess(String msg, Signin data) {
                        Intent intent = new Intent();
                        // On success, the record's owner agency id is returned to the caller under
                        // KEY_INPUT_AGENCY_ID with RESULT_OK, and the activity closes.
                        intent.putExtra("KEY_INPUT_AGENCY_ID", data.getOwnerAgencyId());
                        setResult(RESULT_OK, intent);

                        ToastUtil.show(msg);
                        finish();
                    }
                }).startTask();
    }

}
