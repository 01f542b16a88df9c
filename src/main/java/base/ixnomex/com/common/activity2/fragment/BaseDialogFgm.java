/*
 * Shows a confirm dialog with up to three buttons and reports which one was pressed to a click
 * listener, using DialogInterface button constants. show() fills the fields directly and also
 * mirrors them into the arguments, which onCreate reads back. A dialog rebuilt by the system
 * therefore keeps its texts but loses a listener passed to show(), and falls back to the host
 * activity if it implements the listener. onCreateView decides which buttons appear, onClick
 * reports and conditionally dismisses, and onDismiss reports a negative result when the dialog
 * closes without a button press and has no negative button.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.ViewDialogBinding;

/**
 * Confirm dialog that reports button presses to OnDialogClickListener as DialogInterface button
 * constants. Its settings are set by show() and kept in the fragment arguments.
 */
public class BaseDialogFgm extends DialogFragment implements View.OnClickListener {

    /**
     * Set by show() only; on a rebuilt dialog it comes from the activity in onCreate, or stays
     * null.
     */
    private OnDialogClickListener onDialogClickListener;

    /**
     * Passed back unchanged in every onDialogClick call so one listener can tell its dialogs
     * apart.
     */
    private int requestCode;

    /**
     * True once a button was pressed since the last onStart; onDismiss uses it to tell a button
     * close from a back press or outside touch.
     */
    private boolean userClick;

    /**
     * Applied with setCancelable in onStart; defaults to true when the argument is missing.
     */
    private boolean cancel;

    private String title;

    private String message;

    private String positive;

    /**
     * An empty negative text hides that button and makes onDismiss report BUTTON_NEGATIVE itself.
     */
    private String negative;

    private String neutral;


    public static BaseDialogFgm show(FragmentManager fm, String requester, String title,
                                     String message, OnDialogClickListener clickListener) {
        return show(fm, requester, 0, title, message, true,
                null, null, null, clickListener);
    }

    public static BaseDialogFgm show(FragmentManager fm, String requester, String title,
                                     String message, boolean cancel, OnDialogClickListener clickListener) {
        return show(fm, requester, 0, title, message, cancel,
                null, null, null, clickListener);
    }

    /**
     * showNow commits at once, so the returned dialog is already added under the requester tag.
     */
    public static BaseDialogFgm show(FragmentManager fm, String requester, int requestCode, String title,
                                      String message, boolean cancel, String positive, String negative, String neutral,
                                      OnDialogClickListener clickListener) {
        //利用DialogFragment特有API与Activity生命周期相互关联
        BaseDialogFgm fgm = new BaseDialogFgm();
        fgm.requestCode = requestCode;
        fgm.title = title;
        fgm.message = message;
        fgm.cancel = cancel;
        fgm.positive = positive;
        fgm.negative = negative;
        fgm.neutral = neutral;
        fgm.onDialogClickListener = clickListener;
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("cancel", cancel);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("neutral", neutral);
        fgm.setArguments(args);
        fgm.showNow(fm, requester);
        return fgm;
    }

    public boolean cancelable() {return cancel;}

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each shown button carries its DialogInterface constant as its tag for onClick; an empty
        // neutral or negative text hides the button together with its divider.
        ViewDialogBinding binding = ViewDialogBinding.inflate(inflater);
        binding.tvTitle.setText(title);
        if (TextUtils.isEmpty(message)) {
            binding.tvMessage.setVisibility(View.GONE);
        } else {
            binding.tvMessage.setText(message);
        }

        if (TextUtils.isEmpty(neutral)) {
            binding.tvBtn1.setVisibility(View.GONE);
            binding.lineV1.setVisibility(View.GONE);
        } else {
            binding.tvBtn1.setTag(DialogInterface.BUTTON_NEUTRAL);
            binding.tvBtn1.setText(neutral);
            binding.tvBtn1.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(negative)) {
            binding.tvBtn2.setVisibility(View.GONE);
            binding.lineV2.setVisibility(View.GONE);
        } else {
            binding.tvBtn2.setTag(DialogInterface.BUTTON_NEGATIVE);
            binding.tvBtn2.setText(negative);
            binding.tvBtn2.setOnClickListener(this);
        }

        // The positive button is always shown; without text it falls back to the platform OK
        // string, and the field keeps that value.
        if (TextUtils.isEmpty(positive)) {
            positive = getString(android.R.string.ok);
        }
        binding.tvBtn3.setTag(DialogInterface.BUTTON_POSITIVE);
        binding.tvBtn3.setText(positive);
        binding.tvBtn3.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            requestCode = args.getInt("requestCode");
            title = args.getString("title");
            message = args.getString("message");
            // A missing flag means cancelable, matching the short show() overloads.
            cancel = args.getBoolean("cancel", true);
            positive = args.getString("positive");
            negative = args.getString("negative");
            neutral = args.getString("neutral");
        }
        if (onDialogClickListener == null && getActivity() instanceof OnDialogClickListener) {
            onDialogClickListener = (OnDialogClickListener) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so cancelability is reapplied and the button-press flag resets
        // whenever the dialog becomes visible again.
        setCancelable(cancel);
        userClick = false;

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0)); //窗口背景透明
    }

    @Override
    public void onClick(View v) {
        int which = (int) v.getTag();
        userClick = true;
        LogUtil.logd("onClick which " + which);
        // With no listener the dialog always closes; a listener returning false keeps it open, for
        // example to validate input before closing.
        if (onDialogClickListener == null || onDialogClickListener.onDialogClick(this, requestCode, which)) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        LogUtil.logd("onDismiss userClick " + userClick);
        if (!userClick && TextUtils.isEmpty(negative) && onDialogClickListener != null) {
            //如果没有提供取消按钮直接由系统返回调用取消结果，否则只能由用户触发取消
            onDialogClickListener.onDialogClick(this, requestCode, DialogInterface.BUTTON_NEGATIVE);
        }
        super.onDismiss(dialog);
    }
}
