/*
 * Declares the security settings; httpsOnly must be set, and the header map may stay empty, but
 * its values are only checked when an immutable instance is built.
 */
package org.brivalix.common.server.framework.config;

import com.google.common.base.Preconditions;

import java.util.Map;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * Provides access to security config.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface SecurityConfig {

  boolean getHttpsOnly();

  Map<String, Object> getAdditionalResponseHeaders();

  /**
   * Immutables runs this on building the immutable form and it throws IllegalArgumentException
   * otherwise; an empty map passes, since allMatch holds over no values.
   */
  @Value.Check
  default void check() {
    Preconditions.checkArgument(
        getAdditionalResponseHeaders().values().stream().allMatch(o -> o instanceof String),
        "All values of additionalResponseHeaders must be String.");
  }
}
