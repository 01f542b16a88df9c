/*
 * A single-file picker that browses external storage. The adapter lists the current folder through
 * a branch presenter. Tapping a folder branches into it, and tapping a file goes through the
 * normal selection click. The OK menu returns the chosen file's Uri as result data. The navigation
 * stack is kept in a static field, so a later picker reopens at the last browsed folder, with
 * folders listed before files and names sorted without regard to case.
 */
package base.ixnomex.com.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

public class PickFileAty extends BaseSelectListAty<File> {
    /**
     * Shared by every ListFilePresenter: the first one assigns its own mHistory here, and each
     * later one adopts this same stack, which lasts as long as the process.
     */
    protected static Stack<File> mPathCache;
    private FileSelectAdapter mFileSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One menu item, id 1, labelled with the platform OK string.
        setMenu(new Menu(1, getString(android.R.string.ok)));
    }

    @Override
    protected void onMenuClick(int itemId, Menu menu, int pos) {
        List<File> files=mFileSelectAdapter.getSelectList();
        // Only the first selected file is returned; with nothing selected, the tap does nothing
        // and the activity stays open.
        if (files.size() > 0) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files.get(0))));
            finish();
        }
    }

    private class FileSelectAdapter extends BaseSelectionAdapter<File> {

        public FileSelectAdapter(ILifeOwner lifeController, OnLoadDataListener onLoadDataListener, int... viewType) {
            super(lifeController, onLoadDataListener, viewType);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int pos) {
            // Every row is a bare TextView, so viewType and pos do not change the holder.
            return new FileHolder(new TextView(context));
        }

        private class FileHolder extends BaseSelectionViewHolder<File> {
            private TextView tv_file;
            private View.OnClickListener fileClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // folders open in place, files toggle selection
                    if (mData.isDirectory()) {
                        BaseListPresenter presenter = getListPresenter();
                        // Branching works only when the adapter's presenter is a
                        // BaseBranchPresenter; onGetAdapter installs ListFilePresenter, which is
                        // one.
                        if (presenter instanceof BaseBranchPresenter) {
                            ((BaseBranchPresenter) presenter).branch(mData);
                        } else {
                            LogUtil.loge("getListPresenter not return BaseBranchPresenter");
                        }
                    } else if (mData.isFile()) {
                        // An entry that is neither a directory nor a file, for example one deleted
                        // since the listing, ignores the tap.
                        FileHolder.super.onClick(v);
                    }
                }
            };

            public FileHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void initView() {
                // The cast assumes the selection root is the TextView created in
                // onCreateViewHolder.
                tv_file = (TextView) mSelectionRootView;
                tv_file.setGravity(Gravity.CENTER_VERTICAL);
                tv_file.setBackgroundResource(R.drawable.selector_item_rangle);
                ResourceUtil.setPadding(tv_file, R.dimen.edge_distance_small);
                ResourceUtil.setTextSize(tv_file, R.dimen.text_size_middle);
                // Set on mRootView, so a tap on a folder branches into it instead of taking the
                // default selection path.
                mRootView.setOnClickListener(fileClickListener);
            }

            @Override
            protected void update(File data) {
                // The select box is shown only for regular files, so folders cannot be picked.
                setSelectBoxVisible(data.isFile());
                tv_file.setText(data.getName());
                int res = data.isDirectory() ? R.drawable.icon_folder : R.drawable.icon_file;
                ResourceUtil.setViewDrawableLeft(tv_file, res, R.dimen.edge_distance_middle);
            }
        }
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict data) {
        mFileSelectAdapter = new FileSelectAdapter(this, this);
        // The presenter gets no load listener of its own.
        mFileSelectAdapter.setListPresenter(new ListFilePresenter(this, null));
        // Single selection keeps at most one file selected, which is the one onMenuClick returns.
        mFileSelectAdapter.setMulitSelect(false);
        mFileSelectAdapter.showSelectBox(true);
        return mFileSelectAdapter;
    }

    private class ListFilePresenter extends BaseBranchPresenter<File> {

        protected ListFilePresenter(ILifeOwner lifeController, OnLoadDataListener onLoadDataListener) {
            super(lifeController, onLoadDataListener);
            setEnableSearch(false);
            // keep the browsed path across instances
            if (mPathCache != null) {
                // Every instance after the first shares one stack object, so pushing or popping in
                // any picker changes the path for all of them.
                this.mHistory = mPathCache;
            } else {
                mPathCache = this.mHistory;
            }
        }

        @Override
        protected File initStackBottom() {
            // The stack's bottom entry is the external storage directory.
            return Environment.getExternalStorageDirectory();
        }

        @Override
        protected ApiResponse doListTask(long caller, int page, int size) {
            ApiResponse<List<File>> response = new ApiResponse<>();
            File root = getCurrent();
            // For a non-directory, an unreadable folder (listFiles returns null) or an empty one,
            // the response comes back without obj, flag or msg set.
            if (root.isDirectory()) {
                File[] array = root.listFiles();
                if (array != null && array.length > 0) {
                    Arrays.sort(array, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return o1.getName().compareToIgnoreCase(o2.getName());
                        }
                    });
                    // directories first, then files
                    List<File> datas = new ArrayList<>();
                    List<File> files = new ArrayList<>();
                    // Example: names c (folder), b.txt and A (folder) sort to A, b.txt, c; the
                    // split keeps that order inside each group, giving A, c, b.txt.
                    for (File f : array) {
                        if (f.isDirectory()) {
                            datas.add(f);
                        } else {
                            files.add(f);
                        }
                    }
                    datas.addAll(files);
                    response.setObj(datas);
                    // Flag 0 and msg "success" are set only when at least one entry was listed.
                    response.setFlag(0);
                    response.setMsg("success");
                }
            }
            return response;
        }

        @Override
        public boolean enableLoad() {
            // Returns false, since each listing is already complete in a single response.
            return false;
        }
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }
}
