/*
 * Gives each producer of a Dagger production component its own Brave span. The factory captures
 * the trace context that is current when the component is built. Each producer monitor starts a
 * child span of that context when the producer method starts, keeps it current on the thread until
 * the method returns, and finishes it once the producer's result succeeds or fails. The span
 * therefore also covers asynchronous work done after the method returns.
 */
package org.brivalix.common.server.framework.logging;

import brave.Span;
import brave.Tracer.SpanInScope;
import brave.Tracing;
import brave.propagation.TraceContext;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import javax.inject.Inject;

/**
 * Records a trace span for each producer's execution, current while the producer method runs, as a
 * child of the span that was current when the component was created (that of its request).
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
      // Read on the thread that creates the component; it is null when no span is current there.
      return new TracingProductionComponentMonitor(tracing, tracing.currentTraceContext().get());
    }
  }

  private final Tracing tracing;
  private final TraceContext parent;

  private TracingProductionComponentMonitor(Tracing tracing, TraceContext parent) {
    this.tracing = tracing;
    this.parent = parent;
  }

  @Override
  public ProducerMonitor producerMonitorFor(ProducerToken token) {
    return new ProducerMonitor() {
      private Span span;
      private SpanInScope spanInScope;

      @Override
      public void methodStarting() {
        // With no captured parent, nextSpan joins whatever span is current on this thread, or else
        // starts a new trace.
        span =
            (parent == null ? tracing.tracer().nextSpan() : tracing.tracer().newChild(parent))
                .name(token.toString())
                .start();
        spanInScope = tracing.tracer().withSpanInScope(span);
      }

      @Override
      public void methodFinished() {
        // Must run on the thread that ran methodStarting, since closing the scope restores that
        // thread's previous context.
        spanInScope.close();
      }

      @Override
      public void succeeded(Object value) {
        // The span is set only by methodStarting, so the same guard is needed in failed.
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
