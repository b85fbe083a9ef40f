/*
 * Reads a JWT from a configurable header, strips an optional bearer prefix and lets the
 * JwtVerifier decide: a token that verifies gives true, anything else false.
 */
package org.brivalix.common.server.framework.auth.jwt;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.Authorizer;

import io.netty.util.AsciiString;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Lets a request through only when the JWT in one of its headers (with or without a {@code
 * Bearer } prefix) verifies.
 */
public class JwtAuthorizer implements Authorizer<HttpRequest> {

  public interface Factory {
    JwtAuthorizer create(AsciiString tokenHeader, String publicKeysUrl);
  }

  private static final String BEARER = "Bearer ";

  private final JwtVerifier verifier;
  private final AsciiString tokenHeader;

  /**
   * Package-private; instances come from the Factory, which pairs the header with a verifier for a
   * key URL.
   */
  JwtAuthorizer(JwtVerifier verifier, AsciiString tokenHeader) {
    this.verifier = verifier;
    this.tokenHeader = tokenHeader;
  }

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    String token = data.headers().get(tokenHeader);
    if (token == null) {
      return CompletableFuture.completedFuture(false);
    }
    // The prefix match ignores case, so "bearer abc" and "Bearer abc" both become "abc"; a value
    // without the prefix is passed on whole.
    if (token.regionMatches(true, 0, BEARER, 0, BEARER.length())) {
      token = token.substring(BEARER.length());
    }
    // Only the outcome matters: the decoded token is dropped and any failure means false.
    return verifier.verify(token).handle((jwt, t) -> t == null);
  }
}
