/*
 * Splits a dialog button click into confirm, cancel and neutral callbacks, so a subclass must
 * supply only onDialogConfirm; the cancel and neutral callbacks return true unless overridden.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框确认事件
 */
public abstract class OnDialogConfirmListener implements OnDialogClickListener {

    @Override
    public boolean onDialogClick(DialogFragment fragment, int requestCode, int which) {
        // Each standard button value goes to its own callback, whose result is passed straight
        // back; any other which value returns true without reaching a subclass method.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:  // Button.which = -1
                return onDialogConfirm(fragment, requestCode);
            case DialogInterface.BUTTON_NEGATIVE:   // Button.which = -2
                return onDialogCancel(fragment, requestCode);
            case DialogInterface.BUTTON_NEUTRAL:   // Button.which = -3
                return onDialogNeutral(fragment, requestCode);
            default:
                return true;    //default结束事件
        }
    }

    /**
     * 确认事件
     */
    public abstract boolean onDialogConfirm(DialogFragment fragment, int requestCode);

    /**
     * 取消事件
     */
    public boolean onDialogCancel(DialogFragment fragment, int requestCode){
        return true;    //default结束事件
    }

    /**
     * 中间按钮事件
     */
    public boolean onDialogNeutral(DialogFragment fragment, int requestCode){
        return true;//default结束事件
    }
}
