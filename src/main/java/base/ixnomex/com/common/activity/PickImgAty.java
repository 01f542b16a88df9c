/*
 * Shows the device's gallery images in a three-column grid, with a take-photo cell first, and
 * returns the chosen images as file paths in the activity result. RevertWorker loads image content
 * URIs into mPaths off the UI thread and then attaches the adapter. Taps either select cells, up
 * to the requested count, or pick one image at once. Picks and captures go through
 * PickPhotoHelper, which copies, compresses or time-stamps them on a worker and hands back the
 * paths. The same helper, used from another BaseAty, opens this picker or the camera and routes
 * the results back by active id and request code 50001, 50002 or 50003.
 */
package base.ixnomex.com.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.activity2.fragment.ILoader;
import base.ixnomex.com.common.activity2.fragment.LoadingDialogFgm;
import base.ixnomex.com.common.activity2.fragment.TakePhotoHelper;
import base.ixnomex.com.common.activity2.fragment.simple.SignalLoader;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.CloseUtil;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.PhotoUtil;
import base.ixnomex.com.common.utils.TaskTool;
import base.ixnomex.com.common.utils.ToastUtil;

import com.cjt2325.cameralibrary.view.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PickImgAty extends BaseAty implements ILoader {
    public static final String KEY_SELECT_COUNT = "KEY_SELECT_COUNT";
    public static final String KEY_SELECT_PHOTOS = "KEY_SELECT_PHOTOS";
    /**
     * Result extra that tells the receiving PickPhotoHelper whether the paths still need
     * processing; this activity sends false because its own helper has already processed them.
     */
    private final static String KEY_MACHINE_PHOTO = "KEY_MACHINE_PHOTO";
    private final static int GRID_COLUMN = 3;
    private final static int IMAGE_SPACE = DisplayUtil.dip2px(2);
    /**
     * Cell edge length fixed once at class load, for example 1080 px screen width / 3 = 360 px per
     * square cell.
     */
    private final static int IMAGE_SIZE = DisplayUtil.getDisplayMetrics().widthPixels / GRID_COLUMN;
    private final static String KEY_TAKE_PHOTO = "KEY_TAKE_PHOTO";
    /**
     * Gallery content URI strings in the cursor's newest-first order; adapter position p shows
     * mPaths.get(p - mAdapterOffset).
     */
    private final ArrayList<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mSelectPaths = new ArrayList<>();
    /**
     * Selection flags keyed by adapter position, offset included, so the image at mPaths index 0
     * is stored under key 1.
     */
    private final SparseBooleanArray mSelectStatus = new SparseBooleanArray();
    // the first grid cell is the take-photo entry
    private final int mAdapterOffset = 1;
    /**
     * Reuses PickView cells; getItem and getItemId are not used, because click handling reads the
     * path from the tapped view itself.
     */
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mPaths.size() + mAdapterOffset;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.logi("PickImgAty getView position " + position);
            PickView pickView;
            View res;
            if (convertView == null) {
                LogUtil.loge("PickImgAty getView for new layout");
                pickView = new PickView(PickImgAty.this);
                pickView.setLayoutParams(new AbsListView.LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
                // Each new cell's image view is kept so recycle() can release its bitmaps in
                // onDestroy.
                mLazyImageViews.add(pickView.image);
                res = pickView;
            } else {
                pickView = (PickView) convertView;
                res = convertView;
            }
            // Cell 0 is the camera entry; clearing its path keeps a recycled cell from loading the
            // image it showed before.
            if (position < mAdapterOffset) {
                if (position == 0 && mAdapterOffset == 1) {
                    pickView.image.setImageResource(R.drawable.img_take_photo);
                    pickView.image.setPath(null);
                }
                return res;
            }
            // The selector state is reset from mSelectStatus on every bind, because a recycled
            // view may still carry another cell's state.
            pickView.selector.setSelected(mSelectStatus.get(position));
            pickView.image.setImageResource(R.drawable.bg_loading);
            // bg_loading is shown until the lazy view loads the image for this URI, e.g. position
            // 4 loads mPaths.get(3).
            pickView.image.setPath(mPaths.get(position - mAdapterOffset));
            return res;
        }
    };
    private GridView mGridView;
    private boolean isTakingPhoto = false;
    private final LoadingDialogFgm mProgressDialog = new LoadingDialogFgm();
    private final SignalLoader mSignalLoader = new SignalLoader(this);
    /**
     * Tapping cell 0 starts the camera; in multi-select mode other cells toggle, and in single
     * mode a tap returns that image at once.
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.logd("PickImgAty onItemClick " + position);
            if (position < mAdapterOffset) {
                if (position == 0 && mAdapterOffset == 1) {
                    startTakePhoto();
                }
                return;
            }
            PickView pickView = (PickView) view;
            String path = pickView.image.getPath();
            // Multi-select applies only when more than one image may be chosen; a count of 1, as
            // from selectPhotos(), falls to the immediate pick below.
            if (mSelectCount > 1) {
                boolean isSelect = !pickView.selector.isSelected();
                // The cap is checked only when selecting, so deselecting always works: with
                // mSelectCount 3 and three chosen, a fourth tap shows the toast and changes
                // nothing.
                if (mSelectPaths.size() >= mSelectCount && isSelect) {
                    ToastUtil.show(getString(R.string.err_over_maxcount));
                    return;
                }
                pickView.selector.setSelected(isSelect);
                mSelectStatus.put(position, isSelect);
                // The contains check keeps a path from being added twice; deselection removes it
                // by value.
                if (isSelect && !mSelectPaths.contains(path)) {
                    mSelectPaths.add(path);
                } else {
                    mSelectPaths.remove(path);
                }
                updateSelectCount(mSelectPaths.size());
            } else {
                // Single-pick mode returns the one tapped URI through the same processing path as
                // the save button.
                ArrayList<String> list = new ArrayList<>();
                list.add(path);
                doPick(list);
            }
        }
    };
    private final ArrayList<LazyImageView> mLazyImageViews = new ArrayList<>();
    private PickPhotoHelper mPickPhotoHelper;
    private int mSelectCount;

    /**
     * isTakingPhoto survives recreation, so an activity rebuilt while the camera was open rebinds
     * its helper to the stored active id and waits for the camera result instead of rebuilding the
     * grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isTakingPhoto = savedInstanceState.getBoolean(KEY_TAKE_PHOTO);
            LogUtil.logd("find take photo state = " + isTakingPhoto);
        }
        // The listener runs after the helper has processed the images; it returns them with
        // KEY_MACHINE_PHOTO false, so the caller's helper passes them through without processing
        // them again.
        mPickPhotoHelper = new PickPhotoHelper(this, new PickPhotoHelper.OnPickPhotoListener() {
            @Override
            public void onPickPhotos(List<String> paths) {
                LogUtil.logd("PickImgAty onPickPhotos " + paths);
                Intent intent = new Intent()
                        .putStringArrayListExtra(KEY_SELECT_PHOTOS, new ArrayList<>(paths))
                        .putExtra(KEY_MACHINE_PHOTO, false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The loading dialog is driven through mSignalLoader while the helper's worker runs.
        mPickPhotoHelper.setPhotoHandleLoader(mSignalLoader);
        if (isTakingPhoto) {
            mPickPhotoHelper.setActiveId(mActiveIdForResult);
        } else {
            initPhotos();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_TAKE_PHOTO, isTakingPhoto);
    }

    /**
     * A cancelled or failed capture clears the flag and builds the grid if it was never built, for
     * example after recreation during capture. Successful results are handled by the helper
     * registered as a result listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isTakingPhoto && resultCode != RESULT_OK) {
            isTakingPhoto = false;
            if (mGridView == null) {
                initPhotos();
            }
        }
    }

    private void initPhotos() {
        // Maximum selection defaults to 3 when the caller gives no count.
        mSelectCount = getIntent().getIntExtra(KEY_SELECT_COUNT, 3);
        mGridView = new GridView(this);
        mGridView.setNumColumns(GRID_COLUMN);
        mGridView.setSelector(R.drawable.selector_press_transparent);
        mGridView.setHorizontalSpacing(IMAGE_SPACE);
        mGridView.setGravity(Gravity.CENTER);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mGridView.setClipChildren(true);
        mGridView.setOnItemClickListener(mOnItemClickListener);
        setContentView(mGridView);
        // The save button is shown only in multi-select mode, where it submits mSelectPaths.
        setRightBtn(1, R.drawable.barbtn_save, mSelectCount > 1);
        // Loads gallery URIs in the background; the adapter is attached only in onPostExecute, so
        // the grid stays empty until loading ends.
        new RevertWorker(this, this).execute();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // The dialog tag combines class and hash code, so each activity instance uses its own
            // tag.
            mProgressDialog.show(getOwnerFragmentManager(), getClass() + "@" + hashCode());
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        mSelectPaths.clear();
        recycle();
        super.onDestroy();
    }

    @Override
    protected void onRightBtnClick(int type) {
        doPick(mSelectPaths);
    }

    /**
     * Feeds the selection straight into the helper as a 50003 result carrying the helper's own id,
     * so it passes the id check. With no KEY_MACHINE_PHOTO extra, machine becomes true and every
     * URI is copied into app storage.
     */
    private void doPick(List<String> list) {
        mPickPhotoHelper.onActivityResult(mPickPhotoHelper.mActiveId, 50003, RESULT_OK,
                new Intent().putStringArrayListExtra(KEY_SELECT_PHOTOS, new ArrayList<>(list)));
    }

    private void updateSelectCount(int selectCount) {
        if (mSelectCount > 0) {
            // Title shows progress such as "2/3" for two of three allowed images.
            mTitle.setText(String.format(Locale.CHINA, "%d/%d", selectCount, mSelectCount));
        }
    }

    private void startTakePhoto() {
        // Set before the permission request so that a result arriving after recreation is still
        // treated as a capture.
        isTakingPhoto = true;
        mPickPhotoHelper.takePhoto(false);
    }

    private void recycle() {
        for (LazyImageView view : mLazyImageViews) {
            view.recycle();
        }
        mLazyImageViews.clear();
    }

    /**
     * Launches the picker or camera for a BaseAty and turns each successful result into a list of
     * file paths for OnPickPhotoListener. Results are accepted only when their main id equals
     * mActiveId.
     */
    public static class PickPhotoHelper implements OnAtyResultListener, OnNoActiveResultListener {
        private final BaseAty mContext;
        private final OnPickPhotoListener mListener;
        private PhotoHandler mPhotoHandler;
        /**
         * Routing id; it starts as this helper's hash code and is set on the activity before each
         * launch, so the result can be matched to this helper.
         */
        private int mActiveId;
        private ILoader mPhotoHandleLoader;
        /**
         * True when the incoming paths are content URIs or camera files that still need to be
         * copied or processed; false when the picker has already produced final paths.
         */
        private boolean machine = true;

        /**
         * Registers itself for both normal results and results that arrive without an active id.
         */
        public PickPhotoHelper(final BaseAty context, final OnPickPhotoListener listener) {
            mContext = context;
            mListener = listener;
            mContext.addActivityResultListener(this);
            mContext.addNoActiveResultListener(this);
            mActiveId = hashCode();
        }

        public void setPhotoHandleLoader(ILoader loader) {
            mPhotoHandleLoader = loader;
        }

        public void selectPhotos() {
            selectPhotos(1);
        }

        /**
         * The permission request code carries selectCount, and onResult reads it back as the
         * picker's KEY_SELECT_COUNT, so the count reaches the picker only through that request
         * code.
         */
        public void selectPhotos(int selectCount) {
            mContext.getPermissionManager().obersve(new OnPermissionListener() {
                @Override
                public boolean onResult(Activity activity, int requestCode, boolean isSuccess, List<String> needPermissions, List<String> needConfirms) {
                    if (isSuccess) {
                        Intent intent = new Intent(mContext, PickImgAty.class);
                        intent.putExtra(KEY_SELECT_COUNT, requestCode);
                        mContext.setActiveIdForResult(mActiveId);
                        ActivityCompat.startActivityForResult(mContext, intent, 50003, null);
                    }
                    return isSuccess;
                }
            }).userTip(R.string.read_external_storage).request(selectCount, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * Video mode also asks for RECORD_AUDIO; the camera opens only when every requested
         * permission is granted.
         */
        public void takePhoto(final boolean video) {
            String[] permissions = video ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO} : new String[]{Manifest.permission.CAMERA};
            mContext.getPermissionManager()
                    .obersve(new OnPermissionListener() {
                        @Override
                        public boolean onResult(Activity activity, int requestCode, boolean isSuccess, List<String> needPermissions, List<String> needConfirms) {
                            if (isSuccess) {
                                openCamera(video);
                            }
                            return isSuccess;
                        }
                    })
                    .userTip(video ? R.string.camera_record_audio : R.string.camera)
                    .request(0, permissions);
        }

        private void openCamera(final boolean video) {
            // Both capture paths write to this shared temp file; request 50002 later reads the
            // same path back.
            final File tempFile = TakePhotoHelper.getTakePhotoTempPath();
            // Parent folders are created on a background task, while the camera intent is launched
            // right away.
            TaskTool.addFastenTask(new Runnable() {
                @Override
                public void run() {
                    FileManager.createParents(tempFile);
                }
            });
            boolean selfCameraMode = false;
            // Video mode tries the bundled CameraActivity (request 50001) first; if starting it
            // throws, selfCameraMode stays false and the system image-capture intent (50002) is
            // used instead.
            if (video) {
                Uri imageUri = Uri.fromFile(tempFile);
                Intent intentCame = new Intent(mContext, CameraActivity.class);
                intentCame.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                LogUtil.logd("takePhoto in path " + imageUri.toString());//debug
                mContext.setActiveIdForResult(mActiveId);
                try {
                    ActivityCompat.startActivityForResult(mContext, intentCame, 50001, null);
                    selfCameraMode = true;
                } catch (Exception e) {//exception do nothing
                }
            }
            if (!selfCameraMode) {
                // The system camera receives the Uri from DeviceUtil.fromFile together with a
                // read-grant flag, unlike the plain file Uri given to the bundled camera.
                Uri imageUri = DeviceUtil.fromFile(mContext, tempFile);
                Intent intentCame = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentCame.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intentCame.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                LogUtil.logd("takePhoto in path " + imageUri.toString());//debug
                mContext.setActiveIdForResult(mActiveId);
                try {
                    ActivityCompat.startActivityForResult(mContext, intentCame, 50002, null);
                } catch (Exception e) {//exception do nothing
                }
            }
        }

        private void notifyUser(String path) {
            if (!TextUtils.isEmpty(path)) {
                notifyUser(Collections.singletonList(path));
            }
        }

        private void notifyUser(List<String> paths) {
            if (mListener != null) {
                mListener.onPickPhotos(paths);
            }
        }

        @Override
        public void setActiveId(int id) {
            mActiveId = id;
        }

        @Override
        public void onNoActiveResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(mActiveId, requestCode, resultCode, data);
        }

        private void initPhotoHandler() {
            if (mPhotoHandler == null) {
                mPhotoHandler = new PhotoHandler(mContext, mContext);
            }
        }

        /**
         * Returns true once an OK result with this helper's id is consumed, even for an unknown
         * request code; everything else returns false for other listeners.
         */
        @Override
        public boolean onActivityResult(int mainId, int requestCode, int resultCode, Intent data) {
            if (resultCode == RESULT_OK && mActiveId == mainId) {
                // A system-camera capture is time-stamped and copied from the shared temp file.
                if (requestCode == 50002) {
                    machine = true;
                    initPhotoHandler();
                    mPhotoHandler.setTakePhoto(true);
                    mPhotoHandler.setAppendTime(true);
                    mPhotoHandler.execute(Collections.singletonList(TakePhotoHelper.getTakePhotoTempPath().getPath()));
                } else if (requestCode == 50001) {
                    machine = data.getBooleanExtra(KEY_MACHINE_PHOTO, true);
                    Uri uri = data.getData();
                    LogUtil.logd("take video uri =" + uri);
                    if (uri != null) {
                        boolean isPhoto = data.getBooleanExtra("isPhoto", false);
                        String imagePath = uri.getPath();
                        if (imagePath != null) {
                            LogUtil.logd("file size=" + new File(imagePath).length());
                            if (isPhoto) {//process photo message
                                initPhotoHandler();
                                mPhotoHandler.setTakePhoto(true);
                                mPhotoHandler.setAppendTime(true);
                                mPhotoHandler.execute(Collections.singletonList(imagePath));
                            } else {
                                notifyUser(imagePath);
                            }
                        } else {
                            LogUtil.loge("REQUEST_CODE_TAKE_VIDEO get null path");
                        }
                    }
                } else if (requestCode == 50003) {
                    machine = data.getBooleanExtra(KEY_MACHINE_PHOTO, true);
                    initPhotoHandler();
                    mPhotoHandler.setTakePhoto(false);
                    mPhotoHandler.setAppendTime(false);
                    mPhotoHandler.execute(data.getStringArrayListExtra(KEY_SELECT_PHOTOS));
                }
                return true;
            }
            return false;
        }

        public interface OnPickPhotoListener {
            void onPickPhotos(List<String> paths);
        }

        /**
         * Background job that turns input paths into final image files. It reports through
         * mPhotoHandleLoader, not the listener given to the Worker.
         */
        private class PhotoHandler extends Worker<List<String>, List<String>> {
            private final Context context;
            private boolean isTakePhoto = true;
            private boolean isAppendTime = false;

            protected PhotoHandler(Context context, OnLoadDataListener listener) {
                // No life owner is passed, so the job is not bound to an activity lifecycle.
                super(null, listener);
                this.context = context;
            }

            public void setAppendTime(boolean isAppendTime) {
                this.isAppendTime = isAppendTime;
            }

            public void setTakePhoto(boolean isTakePhoto) {
                this.isTakePhoto = isTakePhoto;
            }

            @Override
            public void onPreExecute(List<String> data) {
                if (mPhotoHandleLoader != null) {
                    mPhotoHandleLoader.setLoading(true);
                }
            }

            /**
             * With machine false the input list is returned unchanged. Otherwise each path becomes
             * a destination file, and paths that fail are left out, so the result can be shorter
             * than the input.
             */
            @Override
            public List<String> onWork(List<String> paths) {
                if (machine) {
                    List<String> resumes = new ArrayList<>();
                    if (paths != null) {
                        ContentResolver resolver = context.getContentResolver();
                        for (String path : paths) {
                            File srcFile;
                            String fileName;
                            Uri uri;
                            // A camera file is read in place and named with the current time, e.g.
                            // IMG_VCARE_<formatted time>.jpg.
                            if (isTakePhoto) {
                                srcFile = new File(path);
                                uri = Uri.fromFile(srcFile);
                                fileName = String.format("IMG_VCARE_%s.jpg", DateFmtUtil.formatFile(Calendar.getInstance().getTime()));
                            } else {
                                // A gallery URI is first copied into the shared scratch file
                                // deal.jpg, then compressed into its destination.
                                srcFile = FileManager.getImageFile("deal.jpg");
                                uri = Uri.parse(path);
                                // The media row id is parsed from the end of the content URI and
                                // used to look up the display name.
                                long id = ContentUris.parseId(Uri.parse(path));
                                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME},
                                        String.format("%s=?", MediaStore.Images.Media._ID),
                                        new String[]{Long.toString(id)}, null);
                                fileName = null;
                                if (cursor != null) {
                                    boolean hasRow = cursor.moveToFirst();
                                    int nameCol = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                                    if (hasRow && nameCol != -1) {
                                        fileName = cursor.getString(nameCol);
                                    }
                                    cursor.close();
                                }
                                // Without a display name, the MD5 of the URI string is used as the
                                // file name.
                                if (TextUtils.isEmpty(fileName)) {
                                    fileName = EncryptUtil.makeMD5(path) + ".jpg";
                                }
                            }
                            File dstFile = FileManager.getImageFile(isTakePhoto ? fileName : EncryptUtil.makeMD5(path) + File.separator + fileName);
                            LogUtil.logd("photoHelper save photo " + path + " => " + dstFile.getPath());
                            // An existing destination is reused without processing. Gallery picks
                            // keep their name in a folder of their URI, so only the same URI maps
                            // to the same file.
                            if (!dstFile.exists()) {
                                InputStream fs = null;
                                FileOutputStream os = null;
                                try {
                                    if (!isTakePhoto) {
                                        FileManager.createNewFile(srcFile);
                                        os = new FileOutputStream(srcFile);
                                        fs = resolver.openInputStream(uri);
                                        FileManager.copyStream(fs, os);
                                    }
                                    FileManager.createNewFile(dstFile);
                                    if (isAppendTime) {
                                        PhotoUtil.addTimeFlag(srcFile, dstFile);
                                    } else {
                                        PhotoUtil.compress(srcFile, dstFile);
                                    }
                                    resumes.add(dstFile.getPath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.show(R.string.err_file_deal);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                    ToastUtil.show(R.string.err_oom);
                                } finally {
                                    CloseUtil.close(os);
                                    CloseUtil.close(fs);
                                }
                            } else {
                                resumes.add(dstFile.getPath());
                            }
                        }
                    }
                    return resumes;
                }
                return paths;
            }

            @Override
            public void onPostExecute(List<String> paths) {
                notifyUser(paths);
                if (mPhotoHandleLoader != null) {
                    mPhotoHandleLoader.setLoading(false);
                }
            }
        }
    }

    /**
     * Loads every external image URI into mPaths, newest first, and attaches the grid adapter when
     * done.
     */
    private class RevertWorker extends Worker<String, Integer> {
        public RevertWorker(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        @Override
        public Integer onWork(String msg) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] project = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            // Only the id is read; each image is shown by its content URI built from that id, not
            // by the DATA column.
            Cursor cursor = getContentResolver().query(uri, project, null, null, "datetaken DESC");
            if (cursor != null) {
                int count = cursor.getCount();
                LogUtil.logd("TAG", "=============cursor.getCount " + count);//debug
                while (cursor.moveToNext()) {
                    int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    if (idColumn == -1) {
                        continue;
                    }
                    long id = cursor.getLong(idColumn);
                    Uri realUri = ContentUris.withAppendedId(uri, id);
                    mPaths.add(realUri.toString());
                    // Integer division makes this 0 for every row except the last, e.g. with count
                    // 10 it stays 0 until the tenth row gives 1.
                    pushProgress(mPaths.size() / count);
                }
                LogUtil.logd("TAG", "=================photoPaths.size " + mPaths.size());
                cursor.close();
            }
            return mPaths.size();
        }

        @Override
        public void onPreExecute(String data) {
        }

        @Override
        public void onPostExecute(Integer result) {
            // The adapter is attached here rather than in initPhotos, so getView never runs while
            // mPaths is still filling.
            mGridView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid cell with the image filling it and a selection overlay above it; the selector's
     * drawable shows the selected state.
     */
    protected static class PickView extends FrameLayout {
        protected LazyImageView image;
        protected ImageView selector;

        protected PickView(Context context) {
            super(context);
            image = new LazyImageView(context);
            selector = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            selector.setBackgroundResource(R.drawable.selector_pick_img);
            addView(image);
            addView(selector);
            // Bottom padding gives the vertical gap between rows, because the grid sets only
            // horizontal spacing.
            setPadding(0, 0, 0, IMAGE_SPACE);
        }
    }
}
