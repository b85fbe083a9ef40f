package org.brivalix.common.server.framework.auth.iam;

import com.google.auth.Credentials;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.Authorizer;

import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

/** Lets a request through only when its access token holds permissions on this server's account. */
public class IamAuthorizer implements Authorizer<HttpRequest> {

  @Inject
  public IamAuthorizer(IamPermissionChecker checker, Credentials serverCredentials) {}

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    throw new UnsupportedOperationException();
  }
}
