/*
 * Hosts two tabs for picking a control point, an all-points list and a history list, both scoped
 * to the same gate id. Each tab gets the shared selection listener, so a pick in either one closes
 * this screen with RESULT_OK and the point as JSON under INTENT_KEY_POINT. Search is disabled for
 * both tabs.
 */
package base.ixnomex.com.business.device.control;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity2.fragment.simple.ListMultiFgm;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Arrays;
import java.util.List;

public class ControlPointFgm extends ListMultiFgm {

    /**
     * Result extra key; the JSON string stored under it is the selected ControlPoint.
     */
    public static final String INTENT_KEY_POINT = "INTENT_KEY_POINT";
    /**
     * Must be set before the tab fragments are created, because onCreateFragment copies it into
     * each one.
     */
    private long gateId;

    public interface OnSelectPointListener {
        void onSelectPoint(ControlPoint controlPoint);
    }


    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    private final OnSelectPointListener mOnSelectPointListener = new OnSelectPointListener() {
        @Override
        public void onSelectPoint(ControlPoint controlPoint) {
            finish(Activity.RESULT_OK, new Intent().putExtra(INTENT_KEY_POINT, JsonUtil.toJson(controlPoint)));
        }
    };

    @Override
    public Fragment onCreateFragment(int position, String title) {
        // Position 0 is the all-points tab and any other position the history tab, matching the
        // order of the titles from preferListTitles.
        if(position == 0) {
            ControlHostPointFgm controlHostPointFgm = new ControlHostPointFgm();
            controlHostPointFgm.disableActionBar();
            controlHostPointFgm.setGateId(gateId);
            controlHostPointFgm.setLoader(this);
            controlHostPointFgm.setOnSelectPointListener(mOnSelectPointListener);
            return controlHostPointFgm;
        } else {
            ControlHistoryPointFgm controlHistoryPointFgm = new ControlHistoryPointFgm();
            controlHistoryPointFgm.disableActionBar();
            controlHistoryPointFgm.setGateId(gateId);
            controlHistoryPointFgm.setLoader(this);
            controlHistoryPointFgm.setOnSelectPointListener(mOnSelectPointListener);
            return controlHistoryPointFgm;
        }
    }

    @Override
    protected List<String> preferListTitles() {
        return Arrays.asList(ResourceUtil.getString(R.string.control_point_all),
                ResourceUtil.getString(R.string.control_point_history));
    }

    @Override
    protected boolean preferSearchEnable() {
        return false;
    }
}
