/*
 * Shows a Guide's general information as a ListView of labelled "title  content" rows. setData
 * pairs each GuideInfo field with its label string in a fixed order. fillDataInView then drops
 * pairs with empty content and replaces the adapter data. As a result, the list shows only the
 * filled fields, in that fixed order. The public colour constants declared here also style the
 * labels in ElementBasis, ElementMaterial and ElementPaticular.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuideInfo;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class ElementInfo extends BaseElementGuide {
    /**
     * Resolved once, when the class is initialised, through ResourceUtil. Sibling sections read
     * these two title colours to style their labels.
     */
    public static final int TITLE_COLOR = ResourceUtil.getColor(R.color.guide_info_title);
    public static final int TITLE_COLOR_BG = ResourceUtil.getColor(R.color.guide_info_title_bg);
    /**
     * Used only for the content part of the info rows below.
     */
    public static final int CONTENT_COLOR = ResourceUtil.getColor(R.color.guide_info_content);

    private InfoAdapter mInfoAdapter;

    public ElementInfo(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        ListView listView = new ListView(lifeOwner.getContext());
        mInfoAdapter = new InfoAdapter(lifeOwner, onLoadDataListener);
        listView.setAdapter(mInfoAdapter);
        setRootView(listView);
    }

    @Override
    public void setData(Guide guide) {
        GuideInfo guideInfo = guide.getGuideInformation();
        // Returning here happens before fillDataInView clears the adapter, so the rows from an
        // earlier call stay on screen.
        if (null == guideInfo) return;

        // Argument order is row order. Each getter's return type picks the GoItem constructor: a
        // String is used as the content directly, while an int goes through the yes/no
        // constructor.
        fillDataInView(
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_name), guideInfo.getServiceName()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_number), guideInfo.getServiceNo()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_type), guideInfo.getServiceType()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_department_origin), guideInfo.getDepartmentSource()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_department), guideInfo.getDepartment()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_item_type), guideInfo.getServiceItemType()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_object), guideInfo.getServiceObject()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_time_limit), guideInfo.getTimeLimit()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_time_promise), guideInfo.getTimePromise()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_permission), guideInfo.getPermission()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_business_window), guideInfo.getBusinessWindows()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_processing_time), guideInfo.getProcessingTime()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_online_service), guideInfo.getOnlineService()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_onsite), guideInfo.getOnSite()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_step), guideInfo.getServiceStep()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_from), guideInfo.getServiceForm()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_cooperration), guideInfo.getCooperration()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_online_pay), guideInfo.getOnlinePay()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_auto_review), guideInfo.getAutoReview()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_local_service), guideInfo.getLocalService()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_substitute), guideInfo.getSubstitute()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_proximity), guideInfo.getProximity()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_credit_punishment), guideInfo.getCreditPunishment()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_intermediary), guideInfo.getIntermediary()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_material_sharing), guideInfo.getMaterialSharing()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_result_sharing), guideInfo.getResultSharing()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_review_pay), guideInfo.getReviewPay()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_review_pay_standard), guideInfo.getReviewPayStandard()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_review_pay_desc), guideInfo.getReviewPayDesc()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_disclosure), guideInfo.getServiceDisclosure()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_annual_review), guideInfo.getAnnualReview()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_query), guideInfo.getServiceQuery()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_service_consult), guideInfo.getServiceConsult()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_complaint), guideInfo.getComplaint()),
                new GoItem(ResourceUtil.getString(R.string.public_guide_info_litigation), guideInfo.getLitigation())
        );
    }

    /**
     * Keeps only items whose content is non-empty; null also counts as empty. For example, if only
     * the name and department are filled, the list gets 2 rows, name first.
     */
    private void fillDataInView(GoItem... gos) {
        // The adapter is cleared up front, so the new list fully replaces the old rows.
        mInfoAdapter.clean(false);
        List<GoItem> dataList = new ArrayList<>();
        for (GoItem go : gos) {
            if (TextUtils.isEmpty(go.content))
                continue;

            dataList.add(go);
        }
        mInfoAdapter.addData(dataList);
    }


    private class InfoAdapter extends BaseListAdapter<GoItem> {
        protected InfoAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener,
                              int... viewTypes) {
            super(lifeOwner, onLoadDataListener, viewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Rows are bare TextViews with no inflated layout; InfoHolder relies on this when it
            // casts mRootView.
            return new InfoHolder(new TextView(context));
        }
    }

    private class InfoHolder extends BaseViewHolder<GoItem> {

        public InfoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // The cast is valid only because onCreateViewHolder always creates a TextView.
            ResourceUtil.setTextSize(((TextView) mRootView), R.dimen.text_size_def);
            ResourceUtil.setPadding(mRootView, R.dimen.edge_distance_small);
        }

        @Override
        protected void update(GoItem data) {
            SpanUtil spanUtil = new SpanUtil();
            // The title gets the highlighted style, and the content follows after two spaces in
            // CONTENT_COLOR.
            spanUtil.append(data.title, TITLE_COLOR, TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.content, CONTENT_COLOR);
            ((TextView) mRootView).setText(spanUtil.build());
        }
    }


    /**
     * An immutable pair of a label and the content text shown after it.
     */
    private class GoItem {
        final String title;
        final String content;

        public GoItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        /**
         * 0 becomes the "no" string, and any other value, including negatives, becomes "yes". The
         * content is therefore never empty, and such items always pass the fillDataInView filter.
         */
        public GoItem(String title, int isYes) {
            this.title = title;
            this.content = ResourceUtil.getString(isYes == 0 ? R.string.no : R.string.yes);
        }
    }
}
