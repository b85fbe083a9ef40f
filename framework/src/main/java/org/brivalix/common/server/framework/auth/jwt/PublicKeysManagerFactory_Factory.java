/*
 * Supplies PublicKeysManagerFactory instances, which JwtModule binds to PublicKeysManager.Factory,
 * built from a Clock provider.
 */
package org.brivalix.common.server.framework.auth.jwt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PublicKeysManagerFactory_Factory implements Factory<PublicKeysManagerFactory> {
  private final Provider<Clock> clockProvider;

  public PublicKeysManagerFactory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PublicKeysManagerFactory get() {
    // The Clock provider is passed through unresolved, so PublicKeysManagerFactory obtains the
    // Clock itself rather than receiving one fixed when this get runs.
    return newInstance(clockProvider);
  }

  public static PublicKeysManagerFactory_Factory create(Provider<Clock> clockProvider) {
    return new PublicKeysManagerFactory_Factory(clockProvider);
  }

  public static PublicKeysManagerFactory newInstance(Provider<Clock> clockProvider) {
    return new PublicKeysManagerFactory(clockProvider);
  }
}
