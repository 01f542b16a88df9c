/*
 * Lets a screen get photos either by camera capture or by picking images, then turns each source
 * into a processed JPEG in the app's image storage and reports the resulting paths. The public
 * entry points set the time-stamp and front-camera flags, ask the permission manager for camera or
 * storage-read access, and then start the camera intent (request code 50002) or a picker fragment
 * (request code 50003). Both results come back through onResult, which hands source paths or
 * content URIs to a background PhotoHandler. Its onPostExecute gives the first path to the take
 * listener or the whole list to the select listener. Because the worker reads isAppendTime when it
 * runs, that flag stays in force from the request until the result is processed.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.activity2.fragment.simple.SignalLoader;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.CloseUtil;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.PhotoUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.TaskTool;
import base.ixnomex.com.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 拍照、选择照片助手
 */
public class TakePhotoHelper implements OnResultListener, OnLoadDataListener {
    /**
     * Fixed capture target inside the image folder, so each capture overwrites the previous raw
     * photo.
     */
    private static final String TMP_FILE = "last.jpg";
    /**
     * Scratch copy of a picked image. One file serves every picked item, which works because
     * onWork handles items one after another.
     */
    private static final String DEAL_FILE = "deal.jpg";

    private final ILifeOwner mLifeOwner;
    private final SignalLoader mSignalLoader;
    /**
     * One dialog instance is reused for every loading phase and is shown or dismissed only through
     * mSignalLoader.
     */
    private final LoadingDialogFgm mProgressDialog = new LoadingDialogFgm();

    /**
     * Front-camera choice, read only by gotoTakePhoto when it builds the camera intent.
     */
    private boolean isFacing;
    private boolean isAppendTime;

    private OnTakePhotoListener mOnTakePhotoListener;
    private OnSelectPhotoListener mOnSelectPhotoListener;

    /**
     * Created on the first successful result and then reused. Its take/select mode is reset before
     * every execute.
     */
    private PhotoHandler mPhotoHandler;

    /**
     * 获取临时拍照路径
     *
     * @return 拍照路径
     */
    public static File getTakePhotoTempPath() {
        return FileManager.getImageFile(TMP_FILE);
    }

