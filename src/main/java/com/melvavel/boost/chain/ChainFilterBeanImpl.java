package com.melvavel.boost.chain;

import org.springframework.stereotype.Component;

/**
 * Chain filter bean
 */
@Component
public class ChainFilterBeanImpl {
}
