/*
 * Declares database connection settings; Immutables generates value classes whose builder requires
 * every attribute and rejects nulls.
 */
package org.brivalix.common.server.framework.config;

import java.time.Duration;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface DatabaseConfig {

  String getJdbcUrl();

  String getUsername();

  String getPassword();

  Duration getLeakDetectionThreshold();

  /**
   * Primitive, yet the generated builder still requires setting it before build.
   */
  boolean getLogQueries();

  Duration getConnectionMaxLifetime();

  Duration getConnectTimeout();

  Duration getSocketTimeout();
}
