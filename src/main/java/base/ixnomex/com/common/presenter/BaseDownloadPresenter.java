/*
 * Adds to the base presenter a unique id for a download request; setUniqueId returns this so the
 * call can be chained.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.activity.life.ILifeOwner;

/** BaseDownloadPresenter :
 * 为Descript 下载类型而设立  需要前端进行唯一标识描述数据
 */
public abstract class BaseDownloadPresenter extends BasePresenter {

    /** 下载请求唯一id **/
    protected long uniqueId;

    protected BaseDownloadPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    public BaseDownloadPresenter setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }
}
