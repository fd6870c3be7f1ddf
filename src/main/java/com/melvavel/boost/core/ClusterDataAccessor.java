package com.melvavel.boost.core;

/**
 * Type of the data accessors over cluster caches
 */
public interface ClusterDataAccessor<K, V> {
}
