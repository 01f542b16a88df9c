/*
 * Displays one guide's details split into six section views, one visible at a time, chosen by six
 * tab buttons. The guide id arrives in the intent, and GuidePresenter loads the guide. On success,
 * update lazily creates the sections, adds them hidden to the content frame and gives each the
 * data. mModulePosition stays -1 until the first data arrives, so clicks are ignored until then,
 * and the first load shows section 0.
 */
package base.ixnomex.com.business.publication.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.element.BaseElementGuide;
import base.ixnomex.com.business.publication.guide.element.ElementBasis;
import base.ixnomex.com.business.publication.guide.element.ElementInfo;
import base.ixnomex.com.business.publication.guide.element.ElementMaterial;
import base.ixnomex.com.business.publication.guide.element.ElementPaticular;
import base.ixnomex.com.business.publication.guide.element.ElementProcess;
import base.ixnomex.com.business.publication.guide.element.ElementRequire;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

public class GuideAty extends BaseAty {
    /**
     * Index i corresponds to buttonIds[i] and to case i in newElement, and the slots stay null
     * until the first update.
     */
    private BaseElementGuide[] elementGuide = new BaseElementGuide[6];
    private int[] buttonIds = new int[]{
            R.id.tv_module1, R.id.tv_module2, R.id.tv_module3,
            R.id.tv_module4, R.id.tv_module5, R.id.tv_module6};
    private View[] buttons = new View[buttonIds.length];

    private FrameLayout ly_coutent;


    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_guide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_aty_guide);
        ly_coutent = findViewById(R.id.ly_content);
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            // The tag stores the index, which the click listener unboxes to choose the matching
            // section.
            buttons[i].setTag(i);
            buttons[i].setSelected(false);
            buttons[i].setOnClickListener(mModuleClickListener);
        }
        // A missing extra yields 0, and that id is still sent to the presenter.
        long guideId = getIntent().getLongExtra("KEY_INPUT_MODEL", 0);
        GuidePresenter presenter = new GuidePresenter(this, this);
        presenter.setGuideId(guideId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Guide>() {
            @Override
            public void onSuccess(String task, Guide data) {
                // A null result leaves the sections uncreated and the tabs inert, because
                // mModulePosition remains -1.
                if (data != null)
                    update(data);
            }
        }).startTask();
    }

    private void update(Guide data) {
        for (int i = 0; i < elementGuide.length; i++) {
            // Sections are created only once, so later updates only pass in new data and keep the
            // section currently shown.
            if (elementGuide[i] == null) {
                elementGuide[i] = newElement(i);
                elementGuide[i].getRootView().setVisibility(View.GONE);
                ly_coutent.addView(elementGuide[i].getRootView());
            }
            elementGuide[i].setData(data);
        }
        // mModulePosition is set to 1 so that it differs from 0 and setModule does its work. It
        // hides section 1, which is already hidden, deselects button 1, then shows section 0 and
        // selects button 0.
        if (mModulePosition == -1) {
            mModulePosition = 1;
            setModule(0);
        }
    }

    private BaseElementGuide newElement(int position) {
        switch (position) {
            case 0:
                return new ElementInfo(this, this);
            case 1:
                return new ElementBasis(this, this);
            case 2:
                return new ElementRequire(this, this);
            case 3:
                return new ElementMaterial(this, this);
            case 4:
                return new ElementPaticular(this, this);
            case 5:
                return new ElementProcess(this, this);
        }
        // Reached only for positions outside 0 to 5, which update's loop over six slots never
        // produces.
        return new ElementInfo(this, this);
    }

    /**
     * -1 means no data has been shown yet; afterwards it holds the index of the visible section.
     */
    private int mModulePosition = -1;
    private View.OnClickListener mModuleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int p = (int) view.getTag();
            // Before the first update, the elementGuide slots are null, so calling setModule would
            // throw; this check prevents that.
            if (mModulePosition != -1) {
                setModule(p);
            }
        }
    };

    private void setModule(int position) {
        // Tapping the tab that is already selected changes nothing.
        if (mModulePosition != position) {
            elementGuide[mModulePosition].getRootView().setVisibility(View.GONE);
            elementGuide[position].getRootView().setVisibility(View.VISIBLE);
            buttons[mModulePosition].setSelected(false);
            buttons[position].setSelected(true);
            mModulePosition = position;
        }
    }
}
