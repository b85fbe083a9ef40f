/*
 * Builds the MeterRegistry from a CollectorRegistry: each get() asks the given provider for the
 * collector registry, passes it to MonitoringModule.meterRegistry and rejects a null result. The
 * static meterRegistry method does the same for a caller that already holds the registry.
 */
package org.brivalix.common.server.framework.monitoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.micrometer.core.instrument.MeterRegistry;
import io.prometheus.client.CollectorRegistry;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_MeterRegistryFactory implements Factory<MeterRegistry> {
  private final Provider<CollectorRegistry> collectorRegistryProvider;

  public MonitoringModule_MeterRegistryFactory(Provider<CollectorRegistry> collectorRegistryProvider) {
    this.collectorRegistryProvider = collectorRegistryProvider;
  }

  @Override
  public MeterRegistry get() {
    // Nothing is cached here, so whether repeated calls see the same CollectorRegistry depends
    // only on the provider that was passed in.
    return meterRegistry(collectorRegistryProvider.get());
  }

  public static MonitoringModule_MeterRegistryFactory create(Provider<CollectorRegistry> collectorRegistryProvider) {
    return new MonitoringModule_MeterRegistryFactory(collectorRegistryProvider);
  }

  public static MeterRegistry meterRegistry(CollectorRegistry collectorRegistry) {
    return Preconditions.checkNotNullFromProvides(MonitoringModule.meterRegistry(collectorRegistry));
  }
}
