package org.brivalix.common.server.framework.config;

import java.util.List;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * The {@code logging} section of the configuration.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface LoggingConfig {

  /** Log the execution of each Dagger producer. */
  boolean getLogProducerExecution();

  /** Record a trace span for the execution of each Dagger producer. */
  boolean getTraceProducerExecution();

  /** Request headers left out of logs. */
  List<String> getBlacklistedRequestHeaders();

  /** Response headers left out of logs. */
  List<String> getBlacklistedResponseHeaders();

  /** Log the content of requests. */
  boolean getLogRequestContent();

  /** Log the content of responses. */
  boolean getLogResponseContent();

  /** Log every request the server serves, not only failed ones. */
  boolean getLogAllServerRequests();

  /** Log every request clients send, not only failed ones. */
  boolean getLogAllClientRequests();
}
