/*
 * A map with no entries, so get returns null for every key.
 */
package com.briderel.constants;

import java.util.HashMap;

class LotteryEmptyMap extends HashMap<String, String> {
    LotteryEmptyMap(LotteryManager owner) {
    }
}
