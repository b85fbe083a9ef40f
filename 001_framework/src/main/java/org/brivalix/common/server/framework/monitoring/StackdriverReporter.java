package org.brivalix.common.server.framework.monitoring;

import brave.handler.SpanHandler;

import java.io.Closeable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.brivalix.common.server.framework.config.MonitoringConfig;

/** Reports finished spans to Cloud Trace. */
@Singleton
public class StackdriverReporter extends SpanHandler implements Closeable {

  @Inject
  public StackdriverReporter(MonitoringConfig config) {}

  @Override
  public void close() {}
}
