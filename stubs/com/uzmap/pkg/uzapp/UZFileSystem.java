// Stand-in for the APICloud file layout (com.uzmap.pkg.uzapp.UZFileSystem): where downloaded
// widgets (H5 apps) are kept, under the app's files directory.
package com.uzmap.pkg.uzapp;

import com.uzmap.pkg.openapi.APICloud;

public class UZFileSystem {

    private static final UZFileSystem instance = new UZFileSystem();

    public static UZFileSystem get() {
        return instance;
    }

    /** The widget directory, ending in "/". */
    public String getWidgetLoadPath() {
        return APICloud.get().getContext().getFilesDir().getAbsolutePath() + "/widget/";
    }
}
