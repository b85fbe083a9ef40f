/*
 * Builds Tracing from the monitoring config and a reporter provider. Each get() reads the config,
 * wraps the reporter provider in a Lazy and calls MonitoringModule.tracing, rejecting a null
 * result.
 */
package org.brivalix.common.server.framework.monitoring;

import brave.Tracing;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.MonitoringConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_TracingFactory implements Factory<Tracing> {
  private final Provider<MonitoringConfig> configProvider;
  private final Provider<StackdriverReporter> stackdriverReporterProvider;

  public MonitoringModule_TracingFactory(Provider<MonitoringConfig> configProvider, Provider<StackdriverReporter> stackdriverReporterProvider) {
    this.configProvider = configProvider;
    this.stackdriverReporterProvider = stackdriverReporterProvider;
  }

  @Override
  public Tracing get() {
    // DoubleCheck.lazy does not ask the provider until the Lazy is read, which tracing() does only
    // when traces are reported. After that, any further read of the same Lazy returns that one
    // reporter. A new Lazy is made on each get(), so this caching lasts only for a single call.
    return tracing(configProvider.get(), DoubleCheck.lazy(stackdriverReporterProvider));
  }

  public static MonitoringModule_TracingFactory create(Provider<MonitoringConfig> configProvider, Provider<StackdriverReporter> stackdriverReporterProvider) {
    return new MonitoringModule_TracingFactory(configProvider, stackdriverReporterProvider);
  }

  public static Tracing tracing(MonitoringConfig config, Lazy<StackdriverReporter> stackdriverReporter) {
    return Preconditions.checkNotNullFromProvides(MonitoringModule.tracing(config, stackdriverReporter));
  }
}
