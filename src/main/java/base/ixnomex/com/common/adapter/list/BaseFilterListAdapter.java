/*
 * Adds keyword filtering on top of BaseListAdapter: each refresh keeps a copy of the incoming
 * rows, and filtering picks from that copy with the subclass's checkFilterResult before handing
 * the result to the base setClipData. Filtering runs either through the Android Filter from
 * getFilter or through a reused FilterWorker started by filter(keyword). Only the worker path
 * records mCurrentFilter, which onCheckRefreshData reapplies to later refreshes. The raw copy is
 * locked on itself because the Android Filter runs performFiltering on a worker thread.
 */
package base.ixnomex.com.common.adapter.list;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterListAdapter<T> extends BaseListAdapter<T> implements Filterable {
    private final Filter mFilter;
    private CharSequence mCurrentFilter;
    /**
     * When false, every filter request yields the whole raw copy, and filter(keyword) does
     * nothing.
     */
    private boolean mFilterEnable = true;
    private FilterWorker mFilterWorker;
    private final List<T> mInputRawData = new ArrayList<>();

    protected BaseFilterListAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageSizes) {
        super(lifeOwner, loadDataListener, pageSizes);

        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence sequence) {
                FilterResults results = new FilterResults();
                List<T> list = getFilterList(sequence);
                results.values = list;
                results.count = list.size();
                LogUtil.logd(sequence + " ---> performFiltering result count " + results.count);
                return results;
            }

            @Override
            protected void publishResults(CharSequence sequence, FilterResults filterResults) {
                // BaseFilterListAdapter.super reaches BaseListAdapter's setClipData from inside
                // this anonymous class.
                BaseFilterListAdapter.super.setClipData((List<T>) filterResults.values);
            }
        };
    }

    @Override
    protected void onStartRefreshData(List<T> data){
        // A null refresh leaves the previous raw copy as it was.
        if(data != null) {
            synchronized (mInputRawData) {
                mInputRawData.clear();
                mInputRawData.addAll(data);
            }
        }
    }

    @Override
    protected List<T> onCheckRefreshData(List<T> data) {
        if(TextUtils.isEmpty(mCurrentFilter)) {
            return data;
        } else {
            return getFilterList(mCurrentFilter);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public void filter(CharSequence keyword) {
        // Does nothing until a refresh has stored rows; the worker is built on first use and
        // reused afterwards.
        if(!mInputRawData.isEmpty() && mFilterEnable){
            if(mFilterWorker == null) {
                mFilterWorker = new FilterWorker(mLifeOwner, null);
            }
            mFilterWorker.execute(keyword);
        }
    }

    public void setFilterEnable(boolean enable) {
        this.mFilterEnable = enable;
    }

    protected abstract boolean checkFilterResult(T data, CharSequence constraint);

    /**
     * Always returns a new list, so callers never hold the raw copy itself; an empty constraint or
     * disabled filtering copies all rows.
     */
    protected List<T> getFilterList(CharSequence constraint) {
        List<T> list = new ArrayList<>();
        synchronized (mInputRawData) {
            if(!mFilterEnable || TextUtils.isEmpty(constraint)) {
                list.addAll(mInputRawData);
            } else {
                for(T data : mInputRawData) {
                    if(checkFilterResult(data, constraint)) {
                        list.add(data);
                    }
                }
            }
        }
        return list;
    }

    private class FilterWorker extends Worker<CharSequence, List<T>> {

        public FilterWorker(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
            super(lifeOwner, loadDataListener);
        }

        @Override
        public void onPreExecute(CharSequence input) {
            mCurrentFilter = input;
        }

        @Override
        public List<T> onWork(CharSequence input) {
            return getFilterList(input);
        }

        @Override
        public void onPostExecute(List<T> list) {
            BaseFilterListAdapter.super.setClipData(list);
        }
    }
}
