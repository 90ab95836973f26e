// Stand-in for the APICloud string helper (com.uzmap.pkg.lib.util.StringDecoder).
package com.uzmap.pkg.lib.util;

public class StringDecoder {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
