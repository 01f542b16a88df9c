package base.ixnomex.com.common.activity.life;

/**
 * Told each lifecycle step of its owner by LifeManager.notifyLife.
 */
public interface OnLifeListener {
    void onCreate();

    void onCreateView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
