/*
 * Lets the user pick a recipient from a loaded list of users, add a description, and send the task
 * on. The holder places a describe form as a list header, with its photo picker hidden, above a
 * selectable user list fed by ListPolicePresenter. trySubmit requires a selection, and
 * preferConfirm makes the activity ask before sending. onSubmit then sends a MeshFlowPresenter
 * request whose result goes to notifyResultListener.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.business.mesh.api.ListPolicePresenter;
import base.ixnomex.com.business.mesh.api.MeshFlowPresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/**
 * 转交
 */
public class TransferFlowViewer extends BaseFlowViewer {

    /**
     * Used both to make the root layout in onCreateViewHolder and to bind the adapter into it in
     * initView.
     */
    private SliceListStyle listStyle = new SliceListStyle();

    public TransferFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new TransferViewHolder(listStyle.getListViewWrapLayout(context));
    }

    @Override
    public boolean trySubmit() {
        // Reaches the holder through the base's createViewHolder() and casts it to
        // TransferViewHolder. Submitting is allowed once at least one user is selected.
        return ((TransferViewHolder) createViewHolder()).canSubmit();
    }

    @Override
    public ConfirmMent preferConfirm() {
        // Only the title is set, so the dialog shows the submit label with no content. Returning a
        // non-null object makes MeskTaskFlowAty confirm before it calls onSubmit.
        ConfirmMent confirmMent = new ConfirmMent();
        confirmMent.title = ResourceUtil.getString(R.string.submit);
        return confirmMent;
    }

    @Override
    public void onSubmit(ConfirmMent confirmMent) {
        ((TransferViewHolder) createViewHolder()).submit();
    }

    @Override
    public boolean isModifialbe() {
        // Fixed to true, so the activity always adds the submit menu for this viewer.
        return true;
    }

    private class TransferViewHolder extends BaseViewHolder {

        private PoliceAdapter policeAdapter;
        private EditText edt_describe;
        private SelectPhotoView spv_photo;

        public TransferViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            // The describe form comes from a shared layout. Its photo picker is hidden, and the
            // request built in submit carries only the description text.
            View v = ResourceUtil.inflate(mLifeOwner.getContext(), R.layout.mesh_flow_com_describe);
            edt_describe = (EditText) v.findViewById(R.id.edt_describe);

            spv_photo = (SelectPhotoView) v.findViewById(R.id.spv_photo);
            spv_photo.setVisibility(View.GONE);

            ListPolicePresenter listPolicePresenter = new ListPolicePresenter(mLifeOwner, mOnLoadDataListener);

            policeAdapter = new PoliceAdapter(mLifeOwner, mOnLoadDataListener);
            // Selection mode and visible check boxes are what fill getSelectList, which both
            // canSubmit and submit read.
            policeAdapter.setEnableSelectMode(true);
            policeAdapter.showSelectBox(true);
            policeAdapter.setListPresenter(listPolicePresenter);

            ListViewExt listView = listStyle.bindAdapterActions((LinearLayout) mRootView, policeAdapter);
            BaseListAty.prepareListView(listView, policeAdapter);
            // Added as a header, so the form scrolls together with the user list.
            listView.addHeaderView(v);
            policeAdapter.refresh();
        }

        public boolean canSubmit() {
            // An empty selection blocks submit. Selecting several users still passes, but submit
            // only uses the first.
            return !policeAdapter.getSelectList().isEmpty();
        }

        public boolean submit() {
            List<User> listPolice = policeAdapter.getSelectList();
            if (!listPolice.isEmpty()) {
                MeshFlowPresenter flow = new MeshFlowPresenter(mLifeOwner, mOnLoadDataListener);
                flow.setMeshTaskIds(meshTaskIds);
                // Only the first selected user becomes the recipient id; manage type 5 is passed
                // unchanged to the presenter.
                flow.setSearchId(listPolice.get(0).getUserId());
                flow.setDescribe(edt_describe.getText().toString());
                flow.setManageType(5);
                // The outcome is reported to the base class's notifyResultListener, not handled in
                // this holder.
                flow.setGetDataListener(notifyResultListener);
                flow.startTask(true);
                // Returns true as soon as the request is started, not when it succeeds; onSubmit
                // ignores this value.
                return true;
            } else
                return false;
        }

        @Override
        protected void update(Object o) {

        }
    }

    private class PoliceAdapter extends BaseSelectionAdapter<User> {

        protected PoliceAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... listenId) {
            super(lifeOwner, loadDataListener, listenId);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            return new PoliceHolder(new TextView(context));
        }
    }

    private class PoliceHolder extends BaseSelectionViewHolder<User> {

        private TextView tv_police;

        public PoliceHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_police = (TextView) mSelectionRootView;
        }

        @Override
        protected void update(User user) {
            tv_police.setText(user.getName());
        }
    }
}
