/*
 * Shows a complaint either read-only or as a new form to submit. A Complain under
 * "KEY_INPUT_MODEL" fills the fields and disables them; without one, the form starts with the
 * session user's masked mobile and a type label chosen from INTENT_KEY_TYPE. The submit menu
 * appears only for a nonzero type; trySubmit reads and checks the fields and asks for
 * confirmation, and submit passes them to a ComplainPresenter whose success fires NotifyCenter
 * event 1010 and closes the page.
 */
package base.ixnomex.com.business.publication.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.StringUtil;

/**在线投诉
 */
public class ComplainAty extends BaseMenuAty {
    /**
     * Carries the complaint type, 1 to 3 from the list header; when absent it reads as 0.
     */
    public static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
    private TextView tv_contact,tv_mobile,tv_complain_type,tv_complain_address,tv_content;
    private SelectPhotoView spv_photo;
    private ImageView iv_mobile_display;

    /**
     * Also sent as the type id on submit.
     */
    private int mComplainType;
    private Complain mComplain;
    private ComplainPresenter mComplainPresenter;
    /**
     * Whether the full mobile has been revealed; once true, the button next to it places a call
     * instead of unmasking.
     */
    private boolean showPhoneNumb = false;

    @Override
    protected String preferTitle() {
        return getString(R.string.public_complain_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_aty_complain);
        tv_contact = findViewById(R.id.tv_contact);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_complain_type = findViewById(R.id.tv_complain_type);
        tv_complain_address = findViewById(R.id.tv_complain_address);
        tv_content = findViewById(R.id.tv_content);
        spv_photo = findViewById(R.id.spv_photo);
        iv_mobile_display = findViewById(R.id.iv_mobile_display);

        BaseEditAty.setNecessary((TextView) findViewById(R.id.tv_complain_type_des));
        BaseEditAty.setNecessary((TextView) findViewById(R.id.tv_contact_des));
        BaseEditAty.setNecessary((TextView) findViewById(R.id.tv_mobile_des));


        mComplainType = getIntent().getIntExtra(INTENT_KEY_TYPE, 0);
        mComplain = (Complain) getIntent().getSerializableExtra("KEY_INPUT_MODEL");
        // An existing complaint is shown as stored, and its text and photo inputs are disabled.
        if (mComplain != null) {
            tv_contact.setText(mComplain.getComplaintContact());
            tv_mobile.setText(mComplain.getComplaintMobile());
            tv_complain_type.setText(mComplain.getComplainTypeName());
            tv_complain_address.setText(mComplain.getComplaintObject());
            tv_content.setText(mComplain.getComplaintContent());
            spv_photo.setRemotePhoto(mComplain.getPhotos());

            tv_contact.setEnabled(false);
            tv_mobile.setEnabled(false);
            tv_complain_address.setEnabled(false);
            tv_content.setEnabled(false);
            spv_photo.setEnabled(false);
        } else {
            // The reveal button exists only for a new complaint.
            iv_mobile_display.setVisibility(View.VISIBLE);
            iv_mobile_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!showPhoneNumb){
                        showPhoneNumb = !showPhoneNumb;
                        // The flag was set to true on the line above, so this always shows the
                        // full number.
                        tv_mobile.setText(showPhoneNumb ? SessionProxy.getIns().getUser().getMobile() : StringUtil.protectPhoneNumber(SessionProxy.getIns().getUser().getMobile()));
                        iv_mobile_display.setImageResource(R.drawable.icon_talk_call);
                    } else {
                        // Later taps call the user's own number, and only if it passes the
                        // phone-number check.
                        if (StringUtil.isPhoneNumber(SessionProxy.getIns().getUser().getMobile())){
                            DeviceUtil.makeCall(ComplainAty.this, SessionProxy.getIns().getUser().getMobile());
                        }
                    }
                }
            });
            // The number starts masked. trySubmit sends the full session number while the masked
            // form is shown, and otherwise whatever this view holds.
            tv_mobile.setText(StringUtil.protectPhoneNumber(SessionProxy.getIns().getUser().getMobile()));
            // The address starts empty and is optional, since trySubmit does not check it.
            tv_complain_address.setText("");

            tv_content.requestFocus();
            // Types 1 and 2 get their own labels; 3 and every other value, 0 included, show the
            // type 3 label.
            switch (mComplainType){
                case 2:
                    tv_complain_type.setText(R.string.public_complain_item_online_type2);
                    break;
                case 1:
                    tv_complain_type.setText(R.string.public_complain_item_online_type1);
                    break;
                default:
                    tv_complain_type.setText(R.string.public_complain_item_online_type3);
                    break;
            }
        }

        // Type 0, as when opened from a complaint row, shows no menu, so a read-only complaint
        // cannot be submitted.
        if (mComplainType != 0){
            setMenu(new Menu(1, getString(R.string.public_complain_submit)));
        }
    }

    @Override
    protected void onMenuClick(int pId, Menu menu, int position) {
        // Submit is the only menu item, so every click goes to trySubmit whatever its id.
        trySubmit();
    }

    /**
     * 尝试提交
     */
    private void trySubmit(){
        final String contact = tv_contact.getText().toString();
        final String shownMobile = tv_mobile.getText().toString();
        // The mComplain == null check limits the swap to new forms; any other shown text, such as
        // a revealed number, is sent as it stands.
        final String mobile = (mComplain == null && shownMobile.equals(StringUtil.protectPhoneNumber(SessionProxy.getIns().getUser().getMobile())))
                ? SessionProxy.getIns().getUser().getMobile() : shownMobile;
        final String address = tv_complain_address.getText().toString();
        final String content = tv_content.getText().toString();

        // Returns without any message when contact, mobile or content is empty; the address may be
        // empty.
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(content)) return;

        // The values are captured as finals before the dialog, so confirming sends what was
        // checked here.
        DialogHelper.showDialog(this, getString(R.string.public_complain_submit), new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                submit(contact, mobile, address, content);
            }
        });
    }

    /**
     * 提交投诉
     */
    private void submit(String contact, String mobile, String address, String content) {
        // Created once and reused, and every setter runs again on each submit, so a retry sends
        // the current values.
        if (mComplainPresenter == null){
            mComplainPresenter = new ComplainPresenter(this, this);
        }

        mComplainPresenter.setComplaintTypeId(mComplainType);
        mComplainPresenter.setComplaintContact(contact);
        mComplainPresenter.setComplaintMobile(mobile);
        mComplainPresenter.setComplaintObject(address);
        mComplainPresenter.setComplaintContent(content);
        // Photos are read from the picker at submit time, not when the dialog opened.
        mComplainPresenter.setPhotos(spv_photo.getPhotos());
        mComplainPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object result) {
                // Fires event 1010 for NotifyCenter listeners before the page closes.
                NotifyCenter.trigger(1010);
                ComplainAty.this.finish();
            }
        }).startTask(true);
    }
}
