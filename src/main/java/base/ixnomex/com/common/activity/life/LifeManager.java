/*
 * Records one owner's current lifecycle state and passes each change to weakly held lifecycle
 * listeners. It also routes activity results to weakly held listeners keyed by request code.
 * setLife stores the new state and then calls notifyLife for every listener still alive, removing
 * references that have been collected. isInLife and isNotInLife compare only against the last
 * stored state. Because listeners are held only weakly, one that nothing else references can be
 * collected and will then silently stop receiving calls.
 */
package base.ixnomex.com.common.activity.life;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.app.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LifeManager {
    public enum LifeState{
        LIFE_ATTACH ,
        LIFE_CREATE ,
        LIFE_CREATE_VIEW ,
        LIFE_START ,
        LIFE_RESUME ,
        LIFE_PAUSE ,
        LIFE_STOP ,
        LIFE_DESTROY_VIEW ,
        LIFE_DESTROY ,
        LIFE_DETACH ,
    }
    /**
     * Null until the first setLife, so before then isInLife returns false and isNotInLife returns
     * true for any states.
     */
    private LifeState myLifeState ;

    private final List<WeakReference<OnLifeListener>> mLifeListeners = new ArrayList<>() ;
    private final SparseArray<WeakReference<OnResultListener>> mResultListenerArray = new SparseArray<>();
    private final String mLifeOwnerName;

    public LifeManager(String lifeOwnerName){
        // A null or empty name is stored as an empty string; the name is used only in the setLife
        // log line.
        mLifeOwnerName = TextUtils.isEmpty(lifeOwnerName)?"":lifeOwnerName;
    }
    private ILifeOwner mAtyLifeOwner ;
    public void setAtyLifeOwner(ILifeOwner lifeOwner){
        this.mAtyLifeOwner = lifeOwner ;
    }

    public  ILifeOwner getAtyLifeOwner(){
        return mAtyLifeOwner;
    }

    /**
     * Called with no states, this returns false; isNotInLife with no states returns true.
     */
    public boolean isInLife(LifeState... states) {
        for (LifeState state : states) {
            if (state == myLifeState) {
                return true;
            }
        }
        return false;
    }
    public boolean isNotInLife(LifeState... states){
        for(LifeState state : states){
            if(state == myLifeState)
                return false ;
        }
        return true ;
    }

    public LifeState getMyLifeState(){
        return myLifeState ;
    }

    public void addLifeListener(OnLifeListener lifeListener){
        // Duplicates are found with equals against live referents only, and null is ignored.
        if(lifeListener != null && !contains(lifeListener)){
            mLifeListeners.add(new WeakReference<>(lifeListener));
        }
    }

    public boolean removeLifeListener(OnLifeListener lifeListener){
        if(lifeListener != null){
            for(WeakReference<OnLifeListener> weakRef : mLifeListeners){
                if(lifeListener.equals(weakRef.get())){
                    weakRef.clear();
                    // Returning right after the removal keeps the for-each from continuing over a
                    // changed list, which would throw ConcurrentModificationException. Only the
                    // first match is removed.
                    mLifeListeners.remove(weakRef) ;
                    return true ;
                }
            }
        }
        return false ;
    }

    private boolean contains(OnLifeListener lifeListener){
        for(WeakReference<OnLifeListener> weakRef : mLifeListeners){
            if(lifeListener.equals(weakRef.get())){
                return true ;
            }
        }
        return false ;
    }

    public void setLife(LifeState lifeState){
        LogUtil.logd("onLife "+lifeState +" => "+mLifeOwnerName);

        // The state is stored before anyone is notified, so a listener that checks isInLife during
        // its callback sees the new state.
        this.myLifeState = lifeState ;


        if(!mLifeListeners.isEmpty()){
            // The loop walks a copy, so collected references can be removed from the real list,
            // and listeners can add or remove themselves during their callback.
            Iterator<WeakReference<OnLifeListener>> iterator = new ArrayList<>(mLifeListeners).iterator() ;
            while(iterator.hasNext()) {
                WeakReference<OnLifeListener> weakRef = iterator.next();
                OnLifeListener lifeListener = weakRef.get();
                if (lifeListener != null) {
                    notifyLife(lifeListener, lifeState);
                } else {
                    mLifeListeners.remove(weakRef);
                }
            }
        }
    }

    public static void notifyLife(OnLifeListener lifeListener ,LifeState lifeState){
        // LIFE_ATTACH and LIFE_DETACH have no case, so those states are recorded but produce no
        // callback.
        switch (lifeState){
            case LIFE_CREATE:
                lifeListener.onCreate();
                break;
            case LIFE_CREATE_VIEW:
                lifeListener.onCreateView();
                break;
            case LIFE_START:
                lifeListener.onStart();
                break;
            case LIFE_RESUME:
                lifeListener.onResume();
                break;
            case LIFE_PAUSE:
                lifeListener.onPause();
                break;
            case LIFE_STOP:
                lifeListener.onStop();
                break;
            case LIFE_DESTROY_VIEW:
                lifeListener.onDestroyView();
                break;
            case LIFE_DESTROY:
                lifeListener.onDestroy();
                break;
        }
    }

    /**
     * Holds one listener per request code. A later call replaces the earlier one, and null removes
     * the entry.
     */
    public void setResultListener(int request ,OnResultListener listener){
        if(listener == null){
            mResultListenerArray.remove(request) ;
        }else {
            mResultListenerArray.put(request, new WeakReference<>(listener));
        }
    }
    /**
     * An unknown code or a collected listener means nothing is called. A delivered entry stays
     * registered until it is replaced or removed.
     */
    public void setResult(ILifeOwner lifeOwner ,int requestCode, int resultCode, Intent data){

        WeakReference<OnResultListener> listenerWeakRef = mResultListenerArray.get(requestCode, null) ;
        OnResultListener listener = null;
        if(listenerWeakRef != null && (listener = listenerWeakRef.get()) != null){
            listener.onResult(lifeOwner ,requestCode ,resultCode ,resultCode ==Activity.RESULT_OK ,data);
        }
    }
}
