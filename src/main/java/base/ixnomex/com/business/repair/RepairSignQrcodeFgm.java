/*
 * Shows a sign-in QR code built from a server-issued code, with a countdown until the code
 * expires. The code and its update and expiry times are static, so a reopened dialog reuses an
 * unexpired code instead of requesting a new one. onCreateViewFinish draws the stored code and
 * starts a one-second timer, or requests a code when none is usable. The presenter callback stores
 * the result and redraws. Each timer tick updates the countdown label and shows the timeout notice
 * once time runs out.
 */
package base.ixnomex.com.business.repair;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.RepairViewQrcodeBinding;
import base.ixnomex.com.business.repair.api.GenQrcodePresenter;
import base.ixnomex.com.business.repair.model.RepairQrcode;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.DialogFgm;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.TimerHandler;
import base.ixnomex.com.common.zxing.encode.CodeCreator;

import com.google.zxing.WriterException;

//签到二维码
public class RepairSignQrcodeFgm extends DialogFgm<RepairViewQrcodeBinding> implements TimerHandler.TimerTask {
    /**
     * Fixed prefix placed before the sign code to form the text encoded in the QR image.
     */
    private static final String CORE_PREFIX="http://signin.example/zhxf?sign=";
    private static String mSignCode;//签到码
    private static long mUpdateStamp;//二维码更新时间
    private static long mExpiredStamp;//二维码过期时间
    private TimerHandler mTimerHandler;
    private GenQrcodePresenter mGenQrcodePresenter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimerHandler=new TimerHandler(this);
        mGenQrcodePresenter = new GenQrcodePresenter(this, this);
        mGenQrcodePresenter.setGetDataListener(new OnGetDataSuccessListener<RepairQrcode>() {
            @Override
            public void onSuccess(String desc, RepairQrcode data) {
                mSignCode=data.getCode();
                // Validity is the server's expiry minus its stamp, at least 20 seconds, measured
                // from the local receive time so only the server's duration matters, e.g. stamp
                // 1000 and expiry 61000 give 60000 ms, while a 5000 ms window is raised to 20000.
                long inputTime=Math.max(20*1000,data.getExpiredStamp()-data.getStamp());
                mUpdateStamp=System.currentTimeMillis();
                mExpiredStamp=mUpdateStamp+inputTime;
                // The result can arrive when no view binding exists, in which case drawing is
                // skipped and the stored code is used at the next view creation.
                if(mViewBinding!=null){
                    tryUpdateCode(false);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        mTimerHandler.stop();
        super.onDestroy();
    }
    @Override
    protected int[] preferContentLayoutSize() {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onInitViewBinding(RepairViewQrcodeBinding viewBinding, ILifeOwner lifeOwner) {
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode(false);
            }
        };
        mViewBinding.tvRefresh.setOnClickListener(listener);
        mViewBinding.ivQrcode.setOnClickListener(listener);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        tryUpdateCode(true);
    }
    /**
     * Draws the stored code and starts the countdown when it is usable; otherwise requests a new
     * code, forcing the request when the flag is true.
     */
    private void tryUpdateCode(boolean isInputUpdateQrcode){
        if(updateCode()){
            mTimerHandler.start(1000);
        }else{
            requestCode(isInputUpdateQrcode);
        }
    }
    private void requestCode(boolean isInputUpdateQrocde){
        // Unless forced, a request goes out only if more than 3 seconds passed since the last
        // successful code, e.g. tapping 2 s after an update does nothing; mUpdateStamp starts at
        // 0, so the first unforced request is not blocked.
        if(isInputUpdateQrocde||System.currentTimeMillis()-mUpdateStamp>3*1000) {
            mGenQrcodePresenter.startTask();
        }
    }
    /**
     * Returns false without drawing when there is no code or it has expired; otherwise returns
     * true, also when QR encoding throws.
     */
    private boolean updateCode(){
        if(TextUtils.isEmpty(mSignCode)||System.currentTimeMillis()>mExpiredStamp){
            return false;
        }
        String content=CORE_PREFIX+mSignCode;
        try {
            Bitmap bitmap=CodeCreator.createQRCode2(content, DisplayUtil.dip2px(200));
            mViewBinding.ivQrcode.setImageBitmap(bitmap);
            mViewBinding.tvTimeOut.setVisibility(View.GONE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void onCodeTimeout(){
        if(mViewBinding!=null){
            mViewBinding.tvTimeOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean run(int time) {
        // Whole seconds left, truncated toward zero: 2500 ms gives 2 and 900 ms gives 0, which
        // already counts as expired.
        long timeStamp=(mExpiredStamp-System.currentTimeMillis())/1000;
        if(mViewBinding!=null){
            mViewBinding.tvRefresh.setText(ResourceUtil.getString(R.string.repair_qrcode_refresh)+"("+timeStamp+")");
        }
        // Returns true while seconds remain; at zero or below it shows the timeout notice and
        // returns false.
        if(timeStamp>0) {
            return true;
        }else{
            onCodeTimeout();
            return false;
        }
    }
}
