/*
 * Lazily builds a single view holder for one non-list view, feeds it the data a presenter loads
 * and receives the owner's lifecycle callbacks. The constructor registers the instance with the
 * owner's life manager. getView, createViewHolder and the presenter's success callback all share
 * the one cached holder, so it is built on whichever of these runs first. The lifecycle hooks are
 * empty for subclasses to override.
 */
package base.ixnomex.com.common.adapter.view;

import android.view.View;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnLifeListener;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public abstract class BaseViewer implements BaseViewHolder.ViewHolderCreator, OnLifeListener {

    protected ILifeOwner mLifeOwner;

    private BaseViewHolder baseViewHolder;
    private BasePresenter presenter;

    /**
     * Registering here means lifecycle calls can reach this object as soon as it is constructed,
     * before any view holder exists.
     */
    public BaseViewer(ILifeOwner owner,OnLoadDataListener listener){
        this.mLifeOwner = owner;
        this.mOnLoadDataListener = listener;
        owner.getLifeManager().addLifeListener(this);
    }

    public View getView(){
        BaseViewHolder baseViewHolder = createViewHolder();
        return baseViewHolder.mRootView;
    }

    /**
     * The holder is built only once and then reused. The hooks run in a fixed order: initHolder,
     * then the holder's initView, then onViewHolderPrepare.
     */
    public BaseViewHolder createViewHolder() {
        if (baseViewHolder == null){
            baseViewHolder = onCreateViewHolder(mLifeOwner.getContext(),0,0);
            initHolder(baseViewHolder);
            baseViewHolder.initView();
            onViewHolderPrepare(baseViewHolder);
        }
        return baseViewHolder;
    }

    /**
     * initHolder
     * @param baseViewHolder
     * call before viewholder initView
     */
    protected void initHolder(BaseViewHolder baseViewHolder){

    }

    /**
     * onViewHolderPrepare
     * @param baseViewHolder
     * call after viewholder initView
     */
    protected void onViewHolderPrepare(BaseViewHolder baseViewHolder){

    }


    /**
     * A null presenter clears the field, which makes refresh a no-op. Otherwise the presenter's
     * current listener is wrapped: each success first builds the holder if needed and sets the
     * data at position 0, then forwards to the earlier listener. Setting the same presenter twice
     * chains two wrappers.
     */
    public void setPresenter(BasePresenter presenter){
        this.presenter = presenter;
        if (presenter == null){
            return;
        }
        final OnGetDataListener oldListener = presenter.getListener();
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String id, Object data) {
                BaseViewHolder baseViewHolder = createViewHolder();
                baseViewHolder.setData(0,data);
                if (oldListener != null){
                    oldListener.onSuccess(id,data);
                }
            }
        });
    }

    public void refresh(){
        refresh(false);
    }


    /**
     * refresh() passes false here; with no presenter nothing happens.
     */
    public void refresh(boolean refresh){
        if (presenter != null ){
            presenter.startTask(refresh);
        }
    }

    /***********事件监听回调***********/

    protected OnLoadDataListener mOnLoadDataListener;

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }


}
