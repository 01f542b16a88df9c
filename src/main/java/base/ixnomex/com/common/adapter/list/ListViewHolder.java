/*
 * Binds a BaseListAdapter to a list screen made of a pull-to-refresh list, a date bar and a search
 * bar. create inflates the binding and calls init, which wires date changes, the search key action
 * and the clear button to the adapter held as mData and to its presenter. update shows or hides
 * the bars according to the presenter's flags and restores a scroll offset kept in the adapter's
 * bundle, and recyle writes that offset back, so a list keeps its position across holder reuse.
 * init must run before update or recyle, because those use the views it assigns and the
 * constructor alone leaves them null.
 */
package base.ixnomex.com.common.adapter.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.cusviews.IDateBar;
import base.ixnomex.com.common.databinding.FragmentListBinding;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.KeyboardUtil;

public class ListViewHolder extends BaseViewHolder<BaseListAdapter> {

    public static ListViewHolder create(LayoutInflater inflater){
        FragmentListBinding viewBinding = FragmentListBinding.inflate(inflater);
        ListViewHolder listViewHolder = new ListViewHolder(viewBinding.getRoot());
        listViewHolder.init(viewBinding);
        return listViewHolder;
    }

    private ListViewExt listViewExt;

    private DateBar dateBar;

    private ViewGroup searchView;

    private EditText editText;

    public ListViewHolder(View holderView) {
        super(holderView);
    }

    @Override
    public void initView() {
        // nothing
    }

    public void init(FragmentListBinding viewBinding){
        listViewExt = viewBinding.comListview;
        dateBar = viewBinding.listDatebar;
        dateBar.setOnDateChangeListener(new IDateBar.OnDateChangeListener() {
            @Override
            public void onDateChanged(IDateBar dateBar, String startDate, String endDate) {
                // mData is read when the event fires, so the listener acts on whichever adapter
                // was bound most recently.
                BaseListPresenter presenter = mData.getListPresenter();
                if(presenter!=null){
                    // A refresh happens only when both dates are empty (the filter is cleared) or
                    // both are set. A range with only one end picked is ignored until the other
                    // end is chosen.
                    if(TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)){
                        presenter.setStartDate(startDate);
                        presenter.setEndDate(endDate);
                        presenter.refresh();
                    }else if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                        presenter.setStartDate(startDate);
                        presenter.setEndDate(endDate);
                        presenter.refresh();
                    }
                }
            }
        });
        searchView = viewBinding.lySearchbar;
        editText = viewBinding.editSearch;
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUtil.logd("onEditorAction " + actionId);
                // Only the search action triggers a search. The keyboard is hidden only when
                // search reports that the keyword changed, and returning false leaves the event to
                // the default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String key = editText.getText().toString();
                    boolean changed = mData.search(key);
                    if(changed){
                        KeyboardUtil.hideKeyboard(editText);
                    }
                }
                return false;
            }
        });
        viewBinding.ivSearchbarClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is cleared whether or not clearing the keyword changed the search.
                mData.search(null);
                editText.setText(null);
                KeyboardUtil.hideKeyboard(editText);
            }
        });
    }

    @Override
    protected void update(BaseListAdapter listAdapter) {
        listViewExt.setAdapter(listAdapter);
        BaseListPresenter presenter = listAdapter.getListPresenter();
        // Without a presenter, loading, refreshing, the date bar and the search bar are all turned
        // off.
        if(presenter!=null){
            listViewExt.getPull2RefreshHolder().setEnableLoad(presenter.enableLoad());
            listViewExt.getPull2RefreshHolder().setEnableRefresh(presenter.enableRefresh());
            if(presenter.enableDateFilter()){
                dateBar.setVisibility(View.VISIBLE);
                dateBar.setResetable(presenter.enableDateReset());
                dateBar.setStartDate(presenter.getStartDate());
                dateBar.setEndDate(presenter.getEndDate());
            }else{
                dateBar.setVisibility(View.GONE);
            }
            if(presenter.enableSearch()){
                searchView.setVisibility(View.VISIBLE);
                // The presenter's key is written into the field, so a reused holder shows the key
                // of the adapter now bound rather than the previous one.
                editText.setText(presenter.getSearchKey());
            }else{
                searchView.setVisibility(View.GONE);
            }
        }else{
            listViewExt.getPull2RefreshHolder().setEnableLoad(false);
            listViewExt.getPull2RefreshHolder().setEnableRefresh(false);
            dateBar.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        }
        // The bundle holds the offset stored by recyle. Without a "scrollY" entry it falls back to
        // 0, which scrolls to the top.
        Bundle bundle = listAdapter.getBundle();
        if(bundle!=null){
            int scrollY = bundle.getInt("scrollY", 0);
            listViewExt.scrollTo(0, scrollY);
        }
    }

    @Override
    public void recyle() {
        // Example: a list scrolled to 240 stores 240. A later recycle at 0 still stores 0 because
        // a bundle already exists, so the next update scrolls back to the top instead of to 240.
        int scrollY = listViewExt.getScrollY();
        LogUtil.logd(mPosition + " recyle scrollY " + scrollY);
        // A zero offset stores nothing unless an earlier offset must be overwritten.
        if(scrollY>0 || mData.getBundle()!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("scrollY", scrollY);
            mData.setBundle(bundle);
        }
    }

}
