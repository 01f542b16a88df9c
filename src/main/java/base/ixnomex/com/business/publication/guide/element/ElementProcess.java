/*
 * Shows the processing steps of a guide as a scrolling list, with one row per step. The
 * constructor builds a ListView backed by a private adapter. setData then replaces the adapter's
 * rows with the steps from the guide's process section. For each row the adapter inflates a
 * holder. The holder's update fills in a sequence number, four labelled text lines built with one
 * reused SpanUtil, and an attachment area that the enclosing element's setAttachs fills.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuideProcess;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ElementProcess extends BaseElementGuide {
    /**
     * Created once in the constructor and kept so that setData can refill the same list later; the
     * ListView itself is not kept as a field.
     */
    private ProcessAdapter mProcessAdapter;

    public ElementProcess(ILifeOwner owner, OnLoadDataListener dataListener) {
        super(owner, dataListener);
        // The list is built from the owner's context and becomes the element's root view through
        // setRootView below.
        ListView list = new ListView(owner.getContext());
        // No view types are passed, so the adapter's varargs type array reaches the base class
        // empty.
        mProcessAdapter = new ProcessAdapter(owner, dataListener);
        list.setAdapter(mProcessAdapter);

        setRootView(list);
    }

    @Override
    public void setData(Guide guide) {
        // When the guide has no process section the call does nothing, so the list keeps whatever
        // rows it showed before.
        if(guide.getGuideProcess()!=null){
            // Existing rows are cleared before the new steps are added, so calling setData twice
            // shows only the second guide's steps, not both sets.
            mProcessAdapter.clean(false);
            mProcessAdapter.addData(guide.getGuideProcess().getSteps());
        }
    }

    private class ProcessAdapter extends BaseListAdapter<GuideProcess.ProcessStep> {

        protected ProcessAdapter(ILifeOwner owner, OnLoadDataListener dataListener, int... type) {
            super(owner, dataListener, type);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Every row uses the same layout whatever the view type or position; it is inflated
            // without a parent, and initView then looks up the child views by id.
            return new ProcessHolder(View.inflate(context, R.layout.pub_service_guide_item_process, null));
        }
    }

    private class ProcessHolder extends BaseViewHolder<GuideProcess.ProcessStep> {
        private TextView tv_sequence;//序号
        private TextView tv_step;//步骤
        private TextView tv_time;//时间
        private TextView tv_desc;//描述
        private TextView tv_result;//结果
        private LinearLayout ly_attach;//附件

        public ProcessHolder(View view) {
            super(view);
        }

        @Override
        public void initView() {
            // The casts must match the widget types in the row layout, or this lookup fails with a
            // ClassCastException.
            tv_sequence = (TextView) findViewById(R.id.tv_sequence);
            tv_step = (TextView) findViewById(R.id.tv_step);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_desc = (TextView) findViewById(R.id.tv_desc);
            tv_result = (TextView) findViewById(R.id.tv_result);
            ly_attach = (LinearLayout) findViewById(R.id.ly_attach);
        }

        @Override
        protected void update(GuideProcess.ProcessStep process) {
            // mPosition is zero-based, so the first row shows 1 and the fifth row shows 5.
            tv_sequence.setText("" + (mPosition + 1));

            // Each of the four lines is a label in the title colours at 1.1 times size, then two
            // spaces, then the value; one SpanUtil instance is reused for all four lines.
            SpanUtil util = new SpanUtil();
            util.append(ResourceUtil.getString(R.string.public_guide_process_step), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1F);
            util.append("  " + process.getStepName());
            tv_step.setText(util.build());

            // The builder is reset between lines so each TextView gets only its own label and
            // value.
            util.reset();
            util.append(ResourceUtil.getString(R.string.public_guide_process_time), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1F);
            util.append("  " + process.getTakeTime());
            tv_time.setText(util.build());

            util.reset();
            // Only step type 2 picks the second description label; any other value, such as 0 or
            // 1, uses the first.
            int id = process.getStepType() == 2 ? R.string.public_guide_process_desc2 : R.string.public_guide_process_desc1;
            util.append(ResourceUtil.getString(id), ElementInfo.TITLE_COLOR, ElementInfo.TITLE_COLOR_BG, 1.1F);
            util.append("  " + process.getStepDesc());
            tv_desc.setText(util.build());

            util.reset();
            util.append(ResourceUtil.getString(R.string.public_guide_process_result), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1F);
            util.append("  " + process.getStepResult());
            tv_result.setText(util.build());

            // Attachments go through the enclosing element, which receives this row's container
            // and the step's attachment list.
            ElementProcess.this.setAttachs(ly_attach, process.getAtts());
        }
    }

}
