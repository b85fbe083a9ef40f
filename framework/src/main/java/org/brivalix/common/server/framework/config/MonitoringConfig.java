/*
 * Declares the monitoring settings; the Immutables annotations generate an immutable value class
 * and a modifiable one from it, and each getter becomes a required attribute.
 */
package org.brivalix.common.server.framework.config;

import java.time.Duration;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * Provides access to config for monitoring/diagnostics.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface MonitoringConfig {
  String getServerName();

  int getTraceQueueSize();

  String getStackdriverProjectId();

  boolean isReportTraces();

  Duration getTraceReportInterval();

  double getTraceSamplingRate();
}
