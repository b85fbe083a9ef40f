/*
 * Starts a whole server from ServerModule plus a test module that adds a route, two shutdown
 * delayers, a closeable, an eager object and a watched file, and checks all of them in one run.
 * Config comes from ConfigFactory.load, so the port is set as a system property and the config
 * caches are cleared before the component is built. The shutdown part expects stop to wait for the
 * held delayer even though the other one fails, and expects the closeable to be closed only after
 * that.
 */
package org.brivalix.common.server.framework;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.server.Route;
import com.linecorp.armeria.server.Server;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.micrometer.core.instrument.MeterRegistry;

import java.io.Closeable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.files.WatchedPath;
import org.brivalix.common.server.framework.inject.CloseOnStop;
import org.brivalix.common.server.framework.inject.EagerInit;
import org.brivalix.common.server.framework.server.HttpServiceDefinition;
import org.brivalix.common.server.framework.server.ServerShutDownDelayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerModuleTest {

  @Singleton
  @Component(modules = {ServerModule.class, TestModule.class})
  interface TestComponent {
    Server server();

    MeterRegistry meterRegistry();
  }

  @Module
  static class TestModule {
    /**
     * Holds server stop open until the test sets it.
     */
    final SettableFuture<Void> readyForShutdown = SettableFuture.create();
    final AtomicBoolean closed = new AtomicBoolean();
    final AtomicBoolean eagerCreated = new AtomicBoolean();
    final CompletableFuture<Path> fileChanged = new CompletableFuture<>();
    final Path watchedFile;

    TestModule(Path watchedFile) {
      this.watchedFile = watchedFile;
    }

    @Provides
    @IntoSet
    HttpServiceDefinition hello() {
      return new HttpServiceDefinition.Builder()
          .route(Route.builder().path("/hello").build())
          .service((ctx, req) -> HttpResponse.of("hello"))
          .build();
    }

    @Provides
    @IntoSet
    ServerShutDownDelayer delayer() {
      return () -> readyForShutdown;
    }

    @Provides
    @IntoSet
    ServerShutDownDelayer failingDelayer() {
      // The test expects stop to finish once readyForShutdown is set, so this failed future must
      // not keep stop waiting.
      return () -> Futures.immediateFailedFuture(new IllegalStateException("not ready"));
    }

    @Provides
    @IntoSet
    @CloseOnStop
    Closeable closeable() {
      return () -> closed.set(true);
    }

    @Provides
    @IntoSet
    @EagerInit
    Object eager() {
      // Nothing asks the component for this object, so a true flag after server() shows the eager
      // set was built at start.
      eagerCreated.set(true);
      return "eager";
    }

    @Provides
    @IntoSet
    WatchedPath watchedPath() {
      // complete takes the changed path; any later change is ignored because a CompletableFuture
      // completes only once.
      return new WatchedPath.Builder().path(watchedFile).handler(fileChanged::complete).build();
    }
  }

  @AfterEach
  void clearConfig() {
    // Cleared so a later test's ConfigFactory.load does not see port 0.
    System.clearProperty("server.port");
    ConfigFactory.invalidateCaches();
  }

  @Test
  void servesRoutesAndMetricsWatchesFilesAndStopsAfterDelayers(@TempDir Path dir)
      throws Exception {
    // Port 0 lets the system pick a free port, read back through activeLocalPort.
    System.setProperty("server.port", "0");
    ConfigFactory.invalidateCaches();
    Path file = Files.writeString(dir.resolve("watched.txt"), "one");
    TestModule module = new TestModule(file);
    TestComponent component =
        DaggerServerModuleTest_TestComponent.builder().testModule(module).build();
    Server server = component.server();
    // Incremented once through the component's own registry, so the metrics page is expected to
    // show test_visits_total as 1.0.
    component.meterRegistry().counter("test.visits").increment();
    BlockingWebClient client =
        BlockingWebClient.of("http://127.0.0.1:" + server.activeLocalPort());

    assertThat(module.eagerCreated).isTrue();
    assertThat(client.get("/hello").contentUtf8()).isEqualTo("hello");
    assertThat(client.get("/internal/health").status().code()).isEqualTo(200);
    assertThat(client.get("/internal/metrics").contentUtf8()).contains("test_visits_total 1.0");

    Files.writeString(file, "two");
    // File watching is asynchronous, so this waits up to 10 seconds for the handler.
    assertThat(module.fileChanged.get(10, TimeUnit.SECONDS)).isEqualTo(file);

    CompletableFuture<Void> stopped = server.stop();
    // Gives stop three seconds in which it would finish if the held delayer were ignored.
    Thread.sleep(3000);
    assertThat(stopped).isNotDone();
    assertThat(module.closed).isFalse();
    // Releasing the delayer is what lets stop complete and the closeable run.
    module.readyForShutdown.set(null);
    stopped.get(10, TimeUnit.SECONDS);
    assertThat(module.closed).isTrue();
  }
}
