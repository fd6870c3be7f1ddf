package com.melvavel.boost.chain;

import org.springframework.stereotype.Component;

/**
 * Chain bean
 */
@Component
public class ChainBeanCommon {
}
