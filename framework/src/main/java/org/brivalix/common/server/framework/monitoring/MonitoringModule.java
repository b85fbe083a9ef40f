/*
 * Binds the monitoring config, a Prometheus CollectorRegistry, a Micrometer MeterRegistry that
 * writes into that registry, and a Brave Tracing, each as a singleton. Tracing reads the server
 * name, sampling rate and reportTraces from the config, and builds the Stackdriver reporter only
 * when traces are reported.
 */
package org.brivalix.common.server.framework.monitoring;

import brave.Tracing;
import brave.propagation.ThreadLocalCurrentTraceContext;
import brave.sampler.Sampler;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.BindsOptionalOf;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.micrometer.core.instrument.Clock;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheus.PrometheusConfig;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.prometheus.client.CollectorRegistry;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.ModifiableMonitoringConfig;
import org.brivalix.common.server.framework.config.MonitoringConfig;

/** Metrics and tracing from the {@code monitoring} section of the config. */
@Module(includes = ApplicationModule.class)
public abstract class MonitoringModule {

  /**
   * Lets code inject Optional<Tracing>, as RequestLoggingContext does; the Optional is present
   * wherever a Tracing is bound.
   */
  @BindsOptionalOf
  abstract Tracing optionalTracing();

  @Provides
  @Singleton
  static MonitoringConfig monitoringConfig(Config config) {
    return ConfigBeanFactory.create(
            config.getConfig("monitoring"), ModifiableMonitoringConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static CollectorRegistry collectorRegistry() {
    // A registry separate from the default one; true makes it describe each collector when the
    // collector is registered.
    return new CollectorRegistry(true);
  }

  /** A registry whose meters appear in the {@link CollectorRegistry}. */
  @Provides
  @Singleton
  static MeterRegistry meterRegistry(CollectorRegistry collectorRegistry) {
    // Sharing this registry is what makes Micrometer meters appear in MetricsHttpService's output.
    return new PrometheusMeterRegistry(
        PrometheusConfig.DEFAULT, collectorRegistry, Clock.SYSTEM);
  }

  @Provides
  @Singleton
  static Tracing tracing(MonitoringConfig config, Lazy<StackdriverReporter> stackdriverReporter) {
    // The sampling rate must lie between 0 and 1; for example, 0.1 keeps about one trace in ten.
    Tracing.Builder builder =
        Tracing.newBuilder()
            .localServiceName(config.getServerName())
            // Not inherited, so threads started inside a span don't keep it as their context.
            .currentTraceContext(ThreadLocalCurrentTraceContext.create())
            .sampler(Sampler.create((float) config.getTraceSamplingRate()));
    if (config.isReportTraces()) {
      // Lazy means the reporter and its gRPC channel are not built at all when reportTraces is
      // false.
      builder.addSpanHandler(stackdriverReporter.get());
    }
    return builder.build();
  }

  private MonitoringModule() {}
}
