package org.brivalix.common.server.framework.logging;

import brave.Span;
import brave.Tracer.SpanInScope;
import brave.Tracing;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import javax.inject.Inject;

/**
 * Records a trace span for each producer's execution, current while the producer method runs.
 */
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

  private final Tracing tracing;

  private TracingProductionComponentMonitor(Tracing tracing) {
    this.tracing = tracing;
  }

  @Override
  public ProducerMonitor producerMonitorFor(ProducerToken token) {
    return new ProducerMonitor() {
      private Span span;
      private SpanInScope spanInScope;

      @Override
      public void methodStarting() {
        span = tracing.tracer().nextSpan().name(token.toString()).start();
        spanInScope = tracing.tracer().withSpanInScope(span);
      }

      @Override
      public void methodFinished() {
        spanInScope.close();
      }

      @Override
      public void succeeded(Object value) {
        if (span != null) {
          span.finish();
        }
      }

      @Override
      public void failed(Throwable t) {
        if (span != null) {
          span.error(t).finish();
        }
      }
    };
  }
}
