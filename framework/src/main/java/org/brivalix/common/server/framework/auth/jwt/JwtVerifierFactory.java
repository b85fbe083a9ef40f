/*
 * Builds a JwtVerifier from the PublicKeysManager that the provided factory creates for the given
 * URL. The factory is looked up through the provider at each call, not at injection.
 */
package org.brivalix.common.server.framework.auth.jwt;

import javax.inject.Inject;
import javax.inject.Provider;

/** Makes {@link JwtVerifier}s for a URL of public keys. */
public final class JwtVerifierFactory implements JwtVerifier.Factory {

  private final Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider;

  @Inject
  public JwtVerifierFactory(Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider) {
    this.publicKeysManagerFactoryProvider = publicKeysManagerFactoryProvider;
  }

  @Override
  public JwtVerifier create(String publicKeysUrl) {
    return new JwtVerifier(publicKeysManagerFactoryProvider.get().create(publicKeysUrl));
  }
}
