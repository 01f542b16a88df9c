/*
 * Shows a horizontal strip or a grid of square image cells backed by mImageList, with an optional
 * trailing add cell, and lets the user add, delete and preview photos. init must run first,
 * because it builds the adapter, the TakePhotoHelper and the layout manager, and updateAdapter
 * throws without it. Each change path (setImages, addImages and the delete click) rebuilds the
 * adapter data from getMaskList. getMaskList appends the add sentinel while adding is enabled and
 * the list is below mMaxSize. Photos taken or picked through TakePhotoHelper return through
 * onTakePhoto and onSelectPhotos and go through addImages, so the size cap applies to them too.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.PrevImgAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.TakePhotoHelper;
import base.ixnomex.com.common.activity2.fragment.simple.ImagePagerFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.RecyclerWrapAdapter;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.CellImageLoftBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoLoftView extends RecyclerView implements TakePhotoHelper.OnTakePhotoListener,
		TakePhotoHelper.OnSelectPhotoListener {

	/**
	 * Sentinel item value that getMaskList appends and getItemViewType maps to the add cell; a
	 * path equal to it renders as the add cell.
	 */
	private static final String ADD_PHOTO_URL = "ADD//:VCARE_ADD_PHOTO";
	public static final int LOFT_TYPE_LINEAR = 1;
	public static final int LOFT_TYPE_GRID = 2;
	private int mLoftType;
	/**
	 * Cap that addImages enforces and getMaskList uses to drop the add cell; setImages stores the
	 * whole list regardless of it.
	 */
	private int mMaxSize = 10;
	/**
	 * In linear mode the cell side is screen width divided by this, e.g. 1080 px / 3 = 360 px; in
	 * grid mode init truncates it to an int column count.
	 */
	private float mCellCount = 3f;
	/**
	 * Gap in pixels that init reads for padding and item decoration, so setDivide only has an
	 * effect before init.
	 */
	private int mDivide = DisplayUtil.dip2px(2);

	private boolean isEnableAdd = true;
	private boolean isEnableDelete = true;
	private PhotoLoftAdapter mPhotoLoftAdapter;
	private TakePhotoHelper mTakePhotoHelper;
	private OnPhotoClickListener mOnPhotoClickListener;
	private OnPhotoChangedListener mOnPhotoChangedListener;
	private OnPhotoLongClickListener mOnPhotoLongClickListener;
	private OnRequestPhotoListener mOnRequestPhotoListener;
	/**
	 * Paths whose delete button PhotoLoftHolder.update hides even while deletion is enabled,
	 * matched by equals against the cell url.
	 */
	private final List<String> cannotDeleteList = new ArrayList<>();

	/**
	 * Holds the images themselves; the adapter only receives copies built by getMaskList.
	 */
	private final ArrayList<String> mImageList = new ArrayList<>();

	public interface OnPhotoClickListener {
		void onPhotoClick(String url, int position);
	}

	public interface OnPhotoChangedListener {
		void onPhotoChanged(int imagesCount);
	}

	public interface OnPhotoLongClickListener {
		void onPhotoLongClick(String url, int position);
	}

	public interface OnRequestPhotoListener {
		void onRequestPhoto(int requestCount);
	}

	public PhotoLoftView(Context context) {
		super(context);
	}

	public PhotoLoftView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoLoftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Turns add and delete off before init, so getMaskList never appends the add cell, and always
	 * uses the horizontal layout.
	 */
	public void initReadMode(ILifeOwner iLifeOwner, float cellCount) {
		this.isEnableAdd = false;
		this.isEnableDelete = false;
		this.mCellCount = cellCount;
		init(iLifeOwner, LOFT_TYPE_LINEAR);
	}

	public void init(ILifeOwner iLifeOwner) {
		init(iLifeOwner, LOFT_TYPE_LINEAR);
	}

	/**
	 * setCellCount and setDivide must be called before this, because the layout manager, padding
	 * and decoration read them here.
	 */
	public void init(ILifeOwner iLifeOwner, int loftType) {
		mPhotoLoftAdapter = new PhotoLoftAdapter(iLifeOwner, null);
		mTakePhotoHelper = new TakePhotoHelper(iLifeOwner);
		mTakePhotoHelper.setTakePhotoListener(this);
		mTakePhotoHelper.setOnSelectPhotoListener(this);
		mLoftType = loftType;

		if (LOFT_TYPE_GRID == loftType) {
			// The column count truncates the float, e.g. 3.5 gives 3 columns.
			setLayoutManager(new GridLayoutManager(iLifeOwner.getContext(), (int) mCellCount));
			setPadding(mDivide, 0, 0, 0);
			addItemDecoration(new SpaceDecoration(0, 0, mDivide, mDivide));
		} else {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(iLifeOwner.getContext());
			linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
			setLayoutManager(linearLayoutManager);
			addItemDecoration(new SpaceDecoration(0, 0, mDivide, 0));
		}
		// Seeds the adapter before it is attached, so the add cell shows even when no images are
		// set.
		mPhotoLoftAdapter.setData(getMaskList());
		setAdapter(new RecyclerWrapAdapter(mPhotoLoftAdapter));
	}

	public void setOnRequestPhotoListener(OnRequestPhotoListener onRequestPhotoListener) {
		this.mOnRequestPhotoListener = onRequestPhotoListener;
	}

	public void setOnPhotoChangedListener(OnPhotoChangedListener onPhotoChangedListener) {
		this.mOnPhotoChangedListener = onPhotoChangedListener;
	}

	public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
		this.mOnPhotoClickListener = onPhotoClickListener;
	}

	public void setOnPhotoLongClickListener(OnPhotoLongClickListener onPhotoLongClickListener) {
		this.mOnPhotoLongClickListener = onPhotoLongClickListener;
	}

	public void setEnableAdd(boolean enableAdd) {
		isEnableAdd = enableAdd;
	}

	public void setEnableDelete(boolean enableDelete) {
		isEnableDelete = enableDelete;
	}

	public void setMaxSize(int size) {
		this.mMaxSize = size;
	}

	/**
	 * Clamped at 0 because setImages or a lowered setMaxSize can leave more images than mMaxSize;
	 * e.g. max 10 with 12 images gives 0, not -2.
	 */
	public int getAvailableCount() {
		return Math.max(0, mMaxSize - mImageList.size());
	}

	public void setCellCount(float cellCount) {
		this.mCellCount = cellCount;
	}

	public void setDivide(int divide) {
		this.mDivide = divide;
	}

	/**
	 * A null argument keeps the previous list; otherwise the entries are copied. Cells pick it up
	 * only when update runs with a different url, since repeats are skipped.
	 */
	public void setCannotDeleteList(List<String> cannotDeleteList) {
		if (null != cannotDeleteList) {
			this.cannotDeleteList.clear();
			this.cannotDeleteList.addAll(cannotDeleteList);
		}
	}

	/**
	 * Replaces the whole list (null clears it) without the size cap, then refreshes and notifies.
	 */
	public void setImages(List<String> imageList) {
		this.mImageList.clear();
		if (null != imageList) {
			this.mImageList.addAll(imageList);
		}
		updateAdapter();
	}

	/**
	 * True when the path was stored; with duplicates allowed, false only when no slot is left.
	 */
	public boolean addImage(String filePath) {
		return addImages(Collections.singletonList(filePath), true) > 0;
	}

	/**
	 * With allowDuplicated false, this is also false when the path is already present.
	 */
	public boolean addImage(String filePath, boolean allowDuplicated) {
		return addImages(Collections.singletonList(filePath), allowDuplicated) > 0;
	}

	public int addImages(List<String> imagePaths) {
		return addImages(imagePaths, true);
	}

	/**
	 * Adds paths in order until the free slots are used and returns how many were stored. Example:
	 * max 10, 8 images and 4 paths give availableCount 2; two paths are added, result reaches 2
	 * and the loop stops, so the other two are dropped. Skipped duplicates do not use a slot. When
	 * result is 0, nothing is refreshed or notified.
	 */
	public int addImages(List<String> imagePaths, boolean allowDuplicated) {
		int availableCount = getAvailableCount();
		int result = 0;
		if (availableCount > 0 && null != imagePaths) {
			for (String imagePath : imagePaths) {
				if (!allowDuplicated) {
					if (mImageList.contains(imagePath)) {
						continue;
					}
				}
				mImageList.add(imagePath);
				result++;
				if (result >= availableCount) {
					break;
				}
			}
			if (result > 0) {
				updateAdapter();
			}
		}
		return result;
	}

	/**
	 * Gives the adapter a fresh masked copy and reports the new count. It throws if init has not
	 * created the adapter yet.
	 */
	public void updateAdapter() {
		if (null == mPhotoLoftAdapter) {
			throw new IllegalArgumentException("PhotoLoftView must init before set or add images");
		}
		mPhotoLoftAdapter.setData(getMaskList());
		if (null != mOnPhotoChangedListener) {
			mOnPhotoChangedListener.onPhotoChanged(mImageList.size());
		}
	}

	public TakePhotoHelper getTakePhotoHelper() {
		return mTakePhotoHelper;
	}

	/**
	 * Returns a copy, so callers cannot change the view's list through it.
	 */
	public List<String> getImages() {
		return new ArrayList<>(mImageList);
	}

	/**
	 * First image, or null when the list is empty.
	 */
	public String getImage() {
		return mImageList.size() > 0 ? mImageList.get(0) : null;
	}

	public int getImageCount() {
		return mImageList.size();
	}

	/**
	 * Copy of mImageList with the add sentinel appended while adding is enabled and below the cap;
	 * e.g. 3 images with max 10 give 4 items, and 10 images give 10.
	 */
	private List<String> getMaskList() {
		List<String> temp = new ArrayList<>(mImageList);
		if (isEnableAdd && temp.size() < mMaxSize) {
			temp.add(ADD_PHOTO_URL);
		}
		return temp;
	}

	private class PhotoLoftAdapter extends BaseListAdapter<String> {

		public PhotoLoftAdapter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int... viewTypes) {
			super(iLifeOwner, onLoadDataListener, viewTypes);
		}

		/**
		 * Type 0 is the add cell and 1 a photo; onCreateViewHolder uses the same numbers.
		 */
		@Override
		public int getItemViewType(int position) {
			String url = getItem(position);
			return ADD_PHOTO_URL.equals(url) ? 0 : 1;
		}

		@Override
		public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
			if (viewType == 0) {
				return new PhotoAddHolder(CellImageLoftBinding.inflate(LayoutInflater.from(context)));
			} else {
				return new PhotoLoftHolder(CellImageLoftBinding.inflate(LayoutInflater.from(context)));
			}
		}
	}

	/**
	 * Trailing cell showing the add icon; it carries no data of its own, so update only logs.
	 */
	private class PhotoAddHolder extends BaseViewBindHolder<String, CellImageLoftBinding> {

		public PhotoAddHolder(CellImageLoftBinding binding) {
			super(binding);
		}

		@Override
		public void initView() {
			mViewBinding.ivRefresh.setVisibility(GONE);
			mViewBinding.ivDelete.setVisibility(GONE);
			if (mLoftType == LOFT_TYPE_LINEAR) {
				// Square side from screen width, e.g. 1080 px / 3 = 360 px; in grid mode the
				// layout manager sizes the cell instead.
				int width = (int) (DisplayUtil.getDisplayMetrics().widthPixels / mCellCount);
				RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
				mViewBinding.getRoot().setLayoutParams(params);
			}
			ResourceUtil.setPadding(mViewBinding.ivContent, R.dimen.edge_distance_middle);
			mViewBinding.ivContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mViewBinding.ivContent.setImageResource(R.drawable.bg_adddevice);
		}

		@Override
		protected void update(String url) {
			LogUtil.logd("PhotoAddHolder update");
		}

		/**
		 * A registered OnRequestPhotoListener replaces the built-in flow and receives the number
		 * of free slots; otherwise TakePhotoHelper starts, and its results come back through
		 * onTakePhoto or onSelectPhotos.
		 */
		@Override
		public void onItemClick(String url) {
			if (null != mOnRequestPhotoListener) {
				mOnRequestPhotoListener.onRequestPhoto(getAvailableCount());
			} else {
				mTakePhotoHelper.takePhoto(true);
			}
		}
	}

	private class PhotoLoftHolder extends BaseViewBindHolder<String, CellImageLoftBinding> implements GlideUtil.OnLoadImageListener {

		/**
		 * Url last loaded into this cell, used to skip reloading when the same url is bound again.
		 */
		private String lastUrl;

		public PhotoLoftHolder(CellImageLoftBinding binding) {
			super(binding);
		}

		@Override
		public void initView() {
			mViewBinding.ivRefresh.setVisibility(GONE);
			mViewBinding.ivDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Removes by adapter position, which matches the list index because the add
					// sentinel is always last. The adapter then gets the new masked list and a
					// single-row removal notice. If adding is on and the list just fell from
					// mMaxSize to mMaxSize - 1, getMaskList includes the add cell again, so an
					// insertion is reported at the end; e.g. with max 10, going from 10 images to
					// 9 inserts the add cell at index 9.
					LogUtil.logd("notifyItemRemoved " + getPosition());
					mImageList.remove(getPosition());
					mPhotoLoftAdapter.setData(getMaskList(), false);
					mPhotoLoftAdapter.notifyItemRangeRemoved(getPosition(), 1);
					if (isEnableAdd && mImageList.size() == mMaxSize - 1) {
						mPhotoLoftAdapter.notifyItemRangeInserted(mImageList.size(), 1);
					}
					if (null != mOnPhotoChangedListener) {
						mOnPhotoChangedListener.onPhotoChanged(mImageList.size());
					}
				}
			});

			if (mLoftType == LOFT_TYPE_LINEAR) {
				int width = (int) (DisplayUtil.getDisplayMetrics().widthPixels / mCellCount);
				RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
				mViewBinding.getRoot().setLayoutParams(params);
			}
			// The long-click handler is attached only if the listener was set before this cell was
			// created.
			if (null != mOnPhotoLongClickListener) {
				mViewBinding.getRoot().setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						mOnPhotoLongClickListener.onPhotoLongClick(mData, getPosition());
						return true;
					}
				});
			}
		}

		@Override
		protected void update(String url) {
			// Does nothing when lastUrl is non-empty and equal to url, so rebinding the same image
			// keeps the loaded picture; delete visibility is recomputed only when the url changes.
			if (!(!TextUtils.isEmpty(lastUrl) && lastUrl.equals(url))) {
				LogUtil.logi("update position " + getPosition());
				mViewBinding.ivDelete.setVisibility(isEnableDelete && !cannotDeleteList.contains(url) ? VISIBLE : GONE);
				GlideUtil.loadImage(mTakePhotoHelper.getLifeOwner(), mViewBinding.ivContent, url, this);
				lastUrl = url;
			} else {
				LogUtil.logi("update with same url int position " + getPosition());
			}
		}

		/**
		 * A set OnPhotoClickListener takes over. Otherwise a non-empty url opens a pager fragment
		 * when hosted in a BaseFgmAty, or PrevImgAty in any other host, starting at this cell's
		 * position.
		 */
		@Override
		public void onItemClick(String url) {
			if (null != mOnPhotoClickListener) {
				mOnPhotoClickListener.onPhotoClick(url, getPosition());
			} else if (!TextUtils.isEmpty(url)) {
				Context context = getContext();
				if (context instanceof BaseFgmAty) {
					ImagePagerFgm imagePagerFgm = new ImagePagerFgm();
					imagePagerFgm.setDataList(getImages());
					imagePagerFgm.setPosition(getPosition());
					imagePagerFgm.overlay(true);
					((BaseFgmAty) context).addFragment(imagePagerFgm, false, true);
				} else {
					Intent intent = new Intent(getContext(), PrevImgAty.class);
					intent.putStringArrayListExtra("KEY_PREVIEW_URLS", mImageList);
					intent.putExtra("KEY_PREVIEW_POSITION", getPosition());
					ActivityCompat.startActivity(getContext(), intent, null);
				}
			}
		}

		@Override
		public void onLoadImageStart(ImageView target, String url) {
			target.setScaleType(ImageView.ScaleType.CENTER_CROP);
			target.setImageResource(R.drawable.bg_loading);
		}

		@Override
		public void onLoadImageProgress(ImageView target, String url, int percent) {

		}

		@Override
		public void onLoadImageResult(ImageView target, String url, boolean success) {

		}
	}

	/**
	 * Goes through addImage, so the size cap applies; duplicates are allowed.
	 */
	@Override
	public void onTakePhoto(String filePath) {
		addImage(filePath);
	}

	/**
	 * Picked paths keep duplicates only while LaunchApp.AppInfo.DEBUG is true; otherwise paths
	 * already present are skipped.
	 */
	@Override
	public void onSelectPhotos(List<String> filePaths) {
		addImages(filePaths, LaunchApp.AppInfo.DEBUG);
	}
}
