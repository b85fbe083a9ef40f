/*
 * Creates the nested TracingProductionComponentMonitor.Factory from a Brave Tracing instance. No
 * scope is recorded, so each get() fetches Tracing and constructs a new monitor factory. A caller
 * that needs one instance must cache it itself, as LoggingModule_LoggingMonitorFactory does per
 * call with DoubleCheck.lazy.
 */
package org.brivalix.common.server.framework.logging;

import brave.Tracing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TracingProductionComponentMonitor_Factory_Factory
    implements Factory<TracingProductionComponentMonitor.Factory> {
  private final Provider<Tracing> tracingProvider;

  public TracingProductionComponentMonitor_Factory_Factory(Provider<Tracing> tracingProvider) {
    this.tracingProvider = tracingProvider;
  }

  @Override
  public TracingProductionComponentMonitor.Factory get() {
    return newInstance(tracingProvider.get());
  }

  public static TracingProductionComponentMonitor_Factory_Factory create(
      Provider<Tracing> tracingProvider) {
    return new TracingProductionComponentMonitor_Factory_Factory(tracingProvider);
  }

  /**
   * This is a plain constructor call, and the Tracing argument is passed straight through without
   * a null check.
   */
  public static TracingProductionComponentMonitor.Factory newInstance(Tracing tracing) {
    return new TracingProductionComponentMonitor.Factory(tracing);
  }
}
