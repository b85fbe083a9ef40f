/*
 * Decides whether a request may pass from the Firebase ID token in its bearer header. authorize
 * extracts the token and starts Firebase's asynchronous verification. It then bridges the outcome
 * into a CompletableFuture of Boolean, which isAllowed fills from the verified claims. A missing
 * header, a failed verification and a rejected claim all give false rather than a failed future.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.google.api.core.ApiFutureCallback;
import com.google.api.core.ApiFutures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseToken;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.auth.OAuth2Token;
import com.linecorp.armeria.common.util.UnmodifiableFuture;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.AuthTokenExtractors;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

/**
 * Lets a request through only with a valid Firebase ID token as its bearer token, whose e-mail is
 * verified (unless {@code allowUnverifiedEmail}) and in one of {@code allowedGoogleDomains} (when
 * any are set).
 */
public class FirebaseAuthorizer implements Authorizer<HttpRequest> {

  private final FirebaseAuth firebaseAuth;
  private final FirebaseAuthConfig config;

  @Inject
  public FirebaseAuthorizer(FirebaseAuth firebaseAuth, FirebaseAuthConfig config) {
    this.firebaseAuth = firebaseAuth;
    this.config = config;
  }

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    // Only an Authorization header in the OAuth 2 bearer form yields a token; anything else gives
    // null.
    OAuth2Token token = AuthTokenExtractors.oAuth2().apply(data.headers());
    if (token == null) {
      return UnmodifiableFuture.completedFuture(false);
    }
    CompletableFuture<Boolean> result = new CompletableFuture<>();
    // With the direct executor the callback runs on whichever thread completes Firebase's future,
    // so isAllowed must stay cheap and non-blocking.
    ApiFutures.addCallback(
        firebaseAuth.verifyIdTokenAsync(token.accessToken()),
        new ApiFutureCallback<>() {
          @Override
          public void onSuccess(FirebaseToken verified) {
            result.complete(isAllowed(verified));
          }

          @Override
          public void onFailure(Throwable t) {
            // A token that does not verify denies the request instead of failing it.
            result.complete(false);
          }
        },
        MoreExecutors.directExecutor());
    return result;
  }

  private boolean isAllowed(FirebaseToken token) {
    if (!token.isEmailVerified() && !config.isAllowUnverifiedEmail()) {
      return false;
    }
    // An empty domain list accepts any domain.
    if (config.getAllowedGoogleDomains().isEmpty()) {
      return true;
    }
    String email = token.getEmail();
    // Compares the text after the last '@'; with no '@', lastIndexOf gives -1, so the whole string
    // is compared. A token with no e-mail is denied once domains are set.
    return email != null
        && config.getAllowedGoogleDomains().contains(email.substring(email.lastIndexOf('@') + 1));
  }
}
