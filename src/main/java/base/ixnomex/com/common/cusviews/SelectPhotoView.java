/*
 * A horizontally scrolling strip of square photo and video thumbnails, followed by an add button,
 * that lets the user pick, show, preview and delete up to a maximum number of items. An
 * insertion-ordered map from path to thumbnail view is the single record of what is shown. Each
 * add or remove updates that map, the inner row and the add button's visibility together, then
 * notifies the listeners. The add button opens the picker helper or the camera, and picked paths
 * come back through addLocalPhoto. A tap opens the preview screen, while a long-press toggles a
 * delete mode in which a tap removes the thumbnail.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.PickImgAty;
import base.ixnomex.com.common.activity.PrevImgAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.CloseUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.GlideUtil;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectPhotoView extends HorizontalScrollView {

    private static final long MAX_FILE_SIZE = 5 * 60 * 1024;

    private static final int IMAGE_SPACE = DisplayUtil.dip2px(3);// 图片之间的间隙
    /**
     * Computed once at class load from the display width. It is the starting size of every
     * instance and also the marker onMeasure checks to tell that no measured size has been applied
     * yet.
     */
    private static final int IMAGE_SIZE = (DisplayUtil.getDisplayMetrics().widthPixels / 3) - IMAGE_SPACE * 2;// 图片的大小

    private LinearLayout mPhotoContainer;

    private ImageView mAddBtn;
    /**
     * Keys are photo paths or URLs, so a path can be shown only once. Insertion order is the
     * on-screen order and the order sent to the preview screen. The size counts photos only, never
     * the add button.
     */
    private final LinkedHashMap<String, LazyImageView> mShowingImage = new LinkedHashMap<>();

    /**
     * 设置 最多可选照片张数
     */
    private int mMaxSelectCount = 3;

    private int mImageSize = IMAGE_SIZE;

    private boolean isEnableDelete = true;
    private boolean isEnableAdd = true;
    private boolean isOnlyTakePhoto = false;
    private boolean isSupportVideo = false;
    /**
     * While true, every thumbnail has a red background and a tap deletes it instead of opening the
     * preview.
     */
    private boolean isDeleteMode = false;
    private boolean isAutoRecycle = true;

    private PickImgAty.PickPhotoHelper mPickPhotoHelper;

    private OnPhotoShowChangeListener mOnSelectPhotoChangeListener;

    private OnDeletePhotoListener mDeleteListener;

    private OnDeletePhotoOutSideListener mDeleteOutSideListener;

    public SelectPhotoView(Context context) {
        super(context);
        init(context);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The scroll view can hold only one child, the inner row. The add button is put in first,
        // so it stays the last child and photos are inserted before it.
        if (getChildCount() == 0) {
            mPhotoContainer = new LinearLayout(context);
            mPhotoContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(mPhotoContainer);

            mAddBtn = new ImageView(context);
            mAddBtn.setImageResource(R.drawable.bg_adddevice);
            mAddBtn.setBackgroundResource(R.drawable.selector_press_normal);
            mAddBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mAddBtn.setOnClickListener(mOnImageClickListener);
            addImageView(mAddBtn);
        }

        // Picking and taking photos only works when the view lives in a BaseAty. Otherwise the
        // helper stays null and pickPhoto returns false.
        if (context instanceof BaseAty) {
            mPickPhotoHelper = new PickImgAty.PickPhotoHelper((BaseAty) context, pickPhotoListener);
        }
    }

    private void addImageView(ImageView imageView) {
        // pos counts the row's children, including the add button. With a max of 3 and two photos
        // shown, pos is 3 when the third photo arrives, so the button is hidden and the new view
        // goes to index 2, just before the button.
        int pos = mPhotoContainer.getChildCount();
        if (isEnableAdd) {
            mAddBtn.setVisibility(pos < mMaxSelectCount ? VISIBLE : GONE);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mImageSize, mImageSize);
        layoutParams.rightMargin = IMAGE_SPACE;
        mPhotoContainer.addView(imageView, pos >= 1 ? pos - 1 : 0, layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops every thumbnail and clears the map unless setAutoRecycle(false) was
        // called, so a view that is re-attached later starts empty.
        if (isAutoRecycle) {
            LogUtil.logd("onDetachedFromWindow with recycle");
            recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs only while mImageSize still holds the static default. The size is then fixed
        // at the first measured width that gives a positive size.
        int measuredSize = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / 3 - IMAGE_SPACE * 2 + IMAGE_SPACE;
        // Example, if IMAGE_SPACE were 9 px: a 1080 px exact width with no padding gives 1080/3 -
        // 18 + 9 = 351. An UNSPECIFIED spec is skipped because its size is not a real bound.
        if (mImageSize == IMAGE_SIZE && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && measuredSize > 0) {
            mImageSize = measuredSize;
            LogUtil.logd("SelectPhotoView onMeasure " + mImageSize + ",child count " + mPhotoContainer.getChildCount());
            // Children created before this point were given the default size, so their layout
            // params are resized in place before the super call measures them.
            for (int i = 0; i < mPhotoContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPhotoContainer.getChildAt(i).getLayoutParams();
                lp.width = mImageSize;
                lp.height = mImageSize;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also turns off long-press delete and hides the add button. Enabling shows the
        // button again whatever the photo count.
        setDeleteModeEnable(enabled);
        setAddModeEnable(enabled);
    }

    /**
     * ondetachfromWindow是否自动清除缓存
     *
     * @param autoRecycle
     */
    public void setAutoRecycle(boolean autoRecycle) {
        isAutoRecycle = autoRecycle;
    }

    /**
     * 是否开启 添加图片模式,默认开启,如果关闭则不显示添加按钮
     *
     * @param enable
     */
    public void setAddModeEnable(boolean enable) {
        isEnableAdd = enable;
        mAddBtn.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 是否 开启删除功能,默认开启 ， 长按一张图片进入删除模式，此时点击图片可将其删除
     *
     * @param isEnableDelete
     */
    public void setDeleteModeEnable(boolean isEnableDelete) {
        this.isEnableDelete = isEnableDelete;
    }

    /**
     * 点击添加按钮时只拍照,不从相册选择
     *
     * @param isOnlyTakePhoto
     */
    public void setOnlyTakePhoto(boolean isOnlyTakePhoto) {
        this.isOnlyTakePhoto = isOnlyTakePhoto;
    }

    public void setSupportVideo(boolean isSupportVideo) {
        this.isSupportVideo = isSupportVideo;
    }

    public void setDeleteListener(OnDeletePhotoListener deleteListener) {
        this.mDeleteListener = deleteListener;
    }

    public void setDeleteOutSideListener(OnDeletePhotoOutSideListener deleteOutSideListener) {
        this.mDeleteOutSideListener = deleteOutSideListener;
    }

    public void setPhotoChangeListener(OnPhotoShowChangeListener listener) {
        mOnSelectPhotoChangeListener = listener;
    }

    public void setMaxCount(int count) {
        mMaxSelectCount = count;
    }

    public int getMaxCount() {
        return mMaxSelectCount;
    }

    public boolean isEmpty() {
        return mShowingImage.isEmpty();
    }

    public List<String> getPhotos() {
        // Returns a new list of the keys in display order, so callers cannot change the map
        // through it.
        return new ArrayList<>(mShowingImage.keySet());
    }

    public boolean pickPhoto() {
        if (mPickPhotoHelper != null) {
            // Asks the picker for only the remaining slots, e.g. a max of 3 with one photo shown
            // requests 2. Returns false when the strip is full or there is no helper.
            int size = mMaxSelectCount - mShowingImage.size();
            if (size > 0) {
                mPickPhotoHelper.selectPhotos(size);
                return true;
            }
        }
        return false;
    }

    public boolean takePhoto() {
        // Only checks for a free slot; the camera is opened only when the helper exists.
        int size = mMaxSelectCount - mShowingImage.size();
        if (size > 0) {
            takePhoto(isSupportVideo);
            return true;
        }
        return false;
    }

    public void takePhoto(boolean supportVideo) {
        if (mPickPhotoHelper != null) {
            mPickPhotoHelper.takePhoto(supportVideo);
        }
    }

    public void setLocalPhoto(List<String> paths) {
        // 设置界面显示的照片
        recycle();
        addLocalPhoto(paths);
    }

    public void setRemotePhoto(List<Photo> photos) {
        // 设置界面显示的照片
        recycle();
        addRemotePhoto(photos);
    }

    public boolean addLocalPhoto(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return false;
        }
        for (String path : paths) {
            // Local files have no server id, so 0 is stored as their netId.
            addPicture(path, 0, true);
        }
        return true;
    }

    public boolean addRemotePhoto(List<Photo> photos) {
        if (photos == null || photos.isEmpty()) {
            return false;
        }
        for (Photo photo : photos) {
            // The URL serves as the map key, and the photo id is kept so the outside delete
            // listener can receive it.
            addPicture(photo.getUrl(), photo.getPhotoId(), true);
        }
        return true;
    }

    /**
     * 移除并回收所有显示的照片
     */
    public void recycle() {
        // Removes views without any delete or change callbacks and leaves isDeleteMode as it is.
        if (!mShowingImage.isEmpty()) {
            Collection<LazyImageView> values = mShowingImage.values();
            for (LazyImageView cel : values) {
                mPhotoContainer.removeView(cel);
                cel.recycle();
            }
            mShowingImage.clear();
        }
        if (isEnableAdd) {
            mAddBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * Results from the picker or camera flow through addLocalPhoto, which skips paths already
     * shown.
     */
    private final PickImgAty.PickPhotoHelper.OnPickPhotoListener pickPhotoListener = SelectPhotoView.this::addLocalPhoto;

    private final LazyImageView.OnLoadImageListener mOnLoadImageListener = (imageView, succ) -> {
        // Load results for thumbnails that were deleted before loading finished are not reported.
        if (mShowingImage.containsKey(imageView.getPath())) {
            if (mOnSelectPhotoChangeListener != null) {
                mOnSelectPhotoChangeListener.onPhotoChangeFinishLoad(imageView, succ);
            }
        }
    };

    private final View.OnClickListener mOnImageClickListener = v -> {
        if (v.equals(mAddBtn)) {
            if (isOnlyTakePhoto) {
                takePhoto();
            } else {
                pickPhoto();
            }
        } else {
            LazyImageView img = (LazyImageView) v;
            if (!isDeleteMode) {
                LogUtil.logd("SelectPhotoView click on:" + img.getPath());
                // Finds the tapped view's position in map order, which matches the order of the
                // URL list sent to the preview.
                int index = 0;
                for (LazyImageView value : mShowingImage.values()) {
                    if (value.equals(img)) {
                        break;
                    } else {
                        index++;
                    }
                }
                // 进入预览
                Intent intent = new Intent(getContext(), PrevImgAty.class);
                intent.putExtra("KEY_PREVIEW_URLS", new ArrayList<>(mShowingImage.keySet()));
                intent.putExtra("KEY_PREVIEW_POSITION", index);
                getContext().startActivity(intent);
            } else {
                long netId = img.getNetId();
                // Without an outside listener the photo is deleted at once; with one, deletion
                // happens only if it returns true.
                if (mDeleteOutSideListener == null || mDeleteOutSideListener.requestDeletePhoto(img.getPath(), netId)) {
                    delPicture(img.getPath());
                }
            }
        }
    };

    private final View.OnLongClickListener mOnImageLongClickListener = v -> {
        if (isEnableDelete) {
            // Each long-press flips the mode, so a second long-press leaves delete mode.
            setPhotoDeleteMode(!isDeleteMode);
        }
        return true;
    };

    private void addPicture(String path, long netId, boolean loadImmed) {
        // Adding a duplicate path is ignored and fires no change callback.
        if (mShowingImage.containsKey(path)) {
            LogUtil.logw("SelectPhotoView addPicture but is containKey " + path);
            return;
        }
        LazyImageView img = new LazyImageView(getContext());
        img.setNetId(netId);
        int padding = DisplayUtil.dip2px(2);
        img.setPadding(padding, padding, padding, padding);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // A photo added while delete mode is on is marked red like the others.
        if (isDeleteMode) {
            img.setBackgroundColor(Color.RED);
        }
        img.setOnClickListener(mOnImageClickListener);
        img.setOnLongClickListener(mOnImageLongClickListener);

        // Stored before setPath so that a load result for this path, even one reported during
        // setPath, passes the map check in mOnLoadImageListener.
        mShowingImage.put(path, img);

        img.setOnLoadImageListener(mOnLoadImageListener);
        // Video entries show a static icon and skip normal loading; the worker later replaces the
        // icon with a frame image.
        if (DeviceUtil.isVideoPath(path)) {
            img.setImageResource(R.drawable.icon_video);
            img.setPath(path, false);
            new VideoFrameWorker(img).execute(path);
        } else {
            img.setImageResource(R.drawable.bg_loading);
            img.setPath(path, loadImmed);
        }

        addImageView(img);

        if (mOnSelectPhotoChangeListener != null) {
            mOnSelectPhotoChangeListener.onPhotoChange(OnPhotoShowChangeListener.PHOTO_CHANGE_SELECT, path);
        }
    }

    public void delPicture(String path) {
        // 删除对应图片
        removeImageView(path);
    }

    private void removeImageView(String path) {
        // Unknown paths fall through with no effect and no callbacks.
        LazyImageView image = mShowingImage.remove(path);
        if (image != null) {
            mPhotoContainer.removeView(image);
            if (isEnableAdd) {
                // The add button is still a child here, so the count is photos plus one. With a
                // max of 3 and two photos left, 3 <= 3 shows the button again.
                mAddBtn.setVisibility(mPhotoContainer.getChildCount() <= mMaxSelectCount ? VISIBLE : GONE);
            }
            if (mShowingImage.isEmpty()) {
                // Deleting the last photo ends delete mode, so a later add does not start out red.
                setPhotoDeleteMode(false);
            }

            // Both listeners run before the view is recycled, so they can still read the removed
            // view's path.
            if (mDeleteListener != null) {
                mDeleteListener.onDeletePhoto(image.getPath());
            }

            if (mOnSelectPhotoChangeListener != null) {
                mOnSelectPhotoChangeListener.onPhotoChange(OnPhotoShowChangeListener.PHOTO_CHANGE_DELETE, path);
            }

            image.recycle();
        }
    }

    private void setPhotoDeleteMode(boolean isDeleteMode) {
        // Only the backgrounds are repainted; nothing is repainted when the mode does not change.
        if (this.isDeleteMode != isDeleteMode) {
            this.isDeleteMode = isDeleteMode;
            for (Map.Entry<String, LazyImageView> entry : mShowingImage.entrySet()) {
                LazyImageView img = entry.getValue();
                if (isDeleteMode) {
                    img.setBackgroundColor(Color.RED);
                } else {
                    img.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * 退出长按删除
     *
     * @return
     */
    public boolean quitPhotoDeleteMode() {
        // Returns whether delete mode was on, so a caller such as a back-key handler can tell
        // whether this call consumed the event.
        if (isDeleteMode) {
            setPhotoDeleteMode(false);
            return true;
        }
        return false;
    }

    /**
     * 删除照片监听事件
     */
    public interface OnDeletePhotoListener {

        /**
         * call back When Remove Photo Finish
         *
         * @param path filepath photo path
         */
        void onDeletePhoto(String path);
    }

    /**
     * 删除照片请求监听
     */
    public interface OnDeletePhotoOutSideListener {
        /**
         * call back When Remove Photo going on
         *
         * @param path
         * @return whether permit Delete
         */
        boolean requestDeletePhoto(String path, long netId);
    }

    /**
     * 照片改变监听
     */
    public interface OnPhotoShowChangeListener {

        int PHOTO_CHANGE_SELECT = 0x01;//照片改变:选择图片
        int PHOTO_CHANGE_TAKE = 0x02;//照片改变:拍照
        int PHOTO_CHANGE_DELETE = 0x03;//照片改变:删除图片

        /**
         * call back When a photo is added or removed
         *
         * @param changeType 照片改变类型 {@link SelectPhotoView.OnPhotoShowChangeListener#PHOTO_CHANGE_DELETE}
         * @param path
         */
        void onPhotoChange(int changeType, String path);

        void onPhotoChangeFinishLoad(LazyImageView imageView, boolean succ);
    }

    /**
     * Builds a video thumbnail from a frame file and loads the result into the target view. The
     * view is held only weakly, so a pending worker does not keep a removed view alive.
     */
    private class VideoFrameWorker extends Worker<String, Uri> {

        private final WeakReference<ImageView> imageViewWeakReference;

        VideoFrameWorker(ImageView imageView) {
            super(null, null);
            imageViewWeakReference = new WeakReference<>(imageView);
        }

        @Override
        public Uri onWork(String s) {
            Uri frameUri = GlideUtil.getVideoFrame(s);
            if (frameUri != null) {
                Bitmap temp = BitmapFactory.decodeFile(frameUri.getPath());
                // The frame is stretched to 360 x 360 whatever its aspect ratio, which matches the
                // FIT_XY scale type of the thumbnails.
                Bitmap bitmap = Bitmap.createScaledBitmap(temp, 360, 360, true);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap newMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newMap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();

                // The icon is drawn at one-fiftieth of the width and one-twentieth of the height
                // from the top-left, i.e. at (7.2, 18) on a 360 x 360 frame.
                Bitmap videoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_video);
                // 在帧图上绘制视频图标
                canvas.drawBitmap(videoIcon, width * 1f / 50f, height * 1f / 20f, null);
                videoIcon.recycle();

                canvas.save();

                canvas.restore();

                FileOutputStream fos = null;
                try {
                    // The composed image overwrites the frame file in place, so the returned Uri
                    // points to the image with the icon.
                    fos = new FileOutputStream(frameUri.getPath());
                    newMap.compress(Bitmap.CompressFormat.JPEG, 80, fos);// 80代表生成图片的品质
                } catch (FileNotFoundException ex) {
                    throw new RuntimeException(ex);
                } finally {
                    CloseUtil.close(fos);
                }

                newMap.recycle();
            }
            return frameUri;
        }

        @Override
        public void onPreExecute(String s) {

        }

        @Override
        public void onPostExecute(Uri uri) {
            ImageView imageView = imageViewWeakReference.get();
            // If the view has been collected, the result is dropped.
            if (imageView != null) {
                Glide.with(imageView.getContext()).load(uri).into(imageView);
            }
        }
    }

}
