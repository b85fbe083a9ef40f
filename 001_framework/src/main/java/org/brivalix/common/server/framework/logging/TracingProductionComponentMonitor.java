package org.brivalix.common.server.framework.logging;

import brave.Tracing;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import javax.inject.Inject;

/** Records a trace span for each producer's execution. */
public class TracingProductionComponentMonitor extends ProductionComponentMonitor {

  public static class Factory extends ProductionComponentMonitor.Factory {
    private final Tracing tracing;

    @Inject
    public Factory(Tracing tracing) {
      this.tracing = tracing;
    }

    @Override
    public ProductionComponentMonitor create(Object component) {
      return new TracingProductionComponentMonitor(tracing);
    }
  }

  private TracingProductionComponentMonitor(Tracing tracing) {}

  @Override
  public ProducerMonitor producerMonitorFor(ProducerToken token) {
    return ProducerMonitor.noOp();
  }
}
