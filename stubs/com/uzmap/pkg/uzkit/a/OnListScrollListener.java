// Stand-in for an APICloud engine list-scroll callback type (com.uzmap.pkg.uzkit.a.OnListScrollListener):
// the engine code only holds such listeners.
package com.uzmap.pkg.uzkit.a;

public interface OnListScrollListener {
}
