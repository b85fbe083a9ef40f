/*
 * Supplies a Clock by delegating to the static ApplicationModule.clock() provider and rejecting a
 * null result. The factory holds no state, so one shared instance serves every caller.
 */
package org.brivalix.common.server.framework;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return clock();
  }

  public static ApplicationModule_ClockFactory create() {
    // The holder class is initialized by the JVM on first access, so the shared instance is built
    // lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static Clock clock() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.clock());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ClockFactory INSTANCE = new ApplicationModule_ClockFactory();
  }
}
