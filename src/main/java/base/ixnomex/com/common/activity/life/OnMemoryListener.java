/*
 * Callback pair for memory-pressure signals: a trim level, or low memory.
 */
package base.ixnomex.com.common.activity.life;

public interface OnMemoryListener {
    void onTrimMemory(int level) ;

    void onLowMemory() ;
}
