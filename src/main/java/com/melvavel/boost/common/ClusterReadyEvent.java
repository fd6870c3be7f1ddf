/*
 * Spring application event carrying only the source object given at construction.
 */
package com.melvavel.boost.common;

import org.springframework.context.ApplicationEvent;

public class ClusterReadyEvent extends ApplicationEvent {
    public ClusterReadyEvent(Object source) {
        super(source);
    }
}