    public TakePhotoHelper(ILifeOwner owner) {
        mLifeOwner = owner;
        // Registers on the activity-level life manager for the camera request code, so a capture
        // result delivered to the activity reaches onResult. gotoTakePhoto registers again right
        // before each launch.
        owner.getLifeManager().getAtyLifeOwner().getLifeManager().setResultListener(50002, this);
        mSignalLoader = new SignalLoader(new ILoader() {
            @Override
            public void setLoading(boolean loading) {
                if (loading) {
                    // The tag combines the loader's class and hash code, so each helper's dialog
                    // gets its own tag in the owner's fragment manager.
                    mProgressDialog.show(TakePhotoHelper.this.mLifeOwner.getOwnerFragmentManager(), getClass() + "@" + hashCode());
                } else {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    public ILifeOwner getLifeOwner() {
        return mLifeOwner;
    }

    /**
     * 设置拍照后回调监听器
     *
     * @param l 监听器
     */
    public void setTakePhotoListener(OnTakePhotoListener l) {
        mOnTakePhotoListener = l;
    }

    /**
     * 设置选取照片后，回调监听器
     *
     * @param l 监听器
     */
    public void setOnSelectPhotoListener(OnSelectPhotoListener l) {
        mOnSelectPhotoListener = l;
    }

    /**
     * 弹出对话框选择
     *
     * @param isAppendTime   是否在照片中加上时间
     * @param maxSelectCount 最多选择照片数量
     */
    public void takeOrSelectPhoto(final boolean isAppendTime, final int maxSelectCount) {
        // In this dialog the confirm button means take a photo and the cancel button means pick
        // from storage. Each handler returns true after starting its flow.
        BaseDialogFgm.show(mLifeOwner.getOwnerFragmentManager(),
                "tag",
                50003,
                ResourceUtil.getString(R.string.photo_source_type),
                null,
                true,
                ResourceUtil.getString(R.string.photo_source_type_take),
                ResourceUtil.getString(R.string.photo_source_type_select),
                null,
                new OnDialogConfirmListener() {
                    @Override
                    public boolean onDialogConfirm(DialogFragment dialog, int data) {
                        TakePhotoHelper.this.takePhoto(isAppendTime);
                        return true;
                    }

                    @Override
                    public boolean onDialogCancel(DialogFragment dialog, int data) {
                        TakePhotoHelper.this.selectPhoto(maxSelectCount);
                        return true;
                    }
                });
    }

    /**
     * 只进行拍照
     */
    public void takePhoto() {
        // Resets both flags so settings from an earlier call do not carry over into a plain
        // capture.
        isAppendTime = false;
        isFacing = false;
        requestTakePhoto();
    }

    /**
     * 只进行拍照
     *
     * @param isAppendTime 是否在照片添加时间标记
     */
    public void takePhoto(boolean isAppendTime) {
        this.isAppendTime = isAppendTime;
        this.isFacing = false;
        requestTakePhoto();
    }

    /**
     * 只进行拍照
     *
     * @param isAppendTime 是否在照片添加时间标记
     * @param facing       是否使用前置摄像头
     */
    public void takePhoto(boolean isAppendTime, boolean facing) {
        this.isAppendTime = isAppendTime;
        this.isFacing = facing;
        requestTakePhoto();
    }

    /**
     * 只进行选择
     *
     * @param maxSelectCount 最多选择照片数量
     */
    public void selectPhoto(final int maxSelectCount) {
        // Only isAppendTime is cleared, because isFacing has no effect on picking.
        isAppendTime = false;
        requestSelectPhoto(maxSelectCount);
    }

    /**
     * 申请开启摄像头
     */
    private void requestTakePhoto() {
        String[] permissions = {Manifest.permission.CAMERA};
        mLifeOwner.getPermissionManager()
                .obersve(new OnPermissionListener() {
                    @Override
                    public boolean onResult(Activity activity, int requestCode, boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                        // The camera opens only when CAMERA is among the granted permissions;
                        // otherwise the listener returns false and nothing is launched.
                        if (grantedList.contains(Manifest.permission.CAMERA)) {
                            gotoTakePhoto();
                            return true;
                        }
                        return false;
                    }
                })
                .userTip(R.string.camera)
                .request(0, permissions);
    }

    /**
     * 申请选择外存图片
     */
    private void requestSelectPhoto(final int maxSelectCount) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        mLifeOwner.getPermissionManager()
                .obersve(new OnPermissionListener() {
                    @Override
                    public boolean onResult(Activity activity, int requestCode, boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                        // Only one permission is requested, so isAllGranted alone decides whether
                        // the picker opens.
                        if (isAllGranted) {
                            gotoSelectPhotos(maxSelectCount);
                        }
                        return isAllGranted;
                    }
                })
                .userTip(R.string.read_external_storage)
                .request(0, permissions);
    }

    /**
     * 打开摄像头拍照
     */
    private void gotoTakePhoto() {
        final File tempfile = getTakePhotoTempPath(); // 拍照路径
        // The empty temp file is created by a task handed to TaskTool rather than inline. An
        // IOException there is only printed, and the intent is still built.
        TaskTool.addFastenTask(new Runnable() {
            @Override
            public void run() {
                try {
                    FileManager.createNewFile(tempfile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The Uri from DeviceUtil is the location the camera app is asked to write to through
        // EXTRA_OUTPUT.
        Uri uri = DeviceUtil.fromFile(mLifeOwner.getContext(), tempfile); // 获取用于保存文件的Uri
        Intent getCameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (isFacing) {
            // These front-camera extras are added only when isFacing is set. Without them the
            // camera app chooses the lens itself.
            getCameraImage.putExtra("android.intent.extras.CAMERA_FACING", 1);
            getCameraImage.putExtra("camerasensortype", 2); // 利用intent启动前置摄像头
        }
        getCameraImage.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getCameraImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予Uri读取权限
        LogUtil.logd("takePhoto in path " + uri.toString());
        try {
            // Registers again right before the launch, so this helper is the listener for 50002 at
            // the moment the camera result arrives.
            mLifeOwner.getLifeManager().getAtyLifeOwner().getLifeManager().setResultListener(50002, this);
            ActivityCompat.startActivityForResult(mLifeOwner.getContext(), getCameraImage, 50002, null);
        } catch (Exception e) {
            e.printStackTrace();
            // If the camera cannot be launched, debug builds fall back to picking a single image,
            // while release builds only show an error toast.
            if (LaunchApp.AppInfo.DEBUG) {
                ToastUtil.showLong(R.string.err_camera_debug);
                selectPhoto(1);
            } else {
                ToastUtil.show(R.string.err_camera);
            }
        }
    }

    /**
     * 调用系统图库进行选择
     */
    private void gotoSelectPhotos(int maxSelectCount) {
        PickImgFgm pickPhotoFgm = new PickImgFgm();
        // A negative count is clamped to 0 before it reaches the picker.
        pickPhotoFgm.setMaxSelectCount(Math.max(0, maxSelectCount));
        // The picker is started for a result only from a BaseFgm or BaseFgmAty owner. Any other
        // owner just logs an error, and no result ever arrives.
        if(mLifeOwner instanceof BaseFgm) {
            ((BaseFgm)mLifeOwner).startFragmentForResult(pickPhotoFgm, 50003, this);
        }else if(mLifeOwner instanceof BaseFgmAty){
            BaseFgmAty.addFragmentForResult(mLifeOwner, pickPhotoFgm, 50003, this);
        }else {
            LogUtil.loge("Not support LifeOwner select photo "+ mLifeOwner);
        }
    }

    /**
     * The worker calls showLoading and hideLoading as its OnLoadDataListener, and SignalLoader
     * turns these calls into showing or dismissing mProgressDialog.
     */
    @Override
    public void showLoading() {
        mSignalLoader.setLoading(true);
    }

    @Override
    public void hideLoading() {
        mSignalLoader.setLoading(false);
    }

    @Override
    public boolean onResult(ILifeOwner context, int requestCode, int result, boolean isStateOK, Intent data) {
        // Only OK results are processed. A capture always reads the fixed temp file, while a pick
        // reads a JSON string list from the INTENT_KEY_PHOTOS extra. Any other request code
        // returns false.
        if (isStateOK) {
            if (mPhotoHandler == null) {
                mPhotoHandler = new PhotoHandler(mLifeOwner, this);
            }
            if (requestCode == 50002) {
                // The mode must be set before execute, because the same handler instance serves
                // both flows.
                mPhotoHandler.setTakePhoto(true);
                mPhotoHandler.execute(Collections.singletonList(getTakePhotoTempPath().getPath()));
                return true;
            } else if (requestCode == 50003) {
                mPhotoHandler.setTakePhoto(false);
                List<String> files = JsonUtil.getList(data.getStringExtra("INTENT_KEY_PHOTOS"), String.class);
                mPhotoHandler.execute(files);
                return true;
            }
        }
        return false;
    }

    /**
     * This listener ignores error and progress callbacks from the worker.
     */
    @Override
    public void showError(String msg, int permission) {

    }

    @Override
    public void showProgress(String progressMsg, int progress) {

    }

    public interface OnTakePhotoListener {
        void onTakePhoto(String path);
    }

    public interface OnSelectPhotoListener {
        void onSelectPhotos(List<String> photos);
    }

    /**
     * Background worker that maps a list of sources (file paths for a capture, content URIs for a
     * pick) to the paths of processed output files.
     */
    private class PhotoHandler extends Worker<List<String>, List<String>> {

        private boolean isTakePhoto = true;

        protected PhotoHandler(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        public void setTakePhoto(boolean takePhoto) {
            isTakePhoto = takePhoto;
        }

        @Override
        public List<String> onWork(List<String> files) {
            // A null input list gives an empty result. Items that fail to process are left out, so
            // the result can be shorter than the input.
            List<String> destFiles = new ArrayList<>();
            if (files != null) {
                ContentResolver resolver = mLifeOwner.getContext().getContentResolver();
                for (String file : files) {
                    File srcFile;
                    Uri srcUri;
                    String fileName;
                    if (isTakePhoto) {
                        srcFile = new File(file);
                        srcUri = Uri.fromFile(srcFile);
                        // A capture's output name comes from the current time through
                        // DateFmtUtil.formatFile.
                        fileName = String.format("IMG_VCARE_%s.jpg", DateFmtUtil.formatFile(Calendar.getInstance().getTime()));
                    } else {
                        srcFile = FileManager.getImageFile(DEAL_FILE);
                        srcUri = Uri.parse(file);
                        // For a pick, the numeric id comes from the content URI and is used to
                        // look up DISPLAY_NAME in MediaStore.
                        long id = ContentUris.parseId(Uri.parse(file));
                        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME},
                                String.format("%s=?", MediaStore.MediaColumns._ID),
                                new String[]{Long.toString(id)}, null);
                        if (cursor != null) {
                            boolean hasRow = cursor.moveToFirst();
                            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                            if (hasRow && column != -1) {
                                fileName = cursor.getString(column);
                            } else {
                                fileName = null;
                            }
                            // The cursor is closed whether or not a row was found.
                            cursor.close();
                        } else {
                            fileName = null;
                        }
                        // With no display name, the name is the MD5 of the URI string plus ".jpg".
                        // Otherwise it is id/name; for example, id 42 and "a.jpg" give "42/a.jpg",
                        // so picks with the same display name land in separate folders.
                        if (TextUtils.isEmpty(fileName)) {
                            fileName = EncryptUtil.makeMD5(file) + ".jpg";
                        } else {
                            fileName = id + File.separator + fileName;
                        }
                    }
                    File compFile = FileManager.getImageFile(fileName);
                    LogUtil.logd("photoHelper save photo " + file + " => " + compFile.getPath());
                    // For captures, an existing output with the same name is returned without
                    // reprocessing. Picked images are always processed again.
                    if (isTakePhoto && compFile.exists()) {
                        destFiles.add(compFile.getPath());
                    } else {
                        FileOutputStream outStream = null;
                        InputStream inStream = null;
                        try {
                            // Picked content is first copied from the resolver stream into
                            // DEAL_FILE, because the PhotoUtil calls work on a File. A capture
                            // already exists as a file.
                            if (!isTakePhoto) {
                                FileManager.createNewFile(srcFile);
                                outStream = new FileOutputStream(srcFile);
                                inStream = resolver.openInputStream(srcUri);
                                FileManager.copyStream(inStream, outStream);
                            }
                            FileManager.createNewFile(compFile);
                            // isAppendTime selects between stamping the time onto the image and
                            // plain compression. Both write from srcFile to compFile.
                            if (isAppendTime) {
                                PhotoUtil.addTimeFlag(srcFile, compFile);
                            } else {
                                PhotoUtil.compress(srcFile, compFile);
                            }
                            destFiles.add(compFile.getPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(R.string.err_file_deal);
                        } catch (OutOfMemoryError error) {
                            error.printStackTrace();
                            ToastUtil.show(R.string.err_oom);
                        } finally {
                            // Both streams stay null for captures, and CloseUtil receives them in
                            // either case.
                            CloseUtil.close(outStream);
                            CloseUtil.close(inStream);
                        }
                    }
                }
            }
            return destFiles;
        }

        @Override
        public void onPreExecute(List<String> params) {

        }

        @Override
        public void onPostExecute(List<String> result) {
            // The take listener receives only the first path and only if one exists. The select
            // listener receives the list even when it is empty.
            if (isTakePhoto) { // 拍照完毕，回调
                if (mOnTakePhotoListener != null && !result.isEmpty()) {
                    mOnTakePhotoListener.onTakePhoto(result.get(0));
                }
            } else { // 选择完照片，回调
                if (mOnSelectPhotoListener != null) {
                    mOnSelectPhotoListener.onSelectPhotos(result);
                }
            }
        }
    }
}
