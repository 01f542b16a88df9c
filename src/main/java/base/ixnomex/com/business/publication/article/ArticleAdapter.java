/*
 * Shows articles as list rows and, when a row is tapped, tries to open the article's URL in an
 * external viewer before falling back to the in-app ArticleAty. Each row uses one layout, whatever
 * its view type, and binding hides the thumbnail when the article has no picture.
 */
package base.ixnomex.com.business.publication.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ArticleAdapter extends BaseListAdapter<Article> {

    public ArticleAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... preDefineTypes) {
        super(lifeOwner, loadDataListener, preDefineTypes);
        // Sets list style 2 on the base adapter as soon as it is constructed.
        setListStyle(2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int absPreDefineType) {
        // Every row inflates the same layout; viewType and absPreDefineType are not consulted.
        View root = View.inflate(context, R.layout.pub_notice_item, null);
        return new NoticeHolder(root);
    }

    private class NoticeHolder extends BaseViewHolder<Article> {

        private TextView tv_title, tv_origin, tv_time;
        private LazyImageView iv_summary;

        public NoticeHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_origin = (TextView) findViewById(R.id.tv_origin);
            tv_time = (TextView) findViewById(R.id.tv_time);
            iv_summary = (LazyImageView) findViewById(R.id.iv_summary);
        }

        @Override
        public void onItemClick(Article data) {
            // Only NOTICE_TYPE_POLICY gets the policy title; every other type id, including 0,
            // falls to the notify title.
            String barTitle = ResourceUtil.getString(data.getArticleTypeId() == ListArticlePresenter.NOTICE_TYPE_POLICY?
                    R.string.main_home_policy: R.string.main_home_notify);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
            intent.putExtra("KEY_BAR_TITLE", barTitle);
            // Any exception from startActivity, such as no installed app accepting the VIEW
            // intent, is caught, and the same intent, still carrying the URL and bar title, goes
            // to ArticleAty.
            try {
                mLifeOwner.getContext().startActivity(intent);
            } catch (Exception e) {
                // 没有可处理该链接的应用时用内置页面打开
                BaseAty.startActivity(mLifeOwner.getContext(), ArticleAty.class, intent);
            }
        }

        @Override
        protected void update(Article data) {
            // Visibility is set in both branches, so a row bound to a picture-less article after
            // one with a picture does not keep the old image showing.
            if(TextUtils.isEmpty(data.getPicture())) {
                iv_summary.setVisibility(View.GONE);
            }else {
                iv_summary.setVisibility(View.VISIBLE);
                iv_summary.setPath(data.getPicture());
            }
            tv_title.setText(data.getTitle());
            tv_origin.setText(data.getSource());
            tv_time.setText(data.getPublishDate());
        }
    }
}
