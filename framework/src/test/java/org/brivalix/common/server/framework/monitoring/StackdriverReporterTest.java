/*
 * Tests MonitoringModule's tracing and StackdriverReporter against a local TraceServiceStandIn
 * that records the spans it receives. setUp samples every trace and sets a 200 ms report interval,
 * a project id and the local endpoint. component() then sets whether traces are reported,
 * invalidates config caches and builds the component. The tests check that a finished span goes
 * out with a periodic report, that close() sends spans still held, that a new thread does not
 * inherit the current span, and that nothing is sent while reporting is off.
 */
package org.brivalix.common.server.framework.monitoring;

import static org.assertj.core.api.Assertions.assertThat;

import brave.Tracer.SpanInScope;
import brave.Tracing;
import brave.propagation.TraceContext;

import com.google.devtools.cloudtrace.v2.Span;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Lazy;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Singleton;

import org.brivalix.curiostack.gcloud.trace.TraceServiceStandIn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StackdriverReporterTest {

  @Singleton
  @Component(modules = MonitoringModule.class)
  interface TestComponent {
    Tracing tracing();

    /**
     * Reached through Lazy. get() is called only in the reporting tests, to close the reporter.
     */
    Lazy<StackdriverReporter> stackdriverReporter();
  }

  /**
   * Every property the tests may set; all of them are cleared after each test.
   */
  private static final String[] PROPERTIES = {
    "monitoring.reportTraces",
    "monitoring.traceSamplingRate",
    "monitoring.traceReportInterval",
    "monitoring.stackdriverProjectId",
    "monitoring.stackdriverEndpoint"
  };

  private TraceServiceStandIn cloudTrace;

  @BeforeEach
  void setUp() {
    cloudTrace = new TraceServiceStandIn();
    // A rate of 1.0 samples every trace, so each test span is recorded.
    System.setProperty("monitoring.traceSamplingRate", "1.0");
    System.setProperty("monitoring.traceReportInterval", "200ms");
    System.setProperty("monitoring.stackdriverProjectId", "test-project");
    System.setProperty("monitoring.stackdriverEndpoint", cloudTrace.endpoint());
  }

  @AfterEach
  void tearDown() {
    for (String property : PROPERTIES) {
      System.clearProperty(property);
    }
    ConfigFactory.invalidateCaches();
    cloudTrace.close();
  }

  @Test
  void reportsFinishedSpansWithinTheInterval() throws Exception {
    TestComponent component = component(true);
    try (Tracing tracing = component.tracing()) {
      tracing.tracer().newTrace().name("hello").start().finish();

      // It arrives before close(): sent by the periodic report, not by the final flush.
      long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
      while (cloudTrace.spans().isEmpty() && System.nanoTime() < deadline) {
        Thread.sleep(20);
      }
      // Exactly one span is expected: the one finished above.
      assertThat(cloudTrace.spans()).hasSize(1);
      Span span = cloudTrace.spans().get(0);
      // The name is prefixed with the project path built from monitoring.stackdriverProjectId.
      assertThat(span.getName()).startsWith("projects/test-project/traces/");
      assertThat(span.getDisplayName().getValue()).isEqualTo("hello");
    } finally {
      // Closed in finally, so the reporter stops even when an assertion fails.
      component.stackdriverReporter().get().close();
    }
  }

  @Test
  void closeSendsTheSpansHeldForTheNextReport() throws Exception {
    // A 3-second interval keeps a periodic report from sending the span before close() is called
    // in this test.
    System.setProperty("monitoring.traceReportInterval", "3s");
    TestComponent component = component(true);
    try (Tracing tracing = component.tracing()) {
      tracing.tracer().newTrace().name("hello").start().finish();
    }
    Thread.sleep(500); // The reporting thread takes the span and holds it for the next report.

    component.stackdriverReporter().get().close();

    // Checked right after close() without waiting, so close itself must have sent the held span.
    assertThat(cloudTrace.spans()).hasSize(1);
  }

  @Test
  void threadsStartedInsideASpanStartTheirOwnTraces() throws Exception {
    try (Tracing tracing = component(false).tracing()) {
      AtomicReference<TraceContext> inThread = new AtomicReference<>();
      Thread thread;
      try (SpanInScope unused = tracing.tracer().withSpanInScope(tracing.tracer().nextSpan())) {
        // The new thread reads the current trace context while a span is in scope on the starting
        // thread. A null result shows the context is not carried over.
        thread = new Thread(() -> inThread.set(tracing.currentTraceContext().get()));
        thread.start();
      }
      thread.join();

      assertThat(inThread.get()).isNull();
    }
  }

  @Test
  void sendsNothingWhenReportingIsOff() throws Exception {
    try (Tracing tracing = component(false).tracing()) {
      tracing.tracer().newTrace().name("hello").start().finish();

      // 600 ms covers three 200 ms report intervals, so a span sent by mistake would have arrived.
      Thread.sleep(600);
      assertThat(cloudTrace.spans()).isEmpty();
    }
  }

  private static TestComponent component(boolean reportTraces) {
    // Read when the component is built, which is why the caches are invalidated before create().
    System.setProperty("monitoring.reportTraces", String.valueOf(reportTraces));
    ConfigFactory.invalidateCaches();
    return DaggerStackdriverReporterTest_TestComponent.create();
  }
}
