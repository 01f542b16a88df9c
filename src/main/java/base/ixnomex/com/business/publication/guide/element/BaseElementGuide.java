/*
 * Base for the guide's section views: each subclass builds its own root view and implements
 * setData to render its part of a Guide. Subclass item views call setAttachs to fill a container
 * with one clickable TextView per attachment. Each attachment's URL is stored as its view tag and
 * read back by a shared click listener. That listener passes the URL to DeviceUtil.shareUrl and
 * shows an error toast when the call returns false.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.common.activity.ElementBase;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

public abstract class BaseElementGuide extends ElementBase {
    public BaseElementGuide(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    /**
     * Reuses child i for attachment i and creates a TextView only when the layout has too few
     * children; a null list counts as zero attachments. Every child is assumed to be a TextView.
     * Example: 2 attachments in a layout with 5 children update children 0–1 and hide 2–4. 3
     * attachments in a layout with 1 child update child 0 and add two new views.
     */
    protected void setAttachs(ViewGroup layout, List<Attachment> atts) {
        int contentSize = atts == null ? 0 : atts.size(),
                viewSize = layout.getChildCount();
        // Declared outside the loop so the hiding loop below starts at the first index not used
        // for content.
        int i;
        for (i = 0; i < contentSize; i++) {
            TextView textView;
            if (layout.getChildCount() <= i) {
                textView = new TextView(layout.getContext());
                textView.setOnClickListener(mAttachClickListener);
                ResourceUtil.setViewDrawableLeft(textView, R.drawable.icon_download);
                ResourceUtil.setPadding(textView, R.dimen.edge_distance_small);
                ResourceUtil.setTextSize(textView, R.dimen.text_size_def);
                ResourceUtil.setTextColor(textView, R.color.bg_button_end);
                layout.addView(textView);
            } else {
                textView = (TextView) layout.getChildAt(i);
                // A reused child may have been hidden by an earlier call with fewer attachments,
                // so it is made visible again.
                textView.setVisibility(View.VISIBLE);
            }

            Attachment att = atts.get(i);
            textView.setText("[" + att.getAttName() + "]");
            // The tag is the only link between the view and its URL; mAttachClickListener reads it
            // back on click.
            textView.setTag(att.getUrl());
        }

        // viewSize was read before any views were added, so this loop only runs when there are
        // fewer attachments than existing children.
        for (; i < viewSize; i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
        }
    }

    public abstract void setData(Guide guide);

    private View.OnClickListener mAttachClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String url = (String) view.getTag();
            // An empty or null URL does nothing, with no toast; the toast appears only when
            // shareUrl returns false.
            if (TextUtils.isEmpty(url) || DeviceUtil.shareUrl(view.getContext(), url)) return;

            ToastUtil.show(R.string.err_open_url);
        }
    };
}
