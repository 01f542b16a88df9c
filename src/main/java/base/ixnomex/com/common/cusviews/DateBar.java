/*
 * A start and end date field with a clear button. The IDateBar setters store a value and show it,
 * or "--" when it is null or empty, without notifying the listener. Picking a date in either field
 * copies that field's text into the stored date and notifies. Clearing resets both dates to null
 * and notifies.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.DatePicker;

public class DateBar extends RelativeLayout implements IDateBar, View.OnClickListener {

    private View iv_date_clean;
    private TextView tv_end_date;
    private TextView tv_start_date;

    /**
     * Stored values can differ from the shown text: an empty value is displayed as "--" but
     * returned as given.
     */
    private String mStartDate;
    private String mEndDate;

    private OnDateChangeListener onDateChangeListener;

    public DateBar(Context context) {
        super(context);
        init(context);
    }

    public DateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_item_corner);
        inflate(context, R.layout.datebar, this);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        iv_date_clean = findViewById(R.id.iv_date_clean);

        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        iv_date_clean.setOnClickListener(this);
    }

    @Override
    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
        if (TextUtils.isEmpty(startDate)) {
            tv_start_date.setText("--");
        } else {
            tv_start_date.setText(startDate);
        }
    }

    @Override
    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
        if (TextUtils.isEmpty(endDate)) {
            tv_end_date.setText("--");
        } else {
            tv_end_date.setText(endDate);
        }
    }

    @Override
    public String getStartDate() {
        return this.mStartDate;
    }

    @Override
    public String getEndDate() {
        return this.mEndDate;
    }

    @Override
    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    @Override
    public void setResetable(boolean resetable) {
        // Hiding the clear button with GONE leaves no way to reset from the bar itself.
        iv_date_clean.setVisibility(resetable ? View.VISIBLE : View.GONE);
    }

    /**
     * With no listener set, changes are dropped silently.
     */
    private void onChanged() {
        if (this.onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(this, mStartDate, mEndDate);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(tv_start_date)) {
            DatePicker.pick(v, new DatePicker.OnPickerListener() {

                @Override
                public void onPick(int year, int month, int day) {
                    // The date is taken from the field's text, not from year, month and day, so it
                    // stores whatever text the field holds when onPick runs.
                    mStartDate = tv_start_date.getText().toString();
                    onChanged();
                }
            }, 1);

        } else if (v.equals(tv_end_date)) {
            DatePicker.pick(v, new DatePicker.OnPickerListener() {
                @Override
                public void onPick(int year, int month, int day) {
                    // Same as the start field: the text shown when onPick runs becomes the end
                    // date.
                    mEndDate = tv_end_date.getText().toString();
                    onChanged();
                }
            });

        } else if (v.equals(iv_date_clean)) {
            // Unlike the setters, clearing updates both display and stored values and then
            // notifies with two nulls.
            tv_start_date.setText("--");
            tv_end_date.setText("--");
            mStartDate = null;
            mEndDate = null;
            onChanged();
        }
    }
}
