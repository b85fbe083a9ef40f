package org.brivalix.common.server.framework.auth.jwt;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.auth.Authorizer;

import io.netty.util.AsciiString;

import java.util.concurrent.CompletionStage;

/** Lets a request through only when the JWT in one of its headers verifies. */
public class JwtAuthorizer implements Authorizer<HttpRequest> {

  public interface Factory {
    JwtAuthorizer create(AsciiString tokenHeader, String publicKeysUrl);
  }

  JwtAuthorizer(JwtVerifier verifier, AsciiString tokenHeader) {}

  @Override
  public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
    throw new UnsupportedOperationException();
  }
}
