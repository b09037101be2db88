/*
 * Declares one no-argument callback for each lifecycle step, from launch to stop.
 */
package unnamed;

/**
 * Receives lifecycle callbacks.
 */
public interface LifecycleListener extends Listener {
    void onLaunch();

    void onCreate();

    void onStart();

    void onRestart();

    void onDestroy();

    void onPause();

    void onResume();

    void onStop();

}
