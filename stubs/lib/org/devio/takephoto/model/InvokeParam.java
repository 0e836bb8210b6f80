// Stand-in for the TakePhoto library (not served in a matching version): only the members this app calls.
package org.devio.takephoto.model;

/**
 * Parameters of a permission-checked call. The app only declares a field of this type.
 */
public class InvokeParam {
}
