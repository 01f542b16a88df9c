package base.ixnomex.com.common.activity.life;

/**
 * OnLifeListener with empty steps, for listeners that need only some of them.
 */
public class SimpleLifeListener implements OnLifeListener {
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
