package org.brivalix.common.server.framework.auth.jwt;

import io.netty.util.AsciiString;

import javax.inject.Inject;
import javax.inject.Provider;

/** Makes {@link JwtAuthorizer}s for a token header and a URL of public keys. */
public final class JwtAuthorizerFactory implements JwtAuthorizer.Factory {

  private final Provider<JwtVerifier.Factory> verifierProvider;

  @Inject
  public JwtAuthorizerFactory(Provider<JwtVerifier.Factory> verifierProvider) {
    this.verifierProvider = verifierProvider;
  }

  @Override
  public JwtAuthorizer create(AsciiString tokenHeader, String publicKeysUrl) {
    return new JwtAuthorizer(verifierProvider.get().create(publicKeysUrl), tokenHeader);
  }
}
