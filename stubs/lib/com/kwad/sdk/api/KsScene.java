// Stand-in for the Kuaishou content SDK (not served in a matching version): only the members this app calls.
package com.kwad.sdk.api;

/**
 * The placement a content page is loaded for. The pages here are empty, so its id is not kept.
 */
public class KsScene {

    private KsScene() {
    }

    public static class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
