/*
 * Edits one device's binding: it loads the current video user code, single photo and unit remark
 * list for the agency id given to setAgencyIdOfDevice, lets the user pick a video device in a
 * child list fragment, and saves everything when the title-bar save button is pressed. onCreate
 * builds the remarks adapter before onInitViewBinding attaches it to the list. onCreateViewFinish
 * then starts the load presenter, whose result fills the views. onRightBtnClick reads the views
 * back into a save presenter and finishes with RESULT_OK on success. The agency id is read by the
 * load, the save and the picker, so it needs setting before the view is created.
 */
package base.ixnomex.com.business.device.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceViewBindBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.cusviews.PhotoLoftView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import java.util.Collections;

public class BindControlFgm extends BaseTitleFgm<DeviceViewBindBinding> implements OnResultListener {

    /**
     * Agency id being edited; it stays 0 unless setAgencyIdOfDevice is called first.
     */
    private long agencyIdOfDevice;
    public static final String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    public static final String INTENT_KEY_PHOTO_PATH = "INTENT_KEY_PHOTO_PATH";
    public static final String INTENT_KEY_USER_CODE = "INTENT_KEY_USER_CODE";
    public static final int REQUEST_CODE_HOST = 1;
    /**
     * Request code that onResult matches to the video picker's answer.
     */
    public static final int REQUEST_CODE_VIDEO = 2;

    private ControlRemarksAdapter mControlRemarksAdapter;

    public void setAgencyIdOfDevice(long agencyIdOfDevice) {
        this.agencyIdOfDevice = agencyIdOfDevice;
    }

    @Override
    protected void onActionBarInit() {
        setRightBtn(1, R.drawable.barbtn_save, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when onInitViewBinding calls setView on it; this
        // fragment acts as both its life owner and its load listener.
        mControlRemarksAdapter = new ControlRemarksAdapter(this, this);
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        // Each tap builds a fresh presenter from the current screen state: the loft's images (at
        // most one, given setMaxSize(1)), the text shown in tvVideo and the adapter's rows.
        BindControlPresenter loadDataPresenter = new BindControlPresenter(this, this);
        loadDataPresenter.setAgencyId(agencyIdOfDevice);
        loadDataPresenter.setPhotos(mViewBinding.photoLoft.getImages());
        loadDataPresenter.setVideoUserCode(mViewBinding.tvVideo.getText().toString());
        loadDataPresenter.setUnitList(mControlRemarksAdapter.getData());
        loadDataPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String tips, Object data) {
                // Only the success path is handled here, and it closes this fragment with
                // RESULT_OK.
                finish(Activity.RESULT_OK);
            }
        });
        loadDataPresenter.startTask();
    }

    @Override
    protected void onInitViewBinding(DeviceViewBindBinding viewBinding, ILifeOwner lifeOwner) {
        // Opens ListBindDeviceFgm limited to this agency and device type 2; the picked device
        // comes back through onResult under REQUEST_CODE_VIDEO.
        mViewBinding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListBindDeviceFgm fgm = new ListBindDeviceFgm();
                fgm.setAgencyId(agencyIdOfDevice);
                // device type 2: video devices
                fgm.setDeviceType(2);
                fgm.setTitle(R.string.control_bind_video);
                startFragmentForResult(fgm, REQUEST_CODE_VIDEO, BindControlFgm.this);
            }
        });

        mViewBinding.photoLoft.init(this);
        // One photo at most, which matches the save presenter sending only the first uploaded
        // photo.
        mViewBinding.photoLoft.setMaxSize(1);
        mViewBinding.photoLoft.setOnRequestPhotoListener(new PhotoLoftView.OnRequestPhotoListener() {
            @Override
            public void onRequestPhoto(int requestCount) {
                // requestCount is ignored, and the helper is always asked for a single photo.
                mViewBinding.photoLoft.getTakePhotoHelper().takeOrSelectPhoto(true, 1);
            }
        });

        SpaceDecoration.setUpLinearDivide(mViewBinding.rvList);
        mControlRemarksAdapter.setView(mViewBinding.rvList);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        BindControlInfoPresenter bindControlInfoPresenter = new BindControlInfoPresenter(this, this);
        bindControlInfoPresenter.setSearchId(agencyIdOfDevice);
        bindControlInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<BindInfo>() {
            @Override
            public void onSuccess(String tips, BindInfo info) {
                // The load finishes asynchronously, so the binding may already be gone; a null
                // info also leaves the views untouched.
                if (mViewBinding != null && info != null) {
                    updateBindInfo(info);
                }
            }
        });
        bindControlInfoPresenter.startTask();
    }

    private void updateBindInfo(BindInfo info) {
        mViewBinding.tvVideo.setText(info.getVideoUserCode());
        // An empty photo URL leaves the loft as it is instead of clearing it.
        if (!TextUtils.isEmpty(info.getPhotoUrl())) {
            mViewBinding.photoLoft.setImages(Collections.singletonList(info.getPhotoUrl()));
        }

        // Replaces the remark rows with the server's unit list; the save later sends this same
        // list back through getData.
        mControlRemarksAdapter.setData(info.getUnitList());
    }


    @Override
    public boolean onResult(ILifeOwner owner, int requestCode, int resultCode, boolean success, Intent intent) {
        // Failed results and any request code other than REQUEST_CODE_VIDEO are dropped; every
        // path returns false.
        if (success) {
            switch (requestCode) {
                case REQUEST_CODE_VIDEO: {
                    // The picker returns the device's user code under INTENT_KEY_USER_CODE;
                    // putting it in tvVideo is what lets the save read it back.
                    String videoCode = intent.getStringExtra(INTENT_KEY_USER_CODE);
                    mViewBinding.tvVideo.setText(videoCode);
                    break;
                }
            }
        }

        return false;
    }

}
