package com.melvavel.boost.common;

import java.util.Map;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteCache;

/**
 * Repository over one named Ignite cache, created when it does not exist yet
 */
public class CommonRepository<K, V> {

    private final IgniteCache<K, V> cache;

    public IgniteCache<K, V> cache() {
        return cache;
    }

    public void put(final K key, final V value) {
        cache.put(key, value);
    }

    public void putAll(final Map<K, V> map) {
        cache.putAll(map);
    }

    /**
     * Joins the cache if a node already created it under this name, so every repository given that
     * name shares one cache.
     */
    public CommonRepository(final Ignite ignite, final String cacheName) {
        this.cache = ignite.getOrCreateCache(cacheName);
    }
}
