package org.brivalix.common.server.framework.auth.jwt;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.AlgorithmMismatchException;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.CompletableFuture;

/**
 * Verifies the signature (RS256 or ES256, with the key named by the token's key id) and the expiry
 * of JWTs with the public keys of a URL.
 */
public class JwtVerifier {

  public interface Factory {
    JwtVerifier create(String publicKeysUrl);
  }

  private final PublicKeysManager publicKeysManager;

  JwtVerifier(PublicKeysManager publicKeysManager) {
    this.publicKeysManager = publicKeysManager;
  }

  /** Completes with the decoded token, or fails when it does not verify. */
  public CompletableFuture<DecodedJWT> verify(String token) {
    DecodedJWT jwt;
    try {
      jwt = JWT.decode(token);
    } catch (JWTDecodeException e) {
      return CompletableFuture.failedFuture(e);
    }
    return publicKeysManager
        .getById(jwt.getKeyId())
        .thenApply(
            key ->
                ((JWTVerifier.BaseVerification) JWT.require(algorithm(jwt.getAlgorithm(), key)))
                    .build(publicKeysManager.clock())
                    .verify(jwt));
  }

  private static Algorithm algorithm(String name, PublicKey key) {
    if ("RS256".equals(name) && key instanceof RSAPublicKey rsaKey) {
      return Algorithm.RSA256(rsaKey, null);
    }
    if ("ES256".equals(name) && key instanceof ECPublicKey ecKey) {
      return Algorithm.ECDSA256(ecKey, null);
    }
    throw new AlgorithmMismatchException("Unsupported algorithm " + name + " for its key.");
  }
}
