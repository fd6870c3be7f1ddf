package com.melvavel.boost.common.providers;

import com.melvavel.boost.core.ClusterJob;
import com.melvavel.boost.core.ClusterTask;

import org.apache.ignite.lang.IgniteCallable;
import org.apache.ignite.lang.IgniteRunnable;

/**
 * Interface for bean producer factory
 */
public interface BeanProviderFactory {

    <T extends Runnable> IgniteRunnable getRunnable(final Class<T> clazz);
    <R, T extends ClusterJob<R>> IgniteCallable<R> getJob(final Class<T> clazz);
    <A, R, T extends ClusterTask<A, R>> IgniteCallable<R> getTask(final Class<T> clazz, final A args);
}
