/*
 * Fetches pages of articles for one notice type through ApiPublicGuiImpl.listArticle. It tells the
 * base list presenter to parse each reply as an ApiResponse wrapping a list of Article.
 */
package base.ixnomex.com.business.publication.article;

import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListArticlePresenter extends BaseListPresenter {
    public static final int NOTICE_TYPE_POLICY = 1;
    public static final int NOTICE_TYPE_NOTIFY = 2;

    /**
     * Stays 0 until setNoticeType is called, and is then sent as searchType on every page request.
     */
    private int noticeType;

    public ListArticlePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // taskId is ignored; the search key inherited from the base presenter is passed along with
        // the page and page size.
        return callPublicApi(new ApiPublicGuiImpl().listArticle(noticeType, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose to erasure.
        return new TypeToken<ApiResponse<List<Article>>>() {
        }.getType();
    }
}
