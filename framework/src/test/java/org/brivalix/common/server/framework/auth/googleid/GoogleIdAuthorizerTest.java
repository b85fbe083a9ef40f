package org.brivalix.common.server.framework.auth.googleid;

import static org.assertj.core.api.Assertions.assertThat;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServiceRequestContext;

import dagger.BindsInstance;
import dagger.Component;

import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.net.InetSocketAddress;
import java.security.interfaces.RSAPrivateKey;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.Set;

import org.brivalix.curiostack.gcloud.core.auth.GoogleIdTokenVerifier;
import org.junit.jupiter.api.Test;

class GoogleIdAuthorizerTest {

  @Component
  interface TestComponent {
    GoogleIdAuthorizer.Factory googleIdAuthorizer();

    @Component.Factory
    interface Factory {
      TestComponent create(@BindsInstance GoogleIdTokenVerifier verifier);
    }
  }

  @Test
  void acceptsOnlyAllowedAccounts() throws Exception {
    SelfSignedCertificate cert = new SelfSignedCertificate();
    String certs =
        new ObjectMapper()
            .writeValueAsString(
                Map.of(
                    "k1",
                    "-----BEGIN CERTIFICATE-----\n"
                        + Base64.getMimeEncoder().encodeToString(cert.cert().getEncoded())
                        + "\n-----END CERTIFICATE-----\n"));
    Server server =
        Server.builder()
            .http(new InetSocketAddress("127.0.0.1", 0))
            .service("/certs", (ctx, req) -> HttpResponse.of(certs))
            .build();
    server.start().join();
    try {
      GoogleIdTokenVerifier verifier =
          new GoogleIdTokenVerifier(
              "http://127.0.0.1:" + server.activeLocalPort() + "/certs", "test-audience");
      GoogleIdAuthorizer authorizer =
          DaggerGoogleIdAuthorizerTest_TestComponent.factory()
              .create(verifier)
              .googleIdAuthorizer()
              .create(Set.of("allowed@example.com"));
      Algorithm algorithm = Algorithm.RSA256(null, (RSAPrivateKey) cert.key());

      assertThat(authorize(authorizer, idToken("allowed@example.com", algorithm))).isTrue();
      assertThat(authorize(authorizer, idToken("other@example.com", algorithm))).isFalse();
    } finally {
      server.stop().join();
      cert.delete();
    }
  }

  private static String idToken(String email, Algorithm algorithm) {
    Instant now = Instant.now();
    return JWT.create()
        .withKeyId("k1")
        .withIssuer("https://accounts.google.com")
        .withAudience("test-audience")
        .withIssuedAt(now)
        .withExpiresAt(now.plusSeconds(600))
        .withClaim("email", email)
        .withClaim("email_verified", true)
        .sign(algorithm);
  }

  private static boolean authorize(GoogleIdAuthorizer authorizer, String token) {
    ServiceRequestContext ctx =
        ServiceRequestContext.of(
            HttpRequest.of(
                RequestHeaders.of(
                    HttpMethod.GET, "/", HttpHeaderNames.AUTHORIZATION, "Bearer " + token)));
    return authorizer.authorize(ctx, ctx.request()).toCompletableFuture().join();
  }
}
