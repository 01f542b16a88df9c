/*
 * Lets the user pick a re-inspection date and write a description, then submits both for the mesh
 * tasks. The holder's date starts at the current time, and arrow taps step it by one day, with
 * backward steps guarded by a date comparison. trySubmit hands off to the holder, which starts a
 * MeshFlowPresenter with manage type 1 and always returns true, leaving the outcome to
 * notifyResultListener.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.MeshFlowPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Calendar;

public class InspectReviewFlowViewer extends BaseFlowViewer {

    public InspectReviewFlowViewer(ILifeOwner iLifeOwner, OnLoadDataListener loadDataListener) {
        super(iLifeOwner, loadDataListener);
    }

    @Override
    public boolean isModifialbe() {
        return true;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int layout) {
        // The re-inspection time layout is appended inside the description layout, so the holder
        // finds the widgets of both through one root view.
        LinearLayout layout1 = (LinearLayout) ResourceUtil.inflate(context,
                R.layout.mesh_flow_com_describe);
        layout1.addView(ResourceUtil.inflate(context, R.layout.mesh_flow_reinspect_time));
        return new ReviewHolder(layout1);
    }

    @Override
    public boolean trySubmit() {
        ReviewHolder holder = (ReviewHolder) createViewHolder();
        return holder.submit();
    }

    private class ReviewHolder extends BaseViewHolder {

        private TextView edt_describe;
        private TextView tv_date;
        private ImageView iv_arrow_left;
        private ImageView iv_arrow_right;
        private SelectPhotoView spv_photo;

        /**
         * The chosen review day; initView sets it to the current time, and update formats only
         * this field, ignoring its data argument.
         */
        private Calendar reviewDate;

        public ReviewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            edt_describe = (TextView) findViewById(R.id.edt_describe);
            tv_date = (TextView) findViewById(R.id.tv_date);

            iv_arrow_left = (ImageView) findViewById(R.id.iv_arrow_left);
            iv_arrow_right = (ImageView) findViewById(R.id.iv_arrow_right);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
            // The photo picker from the shared description layout is hidden because this step
            // sends no photos.
            spv_photo.setVisibility(View.GONE);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the step in days: -1 for the left arrow and 1 for the right, both
                    // set below.
                    int arrow = (int) v.getTag();
                    // Forward steps always apply; backward steps apply only while
                    // DateFmtUtil.compareDays returns a positive value for the review date against
                    // the current time.
                    if (arrow > 0 || DateFmtUtil.compareDays(reviewDate.getTime(), Calendar.getInstance()) > 0) {
                        // addDay's result is assigned back before update, so the label always
                        // shows the stored date.
                        reviewDate = DateFmtUtil.addDay(reviewDate, arrow, false);
                        update(mData);
                    }
                }
            };

            iv_arrow_left.setTag(-1);
            iv_arrow_right.setTag(1);
            iv_arrow_left.setOnClickListener(listener);
            iv_arrow_right.setOnClickListener(listener);

            reviewDate = Calendar.getInstance();
            update(mData);
        }

        @Override
        protected void update(Object data) {
            // Shows month and day, then two spaces, then the abbreviated weekday name of the
            // default locale.
            String dateStr = DateFmtUtil.formatDate(reviewDate.getTime(), "MM-dd  E");
            tv_date.setText(dateStr);
        }

        /**
         * Returns true as soon as the request starts; success or failure is reported through
         * notifyResultListener.
         */
        public boolean submit() {
            MeshFlowPresenter presenter = new MeshFlowPresenter(mLifeOwner,
                    mOnLoadDataListener);
            presenter.setMeshTaskIds(meshTaskIds);
            presenter.setManageType(1);
            presenter.setDescribe(edt_describe.getText().toString());
            // The delay time is the chosen day formatted by formatSim, the same formatter
            // InspectFlowViewer uses for its review time.
            presenter.setDelayTime(DateFmtUtil.formatSim(reviewDate.getTime()));
            presenter.setGetDataListener(notifyResultListener);
            presenter.startTask(true);

            return true;
        }
    }
}
