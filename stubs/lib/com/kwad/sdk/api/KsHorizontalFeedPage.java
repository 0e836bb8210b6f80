// Stand-in for the Kuaishou content SDK (not served in a matching version): only the members this app calls.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/**
 * A horizontal news feed page. The service cannot be reached, so its fragment is empty.
 */
public class KsHorizontalFeedPage {
    private Fragment fragment;

    /** The same empty fragment on every call. */
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }
}
