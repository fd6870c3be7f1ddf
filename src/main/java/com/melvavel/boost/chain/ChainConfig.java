package com.melvavel.boost.chain;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration for chain beans and chain filters
 */
@Configuration
@ComponentScan(basePackageClasses = {ChainBeanCommon.class, ChainFilterBeanImpl.class})
public class ChainConfig {

}
