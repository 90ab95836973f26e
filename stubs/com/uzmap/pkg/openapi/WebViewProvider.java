// Stand-in for the APICloud page host (com.uzmap.pkg.openapi.WebViewProvider): what hands an
// event from the page to a listener.
package com.uzmap.pkg.openapi;

import android.content.Context;

public interface WebViewProvider {

    Context getContext();
}
