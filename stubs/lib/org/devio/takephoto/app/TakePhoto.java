// Stand-in for the TakePhoto library (not served in a matching version): only the members this app calls.
package org.devio.takephoto.app;

/**
 * Photo taking service. The app only declares a field of this type and calls nothing on it.
 */
public interface TakePhoto {
}
