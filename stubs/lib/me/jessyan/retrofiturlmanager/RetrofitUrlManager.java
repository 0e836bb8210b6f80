// Stand-in for the RetrofitUrlManager library (not served in a matching version): only the members this app calls.
package me.jessyan.retrofiturlmanager;

public final class RetrofitUrlManager {
    /** Marker appended to a URL that must keep its own host instead of the managed base URL. */
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Returns the URL marked so that no base-URL rewriting applies to it. */
    public String setUrlNotChange(String url) {
        return url + IDENTIFICATION_IGNORE;
    }
}
