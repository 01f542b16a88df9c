/*
 * Adds paging to the condition presenter. load and refresh start a task and record which one it
 * was. doTask turns the stored page index into a 1-based page number, calls the subclass's
 * doListTask, then stores the total and advances the index while more items remain. A refresh
 * resets the index to 0 before the request.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;

/** BaseListPresenter:
 * 针对分次下载数据  分列列表 应实现此级Presenter
 * 可实现条件搜索及加载
 */
public abstract class BaseListPresenter<T> extends BaseCondPresenter {

    /** 加载 **/
    public static final int LIST_DATA_OPERATE_LOAD = 1;
    /** 刷新 **/
    public static final int LIST_DATA_OPERATE_REFRESH = 2;

    /** 页面编号 起始 **/
    protected static final int FIRST_PAGE = 1;
    /** 默认分页容量 **/
    public static final int DEF_PAGE_SIZE = 20;

    /**
     * Zero-based index of the next page to fetch; mPage holds the index used by the latest
     * request.
     */
    private int mCurrentPage = 0;
    private int mPageSize = DEF_PAGE_SIZE;

    private boolean enableSearch = true;
    private boolean refreshWhenClean = false;

    /** 当前请求操作类型 **/
    protected int mOperate = LIST_DATA_OPERATE_REFRESH;

    /** 当前页号 **/
    protected int mPage = 0;

    /** 总数 **/
    protected int mTotal = 0;

    protected BaseListPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    public void setPage(int page) {
        this.mCurrentPage = page;
    }

    public int getPage() {
        return mPage;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public int getTotal(){
        return mTotal;
    }

    public void load() {
        synchronized (this) {
            // mOperate is set only when startTask does not return -1; doTask reads it under the
            // same lock.
            if( startTask()!=-1L) {
                mOperate = LIST_DATA_OPERATE_LOAD;
            }
        }
    }

    public void refresh(){
        synchronized (this) {
            if( startTask()!=-1L) {
                mOperate = LIST_DATA_OPERATE_REFRESH;
            }
        }
    }

    public boolean isLoad(){
        return mOperate ==LIST_DATA_OPERATE_LOAD;
    }

    public boolean isRefresh(){
        return mOperate ==LIST_DATA_OPERATE_REFRESH;
    }

    public int getOperate() {
        return mOperate;
    }

    public void setEnableSearch(boolean enableSearch) {
        this.enableSearch = enableSearch;
    }

    public boolean enableSearch() {
        return enableSearch;
    }

    public void setRefreshWhenClean(boolean refreshWhenClean) {
        this.refreshWhenClean = refreshWhenClean;
    }

    public boolean refreshWhenClean() {
        return refreshWhenClean;
    }

    @Override
    protected ApiResponse doTask(long uniqueId) {
        synchronized (this){
            if (isRefresh()){
                setPage(0);
            }
        }
        // mPage is assigned before FIRST_PAGE is added, so index 0 requests page 1.
        ApiResponse apiResponse = doListTask(uniqueId,(mPage=mCurrentPage)+FIRST_PAGE,mPageSize);
        if (null!=apiResponse && apiResponse.isSuccess()){
            int total = apiResponse.getTotal();
            mTotal = total;
            int currentPage = mCurrentPage;
            // Checks the items before the requested page against the total. With page size 20 and
            // total 45, indexes 0, 1 and 2 each advance because 0, 20 and 40 are below 45, while
            // index 3 stays at 3.
            if (currentPage*mPageSize<total){
                setPage(currentPage+FIRST_PAGE);
            }
        }else{
            // A failed or null response resets the total to 0 but keeps the page index, so the
            // next load asks for the same page again.
            mTotal = 0;
        }
        return apiResponse;
    }

    protected abstract ApiResponse doListTask(long uniqueId,int page,int size);

    public boolean enableLoad() {
        return true;
    }

    public boolean enableRefresh() {
        return true;
    }

    public String getSearchHint(){
        return null;
    }

    /**
     * Returns false, meaning there is no level to go back to; BaseBranchPresenter overrides this
     * to pop its stack.
     */
    public boolean trunk(){
        return false;
    }

}
