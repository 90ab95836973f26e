// Stand-in for the APICloud engine constants (com.uzmap.pkg.uzcore.config.values.Config): the
// name the page's script reaches the bridge module by.
package com.uzmap.pkg.uzcore.config.values;

public class Config {

    public static final String MODULE_NAME = "uzAPI";
}
