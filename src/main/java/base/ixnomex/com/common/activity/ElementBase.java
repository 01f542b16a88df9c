/*
 * A UI element that registers itself with its owner's life manager as soon as it is built. It
 * holds the owner, a data-load listener and an optional root view. The three-argument constructor
 * first runs the two-argument one, so registration happens before the layout is inflated into
 * mRootView. Lifecycle callbacks are empty hooks for subclasses, and both scan hooks return false
 * unless overridden.
 */
package base.ixnomex.com.common.activity;

import android.nfc.Tag;
import android.view.View;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnLifeListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/***
 * 用于解耦，分离
 *
 */
public class ElementBase implements OnLifeListener{
    /**
     * Owner whose life manager receives this element's registration; its Context is also used to
     * inflate the layout.
     */
    protected ILifeOwner mLifeOwner;
    protected OnLoadDataListener mOnLoadDataListener;
    protected View mRootView;

    protected ElementBase setRootView(View rootView) {
        this.mRootView = rootView;
        return this;
    }

    public View getRootView() {
        return mRootView;
    }

    public ElementBase(ILifeOwner lifeController, int resId, OnLoadDataListener onLoadDataListener) {
        this(lifeController,onLoadDataListener);
        // Inflated with a null parent, so the root view is not attached to any container and its
        // XML layout params are not applied.
        setRootView(View.inflate(lifeController.getContext(),resId,null));
    }

    /***
     *
     * @param lifeOwner 父容器
     * @param onLoadDataListener 数据监听
     * 有些是界面元素，天然地具备了itemView
     * 有些的界面元素，虽然能独立显示，天然地却没有属于自己的itemView，比如ViewPaper中用到的Fragment
     *
     */
    public ElementBase(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener){
        this.mLifeOwner=lifeOwner;
        this.mOnLoadDataListener=onLoadDataListener;
        // A null lifeOwner throws NullPointerException here, before any field is usable.
        lifeOwner.getLifeManager().addLifeListener(this);
    }

    @Override
    public void onCreate(){
    }

    @Override
    public void onCreateView(){
    }

    @Override
    public void onStart(){
    }

    @Override
    public void onResume(){
    }

    @Override
    public void onPause(){
    }

    @Override
    public void onStop(){
    }

    @Override
    public void onDestroyView(){
    }

    @Override
    public void onDestroy(){
    }

    /**
     * Returns false by default; subclasses override this to report that they handled the scanned
     * content.
     */
    public boolean onScanQrCode(String content){
        return false;
    }

    /**
     * 扫描监听
     */
    public boolean onScanNfcTag(Tag tag, String tagId){
        return false;
    }
}
