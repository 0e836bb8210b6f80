// Stand-in for the Kuaishou content SDK (not served in a matching version): only the members this app calls.
package com.kwad.sdk.api;

/**
 * The placement a content page is loaded for.
 */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
