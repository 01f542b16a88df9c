/*
 * The "slice" list layout, plus the shared wiring for search and date bars that FuseListStyle also
 * uses. initSearchBar connects the search field and its clear button to the adapter and presenter.
 * initDateBar copies the presenter's date range into the bar and pushes user changes back, then
 * refreshes. Both methods do nothing useful without a presenter, and the search key flows both
 * ways: from the field to adapter.search and from the adapter's key listener back to the field.
 */
package base.ixnomex.com.common.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.list.IListAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.cusviews.IDateBar;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.KeyboardUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 主视图即 ListView 的切片模式，
 * 常见于搜索栏和日期栏作为 listview 上的高级 filtbar 存在
 */

public class SliceListStyle implements IListStyle {
    @Override
    public LinearLayout getListViewWrapLayout(Context context) {
        // Unlike the fuse style, no background colour is set, so the parent's background shows
        // through.
        LinearLayout sliceWrap = new LinearLayout(context);
        sliceWrap.setOrientation(LinearLayout.VERTICAL);
        View listViewExt = View.inflate(context, R.layout.com_listview, null);

        sliceWrap.addView(listViewExt, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        return sliceWrap;
    }

    @Override
    public ListViewExt bindAdapterActions(LinearLayout wrapView, IListAdapter adapter) {
        ListViewExt listView = (ListViewExt) wrapView.findViewById(R.id.com_listview);

        // A missing presenter turns every feature off, leaving just the list.
        boolean isEnableSearch = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableSearch() : false;
        boolean isEnableDateFilter = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableDateFilter() : false;
        boolean isEnableReset = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableDateReset() : false;
        boolean isRefreshWhenClean = (adapter.getListPresenter() != null)? adapter.getListPresenter().refreshWhenClean() : false;

        if (isEnableSearch) {
            View searchBarView = View.inflate(wrapView.getContext(), R.layout.searchbar, null);
            LinearLayout.LayoutParams fuseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fuseParams.leftMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.rightMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.topMargin = ResourceUtil.getDimen(wrapView, R.dimen.divide_distance_small);
            wrapView.addView(searchBarView, 0, fuseParams);
            initSearchBar(searchBarView, adapter, isRefreshWhenClean);
        }

        if (isEnableDateFilter) {
            DateBar dateBar = new DateBar(wrapView.getContext());

            LinearLayout.LayoutParams fuseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fuseParams.leftMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.rightMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.topMargin = ResourceUtil.getDimen(wrapView, R.dimen.divide_distance_small);
            // Added at index 0 after the search bar, so the date bar ends up on top.
            wrapView.addView(dateBar, 0, fuseParams);
            initDateBar(dateBar, adapter, isEnableReset);
        }

        return listView;
    }

    /**
     * 初始化搜索栏
     * @param searchBarView
     * @param adapter
     * @param isRefreshWhenClean
     */
    public static void initSearchBar(View searchBarView, final IListAdapter adapter, final boolean isRefreshWhenClean) {
        // search bar panel
        final EditText editText = (EditText) searchBarView.findViewById(R.id.edit_search);
        // Null checks let search layouts leave out the text field or the clear button. Whatever is
        // missing is simply not wired.
        if (editText != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    LogUtil.logd("onEditorAction " + actionId);

                    // Only the keyboard's search action starts a search. Other editor actions are
                    // ignored.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String searchKey = editText.getText().toString();

                        // The keyboard is hidden only when the adapter reports that the search was
                        // accepted.
                        if (adapter.search(searchKey)) {
                            KeyboardUtil.hideKeyboard(editText);
                        }
                    }

                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                }
            });

            BaseListPresenter presenter = adapter.getListPresenter();
            if (presenter != null) {
                editText.setHint(presenter.getSearchHint());
                // Restores the presenter's current key, so a rebuilt view shows the previous
                // search.
                editText.setText(presenter.getSearchKey());
            }

            // Keeps the field in step when the key is changed from the adapter side.
            adapter.setOnSearchKeyListener(new IListAdapter.OnSearchKeyListener() {
                @Override
                public void onSearchKeyChange(String searchKey) {
                    editText.setText(searchKey);
                }
            });
        }

        final ImageView cleanView = (ImageView) searchBarView.findViewById(R.id.iv_searchbar_clean);
        if (cleanView != null) {
            cleanView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In refresh mode, clearing runs a search with a null key. Otherwise only the
                    // field text and the presenter's key are cleared and the list stays as it is.
                    if (isRefreshWhenClean) {
                        if (adapter.search(null)) {
                            KeyboardUtil.hideKeyboard(editText);
                        }
                    } else { // 只清空内容、key，不刷新 listview
                        // Without a text field, the non-refresh clear does nothing at all, not
                        // even reset the presenter's key.
                        if (null != editText) {
                            editText.setText(null);

                            BaseListPresenter presenter = adapter.getListPresenter();
                            if (presenter != null) {
                                presenter.setSearchKey(null);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化日期栏
     * @param dateBar
     * @param adapter
     * @param isResetable
     */
    public static void initDateBar(IDateBar dateBar, final IListAdapter adapter, final boolean isResetable) {
        // Without a presenter, the date bar is left unconfigured and gets no listener.
        final BaseListPresenter presenter = adapter.getListPresenter();
        if (presenter != null) {
            dateBar.setResetable(isResetable);
            dateBar.setStartDate(presenter.getStartDate());
            dateBar.setEndDate(presenter.getEndDate());

            dateBar.setOnDateChangeListener(new IDateBar.OnDateChangeListener() {
                @Override
                public void onDateChanged(IDateBar dateBar, String startDate, String endDate) {
                    // A fully empty range counts only when reset is allowed. Then it clears the
                    // filter and refreshes. A complete range is applied and refreshed. A
                    // half-filled range, such as a start date with an empty end, is ignored and
                    // nothing refreshes.
                    if (isResetable && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) { // 重置为不限日期
                        presenter.setStartDate(startDate);
                        presenter.setEndDate(endDate);

                        adapter.refresh();
                    } else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        presenter.setStartDate(startDate);
                        presenter.setEndDate(endDate);

                        adapter.refresh();
                    }
                }
            });
        }
    }
}
