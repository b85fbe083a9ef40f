/*
 * Declares the Redis settings; the generated ModifiableRedisConfig needs all three set before any
 * getter or toImmutable works.
 */
package org.brivalix.common.server.framework.config;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * Provides access to config for Redis.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface RedisConfig {
  String getUrl();

  boolean isCluster();

  boolean isNoop();
}
