/*
 * Stores the Context passed at construction and does nothing else with it.
 */
package com.obmetia.songfu.common;

import android.content.Context;

public class DataBaseHelper {

    private Context context;


    public DataBaseHelper(Context paramContext) {
        this.context = paramContext;
    }


}
