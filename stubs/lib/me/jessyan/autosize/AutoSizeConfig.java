// Stand-in for the AndroidAutoSize library (not served in a matching version): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Global switch and design size of the adaptation. The app works in "mm" design units on a design
 * 750 units wide: one design unit is screen width / 750 pixels. Only the mm subunit is adapted; the
 * density (dp/sp) is left as the system sets it.
 */
public final class AutoSizeConfig {
    /** Width of the design draft in mm units. */
    public static final int DESIGN_WIDTH = 750;

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean isStop;
    /** xdpi of the system before adaptation, so stop() can put it back. 0 until first seen. */
    private float mInitXdpi;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Stops the adaptation and gives the activity its system metrics back, e.g. for screens whose
     * layouts were made for the system density.
     */
    public void stop(Activity activity) {
        isStop = true;
        restoreXdpi(activity.getResources());
    }

    /** Turns the adaptation back on; the next conversion applies it again. */
    public void restart() {
        isStop = false;
    }

    public boolean isStop() {
        return isStop;
    }

    /** xdpi that makes one mm unit equal screen width / DESIGN_WIDTH pixels. */
    float getTargetXdpi(DisplayMetrics displayMetrics) {
        return displayMetrics.widthPixels * 25.4f / DESIGN_WIDTH;
    }

    void rememberInitXdpi(DisplayMetrics displayMetrics) {
        if (mInitXdpi == 0) {
            mInitXdpi = displayMetrics.xdpi;
        }
    }

    private void restoreXdpi(Resources resources) {
        if (mInitXdpi != 0) {
            resources.getDisplayMetrics().xdpi = mInitXdpi;
        }
    }
}
