/*
 * Supplies the set of ProductionComponentMonitor factories that LoggingModule.loggingMonitor
 * builds from the logging config and a tracing monitor factory. No scope is recorded, so every
 * get() call asks the module method again.
 */
package org.brivalix.common.server.framework.logging;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Set;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.LoggingConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggingModule_LoggingMonitorFactory
    implements Factory<Set<ProductionComponentMonitor.Factory>> {
  private final Provider<TracingProductionComponentMonitor.Factory> tracingFactoryProvider;

  private final Provider<LoggingConfig> configProvider;

  public LoggingModule_LoggingMonitorFactory(
      Provider<TracingProductionComponentMonitor.Factory> tracingFactoryProvider,
      Provider<LoggingConfig> configProvider) {
    this.tracingFactoryProvider = tracingFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Set<ProductionComponentMonitor.Factory> get() {
    // DoubleCheck.lazy wraps the provider, so the tracing monitor factory is created only if the
    // module method calls get() on it, and then at most once per Lazy. The config, by contrast, is
    // read eagerly.
    return loggingMonitor(
        DoubleCheck.lazy(tracingFactoryProvider), configProvider.get());
  }

  public static LoggingModule_LoggingMonitorFactory create(
      Provider<TracingProductionComponentMonitor.Factory> tracingFactoryProvider,
      Provider<LoggingConfig> configProvider) {
    return new LoggingModule_LoggingMonitorFactory(tracingFactoryProvider, configProvider);
  }

  public static Set<ProductionComponentMonitor.Factory> loggingMonitor(
      Lazy<TracingProductionComponentMonitor.Factory> tracingFactory, LoggingConfig config) {
    // A null set from the module method is turned into a NullPointerException here instead of
    // being handed out.
    return Preconditions.checkNotNullFromProvides(
        LoggingModule.loggingMonitor(tracingFactory, config));
  }
}
