/*
 * Backs an ExpandableListView with a LinkedHashMap from each group to its child list, so a group's
 * position is its insertion order. Data arrives from a BaseListPresenter through onSuccess, which
 * appends groups on a load and replaces them on a refresh; each group's children come from the
 * subclass's preferChildList. Group and child views are reused by looking up their holders in maps
 * keyed by root view, and child clicks reach their holder the same way. Expansion, collapse and
 * scrolling call mListView directly, so they rely on setListView having been called.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseExpAdapter<G, C> extends BaseExpandableListAdapter implements IListAdapter, View.OnClickListener, OnGetDataListener<List<G>> {

	protected LinkedHashMap<G, List<C>> mListData = new LinkedHashMap<>();
	private HashMap<View, BaseViewHolder<G>> mGroupHolder = new HashMap<>();
	private HashMap<View, BaseExpChildViewHolder<C>> mChildHolder = new HashMap<>();
	protected ExpandableListView mListView;
	private BaseListPresenter mListPresenter;
	protected OnLoadDataListener mOnLoadDataListener;
	protected ILifeOwner mLifeOwner;
	protected BaseListAdapter.OnDataLoadListener<G> mOnDataLoadListener;
	protected BaseListAdapter.OnDataRefreshListener<G> mOnDataRefreshListener;
	/**
	 * Either expand flag makes onAddGroupData open every group; isAlwaysExpandChildren also
	 * swallows group clicks so groups cannot be closed by tapping, and onlyExpandOne closes the
	 * other groups whenever one opens.
	 */
	protected boolean isAutoExpandChildren;
	protected boolean isAlwaysExpandChildren;
	protected boolean onlyExpandOne;

	public BaseExpAdapter(ILifeOwner pLifeOwner, OnLoadDataListener pOnLoadDataListener) {
		mLifeOwner = pLifeOwner;
		mOnLoadDataListener = pOnLoadDataListener;
	}

	public void setListView(ExpandableListView pListView, boolean autoExpandChild) {
		this.mListView = pListView;
		mListView.setGroupIndicator(null);
		mListView.setFocusable(true);
		mListView.setFocusableInTouchMode(true);
		mListView.setAdapter(this);
		this.isAutoExpandChildren = autoExpandChild;

		mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				if(onlyExpandOne) {
					// Leaves only the newly expanded group open and scrolls toward it.
					collapse(groupPosition, true);
				}
			}
		});

		mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes the click, so the list skips its own expand/collapse
				// toggle.
				return isAlwaysExpandChildren;
			}
		});
	}

	public void setAutoExpandChildren(boolean autoExpandChildren){
		isAutoExpandChildren = autoExpandChildren;
	}

	public void setAlwaysExpandChildren(boolean enable) {
		isAlwaysExpandChildren = enable;
	}

	public void setOnlyExpandOne(boolean onlyExpandOne) {
		this.onlyExpandOne = onlyExpandOne;
		// Both expand-all modes would open every group, which conflicts with keeping only one
		// open, so they are switched off.
		if(onlyExpandOne) {
			isAutoExpandChildren = false;
			isAlwaysExpandChildren = false;
		}
	}

	public void setOnDataLoadListener(BaseListAdapter.OnDataLoadListener<G> pOnDataLoadListener) {
		this.mOnDataLoadListener = pOnDataLoadListener;
	}

	public void setOnDataRefreshListener(BaseListAdapter.OnDataRefreshListener<G> pOnDataRefreshListener) {
		this.mOnDataRefreshListener = pOnDataRefreshListener;
	}

	@Override
	public Type getDataType() {
		Type baseClass = JavaUtil.getGenericClass(getClass(), BaseExpAdapter.class);
		return JavaUtil.getParallelType(ArrayList.class, baseClass);
	}

	public void clearFocus(){
		mListView.requestFocus();
	}

	/**
	 * Collapses every expanded group except targetPosition; it scrolls only when at least one
	 * group was actually closed and moveToTop is set.
	 */
	public void collapse(int targetPosition, boolean moveToTop){
		boolean change = false;
		for(int position = 0; position < getGroupCount(); position++) {
			if(position != targetPosition && mListView.isGroupExpanded(position)){
				mListView.collapseGroup(position);
				change = true;
			}
		}
		if(change && moveToTop) {
			scroolToPosition(targetPosition);
		}
	}

	public void scroolToPosition(final int gposition) {
		// Posted to run 300 ms later on the list's message queue rather than at once.
		mListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.smoothScrollToPositionFromTop(gposition, 0);
			}
		}, 300);
	}

	public void scroolToChildPosition(final int gposition, final int cposition) {
		mListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				long pos = ExpandableListView.getPackedPositionForChild(gposition, cposition);
				// 0xFFFFFFFFL is the value of ExpandableListView.PACKED_POSITION_VALUE_NULL, so
				// only a real packed position is turned into a flat index.
				if(pos != 0xFFFFFFFFL) {
					int index = mListView.getFlatListPosition(pos);
					mListView.smoothScrollToPositionFromTop(index, 0);
				}
			}
		}, 300);
	}

	/**
	 * Rebuilds every group's children through preferChildList while keeping group order; the keys
	 * are copied first because the key set is a live view that empties with the map. With no
	 * groups, nothing happens, not even the load listener.
	 */
	public void resetData(){
		if(!mListData.isEmpty()){
			List<G> list = new ArrayList<>(mListData.keySet());
			mListData.clear();
			addGroupData(list);
		}
	}

	public void clean(boolean change) {
		if(!mListData.isEmpty()) {
			mListData.clear();
			if(change) {
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Appends groups in list order; a group already present keeps its place and gets fresh
	 * children, since LinkedHashMap put keeps the original insertion order. The load listener is
	 * told even when pData is null or empty, but the view is notified only when something was
	 * added.
	 */
	public void addGroupData(List<G> pData) {
		if (null != pData && !pData.isEmpty()) {
			for (G group : pData) {
				List<C> childs = preferChildList(group);
				mListData.put(group, childs);
				onAddChildData(childs);
			}
			onAddGroupData();
			notifyDataSetChanged();
		}
		if (null != mOnDataLoadListener) {
			mOnDataLoadListener.onDataLoad(null, pData);
		}
	}

	/**
	 * Unlike addGroupData, it clears first and always notifies, so a null or empty result empties
	 * the list.
	 */
	private void refreshGroupData(List<G> pData) {
		mListData.clear();
		if (null != pData && !pData.isEmpty()) {
			for (G group : pData) {
				List<C> childs = preferChildList(group);
				mListData.put(group, childs);
				onAddChildData(childs);
			}
			onAddGroupData();
		}
		notifyDataSetChanged();

		if (null != mOnDataRefreshListener) {
			mOnDataRefreshListener.onDataRefresh(null, pData);
		}
	}

	protected void onAddGroupData(){
		// Both callers run this before notifyDataSetChanged; it expands each current group by
		// index.
		if(isAutoExpandChildren || isAlwaysExpandChildren) {
			for (int index = 0; index < getGroupCount(); index++) {
				mListView.expandGroup(index);
			}
		}
	}

	protected void onAddChildData(List<C> childs) {
		//子类复写此函数，实现对childs的设置
	}

	public void addChildData(G group, List<C> childs){
		if(null != group) {
			mListData.put(group, childs);
			onAddChildData(childs);
			notifyDataSetChanged();
		}
	}

	public abstract List<C> preferChildList(G group);

	@Override
	public int getGroupCount() {
		return mListData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Maps a position to its key by taking the key set in insertion order; an index past the
		// last group throws here, whereas getGroup returns null.
		Object key = mListData.keySet().toArray()[groupPosition];
		List<C> childs = mListData.get(key);
		return childs != null ? childs.size() : 0;
	}

	@Override
	public G getGroup(int groupPosition) {
		List<G> list = new ArrayList<>(mListData.keySet());
		if(list.size() > groupPosition) {
			return list.get(groupPosition);
		}
		return null;
	}

	@Override
	public C getChild(int groupPosition, int childPosition) {
		Object key = mListData.keySet().toArray()[groupPosition];
		List<C> childs = mListData.get(key);
		if(childs != null && childs.size() > childPosition) {
			return childs.get(childPosition);
		}
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A null convertView, or one not registered in the map, gets a freshly created holder and
		// root view, which are then registered.
		BaseViewHolder<G> holder = mGroupHolder.get(convertView);
		if(convertView == null || holder == null) {
			holder = onCreateGroupViewHolder(mLifeOwner.getContext(), groupPosition);
			holder.initView();
			convertView = holder.mRootView;
			mGroupHolder.put(convertView, holder);
		}
		if(null != holder) {
			holder.setData(groupPosition, getGroup(groupPosition));
		} else {
			LogUtil.loge("getView and viewHolder is null");
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getChildView(int mGroupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		BaseExpChildViewHolder<C> holder = mChildHolder.get(convertView);
		if(convertView == null || holder == null) {
			holder = onCreateChildViewHolder(mLifeOwner.getContext(), mGroupPosition, childPosition);
			initHolder(holder);
			holder.initView();
			convertView = holder.mRootView;
			mChildHolder.put(convertView, holder);
		}

		if(null != holder) {
			// Set before setData, so the holder's group position matches this row when the new
			// data arrives.
			holder.mGroupPosition = mGroupPosition;
			holder.setData(childPosition, getChild(mGroupPosition, childPosition));
		} else {
			LogUtil.loge("getView and viewHolder is null");
		}

		return convertView;
	}

	/**
	 * Only child rows get this adapter as their click listener; onClick maps the clicked view back
	 * to its holder through mChildHolder.
	 */
	private void initHolder(BaseViewHolder<C> holder) {
		if (hasInternalClickEvent()) {
			holder.mRootView.setOnClickListener(this);
		}
	}

	// Child rows forward clicks to their holder when this returns true
	protected boolean hasInternalClickEvent() {
		return true;
	}

	@Override
	public void onClick(View v) {
		BaseExpChildViewHolder<C> vh = mChildHolder.get(v);
		if (vh != null) {
			vh.onItemClick(vh.getData());
		}
	}

	public void setListPresenter(BaseListPresenter pListPresenter) {
		mListPresenter = pListPresenter;
		if (null != mListPresenter) {
			// Registers this adapter so the presenter's results arrive in onSuccess and onFailed.
			mListPresenter.setGetDataListener(this);
		}
	}

	@Override
	public BaseListPresenter getListPresenter() {
		return mListPresenter;
	}

	@Override
	public void load() {
		if (null != mListPresenter) {
			mListPresenter.load();
		} else {
			LogUtil.loge("mListPresenter is null");
		}
	}

	@Override
	public void refresh() {
		if (null != mListPresenter) {
			mListPresenter.refresh();
		} else {
			LogUtil.loge("mListPresenter is null");
		}
	}

	@Override
	public boolean search(String input) {
		return false;
	}

	@Override
	public void setOnSearchKeyListener(OnSearchKeyListener onSearchKeyListener) {

	}

	@Override
	public int getTotal() {
		return null != mListPresenter ? mListPresenter.getTotal() : 0;
	}

	@Override
	public void onSuccess(String msg, List<G> list) {
		// The presenter's current mode decides between appending (load) and replacing (refresh); a
		// result in neither mode is dropped.
		if (mListPresenter.isLoad()) {
			addGroupData(list);
		} else if (mListPresenter.isRefresh()) {
			refreshGroupData(list);
		}
	}

	@Override
	public boolean onFailed(String msg, final int code, List<G> list) {
		// A failed refresh empties the list, while a failed load leaves the current groups in
		// place.
		if (mListPresenter.isRefresh()) {
			refreshGroupData(null);
		}
		return false;
	}

	protected abstract BaseViewHolder onCreateGroupViewHolder(Context context, int groupPosition);

	protected abstract BaseExpChildViewHolder onCreateChildViewHolder(Context context, int groupPosition, int childPosition);

	/**
	 * Inner holder for child rows; getChildView fills in mGroupPosition each time the view is
	 * bound.
	 */
	public abstract class BaseExpChildViewHolder<T> extends BaseViewHolder<T> {
		protected int mGroupPosition;

		public BaseExpChildViewHolder(View pRootView) {
			super(pRootView);
		}
	}
}
