// Stand-in for the Android-PickerView library (not served in a matching version): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each of the three columns; v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
