package org.brivalix.common.server.framework.auth.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

/** Lets a request through only with a valid Firebase ID token. */
public class FirebaseAuthorizer implements Authorizer<HttpRequest> {

  @Inject
  public FirebaseAuthorizer(FirebaseAuth firebaseAuth, FirebaseAuthConfig config) {}

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    throw new UnsupportedOperationException();
  }
}
