/*
 * Starts the server from its Dagger module with HTTPS-only mode, an extra response header and an
 * IP filter, all set through system properties. It checks that a plain HTTP request is redirected
 * to the same authority, path and query over https. It also checks that a request marked as
 * forwarded over https gets past the redirect and reaches the IP filter. Both the redirect and the
 * filter's refusal carry the extra header.
 */
package org.brivalix.common.server.framework.security;

import static org.assertj.core.api.Assertions.assertThat;

import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.common.AggregatedHttpResponse;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.server.Server;
import com.typesafe.config.ConfigFactory;

import dagger.Component;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ServerModule;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HttpsOnlyServiceTest {

  @Singleton
  @Component(modules = ServerModule.class)
  interface TestComponent {
    Server server();
  }

  @AfterEach
  void tearDown() {
    System.clearProperty("server.port");
    System.clearProperty("security.httpsOnly");
    System.clearProperty("security.additionalResponseHeaders.x-test");
    System.clearProperty("server.ipFilterRules.0");
    // These are cleared and the config reloaded after each test, so the settings do not leak into
    // later components.
    ConfigFactory.invalidateCaches();
  }

  @Test
  void redirectsPlainHttpAndAddsHeadersToEveryResponse() {
    // Port 0 lets the server pick a free port, which is read back from activeLocalPort below.
    System.setProperty("server.port", "0");
    System.setProperty("security.httpsOnly", "true");
    System.setProperty("security.additionalResponseHeaders.x-test", "yes");
    // Loopback is filtered out: the 403 of the IP filter gets the headers too.
    System.setProperty("server.ipFilterRules.0", "10.0.0.0/8");
    ConfigFactory.invalidateCaches();
    Server server = DaggerHttpsOnlyServiceTest_TestComponent.create().server();
    try {
      String authority = "127.0.0.1:" + server.activeLocalPort();
      BlockingWebClient client = BlockingWebClient.of("http://" + authority);

      AggregatedHttpResponse plain = client.get("/internal/health?full=1");
      // The plain request is redirected rather than refused, even though loopback is outside the
      // allowed range, so the https check answers before the IP filter does.
      assertThat(plain.status()).isEqualTo(HttpStatus.MOVED_PERMANENTLY);
      assertThat(plain.headers().get(HttpHeaderNames.LOCATION))
          .isEqualTo("https://" + authority + "/internal/health?full=1");
      assertThat(plain.headers().get("x-test")).isEqualTo("yes");

      AggregatedHttpResponse forwarded =
          client.execute(
              RequestHeaders.builder(HttpMethod.GET, "/internal/health")
                  .add(HttpHeaderNames.X_FORWARDED_PROTO, "https")
                  .build());
      // With X-Forwarded-Proto set to https there is no redirect, so the request reaches the IP
      // filter and gets its 403.
      assertThat(forwarded.status()).isEqualTo(HttpStatus.FORBIDDEN);
      assertThat(forwarded.headers().get("x-test")).isEqualTo("yes");
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      server.stop().join();
    }
  }
}
