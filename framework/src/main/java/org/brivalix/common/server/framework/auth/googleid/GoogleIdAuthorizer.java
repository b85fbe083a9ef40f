/*
 * Authorizes a request by extracting its bearer token, verifying it through the injected
 * GoogleIdTokenVerifier, and checking the verified e-mail against a fixed set of accounts. The set
 * is given when Factory builds the authorizer, the only way to get one since the constructor is
 * private.
 */
package org.brivalix.common.server.framework.auth.googleid;

import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken;
import com.google.common.collect.ImmutableSet;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.auth.OAuth2Token;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.AuthTokenExtractors;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

import org.brivalix.curiostack.gcloud.core.auth.GoogleIdTokenVerifier;

/**
 * Lets a request through only with a bearer Google ID token (Authorization header) that verifies
 * and whose verified e-mail is one of the allowed accounts.
 */
public class GoogleIdAuthorizer implements Authorizer<HttpRequest> {

  public static class Factory {
    private final GoogleIdTokenVerifier verifier;

    @Inject
    public Factory(GoogleIdTokenVerifier verifier) {
      this.verifier = verifier;
    }

    public GoogleIdAuthorizer create(Set<String> allowedAccounts) {
      // copyOf takes a snapshot, so later changes to the caller's set do not change who is let in.
      return new GoogleIdAuthorizer(verifier, ImmutableSet.copyOf(allowedAccounts));
    }
  }

  private final GoogleIdTokenVerifier verifier;
  private final Set<String> allowedAccounts;

  private GoogleIdAuthorizer(GoogleIdTokenVerifier verifier, Set<String> allowedAccounts) {
    this.verifier = verifier;
    this.allowedAccounts = allowedAccounts;
  }

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    OAuth2Token token = AuthTokenExtractors.oAuth2().apply(data.headers());
    if (token == null) {
      return CompletableFuture.completedFuture(false);
    }
    return verifier
        .verify(token.accessToken())
        .handle((idToken, t) -> t == null && allowed(idToken));
  }

  private boolean allowed(GoogleIdToken idToken) {
    GoogleIdToken.Payload payload = idToken.getPayload();
    // TRUE.equals treats a missing email_verified claim, which reads as null, as not verified.
    return Boolean.TRUE.equals(payload.getEmailVerified())
        && allowedAccounts.contains(payload.getEmail());
  }
}
