/*
 * Lists the entries of the Logs folder under the app's internal files directory, one row per file
 * showing its name. LogPresenter supplies the listing when the list loads. Tapping a file opens
 * its full text in a StringFgm. Tapping a folder replaces the list with that folder's entries.
 */
package base.ixnomex.com.common.app;

import android.content.Context;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SimpleAdapter;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

public class LogAdapter extends BaseListAdapter<File> {

    public LogAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int...types) {
        super(lifeOwner, onLoadDataListener, types);

        // Replaces the presenter so that loading reads the Logs folder instead of calling a remote
        // API.
        setListPresenter(new LogPresenter(lifeOwner, onLoadDataListener));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemViewType) {
        return new SimpleAdapter.SimpleViewHolder<File>(context) {

            @Override
            public String getString(File file) {

                return file.getName();
            }

            @Override
            public void onItemClick(File file) {
                if (file.isFile()) {
                    // The whole file is read into one string and shown in a new StringFgm added to
                    // the owner.
                    BaseFgmAty.addFragment(LogAdapter.this.mLifeOwner, new StringFgm().setText(StringUtil.readFile(file)));
                } else {
                    // listFiles returns null on error, which leaves the list unchanged; an empty
                    // folder gives an empty list.
                    File[] files = file.listFiles();
                    if (files != null) {
                        LogAdapter.this.setData(Arrays.asList(files));
                    }
                }
            }
        };
    }

    private static class LogPresenter extends BaseListPresenter {

        protected LogPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
            super(lifeOwner, onLoadDataListener);
        }

        @Override
        protected ApiResponse doListTask(long actionType, int pageIndex, int pageSize) {
            File logFile = new File(mLifeOwner.getContext().getFilesDir(), "Logs");

            ApiResponse apiResponse = new ApiResponse();
            File[] files = logFile.listFiles();
            // A missing or unreadable Logs folder gives null, and only the message "No logs" is
            // set, with no flag or object.
            if (files != null) {
                apiResponse.setObj(Arrays.asList(files));
                apiResponse.setFlag(0);
                apiResponse.setMsg("success");
            } else {
                apiResponse.setMsg("No logs");
            }
            return apiResponse;
        }
    }
}
