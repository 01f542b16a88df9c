package base.ixnomex.com.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public class ViewUtil {
    private static final String NECESSARY_MARK = "*";

    /**
     * Marks the label of a field that must be filled with a red star in front.
     */
    public static void setNecessary(TextView textView) {
        CharSequence text = textView.getText();
        if (text.toString().startsWith(NECESSARY_MARK)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(NECESSARY_MARK).append(text);
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, NECESSARY_MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
