/*
 * Shows a list of Dict entries as a vertical column of selectable text rows, driven by a private
 * selection adapter instead of a list view. init builds the adapter, registers an observer that
 * rebuilds the rows on every data-set change, loads the list and builds the rows once;
 * getSelection then reads the chosen entries from the adapter. Row views removed on a rebuild are
 * kept in a stack and handed back to the adapter as convert views.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;
import java.util.Stack;

public class SelectDictView extends LinearLayout {

    private DictShowerAdapter dictShowerAdapter;
    private Stack<View> mCacheViews;

    public SelectDictView(Context context) {
        super(context);
        mCacheViews = new Stack<>();
    }

    public SelectDictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCacheViews = new Stack<>();
    }

    public SelectDictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCacheViews = new Stack<>();
    }

    public void init(List<Dict> dictList) {
        init(dictList, false);
    }

    /**
     * The context must implement ILifeOwner, since it is cast directly, and getSelection needs the
     * adapter created here; multi chooses between one and several selected entries.
     */
    public void init(List<Dict> dictList, boolean multi) {
        setOrientation(LinearLayout.VERTICAL);
        ILifeOwner lifeOwner = (ILifeOwner)getContext();
        dictShowerAdapter = new DictShowerAdapter(lifeOwner, null);
        dictShowerAdapter.setEnableSelectMode(true);
        dictShowerAdapter.setMulitSelect(multi);
        dictShowerAdapter.showSelectBox(true);
        dictShowerAdapter.registerDataSetObserver(new ViewDataSetObserver(this));
        dictShowerAdapter.setData(dictList, false);
        reset();
    }

    public List<Dict> getSelection() {
        return dictShowerAdapter.getSelectList();
    }


    /**
     * Removing from the last child back pushes the first child last, so it is popped first: with
     * three rows the pops return the old rows 0, 1 and 2 for positions 0, 1 and 2. Without an
     * adapter the rows are only cleared into the cache.
     */
    private void reset() {
        for (int i = getChildCount(); i > 0; --i) {
            View child = getChildAt(i - 1);
            removeView(child);
            mCacheViews.push(child);
        }

        if (dictShowerAdapter != null) {
            for (int i = 0; i < dictShowerAdapter.getCount(); ++i) {
                View view = mCacheViews.isEmpty()
                        ? dictShowerAdapter.getView(i, null, this)
                        : dictShowerAdapter.getView(i, mCacheViews.pop(), this);
                addView(view);
            }
        }
    }

    private class DictSelectViewHolder extends BaseSelectionViewHolder {
        private TextView showText;

        public DictSelectViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The row's root is the plain TextView made in onCreateViewHolder, styled here with the
         * shared text size, colour and padding resources.
         */
        @Override
        public void initView() {
            showText = (TextView)mSelectionRootView;
            ResourceUtil.setTextSize(showText, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(showText, R.color.text_title);
            ResourceUtil.setPadding(showText, R.dimen.edge_distance_middle, R.dimen.edge_distance_small);
        }

        @Override
        protected void update(Object data) {
            // Items implementing StringUtil.StringReader show their getReadString text; any other
            // item shows its toString.
            if (data instanceof StringUtil.StringReader) {
                showText.setText(((StringUtil.StringReader)data).getReadString());
            } else {
                showText.setText(data.toString());
            }
        }
    }

    private class DictShowerAdapter extends BaseSelectionAdapter {

        protected DictShowerAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int... nextPageItems) {
            super(lifeOwner, onLoadDataListener, nextPageItems);
        }

        @Override
        protected boolean hasInternalClickEvent() {
            return false;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int resId) {
            // Every row is a bare TextView built in code, so viewType and resId are not used.
            return new DictSelectViewHolder(new TextView(context));
        }
    }

    private class ViewDataSetObserver extends DataSetObserver {
        private SelectDictView optionView;

        public ViewDataSetObserver(SelectDictView view) {
            optionView = view;
        }

        /**
         * Rebuilds all rows on each change, reusing the cached views.
         */
        @Override
        public void onChanged() {
            optionView.reset();
        }
    }
}
