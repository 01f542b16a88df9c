/*
 * Holds a list of items and serves it to a ListView directly or to a RecyclerView through a
 * RecyclerWrapAdapter built around this adapter, creating and caching view holders per view type.
 * Data normally arrives from a list presenter through onSuccess and onFailed: a load appends to
 * the list and a refresh replaces it. Each change is reported through notify methods that fall
 * back to a full notifyDataSetChanged when no RecyclerView adapter is set. Holders are indexed by
 * view type and root view, so clicks, long clicks and external item updates can find the holder
 * behind a view. The adapter registers itself with its owner's life manager on construction, and
 * onDestroyView empties the holder caches.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnLifeListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements IListAdapter,
        OnGetDataListener<List<T>>, BaseViewHolder.ViewHolderCreator,
        BaseViewHolder.OnItemViewClickListener, View.OnLongClickListener, OnLifeListener {
    /**
     * Backing list for every position-based call; getData hands it out directly, so changes made
     * through that reference skip the notify calls.
     */
    protected final List<T> mListData = new ArrayList<>();
    private Bundle mBundle;
    /**
     * Starts at 1 and is only stored and returned here.
     */
    private int mListStyle = 1;
    /**
     * Starts true, so the first refreshIfMark call triggers a refresh.
     */
    private boolean refreshMark = true;
    /**
     * When true, inserts and removals also mark every item after the change as changed, so holders
     * showing their position get rebound.
     */
    private boolean updatePositionOffset = false;
    /**
     * Optional ints from the constructor's varargs, read back through getArgument.
     */
    private final int[] mArgs;

    protected @Nullable
    RecyclerView.Adapter<?> mRecyclerAdapter;
    /**
     * Maps each view type to a map from root view to holder, filled by createViewHolder and
     * emptied by onDestroyView.
     */
    protected @Nullable
    SparseArray<HashMap<View, BaseViewHolder>> mHolderSparse = new SparseArray<>();
    /**
     * Reverse index from a holder's root view to its view type, so getHolder(View) can pick the
     * right per-type map.
     */
    protected @Nullable
    HashMap<View, Integer> mViewTypeMap = new HashMap<>();
    /**
     * Holders flagged by notifyHolderStateChange that still owe an onViewHolderStateChange call on
     * their next bind.
     */
    protected @Nullable
    HashSet<BaseViewHolder> mChangeStateSet = new HashSet<>();

    protected @Nullable
    ILifeOwner mLifeOwner;
    /**
     * Weak reference, so the adapter does not keep the load listener alive.
     */
    protected @Nullable
    WeakReference<OnLoadDataListener> mWkOnLoadDataListener;
    protected @Nullable
    BaseListPresenter mListPresenter;

    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mItemLongClickListener;
    protected OnDataLoadListener<T> mOnDataLoadListener;
    protected OnDataRefreshListener<T> mOnDataRefreshListener;
    protected OnSearchKeyListener mOnSearchKeyListener;

    /**
     * The owner must be non-null, because it is dereferenced right away to register this adapter
     * for lifecycle callbacks.
     */
    protected BaseListAdapter(@NonNull ILifeOwner owner, OnLoadDataListener listener, int... args) {
        this.mLifeOwner = owner;
        this.mWkOnLoadDataListener = new WeakReference<>(listener);
        this.mArgs = args;
        this.mLifeOwner.getLifeManager().addLifeListener(this);
    }

    /**
     * Falls back to the default when no args were given or the index is past the end; for example,
     * with args {3}, index 1 returns the default.
     */
    public int getArgument(int index, int defavlue) {
        if (mArgs == null || mArgs.length <= index) {
            return defavlue;
        }
        return mArgs[index];
    }


    /**
     * 设置listView所使用的bundle
     */
    public void setBundle(@Nullable Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * 获得listView所使用的bundle
     */
    public @Nullable
    Bundle getBundle() {
        return mBundle;
    }

    /**
     * Resolves the concrete T declared by the subclass through JavaUtil.getGenericClass, then
     * pairs it with ArrayList through JavaUtil.getParallelType to describe the list type this
     * adapter takes.
     */
    @Override
    public Type getDataType() {
        Type argType = JavaUtil.getGenericClass(getClass(), BaseListAdapter.class);
        return JavaUtil.getParallelType(ArrayList.class, argType);
    }

    public @NonNull
    Context getContext() {
        return mLifeOwner.getContext();
    }

    public @NonNull
    LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public @Nullable
    OnLoadDataListener getOnLoadDataListener() {
        return mWkOnLoadDataListener == null ? null : mWkOnLoadDataListener.get();
    }

    public void setListStyle(int style) {
        this.mListStyle = style;
    }

    /**
     * 获得列表显示类型
     */
    public int getListStyle() {
        return mListStyle;
    }

    /**
     * Once this runs, mRecyclerAdapter is set, so all notify calls go to the wrapper instead of
     * BaseAdapter.
     */
    public void setView(RecyclerView view) {
        mRecyclerAdapter = new RecyclerWrapAdapter(this);
        view.setAdapter((RecyclerView.Adapter) mRecyclerAdapter);
    }

    /**
     * Leaves mRecyclerAdapter untouched, so notify calls fall back to BaseAdapter's full refresh.
     */
    public void setView(ListView view) {
        view.setAdapter(this);
    }

    public void setRecyclerAdapter(RecyclerView.Adapter<?> adapter) {
        this.mRecyclerAdapter = adapter;
    }

    public void setUpdatePositionOffset(boolean update) {
        updatePositionOffset = update;
    }

    /**
     * Also forwards the listener to the current presenter, so both keep the same target.
     */
    public void setOnLoadDataListener(@NonNull OnLoadDataListener listener) {
        mWkOnLoadDataListener = new WeakReference<>(listener);

        if (mListPresenter != null) {
            mListPresenter.setOnLoadDataListener(listener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mItemLongClickListener = listener;
    }

    public void setOnDataLoadListener(OnDataLoadListener<T> listener) {
        mOnDataLoadListener = listener;
    }

    public void setOnDataRefreshListener(OnDataRefreshListener<T> listener) {
        mOnDataRefreshListener = listener;
    }

    @Override
    public void setOnSearchKeyListener(OnSearchKeyListener listener) {
        this.mOnSearchKeyListener = listener;
    }

    /**
     * Sends the change to the RecyclerView adapter when there is one, and otherwise to
     * BaseAdapter's observers.
     */
    public void notifyDataSetChanged() {
        if (mRecyclerAdapter == null) {
            super.notifyDataSetChanged();
            return;
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @UiThread
    public void notifyItemChanged(int pos) {
        notifyItemRangeChanged(pos, 1);
    }

    /**
     * BaseAdapter has no range notifications, so without a RecyclerView adapter any range change
     * becomes a full refresh.
     */
    @UiThread
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (mRecyclerAdapter == null) {
            super.notifyDataSetChanged();
            return;
        }
        mRecyclerAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @UiThread
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (mRecyclerAdapter == null) {
            super.notifyDataSetChanged();
        } else {
            mRecyclerAdapter.notifyItemRangeInserted(positionStart, itemCount);
            if (updatePositionOffset) {
                // Example: inserting 2 items at 3 with 10 items now in the list marks positions 5
                // to 9 as changed (start 5, count 5).
                mRecyclerAdapter.notifyItemRangeChanged(positionStart + itemCount, getCount() - (positionStart + itemCount));
            }
        }
    }

    @UiThread
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (mRecyclerAdapter == null) {
            super.notifyDataSetChanged();
        } else {
            mRecyclerAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            if (updatePositionOffset) {
                // Example: removing at 3 with 8 items left marks positions 3 to 7 as changed
                // (start 3, count 5).
                mRecyclerAdapter.notifyItemRangeChanged(positionStart, getCount() - positionStart);
            }
        }
    }

    /**
     * Returns true only when a presenter took the key and refreshed; the search key listener is
     * told about the key either way.
     */
    public boolean search(String key) {
        boolean result = false;
        if (mListPresenter != null) {
            mListPresenter.setSearchKey(key);
            mListPresenter.refresh();
            result = true;
        }

        if (mOnSearchKeyListener != null) {
            mOnSearchKeyListener.onSearchKeyChange(key);
        }

        return result;
    }

    /**
     * Matches by equals and removes only the first match, followed by a full refresh rather than a
     * range removal.
     */
    public boolean remove(T bean) {
        boolean result = mListData.remove(bean);
        if (result) {
            notifyDataSetChanged();
        }

        return result;
    }

    public void clean() {
        clean(true);
    }

    public void clean(boolean notify) {
        // Nothing is notified when the list is already empty.
        if (!mListData.isEmpty()) {
            mListData.clear();
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加数据
     */
    @UiThread
    public void addData(List<T> list) {
        // Appends at the end, calls onAddData for each item and reports one inserted range;
        // onDataLoad still fires for a null or empty list.
        if (list != null && !list.isEmpty()) {
            int start = mListData.size();
            for (T obj : list) {
                mListData.add(obj);
                onAddData(obj);
            }
            notifyItemRangeInserted(start, list.size());
        }

        if (mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoad(this, list);
        }
    }

    @UiThread
    public void addData(int index, @Nullable List<T> list) {
        // Inserts the items one after another starting at index, keeping their order; index must
        // lie between 0 and the current size, or the list throws.
        if (list != null && !list.isEmpty()) {
            int i = 0;
            for (T bean : list) {
                mListData.add(index + i, bean);
                onAddData(bean);
                i++;
            }
            notifyItemRangeInserted(index, i);
        }

        if (mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoad(this, list);
        }
    }

    /**
     * 添加新数据项
     */
    @UiThread
    public void addData(T obj) {
        // Skips an item already in the list by equals; unlike the list overloads, it does not call
        // onDataLoad.
        if (!mListData.contains(obj)) {
            int start = mListData.size();
            mListData.add(obj);
            onAddData(obj);
            notifyItemRangeInserted(start, 1);
        }
    }

    protected void onAddData(T data) {

    }

    /**
     * Empties the list before running the hooks, so a null or empty result from onCheckRefreshData
     * leaves the adapter empty; the refresh listener receives that checked list, which may be
     * null.
     */
    private void refreshData(List<T> list) {
        mListData.clear();
        onStartRefreshData(list);
        List<T> checkList = onCheckRefreshData(list);

        if (checkList != null && !checkList.isEmpty()) {
            for (T obj : checkList) {
                mListData.add(obj);
                onAddData(obj);
            }
        }

        notifyDataSetChanged();

        if (mOnDataRefreshListener != null) {
            mOnDataRefreshListener.onDataRefresh(this, checkList);
        }
    }

    protected void onStartRefreshData(List<T> list) {

    }

    /**
     * Returns the incoming list unchanged by default; subclasses can filter or replace it here
     * before it is stored.
     */
    protected List<T> onCheckRefreshData(List<T> list) {
        return list;
    }

    @Override
    public boolean isEmpty() {
        return mListData.isEmpty();
    }

    /**
     * 获得当前列表数据列表
     */
    public List<T> getData() {
        return mListData;
    }

    /**
     * 设置数据
     */
    @UiThread
    public void setData(List<T> list) {
        setData(list, true);
    }

    /**
     * 根据列表刷新当前列表
     */
    @UiThread
    public void setData(List<T> list, boolean isNotify) {
        // A null list is ignored entirely, with no hooks and no notify; a null result from
        // onCheckRefreshData keeps the old data, and onAddData is never called on this path.
        if (list == null) {
            return;
        }

        onStartRefreshData(list);
        List<T> checkList = onCheckRefreshData(list);
        if (checkList != null) {
            mListData.clear();
            mListData.addAll(checkList);
        }
        if (isNotify) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list without running onStartRefreshData, onCheckRefreshData or onAddData; a
     * null list simply clears it.
     */
    protected void setClipData(List<T> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    /**
     * Registers this adapter as the presenter's data listener, which is how onSuccess and onFailed
     * get called.
     */
    public void setListPresenter(BaseListPresenter presenter) {
        this.mListPresenter = presenter;
        if (mListPresenter != null) {
            mListPresenter.setGetDataListener(this);
        }
    }

    public @Nullable
    BaseListPresenter getListPresenter() {
        return mListPresenter;
    }

    public boolean isRefresh() {
        return mListPresenter != null && mListPresenter.isRefresh();
    }

    public boolean isLoadMore() {
        return mListPresenter != null && mListPresenter.isLoad();
    }

    @Override
    public void load() {
        if (mListPresenter != null) {
            mListPresenter.load();
        } else {
            LogUtil.loge("mListPresenter is null");
        }
    }

    @Override
    public void refresh() {
        if (mListPresenter != null) {
            mListPresenter.refresh();
        } else {
            LogUtil.loge("mListPresenter is null");
        }
    }

    /**
     * 根据mark情况决定是否调用刷新功能
     */
    public boolean refreshIfMark() {
        // Refreshes at most once per markRefresh call, because the mark is cleared after it
        // triggers.
        if (refreshMark) {
            refresh();
            refreshMark = false;
            return true;
        }

        return false;
    }

    /**
     * 设置刷新标记
     */
    public void markRefresh() {
        refreshMark = true;
    }

    @Override
    public int getTotal() {
        return mListPresenter != null ? mListPresenter.getTotal() : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    @CallSuper
    public void onSuccess(String flag, List<T> data) {
        // Needs a presenter to be set; its state decides the path: a load appends, a refresh
        // replaces, and data arriving in neither state is dropped.
        if (mListPresenter.isLoad()) {
            addData(data);
        } else if (mListPresenter.isRefresh()) {
            refreshData(data);
        }
    }

    @Override
    public boolean onFailed(String flag, int code, List<T> data) {
        // A failed refresh empties the list through refreshData(null), so the hooks and the
        // refresh listener see null; returns false.
        if (mListPresenter.isRefresh()) {
            refreshData(null);
        }
        return false;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Drops all cached holders and pending state flags, so the next getView calls create fresh
     * holders.
     */
    @CallSuper
    public void onDestroyView() {
        mChangeStateSet.clear();
        mHolderSparse.clear();
        mViewTypeMap.clear();
    }

    /**
     * 获得列表项所对应的关联holder
     */
    protected BaseViewHolder getHolder(int position) {
        // Scans only the holders of that position's view type and compares each holder's current
        // position; returns null when no holder is bound to it.
        int type = getItemViewType(position);
        Iterator<BaseViewHolder> iterator = getHoldersWithType(type).values().iterator();
        while (iterator.hasNext()) {
            BaseViewHolder holder = iterator.next();
            if (holder.getPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    /**
     * 通过view获得关联holder
     */
    protected BaseViewHolder getHolder(View view) {
        BaseViewHolder result = null;
        // Returns null for any view that is not a root view created by createViewHolder.
        Integer type = mViewTypeMap.get(view);
        if (type != null) {
            HashMap<View, BaseViewHolder> holders = getHoldersWithType(type);
            if (holders.containsKey(view)) {
                result = holders.get(view);
            }
        }

        return result;
    }

    /**
     * 获得某个类型列表布局所对应的holder集合
     */
    protected HashMap<View, BaseViewHolder> getHoldersWithType(int type) {
        // Creates and stores an empty map on first use, so callers never get null, but a lookup by
        // a new type adds an entry.
        HashMap<View, BaseViewHolder> map = mHolderSparse.get(type);
        if (map == null) {
            map = new HashMap<>();
            mHolderSparse.put(type, map);
        }

        return map;
    }

    /**
     * Flags every cached holder; each then gets onViewHolderStateChange once, on its next bind
     * through checkHolderStateChanged.
     */
    protected void notifyHolderStateChange() {
        int size = mHolderSparse.size();
        for (int i = 0; i < size; i++) {
            int type = mHolderSparse.keyAt(i);
            HashMap<View, BaseViewHolder> holderMap = getHoldersWithType(type);
            if (!holderMap.isEmpty()) {
                mChangeStateSet.addAll(holderMap.values());
            }
        }
    }

    /**
     * 设置变化的状态
     */
    public void checkHolderStateChanged(BaseViewHolder holder) {
        if (mChangeStateSet.contains(holder)) {
            onViewHolderStateChange(holder);
            mChangeStateSet.remove(holder);
        }
    }

    protected void onViewHolderStateChange(BaseViewHolder holder) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView attaches the returned view itself, so attachToParent is false here.
        return getView(position, getItemViewType(position), convertView, parent, false);
    }

    public View getView(int position, int type, View convertView, ViewGroup parent, boolean attachToParent) {
        // A convertView is reused only if it is a root view registered under this type; otherwise
        // a new holder is created and its root view is returned.
        HashMap<View, BaseViewHolder> holders = getHoldersWithType(type);
        BaseViewHolder viewHolder = holders.get(convertView);
        if (convertView == null || viewHolder == null) {
            viewHolder = createViewHolder(type, position);
            convertView = viewHolder.mRootView;
        }

        if (viewHolder != null) {
            checkHolderStateChanged(viewHolder);
            if (attachToParent) {
                parent.addView(convertView);
            }
            // onViewHolderUpdate runs before holder.setData, so subclass code sees the holder
            // still carrying its previous data.
            onViewHolderUpdate(viewHolder, position, getItem(position));
            viewHolder.setData(position, getItem(position));
        } else {
            LogUtil.loge("getView and viewHolder is null");
        }

        return convertView;
    }

    public BaseViewHolder createViewHolder(int type, int position) {
        // Order matters: clicks are wired before initView, then onViewHolderPrepare runs, and the
        // holder is indexed by its root view so getHolder(View) can find it later.
        BaseViewHolder holder = onCreateViewHolder(mLifeOwner.getContext(), type, position);
        initHolder(holder);
        holder.initView();
        onViewHolderPrepare(holder);
        LogUtil.logd(getClass().getSimpleName() + " createViewHolder for viewType " + type);
        HashMap<View, BaseViewHolder> holderHashMap = getHoldersWithType(type);
        mViewTypeMap.put(holder.mRootView, type);
        holderHashMap.put(holder.mRootView, holder);
        return holder;
    }

    protected void onViewHolderPrepare(BaseViewHolder holder) {

    }

    protected void onViewHolderUpdate(BaseViewHolder holder, int position, T data) {

    }

    private void initHolder(BaseViewHolder holder) {
        // Because hasInternalClickEvent returns true by default, the click listener is attached
        // even with no external listener, so holder.onItemClick can still run.
        if (mOnItemClickListener != null || hasInternalClickEvent()) {
            holder.setItemViewClickListener(this);
        }

        // Long-click wiring happens only at creation time, so a long-click listener set after
        // holders exist does not reach them.
        if (mItemLongClickListener != null) {
            holder.mRootView.setOnLongClickListener(this);
        }
    }

    protected boolean hasInternalClickEvent() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View rootView, View view) {
        // An external item click listener takes precedence; otherwise the click goes to the
        // holder's own onItemClick.
        BaseViewHolder holder = getHolder(rootView);
        if (holder != null) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, holder, (T) holder.getData());
            } else {
                holder.onItemClick(view, (T) holder.getData());
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onLongClick(View view) {
        BaseViewHolder holder = getHolder(view);
        // Returns true to consume the long click only when both a holder and a listener are
        // present.
        if (holder != null && mItemLongClickListener != null) {
            mItemLongClickListener.onItemLongClick(this, holder, (T) holder.getData());
            return true;
        }

        return false;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move.
        return position;
    }

    /**
     * Lets the holder behind a recycled root view release what it holds; unknown views are
     * ignored.
     */
    public void OnViewRecycled(View convertView) {
        BaseViewHolder holder = getHolder(convertView);
        if (holder != null) {
            holder.recyle();
        }
    }

    // 按适配器类名登记的适配器（弱引用），用于接收外部的数据项更新
    private static HashMap<String, List<WeakReference<BaseListAdapter>>> listeningAdapterMaps = new HashMap<>();

    /**
     * Registered under the runtime class name; registering the same adapter twice adds two
     * references, so it would be updated twice.
     */
    public static void listenItemUpdate(BaseListAdapter adapter) {
        String className = adapter.getClass().getName();

        List<WeakReference<BaseListAdapter>> listeners = listeningAdapterMaps.get(className);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listeningAdapterMaps.put(className, listeners);
        }
        listeners.add(new WeakReference<BaseListAdapter>(adapter));
    }

    public static void AdapterUpdateItem(Class clazz, Object user) {
        // Only adapters registered under exactly this class's name are reached. The list is copied
        // to an array first, so removing cleared references does not disturb the loop.
        List<WeakReference<BaseListAdapter>> listeners = listeningAdapterMaps.get(clazz.getName());
        if (listeners != null && !listeners.isEmpty()) {
            int size = listeners.size();
            WeakReference[] refs = new WeakReference[size];
            listeners.toArray(refs);
            for (int i = 0; i < refs.length; i++) {
                WeakReference<BaseListAdapter> weakReference = refs[i];
                BaseListAdapter target = weakReference.get();
                if (target != null) {
                    target.tryUpdateItem(user);
                } else {
                    listeners.remove(weakReference);
                }
            }
        }
    }

    /**
     * Offers the object to the holders of each view type and stops within a type at the first
     * holder that accepts it, so at most one holder per type updates; returns true if any holder
     * did.
     */
    public boolean tryUpdateItem(Object user) {
        boolean result = false;
        int size = mHolderSparse.size();
        for (int i = 0; i < size; i++) {
            int key = mHolderSparse.keyAt(i);
            HashMap<View, BaseViewHolder> holders = getHoldersWithType(key);
            for (BaseViewHolder holder : holders.values()) {
                if (holder.updateExtenal(user)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseListAdapter<T> adapter, BaseViewHolder<T> holder, T t);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(BaseListAdapter<T> adapter, BaseViewHolder<T> holder, T t);
    }


    /**
     * The list passed on is the one given to addData and may be null or empty.
     */
    public interface OnDataLoadListener<T> {
        void onDataLoad(BaseListAdapter<T> adapter, List<T> list);
    }

    public interface OnDataRefreshListener<T> {
        void onDataRefresh(BaseListAdapter<T> adapter, List<T> list);
    }
}
