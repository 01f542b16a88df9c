/*
 * Lays out adapter items as one page of a row-by-column grid: each page shows row × column items,
 * starting at page × pageSize in the adapter. Changing the grid or page sets viewStatusChanged and
 * fires the data-set observer, which posts scheduleChildViews to bind, add or trim children to
 * match the page; measure and layout then give every child the same cell size and centre the grid.
 * Children trimmed off are kept in a stack and handed back to the adapter as convert views, and an
 * optional GestureDetector sees all touch events.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.app.LogUtil;

import java.util.Stack;

/**
 * 网格式的View group，支持设置 行列
 * 默认支持单行显示
 * */
public class SegmentView extends ViewGroup {
    public static interface OnGridChangedListener {
        void onGridChanged(int row, int column);
    }
    public static interface OnPageChangedListener {
        void onPageChanged(int page, int totalPage);
    }

    /**
     * setSegment raises both dimensions to at least 1, so the page size is never zero.
     */
    private int row = 1;    // Default row
    private int column = 1; // Default column

    /**
     * Zero-based index of the page shown.
     */
    private int page;
    private int mMeasureWidth;
    private int mMeasureHeight;
    private int mChildWidth;
    private int mChildHeight;
    /**
     * Gap between neighbouring cells, both across and down, used by measure and layout.
     */
    private int divide = 0; // 子 View 之间的间距
    /**
     * Optional width:height proportion for cells, applied only when both values are above zero.
     */
    private int widthRatio = 0;
    private int heightRatio = 0;

    private OnGridChangedListener mOnGridChangedListener;
    private OnPageChangedListener mOnPageChangedListener;
    private GestureDetector detector;

    /**
     * Gate for scheduleChildViews: it starts true so the first notification builds the children,
     * is set by grid and page changes, and is cleared after each rebuild.
     */
    private boolean viewStatusChanged;
    private BaseListAdapter mAdapter;
    /**
     * Children trimmed off the page, reused as convert views when a later page needs more cells.
     */
    private Stack<View> mViewStack;


    public SegmentView(Context context) {
        super(context);
        viewStatusChanged = true;
        mViewStack = new Stack<>();
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewStatusChanged = true;
        mViewStack = new Stack<>();
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewStatusChanged = true;
        mViewStack = new Stack<>();
    }

    public void setGestureListener(GestureDetector.OnGestureListener listener) {
        if (listener != null) {
            detector = new GestureDetector(getContext(), listener);
        }
    }

    /**
     * Keeps the current column count; setColumn likewise keeps the row count.
     */
    public void setRow(int row) {
        setSegment(row, column);
    }

    public void setColumn(int column) {
        setSegment(row, column);
    }

    /**
     * Keeps the first item of the current page in view: page 2 of a 2×3 grid starts at item 12,
     * and switching to 2×2 gives page 12 / 4 = 3. Values below 1 are raised to 1 before the
     * division, and equal values change nothing.
     */
    public void setSegment(int row, int column) {
        if (this.row != row || this.column != column) {
            // 行数发生变化
            int itemOffset = page * getPageSize();
            this.row = Math.max(1, row);
            this.column = Math.max(1, column);
            page = itemOffset / getPageSize();
            viewStatusChanged = true;
            // The observer posts the rebuild, so the children change on a later pass of the
            // message queue, after the listeners below have already run.
            mObserver.onChanged();
            if (mOnGridChangedListener != null) {
                mOnGridChangedListener.onGridChanged(this.row, this.column);
            }
            if (mOnPageChangedListener != null) {
                mOnPageChangedListener.onPageChanged(page, getPageCount());
            }
        }
    }

    /**
     * Only read on the next measure; no layout is requested here.
     */
    public void setRatio(int width, int height) {
        this.widthRatio = width;
        this.heightRatio = height;
    }

    /**
     * Pages outside 0 to getPageCount() - 1 are ignored silently, as is the page already shown.
     */
    public void setPage(int page) {
        if (this.page != page) {
            int count = getPageCount();
            if (page >= 0 && page < count) {
                this.page = page;
                viewStatusChanged = true;
                mObserver.onChanged();
                if (mOnPageChangedListener != null) {
                    mOnPageChangedListener.onPageChanged(page, count);
                }
            }
        }
    }

    /**
     * scheduleChildViews returns at once while this flag is false, so plain adapter data changes
     * rebuild the children only after it is set to true.
     */
    public void setViewStatusChanged(boolean viewStatusChanged) {
        this.viewStatusChanged = viewStatusChanged;
    }

    public void setOnGridChangedListener(OnGridChangedListener listener) {
        mOnGridChangedListener = listener;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListener = listener;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return row * column;
    }

    /**
     * Rounds up: 14 items with a page size of 6 give (14 + 5) / 6 = 3 pages; without an adapter
     * there is one page.
     */
    public int getPageCount() {
        return mAdapter != null ? (mAdapter.getCount() + getPageSize() - 1) / getPageSize() : 1;
    }

    public void setDivide(int value) {
        this.divide = value;
    }

