/*
 * Binds a scanned QR code or NFC tag to an inspection point and runs the scan dialog around it.
 * BindCodeTool owns one BindCodePresenter. startScan tells the listener a scan is starting, then
 * either shows a progress dialog while asking for an NFC read or asks directly for a QR scan. The
 * caller passes the code it read to bind, which fills the presenter's fields and starts the task.
 * The presenter's success or failure callback closes the dialog and forwards the result to
 * BindCodeListener; the dialog buttons report through onBindFailed as well.
 */
package base.ixnomex.com.business.inspect.major.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.cusviews.MyProgressDialog;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

/**
 * 绑定二维码(NFC)
 */
public class BindCodePresenter extends BasePresenter {
    /**
     * Point, code and type of the pending binding; bind sets all three before each task, and
     * doTask reads them when it runs.
     */
    private long ponitId;
    private String tagCode;
    private int tagType;

    public BindCodePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public BindCodePresenter setPonitId(long ponitId) {
        this.ponitId = ponitId;
        return this;
    }

    public BindCodePresenter setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    public BindCodePresenter setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        CheckApiImpl api = new CheckApiImpl();
        // The session user and agency are sent along with the point, the code and its tag type in
        // a single save call.
        ApiAccessInfo response = api.saveQRCode4CheckPoint(SessionProxy.getUserId(),SessionProxy.getAgencyId(),
                ponitId,tagCode,tagType);
        return callApi(response);
    }

    /**
     * 绑定标签工具
     */
    public static class BindCodeTool{
        /**
         * Becomes true after the dialog buttons are first colored in checkNfcListener, so the
         * coloring happens only on the first start.
         */
        private boolean initDialog;

        /**
         * Both modes default to on. They decide which dialog buttons are added and which scan
         * startScan requests. The buttons are fixed when the dialog is first built, so later
         * changes leave them as they were.
         */
        private boolean supportNfc = true;
        private boolean supportQrCode = true;

        /**
         * Created lazily on the first NFC scan and reused for every later scan.
         */
        private MyProgressDialog mProgressDialog;
        private BindCodePresenter mPresenter;

        private BindCodeListener mListener;

        public BindCodeTool(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener){
            mPresenter = new BindCodePresenter(lifeOwner,onLoadDataListener);
            // mOnGetDataListener is a field initializer, so it is already assigned when the
            // constructor body runs and passes it to the presenter.
            mPresenter.setGetDataListener(mOnGetDataListener);
        }


        /*NFC(二维码)绑定监听*/
        public void setBindListener(BindCodeListener listener){
            this.mListener = listener;
        }

        public void setSupportNfc(boolean supportNfc) {
            this.supportNfc = supportNfc;
        }

        public boolean isSupportNfc(){
            return supportNfc;
        }


        public boolean isSupportQrCode() {
            return supportQrCode;
        }

        public void setSupportQrCode(boolean supportQrCode) {
            this.supportQrCode = supportQrCode;
        }

        /**
         * 初始化Dialog
         */
        private void initProgressDialog(final Context context){
            mProgressDialog = new MyProgressDialog(context);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(ResourceUtil.getString(R.string.inspect_major_task_bind_nfc));
            mProgressDialog.setCancelable(false);

            // The start listener lets the dialog recheck the phone's NFC state each time it
            // reports a start, and show or hide the open-NFC button to match.
            mProgressDialog.setOnStartListener(checkNfcListener);
            // Cancel only reports a failure with code -1 and message "user cancel"; it does not
            // stop a task that is already running.
            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtil.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null){
                        mListener.onBindFailed("user cancel",-1,null);
                    }
                }
            });

            // The QR button reports code -2 before requesting a QR scan, so listeners can tell a
            // switch to QR apart from a plain cancel, which is -1.
            if (supportQrCode){
                mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ResourceUtil.getString(R.string.inspect_major_item_task_bind_qrcode), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null){
                            mListener.onBindFailed("to bind qrcode",-2,null);
                            mListener.onRequestScanQrCode();
                        }
                    }
                });
            }

            // The NFC settings button also reports -1, then opens the system NFC settings and
            // shows a toast. The catch covers devices where starting that intent throws, so the
            // tap does not crash the app.
            if (supportNfc){
                mProgressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, ResourceUtil.getString(R.string.inspect_major_item_task_open_nfc), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (mListener != null){
                            mListener.onBindFailed("user cancel",-1,null);
                        }
                        try {
                            context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                            ToastUtil.showLong(R.string.inspect_major_task_bind_return);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * 开始扫描NFC
         *      也有可能是扫描二维码
         */
        public void startScan(long pointId,String title){

            // onStartScan fires before a mode is chosen. It runs even when neither mode is
            // supported, and in that case nothing else happens.
            if (mListener != null){
                mListener.onStartScan(pointId,title);
            }

            if (supportNfc){
                if (mProgressDialog == null){
                    // The dialog needs a context, which is taken from the presenter's life owner
                    // on first use.
                    initProgressDialog(mPresenter.mLifeOwner.getContext());
                }
                mProgressDialog.setTitle(title);
                mProgressDialog.show();
                if (mListener != null){
                    mListener.onRequestScanNFC();
                }
            } else {
                // QR is requested directly only when NFC is off for this tool; with NFC on, QR is
                // reached through the dialog's button.
                if (supportQrCode && mListener != null){
                    mListener.onRequestScanQrCode();
                }
            }
        }

        /**
         * 提交(NFC)绑定点位信息
         * @param pointId
         * @param tagCode
         * @param tagType
         */
        public void bind(long pointId, String tagCode,int tagType){
            // Each setter returns the presenter, so the chain ends in startTask, which runs doTask
            // with these values. A new bind overwrites the values of the previous one.
            mPresenter.setPonitId(pointId)
                    .setTagCode(tagCode)
                    .setTagType(tagType)
                    .startTask(true);
        }

        /**
         * 提交(NFC)绑定回调
         */
        private OnGetDataListener mOnGetDataListener = new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                // The dialog is null when no NFC scan was ever started, as in a QR-only tool.
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                if (mListener != null){
                    mListener.onBindSuccess(msg,obj);
                }
            }

            @Override
            public boolean onFailed(String msg, int errCode, Object data) {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                if (mListener != null){
                    mListener.onBindFailed(msg,errCode,data);
                }
                return false;
            }
        };

        /**
         * 检查手机是否打开NFC,调整按钮显示
         */
        private MyProgressDialog.OnStartListener checkNfcListener = new MyProgressDialog.OnStartListener() {
            @Override
            public void onStart() {
                if (supportNfc){
                    // Example: if NFC is already enabled, isOpen is true and the open-NFC button
                    // becomes GONE; if NFC is off, it stays VISIBLE.
                    boolean isOpen = DeviceUtil.isOpenNfc(mProgressDialog.getContext());
                    int visible = isOpen?View.GONE:View.VISIBLE;
                    mProgressDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(visible);
                    // Colors are set on the first start, once the buttons exist; the negative
                    // button is colored only when it was added for QR.
                    if (!initDialog){
                        int color = ResourceUtil.getColor(R.color.dialog_button);
                        mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                        mProgressDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(color);
                        if (supportQrCode) {
                            mProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
                        }
                        initDialog = true;
                    }
                }
            }
        };

        /**
         * (NFC)绑定监听
         */
        public interface BindCodeListener{
            /**
             * For an NFC bind the calls come in this order: onStartScan, then onRequestScanNFC,
             * then onBindSuccess or onBindFailed after bind finishes.
             */
            void onStartScan(long pointId,String pointName);
            void onRequestScanNFC();
            void onRequestScanQrCode();
            void onBindSuccess(String msg, Object data);
            void onBindFailed(String msg, int err, Object data);
        }
    }
}
