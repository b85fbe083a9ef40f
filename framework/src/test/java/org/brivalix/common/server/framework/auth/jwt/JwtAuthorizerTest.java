package org.brivalix.common.server.framework.auth.jwt;

import static org.assertj.core.api.Assertions.assertThat;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.common.HttpData;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.common.ResponseHeaders;
import com.linecorp.armeria.server.Route;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.netty.handler.ssl.util.SelfSignedCertificate;
import io.netty.util.AsciiString;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.ServerModule;
import org.brivalix.common.server.framework.server.HttpServiceDefinition;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JwtAuthorizerTest {

  @Singleton
  @Component(modules = {JwtModule.class, ApplicationModule.class})
  interface TestComponent {
    JwtAuthorizer.Factory jwtAuthorizerFactory();
  }

  @Module
  abstract static class HelloModule {
    @Provides
    @IntoSet
    static HttpServiceDefinition hello() {
      return new HttpServiceDefinition.Builder()
          .route(Route.builder().path("/hello").build())
          .service((ctx, req) -> HttpResponse.of("hello"))
          .build();
    }
  }

  @Singleton
  @Component(modules = {ServerModule.class, HelloModule.class})
  interface ServerComponent {
    Server server();
  }

  private static final AsciiString HEADER = HttpHeaderNames.of("x-test-jwt");
  private static final AtomicInteger fetches = new AtomicInteger();

  private static SelfSignedCertificate rsa;
  private static KeyPair ec;
  private static Server server;

  @BeforeAll
  static void serveKeys() throws Exception {
    rsa = new SelfSignedCertificate();
    ec = ecKeyPair();
    // The RSA key is served as a CERTIFICATE, the EC key as a PUBLIC KEY.
    String keys =
        new ObjectMapper()
            .writeValueAsString(
                Map.of(
                    "rsa", pem("CERTIFICATE", rsa.cert().getEncoded()),
                    "ec", pem("PUBLIC KEY", ec.getPublic().getEncoded())));
    server =
        Server.builder()
            .http(new InetSocketAddress("127.0.0.1", 0))
            .service(
                "/keys",
                (ctx, req) -> {
                  fetches.incrementAndGet();
                  return HttpResponse.of(
                      ResponseHeaders.of(
                          HttpStatus.OK, HttpHeaderNames.CACHE_CONTROL, "public, max-age=3600"),
                      HttpData.ofUtf8(keys));
                })
            .build();
    server.start().join();
  }

  @AfterAll
  static void stopServer() {
    server.stop().join();
    rsa.delete();
  }

  @Test
  void letsThroughOnlyTokensThatVerify() throws Exception {
    JwtAuthorizer authorizer =
        DaggerJwtAuthorizerTest_TestComponent.create().jwtAuthorizerFactory().create(HEADER, keysUrl());
    Algorithm rs256 = Algorithm.RSA256(null, (RSAPrivateKey) rsa.key());
    Algorithm es256 = Algorithm.ECDSA256(null, (ECPrivateKey) ec.getPrivate());
    Instant later = Instant.now().plusSeconds(600);

    assertThat(authorize(authorizer, sign("rsa", rs256, later))).isTrue();
    assertThat(authorize(authorizer, "Bearer " + sign("ec", es256, later))).isTrue();
    assertThat(authorize(authorizer, sign("rsa", rs256, Instant.now().minusSeconds(60))))
        .isFalse();
    Algorithm otherKey = Algorithm.ECDSA256(null, (ECPrivateKey) ecKeyPair().getPrivate());
    assertThat(authorize(authorizer, sign("ec", otherKey, later))).isFalse();
    assertThat(authorize(authorizer, "not a token")).isFalse();
    assertThat(authorize(authorizer, null)).isFalse();
  }

  @Test
  void fetchesKeysAgainAfterTheyExpire() {
    MovableClock clock = new MovableClock();
    PublicKeysManager manager = new PublicKeysManager(keysUrl(), clock);
    int before = fetches.get();

    assertThat(manager.getById("rsa").join()).isEqualTo(rsa.cert().getPublicKey());
    clock.now = clock.now.plusSeconds(3599);
    assertThat(manager.getById("ec").join()).isEqualTo(ec.getPublic());
    assertThat(fetches.get() - before).isEqualTo(1);

    clock.now = clock.now.plusSeconds(1);
    manager.getById("rsa").join();
    assertThat(fetches.get() - before).isEqualTo(2);
  }

  @Test
  void iapGuardOfTheFrameworkServer() {
    System.setProperty("server.port", "0");
    System.setProperty("server.enableIapAuthorization", "true");
    System.setProperty("iap.publicKeysUrl", keysUrl());
    ConfigFactory.invalidateCaches();
    Server framework = DaggerJwtAuthorizerTest_ServerComponent.create().server();
    try {
      BlockingWebClient client =
          BlockingWebClient.of("http://127.0.0.1:" + framework.activeLocalPort());
      String token =
          sign(
              "ec",
              Algorithm.ECDSA256(null, (ECPrivateKey) ec.getPrivate()),
              Instant.now().plusSeconds(600));

      assertThat(client.get("/hello").status()).isEqualTo(HttpStatus.UNAUTHORIZED);
      assertThat(
              client
                  .execute(
                      RequestHeaders.of(
                          HttpMethod.GET, "/hello", "x-goog-iap-jwt-assertion", token))
                  .contentUtf8())
          .isEqualTo("hello");
    } finally {
      framework.stop().join();
      System.clearProperty("server.port");
      System.clearProperty("server.enableIapAuthorization");
      System.clearProperty("iap.publicKeysUrl");
      ConfigFactory.invalidateCaches();
    }
  }

  private static boolean authorize(JwtAuthorizer authorizer, String token) {
    RequestHeaders headers =
        token == null
            ? RequestHeaders.of(HttpMethod.GET, "/")
            : RequestHeaders.of(HttpMethod.GET, "/", HEADER, token);
    ServiceRequestContext ctx = ServiceRequestContext.of(HttpRequest.of(headers));
    return authorizer.authorize(ctx, ctx.request()).toCompletableFuture().join();
  }

  private static String sign(String keyId, Algorithm algorithm, Instant expiresAt) {
    return JWT.create().withKeyId(keyId).withExpiresAt(expiresAt).sign(algorithm);
  }

  private static String keysUrl() {
    return "http://127.0.0.1:" + server.activeLocalPort() + "/keys";
  }

  private static KeyPair ecKeyPair() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
    generator.initialize(256);
    return generator.generateKeyPair();
  }

  private static String pem(String type, byte[] der) {
    return "-----BEGIN " + type + "-----\n"
        + Base64.getMimeEncoder().encodeToString(der)
        + "\n-----END " + type + "-----\n";
  }

  private static final class MovableClock extends Clock {
    volatile Instant now = Instant.now();

    @Override
    public ZoneId getZone() {
      return ZoneOffset.UTC;
    }

    @Override
    public Clock withZone(ZoneId zone) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Instant instant() {
      return now;
    }
  }
}
