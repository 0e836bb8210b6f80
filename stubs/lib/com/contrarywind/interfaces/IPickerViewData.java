// Stand-in for the Android-PickerView library (not served in a matching version): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An option that gives its own display text to the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
