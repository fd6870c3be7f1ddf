package com.melvavel.boost.core;

/**
 * Job run on a cluster node
 */
public interface ClusterJob<R> {

    /**
     * Runs on the executing node, and the result goes back to the caller.
     */
    R run();
}
