/*
 * Shows the device's external images as a grid and lets the user pick up to maxSelectCount of
 * them, returning the picks as a JSON list of content URI strings. onCreate builds the adapter and
 * a RevertWorker. Once the view exists, onCreateViewFinish binds the adapter to the RecyclerView
 * and starts the worker, whose onPostExecute hands the queried URIs to the adapter. Each
 * PhotoHolder reads and edits the shared mSelectPhotos list and rewrites the "selected/max" title,
 * and the save button turns that list into the result.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.ItemPhotoSelectBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;

public class PickImgFgm extends BaseTitleFgm<ViewBinding> {

    public static final String INTENT_KEY_PHOTOS = "INTENT_KEY_PHOTOS";
    /**
     * Column count, read when the grid decoration is set up in onCreateContentView and again when
     * each cell's height is computed, so setCellCount only affects both if called before the
     * content view is created.
     */
    private int cellCount = 3;
    /**
     * Upper bound on picks, read by the title in onActionBarInit and by the add check in
     * PhotoHolder.onItemClick.
     */
    private int maxSelectCount = 5;
    /**
     * Selected URI strings in the order they were clicked, and this order carries into the JSON
     * result; membership is tested by String equality.
     */
    private final ArrayList<String> mSelectPhotos = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PhotoAdapter mPhotoAdapter;

    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoAdapter = new PhotoAdapter(this, this);
        mRevertWorker = new RevertWorker(this, this);
    }

    @Override
    protected void onActionBarInit() {
        super.onActionBarInit();
        // The title starts at zero picks out of the limit, and PhotoHolder rewrites it after each
        // toggle.
        setTitle("0/" + maxSelectCount);
        setRightBtn(1, R.drawable.barbtn_save, true);
    }


    @Override
    protected void onRightBtnClick(int btnIndex) {
        // With at least one pick, the list is serialized to JSON under INTENT_KEY_PHOTOS and
        // returned with RESULT_OK; with none, the screen closes through plain finish() and no
        // extra is set.
        if (mSelectPhotos.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_KEY_PHOTOS, JsonUtil.toJson(mSelectPhotos));
            finish(Activity.RESULT_OK, intent);
        }else {
            finish();
        }
    }

    @Override
    protected void onInitViewBinding(ViewBinding viewBinding, ILifeOwner lifeOwner) {

    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeOwner) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        SpaceDecoration.setUpGridDivide(mRecyclerView,cellCount, R.dimen.divide_distance_small);
        return mRecyclerView;
    }
    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState){
        // The adapter has to be bound to the RecyclerView before the worker starts, because
        // onPostExecute passes the results straight to the adapter.
        mPhotoAdapter.setView(mRecyclerView);
        mRevertWorker.execute();
    }

    private RevertWorker mRevertWorker;
    private class RevertWorker extends Worker<String,Integer>{

        private final ArrayList<String> photoPaths = new ArrayList<>();

        public RevertWorker(ILifeOwner lifeOwner, OnLoadDataListener listener) {
            super(lifeOwner, listener);
        }

        @NonNull
        @Override
        public Integer onWork(String s) {
            final Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            final String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            // Newest photos come first, by the date-taken column.
            final String order = MediaStore.Images.Media.DATE_TAKEN +" DESC";
            final Cursor cursor = mFgmAty.getContentResolver().query(external,projection,null,null,order);
            // A null cursor skips the loop, so onWork returns 0 and the adapter receives an empty
            // list.
            if (cursor != null){
                final int totalCount = cursor.getCount();
                LogUtil.logd("TAG","=============cursor.getCount "+totalCount);

                while (cursor.moveToNext()) {
                    final int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    // If the _ID column cannot be found, the row is skipped instead of failing.
                    if (idIndex == -1){
                        continue;
                    }
                    // Each item is the external images URI with the row id appended; this string
                    // is both what Glide loads and what the selection stores.
                    final Uri artworkUri = ContentUris.withAppendedId(external,cursor.getLong(idIndex));
                    photoPaths.add(artworkUri.toString());
                    pushProgress(photoPaths.size()/totalCount);
                }
                LogUtil.logd("TAG","=================photoPaths.size "+photoPaths.size());
                cursor.close();
            }
            return photoPaths.size();
        }

        @Override
        public void onPreExecute(String s) {}

        @Override
        public void onPostExecute(@NonNull Integer integer) {
            mPhotoAdapter.setData(photoPaths);
        }

    }

    private class PhotoHolder extends BaseViewBindHolder<String, ItemPhotoSelectBinding> {

        public PhotoHolder(ItemPhotoSelectBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            final int screenWidth = DisplayUtil.getShortPixels();
            final int minDistance = ResourceUtil.getDimen(mViewBinding.getRoot(), R.dimen.divide_distance_small);
            // square cells: screen width minus gaps, split across columns
            final int size = (screenWidth - (cellCount + 1)*minDistance) / cellCount;
            // Example: a width of 1080, a gap of 10 and 3 columns give (1080 - 4*10)/3 = 346
            // pixels; only the minimum height is set here.
            mViewBinding.getRoot().setMinimumHeight(size);
        }

        @Override
        protected void update(String item) {
            GlideUtil.loadImage(PickImgFgm.this,mViewBinding.ivPhoto,item);
            // The check runs on every bind, so recycled cells show the selection state of their
            // new item.
            mViewBinding.ivSelector.setSelected(mSelectPhotos.contains(item));
        }

        @Override
        public void onItemClick(View view, String item) {
            // Clicking a selected photo always deselects it; an unselected one is added only while
            // fewer than maxSelectCount are picked, and otherwise the click does nothing.
            if (mSelectPhotos.contains(item)){
                mSelectPhotos.remove(item);
                mViewBinding.ivSelector.setSelected(false);
                PickImgFgm.this.setTitle(mSelectPhotos.size() +"/"+ maxSelectCount);
            }else {
                if (mSelectPhotos.size() < maxSelectCount){
                    mSelectPhotos.add(item);
                    mViewBinding.ivSelector.setSelected(true);
                    PickImgFgm.this.setTitle(mSelectPhotos.size() + "/" + maxSelectCount);
                }
            }
        }
    }

    private class PhotoAdapter extends BaseListAdapter<String>{

        protected PhotoAdapter(@NonNull ILifeOwner lifeOwner, @NonNull OnLoadDataListener listener, int... viewType) {
            super(lifeOwner, listener, viewType);
        }

        @Override
        public BaseViewHolder<String> onCreateViewHolder(Context context, int type, int count) {
            return new PhotoHolder(ItemPhotoSelectBinding.inflate(getLayoutInflater()));
        }
    }

}
