/*
 * Creates a new PublicKeysManager for the URL at each call, with the clock the provider gives at
 * that time.
 */
package org.brivalix.common.server.framework.auth.jwt;

import java.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

/** Makes {@link PublicKeysManager}s with the injected clock. */
public final class PublicKeysManagerFactory implements PublicKeysManager.Factory {

  private final Provider<Clock> clockProvider;

  @Inject
  public PublicKeysManagerFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PublicKeysManager create(String publicKeysUrl) {
    return new PublicKeysManager(publicKeysUrl, clockProvider.get());
  }
}
