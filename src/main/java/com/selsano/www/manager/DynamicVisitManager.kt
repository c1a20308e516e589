package com.selsano.www.manager

import java.util.HashMap

/**
 * Process-wide state shared by all callers; HashMap is unsynchronized, so access should stay on
 * one thread.
 */
object DynamicVisitManager {
    private val mMap = HashMap<Long, Boolean>()

    /**
     * Adds or updates a key-value pair in the map.
     */
    fun put(key: Long, value: Boolean) {
        mMap[key] = value
    }

    /**
     * Retrieves the value associated with the key, or null if not present.
     */
    fun get(key: Long): Boolean? {
        return mMap[key]
    }

    /**
     * Clears all entries from the map.
     */
    fun clear() {
        mMap.clear()
    }

    /**
     * Removes the entry with the specified key from the map, if present.
     */
    fun remove(key: Long) {
        mMap.remove(key)
    }

    /**
     * Marks all provided keys as `true`.
     * If a key doesn't exist, it will be added with `true`.
     * @param keys List of keys to update; null is treated as no-op
     */
    fun update(keys: List<Long>?) {
        keys?.forEach { key -> mMap[key] = true }
    }

    /**
     * Returns a view of all keys in the map.
     */
    fun getKeys(): Set<Long> = mMap.keys

    /**
     * Returns a list of all keys that map to `false`.
     */
    fun getKeyList(): List<Long> {
        return mMap.asSequence()
            .filter { !it.value }
            .map { it.key }
            .toList()
    }
}
