package base.ixnomex.com.business.login;

import base.ixnomex.com.business.duty.ListOnDutyReplyPresenter;
import base.ixnomex.com.business.duty.OnDuty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.presenter.FutureHolder;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class UnReadHelper {
    private final FutureHolder<List<OnDuty>> mDutyHolder;
    private final ListOnDutyReplyPresenter mListOnDutyReplyPresenter;
    private final CallbackHolder mCallbackHolder;
    private final UnReadInfo mUnReadInfo;

    public static UnReadHelper getInstance() {
        return SingleInsUtil.getInstance(UnReadHelper.class);
    }

    private UnReadHelper() {
        mDutyHolder = new FutureHolder<>(new FutureHolder.OnInitDataListener() {
            @Override
            public void onRequestFutureData(String tag) {
                mListOnDutyReplyPresenter.startTask();
            }
        });
        mListOnDutyReplyPresenter = new ListOnDutyReplyPresenter(null, null);
        mListOnDutyReplyPresenter.setSearchType(1);
        mListOnDutyReplyPresenter.setGetDateCompleteListener(new OnGetDataCompleteListener<List<OnDuty>>() {
            @Override
            public void onComplete(String msg, int flag, List<OnDuty> onDuties) {
                mDutyHolder.setData(onDuties);
            }
        });
        mListOnDutyReplyPresenter.setGetDataListener(new OnGetDataSuccessListener<List<OnDuty>>() {
            @Override
            public void onSuccess(String message, List<OnDuty> onDuties) {
            }

            @Override
            public boolean onFailed(String msg, int errCode, List<OnDuty> onDuties) {
                return true;
            }
        });
        mCallbackHolder = new CallbackHolder();
        mUnReadInfo = new UnReadInfo();
    }

    public void reset() {
        LogUtil.logd("UnReadHelper reset");
        mDutyHolder.reset();
        mListOnDutyReplyPresenter.setSearchId(SessionProxy.getAgencyId());
    }

    public void checkUnReadInfo(String tag, FutureCallback.IFuture<UnReadInfo> futureCallback) {
        mCallbackHolder.setUserCallback(futureCallback);
        mDutyHolder.getFutureData(tag).then(mCallbackHolder);
    }

    private class CallbackHolder implements FutureCallback.IFuture<List<OnDuty>>{
        private WeakReference<FutureCallback.IFuture<UnReadInfo>> userCallback;
        @Override
        public boolean onCallback(List<OnDuty> data) {
            mUnReadInfo.dutyCount = (data == null ? 0 : data.size());
            if(userCallback != null){
                FutureCallback.IFuture<UnReadInfo> futureCallback = userCallback.get();
                if(futureCallback != null){
                    futureCallback.onCallback(mUnReadInfo);
                }
            }
            return true;
        }

        public void setUserCallback(FutureCallback.IFuture<UnReadInfo> userCallback) {
            this.userCallback = new WeakReference<>(userCallback);
        }
    }

    public static class UnReadInfo {
        private int dutyCount;

        public int getDutyCount() {
            return dutyCount;
        }
    }
}
