package com.melvavel.boost.common;

import com.melvavel.boost.core.ClusterDataAccessor;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.cache.Cache;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.ScanQuery;

/**
 * Abstract data accessor with predefined methods of simple data retrieving and search functionality
 * @param <K> Entity key type
 * @param <V> Entity value type, which will be stored in cluster
 */
public abstract class CommonDataAccessor<K, V> implements ClusterDataAccessor<K, V> {

    private final CommonRepository<K, V> repository;

    /**
     * Get data from ignite cache
     * @param key identification key for cache to find through each Ignite node
     * @return value of type <V> from cache distributed on different Ignite nodes
     */
    public V networkGet(final K key) {
        // Returns null when the key is absent on every node.
        return repository.cache().get(key);
    }

    /**
     * Get data from ignite cache
     * @param keys set of identification keys for cache to find through each Ignite node
     * @return all values to see from cache distributed on different Ignite nodes
     */
    public Map<K, V> networkGet(final Set<K> keys) {
        // Keys with no entry are left out of the returned map rather than mapped to null.
        return repository.cache().getAll(keys);
    }

    /**
     * Get all data from ignite cache
     * @return all values to see from cache distributed on different Ignite nodes
     */
    public Map<K, V> networkGetAll() {
        // Full cache scan through find, so every entry is loaded into memory.
        return find((Predicate<V> & Serializable) v -> true);
    }

    /**
     * Put data into cache
     * @param key identification key for cache to find through each Ignite node
     * @param value value to be located in the cache on nodes defined by affinity function
     */
    public void put(final K key, final V value) {
        this.repository.put(key, value);
    }

    /**
     * Put data into cache
     * @param map of key set to put and values to store on nodes defined by affinity function
     */
    public void putAll(final Map<K, V> map) {
        this.repository.putAll(map);
    }

    /**
     * Search data in the cache with a scan query
     * @param predicate rule for the search
     * @return found values from cache
     */
    public Map<K, V> find(final Predicate<V> predicate) {
        // The filter is an IgniteBiPredicate, which is serializable, so Ignite can ship it to other
        // nodes; the captured predicate must be serializable too.
        final ScanQuery<K, V> query = new ScanQuery<>((k, v) -> predicate.test(v));
        // try-with-resources closes the cursor and frees the query even if collecting fails.
        try(final QueryCursor<Cache.Entry<K, V>> cursor = repository.cache().query(query)) {
            // getAll loads every match into memory at once before building the map.
            return cursor.getAll().stream()
                    .collect(Collectors.toMap(Cache.Entry::getKey, Cache.Entry::getValue));
        }
    }

    public CommonDataAccessor(final CommonRepository<K, V> repositoryInstance) {
        this.repository = repositoryInstance;
    }
}
