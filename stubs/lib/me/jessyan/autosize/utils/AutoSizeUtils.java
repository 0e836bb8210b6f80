// Stand-in for the AndroidAutoSize library (not served in a matching version): only the members this app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import me.jessyan.autosize.AutoSizeConfig;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /**
     * Design units (mm) to pixels: value * screen width / AutoSizeConfig.DESIGN_WIDTH, rounded. While
     * the adaptation is stopped, a physical millimetre of the display is used instead.
     */
    public static int mm2px(Context context, float value) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (AutoSizeConfig.getInstance().isStop()) {
            return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, displayMetrics) + 0.5f);
        }
        return (int) (value * displayMetrics.widthPixels / AutoSizeConfig.DESIGN_WIDTH + 0.5f);
    }
}
