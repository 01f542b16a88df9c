/*
 * Shows an HTML string under a title bar. setHtml stores the markup, and once the view is created
 * the markup is rendered into the tvContent text view through HtmlImageGetter.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.databinding.FragmentHtmlBinding;
import base.ixnomex.com.common.html.HtmlImageGetter;

public class HtmlFgm extends BaseTitleFgm<FragmentHtmlBinding> {

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitViewBinding(FragmentHtmlBinding viewBinding, ILifeOwner lifeTable) {
        mHtmlImageGetter = new HtmlImageGetter(mViewBinding.tvContent);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // Renders only when the view is created, so setHtml must be called before then; null or
        // empty markup is skipped.
        if (!TextUtils.isEmpty(html)) {
            mHtmlImageGetter.update(html);
        }
    }

    private String html;
    private HtmlImageGetter mHtmlImageGetter;
}
