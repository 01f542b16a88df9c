/*
 * Opens an article list whose category comes from the launching intent, wiring a
 * ListArticlePresenter to an ArticleAdapter. Each time the adapter refreshes its data, a
 * NotifyCenter event 1011 is raised carrying that article type.
 */
package base.ixnomex.com.business.publication.article;

import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.List;

public class ListArticleAty extends BaseListAty {
    public static final String INTENT_KEY_NOTICE_TYPE = "INTENT_KEY_NOTICE_TYPE";

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        final ListArticlePresenter presenter = new ListArticlePresenter(this, this);
        // If the extra is absent, the type defaults to 0, which is neither NOTICE_TYPE_POLICY nor
        // NOTICE_TYPE_NOTIFY.
        final int articleType = getIntent().getIntExtra(INTENT_KEY_NOTICE_TYPE, 0);
        presenter.setNoticeType(articleType);

        ArticleAdapter adapter = new ArticleAdapter(this, this);
        // The adapter drives loading through this presenter, so the type must already be set here,
        // before any page is requested.
        adapter.setListPresenter(presenter);
        adapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<Article>() {
            @Override
            public void onDataRefresh(BaseListAdapter<Article> adapter, List<Article> refreshData) {
                //通知该类型文章列表已刷新
                NotifyCenter.trigger(1011, articleType);
            }
        });
        return adapter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        // Returns null, so this screen supplies no guide entries of its own.
        return null;
    }
}
