package com.melvavel.boost.common.providers;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration for bean providers
 */
@Configuration
@ComponentScan(basePackageClasses = BeanProviderCommonFactory.class)
public class ProvidersConfig {
}
