package com.melvavel.boost.common;

import com.melvavel.boost.core.ClusterJob;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Job reporting whether a cluster node is ready
 */
@Service
public class ReadyDetectorJob implements ClusterJob<Boolean> {

    private static final Logger log = LoggerFactory.getLogger(ReadyDetectorJob.class);

    /**
     * Checks the readiness of the node's context
     * @return true if the node is ready
     */
    @Override
    public Boolean run() {
        // Reads readiness on whichever node executes this job, so the result describes that node,
        // not the caller.
        final boolean isActivated = ContextHolder.isReady();
        log.debug("Cluster node activation {}", isActivated);
        return isActivated;
    }
}
