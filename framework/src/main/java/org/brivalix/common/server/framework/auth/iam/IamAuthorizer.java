/*
 * Authorizes a request by passing its bearer access token to the permission checker, together with
 * the server's own service account and the one permission in PERMISSIONS. The checker's answer
 * becomes the decision as it stands.
 */
package org.brivalix.common.server.framework.auth.iam;

import com.google.auth.Credentials;
import com.google.auth.ServiceAccountSigner;
import com.google.common.base.Preconditions;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.auth.OAuth2Token;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.AuthTokenExtractors;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

/**
 * Lets a request through only when its bearer access token holds {@code
 * iam.serviceAccounts.actAs} on this server's service account, i.e. the caller was granted use of
 * the account the server runs as.
 */
public class IamAuthorizer implements Authorizer<HttpRequest> {

  private static final List<String> PERMISSIONS = List.of("iam.serviceAccounts.actAs");

  private final IamPermissionChecker checker;
  private final String serviceAccount;

  @Inject
  public IamAuthorizer(IamPermissionChecker checker, Credentials serverCredentials) {
    // Fails at construction with IllegalArgumentException unless the server runs with
    // service-account credentials, since only those expose the account name the check is made
    // against.
    Preconditions.checkArgument(
        serverCredentials instanceof ServiceAccountSigner,
        "IAM authorization needs service account credentials.");
    this.checker = checker;
    this.serviceAccount = ((ServiceAccountSigner) serverCredentials).getAccount();
  }

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    OAuth2Token token = AuthTokenExtractors.oAuth2().apply(data.headers());
    if (token == null) {
      return CompletableFuture.completedFuture(false);
    }
    // Any failure of the check's future is turned into false, so the request is denied rather than
    // erroring.
    return checker.test(token.accessToken(), serviceAccount, PERMISSIONS).exceptionally(t -> false);
  }
}
