// Stand-in for the AndroidAutoSize library (not served in a matching version): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Applies the global design size to these resources: their xdpi is set so that a "mm" value
     * (in layouts or through AutoSizeUtils.mm2px) is a design unit of the screen width. Nothing
     * happens while AutoSizeConfig is stopped.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isStop()) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        config.rememberInitXdpi(displayMetrics);
        displayMetrics.xdpi = config.getTargetXdpi(displayMetrics);
    }
}
