/*
 * Builds a string list adapter that serves generated data instead of real requests. The
 * constructor installs TestPresenter, which answers each page request with a slice of 66 numbered
 * strings after a short delay. Every row, whatever its view type, is an InterSimpleViewHolder,
 * whose inherited update puts the item's text into a styled TextView.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiError;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * String list adapter backed by a presenter that generates test pages; rows are plain text views.
 */
public class SimpleAdapter extends BaseListAdapter<String> {

    private class TestPresenter extends BaseListPresenter{

        protected TestPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
            super(iLifeOwner, onLoadDataListener);
        }

        @Override
        protected ApiResponse doListTask(long l, int page, int pageSize) {
            ApiResponse<List<String>> response = new ApiResponse<List<String>>();
            int total = 66;
            // The total of 66 is set before the early return, so even a no-data response reports
            // it.
            response.setRecords(total);
            // Pages count from 1. Example with pageSize 20: page 4 gives start 60 and end 80,
            // clipped to 66, so 6 items; page 5 gives start 80, which is at least 66, so it
            // returns the no-data flag.
            int start = (page - 1) * pageSize;
            if (start >= total) {
                response.setFlag(ApiError.ERROR_NO_DATA);
                response.setMsg("ERROR_NO_DATA");
                return response;
            }
            int end = start + pageSize;
            if (end > total) {
                end = total;
            }
            List<String> list = new ArrayList<>();
            for (int i=start; i<end; i++){
                String item = "i am string "+i;
                list.add(item);
            }
            try {
                // Delays each page by 1.2 s to imitate a slow request.
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                // On interrupt the trace is printed and the page is still returned.
                e.printStackTrace();
            }
            response.setObj(list);
            // Flag 0 is set only on the path that returns items.
            response.setFlag(0);
            return response;
        }

    }

    public SimpleAdapter(ILifeOwner owner, OnLoadDataListener dataListener, int... viewTypes) {
        super(owner, dataListener, viewTypes);
        // The presenter shares the adapter's owner and listener and is set only after the super
        // constructor has run.
        TestPresenter presenter = new TestPresenter(owner, dataListener);
        setListPresenter(presenter);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int position, int viewType) {
        // Position and view type are ignored, so every row gets the same holder class.
        return new InterSimpleViewHolder(context);
    }

    private static class InterSimpleViewHolder extends SimpleViewHolder<String> {

        public InterSimpleViewHolder(Context context) {
            super(context);
        }

        @Override
        public String getString(String s) {
            // The item string is shown as it is.
            return s;
        }
    }

    /**
     * Base for rows that show one string. The root is a TextView made in the constructor; initView
     * styles it with a 40 dp minimum height and padding.
     */
    public static abstract class SimpleViewHolder<T> extends BaseViewHolder<T> {

        private TextView textView;

        public SimpleViewHolder(Context context) {
            super(new TextView(context));
        }

        @Override
        public void initView() {
            // The cast holds because the constructor always passes a TextView as the root.
            textView = (TextView) mRootView;
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMinHeight(DisplayUtil.dp2px(40));
            textView.setBackgroundResource(R.drawable.selector_item_corner);
            ResourceUtil.setPadding(textView, R.dimen.edge_distance_small);
        }

        /**
         * Maps an item to the text shown.
         */
        public abstract String getString(T t);

        @Override
        protected void update(T source) {
            String str = getString(source);
            textView.setText(str);
        }

    }

}
