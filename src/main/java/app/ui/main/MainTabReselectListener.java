package app.ui.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.ui.main.MainActivity;

/**
 * Holds only the activity it was created for; no callback body is shown.
 */
public final class MainTabReselectListener
implements BottomNavigationView.c {
    public final MainActivity activity;

    public MainTabReselectListener(MainActivity activity) {
        this.activity = activity;
    }
}
