/*
 * Keeps the node's Spring context and a readiness flag in static fields, so closures arriving on
 * the node can reach beans; getBean needs the constructor to have run first.
 */
package com.melvavel.boost.common;

import org.springframework.context.ApplicationContext;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Holder of the node's Spring context, for closures arriving on it, and of its readiness
 */
@Component
public class ContextHolder {

    private static volatile ApplicationContext context;
    private static volatile boolean ready;

    public static <T> T getBean(final Class<T> clazz) {
        return context.getBean(clazz);
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Any ClusterReadyEvent published in this context sets the flag; only the constructor clears
     * it.
     */
    @EventListener
    public void onReady(final ClusterReadyEvent event) {
        ready = true;
    }

    public ContextHolder(final ApplicationContext applicationContext) {
        context = applicationContext;
        ready = false;
    }
}
