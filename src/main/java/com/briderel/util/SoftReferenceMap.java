/*
 * A map whose get, put and containsKey go to an inner HashMap of soft references, so the garbage
 * collector may reclaim values under memory pressure. Each reclaimed reference lands in the queue,
 * and clearMap drops its key before every lookup. put always returns null, even when it replaces
 * an existing key.
 */
package com.briderel.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftReferenceMap<K, V> extends HashMap<K, V> {
    private HashMap<K, SoftReferenceMap<K, V>.SoftEntry<K, V>> temp = new HashMap();
    private ReferenceQueue<V> queue = new ReferenceQueue();

    public SoftReferenceMap() {
    }

    public boolean containsKey(Object key) {
        this.clearMap();
        return this.temp.containsKey(key);
    }

    public V get(Object key) {
        this.clearMap();
        SoftReferenceMap.SoftEntry entry = (SoftReferenceMap.SoftEntry)this.temp.get(key);
        // An entry whose value was cleared but not yet queued returns null here.
        return entry != null?(V) entry.get():null;
    }

    public V put(K key, V value) {
        SoftReferenceMap.SoftEntry entry = this.new SoftEntry<K, V>(key, value, this.queue);
        this.temp.put(key, entry);
        return null;
    }

    // drops entries whose values have been garbage collected
    private void clearMap() {
        for(SoftEntry entry = (SoftEntry)this.queue.poll(); entry != null; entry = (SoftEntry)this.queue.poll()) {
            this.temp.remove(entry.key);
        }

    }

    /**
     * Keeps the key so that clearMap can find the map slot from a queued reference.
     */
    private class SoftEntry<K, V> extends SoftReference<V> {
        private K key;

        public SoftEntry(K key, V value, ReferenceQueue<? super V> queue) {
            super(value, queue);
            this.key = key;
        }
    }
}
