package base.ixnomex.com.business.utils;

import android.content.Context;

import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典工具
 */
public class DictUtil {

    /**
     * Shared single instance created through SingleInsUtil with the application context; the
     * constructor is private, so use this instead of new.
     */
    public static DictUtil getInstance(){
        return SingleInsUtil.getInstance(DictUtil.class, LaunchApp.getGobalApplication());
    }


    private ListDictPresenter dictPresenter;
    private Map<Long, List<Dict>> mCacheDicts;
    private DictResultListener dictResultListener;
    private DictUtil(Context context){
        dictResultListener = new DictResultListener();
        dictPresenter = new ListDictPresenter(null, null);
        dictPresenter.setGetDateCompleteListener(dictResultListener);
        mCacheDicts = new HashMap<>();
    }

    /**
     * 请求字典
     */
    public boolean requestDict(long dictPid, OnGetDataListener<List<Dict>> onGetDataListener){
        // Returns false only when no listener is given, and then nothing is requested or cached.
        boolean result = true;
        if(onGetDataListener != null){
            List<Dict> dicts = mCacheDicts.get(dictPid);
            // An empty cached list counts as a miss, so that pid is requested again until a
            // non-empty result arrives.
            if(dicts != null && !dicts.isEmpty()){
                onGetDataListener.onSuccess("find cache dict", dicts);
            } else{
                // While a request for the same pid is running, the listener is only queued and is
                // answered when that request completes; another pid gets its own request.
                if(dictPresenter.isIdle()){
                    dictPresenter.setDictPid(dictPid);
                    dictResultListener.setDictPid(dictPid);
                    dictPresenter.startTask();
                } else if(dictResultListener.dictPid != dictPid){
                    DictResultListener otherListener = new DictResultListener();
                    ListDictPresenter otherPresenter = new ListDictPresenter(null, null);
                    otherPresenter.setGetDateCompleteListener(otherListener);
                    otherPresenter.setDictPid(dictPid);
                    otherListener.setDictPid(dictPid);
                    otherListener.addListener(onGetDataListener);
                    otherPresenter.startTask();
                    return result;
                }
                dictResultListener.addListener(onGetDataListener);
            }
        } else{
            result = false;
        }
        return result;
    }

    // 字典获取结果
    private class DictResultListener implements OnGetDataCompleteListener<List<Dict>>{
        private long dictPid;
        private List<OnGetDataListener> extenalListener;
        public DictResultListener(){
            extenalListener = new ArrayList<>();
        }

        public void addListener(OnGetDataListener listener){
            // Registering the same listener object twice still gives it a single callback.
            if(!extenalListener.contains(listener)){
                extenalListener.add(listener);
            }
        }

        public void setDictPid(long dictPid) {
            this.dictPid = dictPid;
        }

        @Override
        public void onComplete(String msg, int code, List<Dict> data) {
            // Each queued listener is answered once; the list is emptied before answering.
            List<OnGetDataListener> listeners = new ArrayList<>(extenalListener);
            extenalListener.clear();
            // Null or empty data is reported as a failure and is not cached.
            if(data == null || data.isEmpty()){
                // failed
                for(OnGetDataListener listener : listeners){
                    listener.onFailed(msg, code, data);
                }
            } else{
                // success
                mCacheDicts.put(dictPid, data);
                for(OnGetDataListener listener : listeners){
                    listener.onSuccess(msg, data);
                }
            }
        }
    }
}
