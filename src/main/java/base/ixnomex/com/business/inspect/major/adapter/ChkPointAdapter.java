/*
 * Lists check points and lets the user bind a scanned code to each one. A row shows the point
 * label, agency name and point name, with a bind button for unbound points and a rebind button
 * that showOrHideRebind toggles for all bound rows at once. Both buttons end in startBind, which
 * passes the point id and label to the BindCodeTool set from outside; a row click opens the point
 * editor, and updateExtenal redraws a row when handed a CheckPoint with the same point id.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.EditChkPointAty;
import base.ixnomex.com.business.inspect.major.api.BindCodePresenter;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 巡查点位适配器
 */

public class ChkPointAdapter extends BaseListAdapter<CheckPoint> {

    public ChkPointAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
        listenItemUpdate(this);
    }

    /**
     * Stays null until setBindCodeTool is called, and startBind does nothing while it is null.
     */
    private BindCodePresenter.BindCodeTool mBindCodeTool;

    private boolean showReBinded = false;

    public void setBindCodeTool(BindCodePresenter.BindCodeTool bindCodeTool) {
        mBindCodeTool = bindCodeTool;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new ChkPointHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_check_point));
    }

    /**
     * Flips the shared flag and redraws every row, since update reads showReBinded on each bind.
     */
    public void showOrHideRebind() {
        showReBinded = !showReBinded;
        notifyDataSetChanged();
    }

    private class ChkPointHolder extends BaseViewHolder<CheckPoint> {

        private TextView tv_point_position, btn_bind_code, btn_rebind_code, tv_task_time_start, tv_task_time_end;

        public ChkPointHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            tv_point_position = (TextView) mRootView.findViewById(R.id.tv_point_position);
            btn_bind_code = (TextView) mRootView.findViewById(R.id.btn_bind_code);
            btn_rebind_code = (TextView) mRootView.findViewById(R.id.btn_rebind_code);

            tv_task_time_start = (TextView) mRootView.findViewById(R.id.tv_task_time_start);
            tv_task_time_end = (TextView) mRootView.findViewById(R.id.tv_task_time_end);

            btn_bind_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBind();

                }
            });
            btn_rebind_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rebinding goes through a confirmation dialog and starts the scan only from
                    // onDialogConfirm.
                    DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.getString(R.string.inspect_major_item_task_rebind),  null, new DialogHelper.DialogSuccessListener(){

                        @Override
                        public void onDialogConfirm() {
                            startBind();
                        }
                    });
                }
            });
        }

        private void startBind() {
            if (mBindCodeTool != null) {
                mBindCodeTool.startScan(mData.getPointId(), getPointRecognize(mData));
            }
        }

        private String getPointRecognize(CheckPoint point) {

            // Same label rule as the record list: the point name if present, else position plus
            // type in 【】, e.g. "Roof" and "Alarm" give "Roof【Alarm】".
            if (TextUtils.isEmpty(point.getCheckPointName())) {
                return point.getPosition() + "【" + point.getPointTypeName() +"】";
            } else {
                return point.getCheckPointName();
            }

        }
        @Override
        protected void update(CheckPoint data) {
            tv_point_position.setText(getPointRecognize(data));
            tv_task_time_start.setText(data.getAgencyName());
            tv_task_time_end.setText(data.getPointName());

            // Bound state decides the buttons: with isBind 0 only bind shows; with any other value
            // bind hides and rebind shows only while showReBinded is on, so the two never show
            // together.
            btn_bind_code.setVisibility(data.getIsBind() == 0 ? View.VISIBLE : View.GONE);

            btn_rebind_code.setVisibility(!showReBinded || data.getIsBind() == 0 ? View.GONE : View.VISIBLE);


        }

        @Override
        public void onItemClick(CheckPoint item) {
            Intent extra   = new Intent().putExtra("INTENT_KEY_EDIT_ID", item.getPointId());

            EditChkPointAty.start(mLifeOwner.getContext(), false, null, true, extra, EditChkPointAty.class);
        }

        @Override
        protected boolean updateExtenal(CheckPoint extra) {
            // Matches by point id, not by reference; on a match the new values are copied into the
            // existing item, the row redrawn and true returned, otherwise the row is left alone
            // and false returned.
            if (extra.getPointId() == mData.getPointId()) {
                mData.copy(extra);
                update(mData);
                return true;
            }

            return false;
        }
    }

}
