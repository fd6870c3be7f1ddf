/*
 * Builds Ignite closures that capture only a bean class, plus task arguments, and fetch the bean
 * through ContextHolder on the node that runs them; that node needs a started Spring context.
 */
package com.melvavel.boost.common.providers;

import com.melvavel.boost.common.ContextHolder;
import com.melvavel.boost.core.ClusterJob;
import com.melvavel.boost.core.ClusterTask;

import org.apache.ignite.lang.IgniteCallable;
import org.apache.ignite.lang.IgniteRunnable;
import org.springframework.stereotype.Component;

/**
 * Bean producer factory: a closure takes its bean from the context of the node running it
 */
@Component
public class BeanProviderCommonFactory implements BeanProviderFactory {

    @Override
    public <T extends Runnable> IgniteRunnable getRunnable(final Class<T> clazz) {
        return () -> ContextHolder.getBean(clazz).run();
    }

    @Override
    public <R, T extends ClusterJob<R>> IgniteCallable<R> getJob(final Class<T> clazz) {
        return () -> ContextHolder.getBean(clazz).run();
    }

    @Override
    public <A, R, T extends ClusterTask<A, R>> IgniteCallable<R> getTask(final Class<T> clazz, final A args) {
        // args travel inside the closure, so they must be serializable for remote calls.
        return () -> ContextHolder.getBean(clazz).run(args);
    }
}
