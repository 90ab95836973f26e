// Stand-in for the APICloud page local storage (com.uzmap.pkg.uzcore.external.StorageManager):
// keys and values kept for the life of the process.
package com.uzmap.pkg.uzcore.external;

import java.util.HashMap;
import java.util.Map;

public class StorageManager {

    private static final StorageManager instance = new StorageManager();

    private final Map<String, String> items = new HashMap<String, String>();

    public static StorageManager getInstance() {
        return instance;
    }

    public synchronized void setItem(String key, String value) {
        items.put(key, value);
    }

    public synchronized String getItem(String key) {
        return items.get(key);
    }

    public synchronized void removeItem(String key) {
        items.remove(key);
    }

    public synchronized void clear() {
        items.clear();
    }
}
