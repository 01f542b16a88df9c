/*
 * Shows a Guide's particulars as a ListView. The constructor creates the list and its adapter and
 * makes the list this element's root view. setData replaces the rows with
 * guide.getGuidePaticular(). Each row shows a 1-based sequence number and five labelled fields:
 * name, a yes/no pay flag, time taken, legal description and pay description. Each field is built
 * with the same SpanUtil, reset between fields.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuidePaticular;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ElementPaticular extends BaseElementGuide {
    private PaticularAdapter mPaticularAdapter;

    public ElementPaticular(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        ListView listView = new ListView(lifeOwner.getContext());
        mPaticularAdapter = new PaticularAdapter(lifeOwner, onLoadDataListener);
        listView.setAdapter(mPaticularAdapter);
        setRootView(listView);
    }

    @Override
    public void setData(Guide guide) {
        // Clearing before adding makes each setData call replace the previous rows rather than
        // append to them.
        mPaticularAdapter.clean(false);
        mPaticularAdapter.addData(guide.getGuidePaticular());
    }

    private class PaticularAdapter extends BaseListAdapter<GuidePaticular> {

        /**
         * No viewTypes are passed by the constructor above, so the adapter receives an empty
         * varargs array.
         */
        protected PaticularAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener,
                                   int... viewTypes) {
            super(lifeOwner, onLoadDataListener, viewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Every position inflates the same particular item layout.
            return new PaticularHolder(View.inflate(context, R.layout.pub_service_guide_item_paticular, null));
        }
    }

    private class PaticularHolder extends BaseViewHolder<GuidePaticular> {

        /**
         * Holds one TextView per shown field, looked up once in initView and reused each time the
         * holder is updated.
         */
        private TextView tv_sequence,
                tv_name,
                tv_pay,
                tv_time,
                tv_law_desc,
                tv_pay_desc;

        public PaticularHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_sequence = findViewById(R.id.tv_sequence);
            tv_name = findViewById(R.id.tv_name);
            tv_pay = findViewById(R.id.tv_pay);
            tv_time = findViewById(R.id.tv_time);
            tv_law_desc = findViewById(R.id.tv_law_desc);
            tv_pay_desc = findViewById(R.id.tv_pay_desc);
        }

        @Override
        protected void update(GuidePaticular data) {
            // mPosition is 0-based, so the first row reads "1".
            tv_sequence.setText("" + (mPosition + 1));

            SpanUtil spanUtil = new SpanUtil();
            // Labels use ElementInfo's shared title colours and 1.1f scale so that all guide
            // sections look alike.
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_paticular_name), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getPaticularName());
            tv_name.setText(spanUtil.build());

            // Reset clears the previous field's spans so each TextView gets only its own label and
            // value.
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_paticular_pay), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            // A pay value of 0 shows the "no" string, and any other value, including negatives,
            // shows "yes".
            spanUtil.append("  " + ResourceUtil.getString(data.getPay() == 0 ? R.string.no : R.string.yes));
            tv_pay.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_paticular_time), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            // Concatenation shows the take-time value as text, with "null" appearing for a null
            // object.
            spanUtil.append("  " + data.getTakeTime());
            tv_time.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_paticular_law_desc), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getPaticularDesc());
            tv_law_desc.setText(spanUtil.build());

            // The last field follows the same reset, label, value and set pattern as the ones
            // above.
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_paticular_pay_desc), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getPayDesc());
            tv_pay_desc.setText(spanUtil.build());
        }
    }
}
