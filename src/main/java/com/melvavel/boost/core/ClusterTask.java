package com.melvavel.boost.core;

/**
 * Job with arguments run on a cluster node
 */
public interface ClusterTask<A, R> {

    /**
     * args arrive as passed to getTask, and the result goes back to the caller.
     */
    R run(final A args);
}
