/*
 * Shows one string in a scrolling TextView. setText must be called before the view is created,
 * since onCreateContentView reads the text only once; it returns this so it can chain after
 * construction.
 */
package base.ixnomex.com.common.app;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class StringFgm extends BaseFgm {

    private String text;

    public StringFgm setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner iLifeOwner) {
        NestedScrollView nestedScrollView = new NestedScrollView(getContext());
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps empty or one-line text at least 40dp tall.
        textView.setMinHeight(DisplayUtil.dp2px(40));
        // Padding goes on the scroll container, so the text is inset from its edges.
        ResourceUtil.setPadding(nestedScrollView, R.dimen.edge_distance_middle);
        nestedScrollView.addView(textView);
        return nestedScrollView;
    }
}