    /**
     * Registration follows attachment: while detached the observer is left for onAttachedToWindow
     * to register, and onDetachedFromWindow removes it again.
     */
    public void setAdapter(BaseListAdapter adapter) {
        boolean attached = getWindowToken() != null;
        if (attached && mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        this.mAdapter = adapter;
        if (attached && mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
    }

    /**
     * The observer is registered with the adapter only while the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null) {
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(mObserver);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mObserver);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size; the spec sizes are kept for onLayout, which
        // centres the grid within them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);
        mMeasureHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogUtil.logd("onMeasure " + mMeasureWidth + " x " + mMeasureHeight);
        // Cell size is the space left after padding and the gaps between cells, split evenly;
        // integer division drops the remainder.
        mChildWidth = (mMeasureWidth - getPaddingStart() - getPaddingEnd() - divide * (column - 1)) / column;
        mChildHeight = (mMeasureHeight - getPaddingTop() - getPaddingBottom() - divide * (row - 1)) / row;

        if (widthRatio > 0 && heightRatio > 0) {
            // Shrinks whichever side is too long for the ratio: a 400×200 cell with ratio 4:3
            // gives 400×3 = 1200 > 200×4 = 800, so the width becomes 200×4/3 = 266 and the height
            // stays 200.
            if (mChildWidth * heightRatio > mChildHeight * widthRatio) { // 高度太小
                mChildWidth = mChildHeight * widthRatio / heightRatio;
            } else {
                mChildHeight = mChildWidth * heightRatio / widthRatio;
            }
        }

        // Children get the exact cell size but keep the parent's measure modes.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(mChildWidth, MeasureSpec.getMode(widthMeasureSpec));
        int childHeightSpec = MeasureSpec.makeMeasureSpec(mChildHeight, MeasureSpec.getMode(heightMeasureSpec));
        // Only the first row × column children take part in measure and layout.
        int childCount = Math.min(getChildCount(), row * column);
        // 所有有效 child 进行 measure
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int startLeft = (mMeasureWidth - mChildWidth * column - (column - 1) * divide) / 2;
        int startTop = (mMeasureHeight - mChildHeight * row - (row - 1) * divide) / 2;
        int childCount = Math.min(getChildCount(), row * column); // 真实可以用的 Child count
        LogUtil.logd("onLayout child count " + childCount);
        int left = startLeft;
        int top = startTop;
        // Cells fill row by row: child i sits in row i / column and column i % column, so child 4
        // of a 3-column grid is in row 1, column 1.
        for (int i = 0; i < childCount; ++i) {
            if (i % column == 0) {
                left = startLeft;
                top = startTop + (mChildHeight + divide) * (i / column);
            }
            getChildAt(i).layout(left, top, left + mChildWidth, top + mChildHeight);
            left += mChildWidth + divide;
        }
    }

    /**
     * Binds the current page to children: with 14 items, a 2×3 grid and page 2, itemOffset is 12
     * and newChildCount = min(14, 18) − 12 = 2. The value getView returns is not used for existing
     * children, so they update only as far as the adapter binds into the view it is given.
     */
    private void scheduleChildViews() {
        if (mAdapter == null || !viewStatusChanged) {
            return;
        }

        int itemOffset = page * getPageSize();
        int newChildCount = Math.min(mAdapter.getCount(), (page + 1) * getPageSize()) - page * getPageSize();
        int oldChildCount = getChildCount();
        if (newChildCount > oldChildCount) {
            int i = 0;
            for (; i < oldChildCount; ++i) {
                View child = getChildAt(i);
                mAdapter.getView(i + itemOffset, child, this);
            }
            // Extra cells take a view from the stack when one is there, otherwise null is passed
            // as the convert view; addViewInLayout adds them without its own layout request, which
            // the requestLayout below covers.
            for (; i < newChildCount; ++i) {
                View child = mAdapter.getView(i + itemOffset, getStackView(), this); // 缓存
                addViewInLayout(child, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        } else {
            // 更新
            for (int i = 0; i < newChildCount; ++i) {
                View child = getChildAt(i);
                mAdapter.getView(i + itemOffset, child, this);
            }
            // 修剪
            for (int i = oldChildCount - 1; i >= newChildCount; --i) {
                // Surplus children go from the end back, each passed to the adapter's recycle hook
                // before removal and then stacked for reuse.
                View child = getChildAt(i);
                mAdapter.OnViewRecycled(child);
                removeViewInLayout(child);
                mViewStack.push(child);
            }
        }
        // Clearing the flag makes further notifications no-ops until the grid, the page or
        // setViewStatusChanged asks for another rebuild.
        viewStatusChanged = false;
        requestLayout();
    }

    private View getStackView() {
        return mViewStack.isEmpty() ? null : mViewStack.pop();
    }

    /**
     * Every notification, whether from the adapter or from setSegment and setPage, defers the
     * rebuild with post so it runs on the UI thread after the current call returns.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            post(new Runnable() {
                @Override
                public void run() {
                    scheduleChildViews();
                }
            });
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector also watches events on their way to the children, so it sees gestures that
        // start over a child.
        if (detector != null) {
            detector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        // With a detector set the view consumes every event, which keeps the rest of the gesture
        // coming to the detector.
        return detector != null ? true : super.onTouchEvent(event);
    }
}
