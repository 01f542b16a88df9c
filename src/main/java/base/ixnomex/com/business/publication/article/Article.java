package base.ixnomex.com.business.publication.article;

/**
 * A policy or notice article of the public list; a tap opens its url.
 */
public class Article {
    // ListArticlePresenter.NOTICE_TYPE_POLICY or NOTICE_TYPE_NOTIFY
    private int articleTypeId;
    private String title;
    // where it was published
    private String source;
    private String publishDate;
    // summary picture, may be empty
    private String picture;
    // the page that shows the article
    private String url;

    public int getArticleTypeId() {
        return articleTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
