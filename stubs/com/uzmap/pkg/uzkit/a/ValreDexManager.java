// Stand-in for an APICloud engine configuration type (com.uzmap.pkg.uzkit.a.ValreDexManager): the
// engine code only holds a reference to one.
package com.uzmap.pkg.uzkit.a;

public class ValreDexManager {
}
