/*
 * Dialog fragment with a title, a progress bar with left text and a percentage, and up to three
 * buttons. Title, cancelability, request code and button labels are stored in fields and applied
 * when onCreateView builds the view or in onStart, so they belong before the dialog is shown.
 * Progress calls reach the view only while it exists. Each button click goes to the listener with
 * the request code and the AlertDialog button constant, and the listener's return value decides
 * whether the dialog closes.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.ViewDialogProgressBinding;

public class ProgressDialogFgm extends DialogFragment implements View.OnClickListener{

    private String title;
    private boolean cancel;
    private String neutral,negative,positive;
    private int requestCode;//触发的请求码
    /**
     * True from onStart until onDestroyView; isShowing reports it.
     */
    private boolean showing;
    private OnDialogClickListener onDialogClickListener; //用户点击的
    private ViewDialogProgressBinding mViewBinding;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Each label setter stores the text for the next onCreateView and also updates the live button
     * if the view exists; only setPositive logs when there is no view.
     */
    public void setPositive(String positive) {
        this.positive = positive;
        if (mViewBinding != null){
            mViewBinding.tvBtn3.setText(positive);
        }else {
            LogUtil.logw("setPositive but mViewBinding is null");
        }
    }

    public void setNegative(String negative) {
        this.negative = negative;
        if (mViewBinding != null){
            mViewBinding.tvBtn2.setText(negative);
        }
    }

    public void setNeutral(String neutral) {
        this.neutral = neutral;
        if (mViewBinding != null){
            mViewBinding.tvBtn1.setText(neutral);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * These three do nothing when the view is absent and keep no copy, so values set before
     * onCreateView or after onDestroyView are lost.
     */
    public void setMax(int max){
        if (mViewBinding != null) mViewBinding.progress.setMax(max);
    }

    public void setLeftText(String leftText){
        if (mViewBinding != null) mViewBinding.tvProgressLeft.setText(leftText);
    }

    public void setProgress(int progress){
        if (mViewBinding != null) {
            mViewBinding.progress.setProgress(progress);
            // The label is the raw progress plus a percent sign, whatever the max is: progress 40
            // shows "40%" even when max is 200.
            mViewBinding.tvProgressRight.setText(String.valueOf(progress)+"%");
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = ViewDialogProgressBinding.inflate(inflater);
        mViewBinding.tvTitle.setText(title);
        // An empty neutral or negative label hides that button and its divider, and the hidden
        // button gets no tag or listener.
        if (TextUtils.isEmpty(neutral)){
            mViewBinding.tvBtn1.setVisibility(View.GONE);
            mViewBinding.lineV1.setVisibility(View.GONE);
        }else {
            mViewBinding.tvBtn1.setTag(AlertDialog.BUTTON_NEUTRAL);
            mViewBinding.tvBtn1.setText(neutral);
            mViewBinding.tvBtn1.setOnClickListener(this);
        }
        if (TextUtils.isEmpty(negative)){
            mViewBinding.tvBtn2.setVisibility(View.GONE);
            mViewBinding.lineV2.setVisibility(View.GONE);
        }else {
            mViewBinding.tvBtn2.setTag(AlertDialog.BUTTON_NEGATIVE);
            mViewBinding.tvBtn2.setText(negative);
            mViewBinding.tvBtn2.setOnClickListener(this);
        }
        // The positive button is always shown and falls back to the platform OK string; the
        // fallback is written back into the field.
        if (TextUtils.isEmpty(positive)) positive = getString(android.R.string.ok);
        // The tag holds the AlertDialog button constant that onClick reads back as which.
        mViewBinding.tvBtn3.setTag(AlertDialog.BUTTON_POSITIVE);
        mViewBinding.tvBtn3.setText(positive);
        mViewBinding.tvBtn3.setOnClickListener(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding makes later setter calls skip the view.
        mViewBinding = null;
        showing = false;
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(cancel);
        // The window gets a transparent background so it adds no fill of its own behind the
        // layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showing = true;
    }

    @Override
    public void onClick(View view) {
        final int which = (int) view.getTag();
        LogUtil.logd("onClick which "+ which);
        // Without a listener every click dismisses; with one, a return of true dismisses and false
        // keeps the dialog open.
        if (onDialogClickListener == null || onDialogClickListener.onDialogClick(this,requestCode,which)) dismiss();
    }

}
