/*
 * Binds the three jwt factory interfaces to their implementation classes, so injecting an
 * interface yields the matching implementation.
 */
package org.brivalix.common.server.framework.auth.jwt;

import dagger.Binds;

@dagger.Module
public abstract class JwtModule {

  @Binds
  public abstract PublicKeysManager.Factory publicKeysManagerFactory(PublicKeysManagerFactory impl);

  @Binds
  public abstract JwtVerifier.Factory jwtVerifierFactory(JwtVerifierFactory impl);

  @Binds
  public abstract JwtAuthorizer.Factory jwtAuthorizerFactory(JwtAuthorizerFactory impl);
}
