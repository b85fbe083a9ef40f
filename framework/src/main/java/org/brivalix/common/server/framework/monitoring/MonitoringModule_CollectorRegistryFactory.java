/*
 * Supplies the module's CollectorRegistry. Each get() calls MonitoringModule.collectorRegistry()
 * and rejects a null result. create() returns one shared factory, held in a nested class so that
 * it is built only on first use.
 */
package org.brivalix.common.server.framework.monitoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.prometheus.client.CollectorRegistry;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_CollectorRegistryFactory implements Factory<CollectorRegistry> {
  @Override
  public CollectorRegistry get() {
    return collectorRegistry();
  }

  public static MonitoringModule_CollectorRegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectorRegistry collectorRegistry() {
    // If the provider method returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.collectorRegistry());
  }

  private static final class InstanceHolder {
    private static final MonitoringModule_CollectorRegistryFactory INSTANCE = new MonitoringModule_CollectorRegistryFactory();
  }
}
