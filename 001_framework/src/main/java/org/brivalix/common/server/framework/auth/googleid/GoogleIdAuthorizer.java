package org.brivalix.common.server.framework.auth.googleid;

import com.google.common.collect.ImmutableSet;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.Set;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

import org.brivalix.curiostack.gcloud.core.auth.GoogleIdTokenVerifier;

/** Lets a request through only with a Google ID token of an allowed account. */
public class GoogleIdAuthorizer implements Authorizer<HttpRequest> {

  public static class Factory {
    private final GoogleIdTokenVerifier verifier;

    @Inject
    public Factory(GoogleIdTokenVerifier verifier) {
      this.verifier = verifier;
    }

    public GoogleIdAuthorizer create(Set<String> allowedAccounts) {
      return new GoogleIdAuthorizer(verifier, ImmutableSet.copyOf(allowedAccounts));
    }
  }

  private GoogleIdAuthorizer(GoogleIdTokenVerifier verifier, Set<String> allowedAccounts) {}

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    throw new UnsupportedOperationException();
  }
}
