package base.ixnomex.com.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import base.ixnomex.com.common.R;

/**
 * Plain alert dialogs: a title, an optional message and up to three buttons reported to a
 * DialogListener. With no listener the dialog only informs and has one button.
 */
public class DialogHelper {

    public static AlertDialog showDialog(Context context, String title, DialogListener listener) {
        return showDialog(context, title, null, listener);
    }

    public static AlertDialog showDialog(Context context, String title, String message, DialogListener listener) {
        return showDialog(context, title, message, ResourceUtil.getString(R.string.sure),
                listener == null ? null : ResourceUtil.getString(R.string.cancel), listener);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, DialogListener listener) {
        return showDialog(context, title, message, true, positive, negative, null, listener);
    }

    /**
     * A null button text leaves that button out. Cancelling the dialog counts as the negative
     * button.
     */
    public static AlertDialog showDialog(Context context, String title, String message, boolean cancelable,
                                         String positive, String negative, String neutral,
                                         final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(cancelable);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener == null) {
                    return;
                }
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        listener.onDialogConfirm();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        listener.onDialogCancel();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        listener.onDialogNeutral();
                        break;
                }
            }
        };
        if (positive != null) {
            builder.setPositiveButton(positive, clickListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, clickListener);
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, clickListener);
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDialogCancel();
                }
            }
        });
        return builder.show();
    }

    public interface DialogListener {
        void onDialogConfirm();

        void onDialogCancel();

        void onDialogNeutral();
    }

    /**
     * A DialogListener that only needs the confirm button.
     */
    public static abstract class DialogSuccessListener implements DialogListener {
        @Override
        public void onDialogCancel() {
        }

        @Override
        public void onDialogNeutral() {
        }
    }
}
