/*
 * A vertical list of file rows that callers fill from paths or attachments, or that the user fills
 * by picking documents through the system picker. doSelectFile starts an ACTION_OPEN_DOCUMENT
 * chooser under request code 50006, and onActivityResult catches that code and hands the returned
 * Uri to DealFileWorker. The worker copies the content into the activity's files directory, and
 * its onPostExecute passes the copy to addFile. mSelectFileList maps each path to its row and
 * records what is listed; adding rows, the delete dialog and getFiles all use it. Tapping a row
 * opens its path, and a long press opens a multi-select dialog whose chosen entries are removed.
 */
package base.ixnomex.com.common.cusviews;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.CloseUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class SelectFileView extends LinearLayout implements OnAtyResultListener{
    /**
     * Set only when the view is built with a BaseAty context; while it is null, selectFile does
     * nothing and no picker result is routed to this view.
     */
    private BaseAty mBaseAty;
    /**
     * Prepended to each row label as "prefix:name" when non-empty; it is read only when a row is
     * created, so changing it later leaves existing rows as they are.
     */
    private String mFilePreFix = "";
    private OnFileChangedListener mOnFileChangedListener;
    private int mFileColor = Color.BLUE;
    /**
     * Maps each path to its row in insertion order, because the instance is a LinkedHashMap; the
     * path is the key, so one path is listed at most once, and getFiles returns the keys in the
     * order they were added.
     */
    private final HashMap<String,TextView> mSelectFileList = new LinkedHashMap<>();

    private final OnClickListener openFileListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the full path set in getTextViewWithPath, not the displayed label.
            String filePath = (String)v.getTag();
            if(!DeviceUtil.shareUrl(getContext(),filePath)){
                ToastUtil.show(R.string.err_open_file);
            }
        }
    };
    private final OnLongClickListener deleteFileListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // A long press on any row opens the dialog for all files rather than removing only
            // that row; returning true consumes the event, so the tap listener does not also fire.
            if(!mSelectFileList.isEmpty()&&isEnabled()){
                deleteFile();
            }
            return true;
        }
    };

    public SelectFileView(Context context) {
        super(context);
        init(context);
    }

    public SelectFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectFileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if(context instanceof BaseAty){
            mBaseAty = (BaseAty)context;
            // Registering lets the activity deliver activity results to onActivityResult here.
            mBaseAty.addActivityResultListener(this);
        }else{
            LogUtil.loge("init error context not BaseAty");
        }
        setOrientation(VERTICAL);
    }

    public void setOnFileChangedListener(OnFileChangedListener listener){
        this.mOnFileChangedListener = listener;
    }

    public void setNamePrefix(String prefix){
        this.mFilePreFix = prefix;
    }

    public void setFileColor(int color){
        this.mFileColor = color;
    }

    @Override
    public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) {
        // The request code must match the one passed in doSelectFile; for any other code this
        // returns false and leaves the result unclaimed by this view.
        if(requestCode==50006&&resultCode==Activity.RESULT_OK&&data!=null){
            // DealFileWorker does the copy; the row appears only when its onPostExecute runs.
            new DealFileWorker(mBaseAty,null).execute(data.getData());
            return true;
        }
        return false;
    }

    public void setFiles(List<String> files){
        if(files!=null){
            for(String file : files){
                if(!TextUtils.isEmpty(file)){
                    // The label is the text after the last slash: "/sd/a.txt" gives "a.txt", while
                    // "/a.txt" has its slash at index 0 and keeps the whole string as its label.
                    int index = file.lastIndexOf("/");
                    String name = file;
                    if(index > 0){
                        name = file.substring(index+1);
                    }
                    // tip is false, so a path that is already listed is skipped without a toast.
                    addFile(name,file,false);
                }
            }
        }
    }

    public void setAttachs(List<Attachment> attachs){
        if(attachs!=null){
            for(Attachment attachment : attachs){
                // The attachment URL becomes the map key, so two attachments with the same URL
                // produce one row.
                addFile(attachment.getAttName(),attachment.getUrl(),false);
            }
        }
    }

    public List<String> getFiles(){
        return new ArrayList<>(mSelectFileList.keySet());
    }

    /**
     * Builds one Attachment per listed row, carrying the path and the row's current label, number
     * and prefix included, and shows them in a multi-select dialog; each chosen entry is removed
     * by path through deleteFile(String).
     */
    public void deleteFile(){
        if(isEnabled()){
            String title = getContext().getString(R.string.delete_file_tip);
            List<Attachment> searchList = new ArrayList<>();
            for(String filePath : mSelectFileList.keySet()){
                Attachment attachment = new Attachment();
                attachment.setUrl(filePath);
                attachment.setAttName(mSelectFileList.get(filePath).getText().toString());
                searchList.add(attachment);
            }
            SelectListDialog.show(mBaseAty, title, searchList, new SelectListDialog.MultiSelectListener() {
                @Override
                public void onSelect(List list) {
                    for(Attachment attachment:(List<Attachment>)list){
                        deleteFile(attachment.getUrl());
                    }
                }
            });
        }
    }

    public void deleteFile(String url){
        // Removing from the map first makes an unknown url a no-op, with no view change and no
        // listener call.
        TextView textView = mSelectFileList.remove(url);
        if(textView!=null){
            removeView(textView);
            if(mOnFileChangedListener!=null){
                mOnFileChangedListener.onFileChanged(false,url);
            }
        }
    }

    public void selectFile(){
        doSelectFile();
    }

    private void doSelectFile() {
        if(mBaseAty!=null&&isEnabled()){
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                ActivityCompat.startActivityForResult(mBaseAty,Intent.createChooser(intent, ""),
                        50006,null);
            } catch (Exception e) {
                ToastUtil.show(R.string.err_select_file);
            }
        }
    }

    private void addFile(String text,String filePath,boolean tip){
        // tip decides whether a repeated path shows the duplicate toast; only picker results pass
        // true.
        if(!mSelectFileList.containsKey(filePath)){
            // The map size is read before the put, so it gives the row its 1-based number and the
            // first row gets 1.
            TextView textView = getTextViewWithPath(mSelectFileList.size(),text,filePath);
            addView(textView);
            mSelectFileList.put(filePath,textView);
            if(mOnFileChangedListener!=null){
                mOnFileChangedListener.onFileChanged(true,filePath);
            }
        }else if(tip){
            ToastUtil.show(String.format(getContext().getString(R.string.err_file_duplicate),text));
        }
    }

    private TextView getTextViewWithPath(int length,String text,String filePath) {
        TextView textView = new TextView(getContext());
        ResourceUtil.setPadding(textView,R.dimen.edge_distance_middle);
        ResourceUtil.setTextSize(textView,R.dimen.text_size_big);
        textView.setMaxLines(1);
        if(!TextUtils.isEmpty(mFilePreFix)){
            text = mFilePreFix+":"+text;
        }
        // With prefix "Doc" and two rows already listed, "a.pdf" becomes "3)Doc:a.pdf"; numbers
        // are fixed when a row is created and are not renumbered when rows are removed.
        text = String.format(Locale.CHINA,"%d)%s",length+1,text);
        textView.setText(text);
        textView.setTextColor(mFileColor);
        textView.setTag(filePath);
        // A middle ellipsis keeps both the leading number and the file extension visible on one
        // line.
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setOnClickListener(openFileListener);
        textView.setOnLongClickListener(deleteFileListener);
        return textView;
    }

    /**
     * Turns a picked document Uri into a File in the activity's files directory, or into null when
     * the copy fails, so onPostExecute then adds nothing.
     */
    private class DealFileWorker extends Worker<Uri,File> {

        public DealFileWorker(ILifeOwner lifeOwner, OnLoadDataListener listener) {
            super(lifeOwner, listener);
        }

        @Override
        public void onPreExecute(Uri mapObj) {

        }

        @Override
        public File onWork(Uri uri) {
            boolean success = false;
            File copyFile = null;
            try {
                if(uri!=null){
                    ContentResolver  contentResolver = mBaseAty.getContentResolver();
                    String mFileName = null;
                    Cursor cursor = contentResolver.query(uri,null,null,null,null);
                    if(cursor!=null){
                        // The copy is saved under the provider's _display_name value.
                        int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                        if(cursor.moveToFirst()){
                            mFileName = cursor.getString(nameIndex);
                        }
                        cursor.close();
                    }
                    if(mFileName==null){
                        // Fallback for when the provider returns no row or a null name, so the
                        // copy still gets a file name.
                        mFileName = "noName.file";
                    }
                    // keep only the last path segment so the copy stays inside the files dir
                    mFileName = new File(mFileName).getName();

                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        inputStream = contentResolver.openInputStream(uri);
                        copyFile = new File(mBaseAty.getFilesDir(),mFileName);
                        // The destination matches a listed key when a file with the same display
                        // name was already picked, because every copy goes to the same directory.
                        if(mSelectFileList.containsKey(copyFile.getPath())){
                            // Keep the listed file's content; addFile only shows the duplicate toast.
                            success = true;
                            return copyFile;
                        }
                        FileManager.createNewFile(copyFile);
                        outputStream = new FileOutputStream(copyFile);
                        FileManager.copyStream(inputStream,outputStream);
                        success = true;
                        LogUtil.logd("file copy success, from "+uri+", to "+copyFile.getPath());
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show(R.string.err_file_deal);
                    }
                    catch (OutOfMemoryError e){
                        e.printStackTrace();
                        ToastUtil.show(R.string.err_oom);
                    }
                    finally {
                        // The streams are closed whether the copy succeeded, failed or returned
                        // early.
                        CloseUtil.close(outputStream);
                        CloseUtil.close(inputStream);
                    }
                }
            }finally {
                // Any path that did not set success, including a caught exception or
                // OutOfMemoryError after copyFile was assigned, turns the result into null so that
                // a partial copy is not listed.
                if(!success){
                    copyFile = null;
                }
            }
            return copyFile;
        }

        @Override
        public void onPostExecute(File file) {
            if(file!=null){
                // tip is true, so picking a name that is already listed only shows the duplicate
                // toast.
                addFile(file.getName(),file.getPath(),true);
            }
        }
    }

    public interface OnFileChangedListener{
        /**
         * addFile is true after a row is added and false after one is removed; filePath is the map
         * key involved.
         */
        void onFileChanged(boolean addFile,String filePath);
    }

    @Override
    public void setActiveId(int activeId) {

    }
}
