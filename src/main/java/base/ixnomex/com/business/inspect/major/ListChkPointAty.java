/*
 * Lists check points and lets the user bind an NFC tag or QR code to a point, or open the edit
 * screen for a newly scanned code. The adapter holds a BindCodeTool, and its listener stores the
 * id of the point being bound. For NFC it also raises isBindingCode, so the next tag read in
 * onScanNfcTag binds instead of opening the edit screen. QR scans started by binding pass
 * REQUEST_CODE_BIND_DEVICE, and the scan callback checks that request code to choose the same
 * branch. Both kinds of scan meet in onScanTagCode, with type 1 for NFC and 2 for QR.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.ChkPointAdapter;
import base.ixnomex.com.business.inspect.major.api.BindCodePresenter;
import base.ixnomex.com.business.inspect.major.api.ListCheckPointPresenter;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

import java.util.List;

public class ListChkPointAty extends BaseListAty {
    public static final String INTENT_KEY_SUPPORT_QRCODE = "INTENT_KEY_SUPPORT_QRCODE";

    /**
     * Request code that marks a QR scan as part of binding; the title-bar scan passes 0, so its
     * result goes to the edit screen instead.
     */
    public static final int REQUEST_CODE_BIND_DEVICE = 99;

    private BindCodePresenter.BindCodeTool mBindCodeTool;
    /**
     * Set by onStartScan before a scan and read by onScanTagCode when a code is bound.
     */
    private long bindPointId;
    /**
     * True from onRequestScanNFC until the bind succeeds or fails; while true, an NFC read binds
     * to bindPointId instead of opening the edit screen.
     */
    private boolean isBindingCode;
    private boolean supportQrCode;

    @Override
    protected void preferConfigs(AtyConfigs configs) {
        configs.isEnableNfc = true;
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_check_point);
    }

    @Override
    protected void preferIntentParams() {
        // A missing extra leaves QR support on; the flag both adds the scan button in onCreate and
        // is passed to the bind tool.
        supportQrCode = getIntent().getBooleanExtra(INTENT_KEY_SUPPORT_QRCODE, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Button ids must match the switch in onRightBtnClick: 1 adds a point, and 2 (scan) is
        // added only when QR is supported.
        setRightBtn(1,R.drawable.barbtn_add);

        if (supportQrCode) {
            setRightBtn(2, R.drawable.barbtn_scan);
        }
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        switch (btnId) {
            case 1:
                //显示编辑页面
                EditChkPointAty.start(this, true, null, true, null, EditChkPointAty.class);
                break;
            case 2:
                // Request code 0 is not REQUEST_CODE_BIND_DEVICE, so a scan from the title bar
                // opens the edit screen with the scanned code.
                scanQrcode(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        // A new bind tool is made each time an adapter is built, and the field keeps the newest
        // one; onScanTagCode binds through this field.
        mBindCodeTool = new BindCodePresenter.BindCodeTool( this,this);
        mBindCodeTool.setSupportNfc(true);
        mBindCodeTool.setSupportQrCode(supportQrCode);
        mBindCodeTool.setBindListener(mBindCodeListener);

        ListCheckPointPresenter presenter = new ListCheckPointPresenter(this, this);
        final ChkPointAdapter adapter = new ChkPointAdapter(this, this);
        adapter.setBindCodeTool(mBindCodeTool);
        adapter.setListPresenter(presenter);
        adapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener<CheckPoint>() {
            @Override
            public void onItemLongClick(BaseListAdapter<CheckPoint> adapter2, BaseViewHolder<CheckPoint> viewHolder, CheckPoint data) {
                //长按显示重新绑定逻辑
                adapter.showOrHideRebind();
            }
        });

        return adapter;
    }

    private void scanQrcode(int requestCode) {
        CaptureActivity.scan(this, requestCode, new CaptureActivity.DefCodeFilter(), new CaptureActivity.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String qrCode) {
                // tag type 2: QR code
                onScanTagCode(qrCode, 2, (requestCode == REQUEST_CODE_BIND_DEVICE));
            }

            @Override
            public boolean onScanFailed(int reqeustCode, int reason, String msg, String rawCode) {
                return false;
            }
        });
    }

    @Override
    public void onScanNfcTag(Tag nfcTag, String tagId) {
        // tag type 1: NFC
        onScanTagCode(tagId, 1, isBindingCode);
    }

    /**
     * Example: an NFC read while isBindingCode is false opens EditChkPointAty with the tag id
     * under INTENT_KEY_EDIT_QRCODE; with it true, the same id is bound to bindPointId with type 1.
     */
    private void onScanTagCode(String tagCode, int tagType, boolean bindDevice) {
        if(bindDevice)
            mBindCodeTool.bind(bindPointId, tagCode, tagType);
        else
            EditChkPointAty.start(this, false, null, true, new Intent().putExtra("INTENT_KEY_EDIT_QRCODE", tagCode), EditChkPointAty.class);
    }

    BindCodePresenter.BindCodeTool.BindCodeListener mBindCodeListener = new BindCodePresenter.BindCodeTool.BindCodeListener() {
        @Override
        public void onStartScan(long pointId, String codeId) {
            // Only the point id is kept; codeId is not used here.
            bindPointId = pointId;
        }

        @Override
        public void onRequestScanNFC() {
            isBindingCode = true;
        }

        @Override
        public void onRequestScanQrCode() {
            // Passing REQUEST_CODE_BIND_DEVICE makes onScanSuccess send the result to bind instead
            // of to the edit screen.
            scanQrcode(REQUEST_CODE_BIND_DEVICE);
        }

        @Override
        public void onBindSuccess(String message, Object data) {
            // Reloads the first list so the new binding shows; clearing the flag makes later NFC
            // reads open the edit screen again.
            mAdapters[0].refresh();
            isBindingCode = false;
        }

        @Override
        public void onBindFailed(String message, int errCode, Object data) {
            isBindingCode = false;
        }
    };
}
