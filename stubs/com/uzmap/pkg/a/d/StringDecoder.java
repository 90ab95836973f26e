// Stand-in for the APICloud engine's hidden-string helper (com.uzmap.pkg.a.d.StringDecoder): the
// engine's hidden strings are not decoded here; each value is passed on as given.
package com.uzmap.pkg.a.d;

public class StringDecoder {

    public static String decode(String value) {
        return value;
    }
}
