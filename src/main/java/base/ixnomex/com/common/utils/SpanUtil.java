/*
 * Builds styled text by appending strings one at a time, each overload attaching
 * foreground-colour, background-colour and/or relative-size spans over just the piece it adds. The
 * start field always equals the builder's length after each call, so a new span covers exactly
 * [start, start + length) of the newest piece. Every append returns this so calls chain, build
 * hands back the builder itself, and reset swaps in a fresh one.
 */
package base.ixnomex.com.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {
    private SpannableStringBuilder rusb;//使用者可以不用管
    /**
     * Kept equal to rusb.length(); e.g. after appending "ab" then "cd" it is 4, and the span for
     * "cd" covered 2..4.
     */
    private int start;//起始位置
    public SpanUtil(){
        rusb = new SpannableStringBuilder();
        start=0;
    }
    public SpanUtil append(String string){
        // Null or empty strings are skipped entirely, so no zero-length span is set and start does
        // not move.
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            start+=string.length();
        }
        return this;
    }
    public SpanUtil append(String string, int color){
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            // EXCLUSIVE_EXCLUSIVE means text appended later right at the span's end does not
            // inherit this colour.
            rusb.setSpan(new ForegroundColorSpan(color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start+=string.length();
        }
        return this;
    }
    public SpanUtil append(String string, float proportion){
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            // The proportion multiplies the current text size, so 1.5f draws this piece at 150%.
            rusb.setSpan(new RelativeSizeSpan(proportion), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start+=string.length();
        }
        return this;
    }
    public SpanUtil append(String string, int color, float proportion){
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            rusb.setSpan(new ForegroundColorSpan(color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rusb.setSpan(new RelativeSizeSpan(proportion), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start+= string.length();
        }
        return this;
    }
    /**
     * Java picks this overload for two int arguments, so append("x", c, 2) sets a background
     * colour; pass 2f to get the colour-and-size overload instead.
     */
    public SpanUtil append(String string, int front_color, int bg_color){
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            rusb.setSpan(new ForegroundColorSpan(front_color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rusb.setSpan(new BackgroundColorSpan(bg_color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start+= string.length();
        }
        return this;
    }
    public SpanUtil append(String string, int front_color, int bg_color, float proportion){
        if(!TextUtils.isEmpty(string)) {
            rusb.append(string);
            rusb.setSpan(new ForegroundColorSpan(front_color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rusb.setSpan(new BackgroundColorSpan(bg_color), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rusb.setSpan(new RelativeSizeSpan(proportion), start, start + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start+= string.length();
        }
        return this;
    }
    public SpanUtil reset(){
        // A new builder is created rather than cleared, so a CharSequence returned by an earlier
        // build keeps its content.
        start=0;
        rusb = new SpannableStringBuilder();
        return this;
    }
    public CharSequence build(){
        // The live builder is returned, so appending after build changes that earlier result
        // unless reset is called first.
        return rusb;
    }
}
