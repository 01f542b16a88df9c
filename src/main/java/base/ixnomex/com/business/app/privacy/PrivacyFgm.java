/*
 * Shows a privacy consent screen over a transparent background and records agreement. It first
 * shows a built-in text formatted with the app name, then starts a PrivacyPresenter whose result
 * replaces the title and body. Agree stores a flag in SPUtil and finishes with RESULT_OK, reject
 * finishes without that code, and the two links open ArticleAty pages.
 */
package base.ixnomex.com.business.app.privacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.LoginPrivacyBinding;
import base.ixnomex.com.business.publication.article.ArticleAty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseViewBindFgm;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;

public class PrivacyFgm extends BaseViewBindFgm<LoginPrivacyBinding>{

    @Override
    protected void onRootViewPrepare(ViewGroup rootView) {
        super.onRootViewPrepare(rootView);
        // The fragment's root draws no background of its own, so whatever lies behind it stays
        // visible around the dialog content.
        rootView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onInitViewBinding(LoginPrivacyBinding viewBinding, ILifeOwner lifeOwner) {
        this.mViewBinding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without passing RESULT_OK, which is what distinguishes a rejection from
                // the agree path.
                PrivacyFgm.this.finish();
            }
        });

        this.mViewBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before finishing, so it is already stored by the time the
                // caller receives the result.
                SPUtil.put("KEY_PRIVACY_AGREEMENT_YYB", true);
                PrivacyFgm.this.finish(Activity.RESULT_OK);
            }
        });

        this.mViewBinding.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyFgm.this.readUserProtocol();
            }
        });
        this.mViewBinding.tvUserPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyFgm.this.readUserPrivacy();
            }
        });
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // Fallback text shown until the presenter's result arrives; it stays if the fetch never
        // succeeds.
        this.mViewBinding.tvContent.setText(ResourceUtil.getString(R.string.app_privacy, LaunchApp.AppInfo.APP_NAME));
        // The fragment serves as both the life owner and the load listener.
        PrivacyPresenter presenter = new PrivacyPresenter(this, this);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Privacy>() {
            @Override
            public void onSuccess(String msg, Privacy data) {
                // Skips the update when the binding is null at the time the result is delivered.
                if(null != PrivacyFgm.this.mViewBinding) {
                    PrivacyFgm.this.mViewBinding.tvTitle.setText(data.getTitle());
                    PrivacyFgm.this.mViewBinding.tvContent.setText(data.getDetail());
                }
            }
        });
        presenter.startTask();
    }

    protected void readUserProtocol(){
        String title = ResourceUtil.getString(R.string.login_user_protocol);
        // The bar title travels as the KEY_BAR_TITLE extra; both readers open ArticleAty with the
        // same request code 102.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service-portal.example/serviceAgreementSocial.html"));
        intent.putExtra("KEY_BAR_TITLE", title);
        BaseAty.startActivityForResult(getContext(), 102, ArticleAty.class, intent);
    }

    protected void readUserPrivacy(){
        String title = ResourceUtil.getString(R.string.login_user_privacy);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service-portal.example/privacyPolicySocial.html"));
        intent.putExtra("KEY_BAR_TITLE", title);
        BaseAty.startActivityForResult(getContext(), 102, ArticleAty.class, intent);
    }

    @Override
    public boolean interceptBackPressed() {
        // Always returns true for back presses; the buttons are the exits wired here.
        return true;
    }
}
