package base.ixnomex.com.common.cusviews;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * ProgressDialog that tells a listener each time it starts showing, when its buttons exist.
 */
public class MyProgressDialog extends ProgressDialog {
    private OnStartListener mOnStartListener;

    public MyProgressDialog(Context context) {
        super(context);
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        mOnStartListener = onStartListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOnStartListener != null) {
            mOnStartListener.onStart();
        }
    }

    public interface OnStartListener {
        void onStart();
    }
}
