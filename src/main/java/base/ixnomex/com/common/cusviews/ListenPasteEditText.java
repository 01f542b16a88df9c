/*
 * Extends the AppCompat edit text so that choosing paste from the text context menu also opens the
 * soft keyboard through KeyboardUtil; the three constructors only pass their arguments on to the
 * parent.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import base.ixnomex.com.common.utils.KeyboardUtil;

public class ListenPasteEditText extends AppCompatEditText {
    public ListenPasteEditText(Context context) {
        super(context);
    }

    public ListenPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * On paste the keyboard is shown first; the normal paste still runs and its result is
     * returned.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Any other menu id, such as cut or copy, skips the keyboard step.
        if (id == android.R.id.paste) {
            KeyboardUtil.showKeyboard(this);
        }
        return super.onTextContextMenuItem(id);
    }
}
