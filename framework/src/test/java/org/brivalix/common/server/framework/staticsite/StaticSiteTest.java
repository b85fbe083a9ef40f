/*
 * Serves a test site from the classpath under the /app URL root through the server module and
 * checks how it answers. Files under the static path are served, and a missing static file gives
 * 404. Any other path gets the index page, and a JavaScript file is built from the
 * javascriptConfig settings. One server is started before all tests and shared by them through the
 * static fields.
 */
package org.brivalix.common.server.framework.staticsite;

import static org.assertj.core.api.Assertions.assertThat;

import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.common.AggregatedHttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.MediaType;
import com.linecorp.armeria.server.Server;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ServerModule;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StaticSiteTest {

  @Module
  abstract static class TestModule {
    /**
     * Contributes one site to a Dagger set binding, mapping the /app URL root to the /testsite
     * classpath root.
     */
    @Provides
    @IntoSet
    static StaticSiteServiceDefinition site() {
      return new StaticSiteServiceDefinition.Builder()
          .urlRoot("/app")
          .classpathRoot("/testsite")
          .build();
    }
  }

  @Singleton
  @Component(modules = {ServerModule.class, TestModule.class})
  interface TestComponent {
    Server server();
  }

  private static Server server;
  private static BlockingWebClient client;

  @BeforeAll
  static void setUp() {
    System.setProperty("server.port", "0");
    // This one setting becomes the single entry of the JSON object that the jsconfig file returns,
    // as the last test checks.
    System.setProperty("javascriptConfig.greeting", "hi");
    ConfigFactory.invalidateCaches();
    server = DaggerStaticSiteTest_TestComponent.create().server();
    client = BlockingWebClient.of("http://127.0.0.1:" + server.activeLocalPort());
  }

  @AfterAll
  static void tearDown() {
    // The shared server is stopped first, then the settings and the cached config are cleared so
    // later test classes load their own.
    server.stop().join();
    System.clearProperty("server.port");
    System.clearProperty("javascriptConfig.greeting");
    ConfigFactory.invalidateCaches();
  }

  @Test
  void servesFilesOfTheStaticPath() {
    assertThat(client.get("/app/static/app.js").contentUtf8()).contains("console.log");
    // A missing file under the static path gets 404, not the index page that other paths fall back
    // to.
    assertThat(client.get("/app/static/missing.js").status()).isEqualTo(HttpStatus.NOT_FOUND);
  }

  @Test
  void answersOtherPagesWithTheIndex() {
    for (String path : new String[] {"/app/", "/app/some/page"}) {
      AggregatedHttpResponse response = client.get(path);
      assertThat(response.status()).isEqualTo(HttpStatus.OK);
      assertThat(response.contentUtf8()).contains("<title>Test site</title>");
    }
  }

  @Test
  void servesTheVersionedJavascriptConfig() {
    AggregatedHttpResponse response = client.get("/app/static/jsconfig-1.js");
    assertThat(response.contentType()).isEqualTo(MediaType.JAVASCRIPT_UTF_8);
    assertThat(response.contentUtf8()).isEqualTo("window.CONFIG = {\"greeting\":\"hi\"};\n");
  }
}
