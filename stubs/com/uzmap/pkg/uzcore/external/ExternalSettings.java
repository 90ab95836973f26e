// Stand-in for the APICloud device settings (com.uzmap.pkg.uzcore.external.ExternalSettings).
package com.uzmap.pkg.uzcore.external;

import android.os.Build;

public class ExternalSettings {

    public static final int sdkInt = Build.VERSION.SDK_INT;
}
