/*
 * Shows a guide's application requirement as one block of padded text inside a ScrollView, so that
 * long text can scroll.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuideRequire;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ElementRequire extends BaseElementGuide {
    private TextView mTextView;

    public ElementRequire(ILifeOwner owner, OnLoadDataListener dataListener) {
        super(owner, dataListener);

        // Padding, text size and colour come from dimension and colour resources before the view
        // is added to the scroll container.
        mTextView = new TextView(owner.getContext());
        ResourceUtil.setPadding(mTextView, R.dimen.edge_distance_small);
        ResourceUtil.setTextSize(mTextView, R.dimen.text_size_def);
        ResourceUtil.setTextColor(mTextView, R.color.guide_info_content);

        ScrollView scroll = new ScrollView(owner.getContext());
        scroll.addView(mTextView);

        setRootView(scroll);
    }

    @Override
    public void setData(Guide guide) {
        GuideRequire guideRequirement = guide.getGuideRequirement();
        // If the guide has no requirement section the text is left as it was, so text from an
        // earlier guide stays on screen.
        if(guideRequirement!=null){
            mTextView.setText(guideRequirement.getRequirementDesc());
        }
    }
}
