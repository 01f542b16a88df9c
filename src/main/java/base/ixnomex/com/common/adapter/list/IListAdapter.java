/*
 * Declares what a list screen needs from its adapter: a total count, load and refresh, keyword
 * search with a listener for key changes, and the presenter behind the list.
 */
package base.ixnomex.com.common.adapter.list;

import base.ixnomex.com.common.presenter.BaseListPresenter;

public interface IListAdapter {

    int getTotal();

    void load();

    void refresh();

    boolean search(String keyword);

    void setOnSearchKeyListener(OnSearchKeyListener onSearchKeyListener);

    BaseListPresenter getListPresenter();

    interface OnSearchKeyListener {
        void onSearchKeyChange(String key);
    }
}
