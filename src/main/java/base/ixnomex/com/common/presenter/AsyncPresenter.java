/*
 * Runs an arbitrary background job through the presenter task machinery instead of an API call.
 * doTask calls doInBackground and returns no response, and the constructor registers this
 * presenter as its own data listener, so both success and failure end in onComplete.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;

import java.lang.reflect.Type;

/** AsyncPresenter :
 * 异步Presenter 方便处理需异步处理,返回对象是否为json数据
 * 接口操作代替为耗时操作
 * onComplete 操作是否为主线程
 */
public abstract class AsyncPresenter extends BasePresenter implements OnGetDataListener{


    public AsyncPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
        setGetDataListener(this);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        doInBackground();
        return null;
    }

    protected abstract void doInBackground();

    protected void onComplete(){}

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void onSuccess(String key, Object o) {
        onComplete();
    }

    @Override
    public boolean onFailed(String key, int code, Object o) {
        onComplete();
        return true;
    }
}
