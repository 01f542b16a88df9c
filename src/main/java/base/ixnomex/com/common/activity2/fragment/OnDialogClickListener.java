package base.ixnomex.com.common.activity2.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * OnDialogConfirmListener returns true for hooks left unoverridden and for unknown which values.
 */
public interface OnDialogClickListener {
    /**
     * 对话框点击事件
     * @param fragment 对话框
     * @param requestCode 请求码
     * @param which 点击区域 DialogInterface.BUTTON_XXX ; Button.which(-1,-2,-3)
     */
    boolean onDialogClick(DialogFragment fragment, int requestCode, int which);
}
