// Stand-in for the APICloud page scroll helper (com.uzmap.pkg.uzcore.external.ScrollHelper): the
// scroll listener type the engine holds.
package com.uzmap.pkg.uzcore.external;

public class ScrollHelper {

    public interface ScrollListener {
    }
}
