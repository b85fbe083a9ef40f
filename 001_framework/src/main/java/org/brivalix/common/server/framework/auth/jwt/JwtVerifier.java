package org.brivalix.common.server.framework.auth.jwt;

import java.util.concurrent.CompletableFuture;

/** Verifies the signature and expiry of JWTs with the public keys of a URL. */
public class JwtVerifier {

  public interface Factory {
    JwtVerifier create(String publicKeysUrl);
  }

  JwtVerifier(PublicKeysManager publicKeysManager) {}

  public CompletableFuture<Object> verify(String token) {
    throw new UnsupportedOperationException();
  }
}
