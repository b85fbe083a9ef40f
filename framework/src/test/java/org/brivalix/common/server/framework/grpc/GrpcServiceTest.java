/*
 * Starts the server that ServerModule builds and calls it over HTTP. One health service is bound
 * as a plain BindableService and another inside a GrpcServiceDefinition mounted at /other/.
 * start() sets port 0 so the system picks a free port, sets whether gRPC service discovery is
 * disabled, invalidates config caches and gets the server from Dagger. The tests check that both
 * health services answer SERVING and that reflection lists the health service, or answers
 * UNIMPLEMENTED once discovery is disabled.
 */
package org.brivalix.common.server.framework.grpc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.linecorp.armeria.client.grpc.GrpcClients;
import com.linecorp.armeria.server.Server;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.grpc.BindableService;
import io.grpc.StatusRuntimeException;
import io.grpc.health.v1.HealthCheckRequest;
import io.grpc.health.v1.HealthCheckResponse.ServingStatus;
import io.grpc.health.v1.HealthGrpc;
import io.grpc.protobuf.services.HealthStatusManager;
import io.grpc.reflection.v1.ServerReflectionGrpc;
import io.grpc.reflection.v1.ServerReflectionRequest;
import io.grpc.reflection.v1.ServerReflectionResponse;
import io.grpc.reflection.v1.ServiceResponse;
import io.grpc.stub.StreamObserver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ServerModule;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrpcServiceTest {

  @Module
  abstract static class TestModule {
    @Provides
    @IntoSet
    static BindableService health() {
      // A plain BindableService; the test expects it to answer under /api/.
      return new HealthStatusManager().getHealthService();
    }

    @Provides
    @IntoSet
    static GrpcServiceDefinition otherHealth() {
      // A separate HealthStatusManager instance, reachable only through the /other/ path.
      return new GrpcServiceDefinition.Builder()
          .addServices(new HealthStatusManager().getHealthService())
          .path("/other/")
          .build();
    }
  }

  @Singleton
  @Component(modules = {ServerModule.class, TestModule.class})
  interface TestComponent {
    Server server();
  }

  private Server server;

  @AfterEach
  void tearDown() {
    // join waits until the stop completes, so the port and threads are released before the next
    // test builds a server.
    server.stop().join();
    System.clearProperty("server.port");
    System.clearProperty("server.disableGrpcServiceDiscovery");
    ConfigFactory.invalidateCaches();
  }

  @Test
  void servesServicesAndReflection() throws Exception {
    start(false);
    // Each path reaches a different mount, and both health services must report SERVING.
    for (String path : List.of("/api/", "/other/")) {
      HealthGrpc.HealthBlockingStub health = client(path, HealthGrpc.HealthBlockingStub.class);
      assertThat(health.check(HealthCheckRequest.getDefaultInstance()).getStatus())
          .isEqualTo(ServingStatus.SERVING);
    }
    assertThat(listServices().getListServicesResponse().getServiceList())
        .extracting(ServiceResponse::getName)
        .contains(HealthGrpc.SERVICE_NAME);
  }

  @Test
  void reflectionCanBeDisabled() {
    start(true);
    // response.get wraps the stream's error in an ExecutionException, which is why the
    // StatusRuntimeException is checked as the cause.
    assertThatThrownBy(this::listServices)
        .hasCauseInstanceOf(StatusRuntimeException.class)
        .hasMessageContaining("UNIMPLEMENTED");
  }

  private void start(boolean disableDiscovery) {
    System.setProperty("server.port", "0");
    System.setProperty("server.disableGrpcServiceDiscovery", String.valueOf(disableDiscovery));
    ConfigFactory.invalidateCaches();
    server = DaggerGrpcServiceTest_TestComponent.create().server();
  }

  private <T> T client(String path, Class<T> stubType) {
    // The path prefix chooses the mount the stub talks to. For example, /other/ reaches the
    // service from GrpcServiceDefinition.
    return GrpcClients.newClient(
        "http://127.0.0.1:" + server.activeLocalPort() + path, stubType);
  }

  /**
   * Reflection uses a bidirectional stream. This sends one list-services request, half-closes, and
   * returns the first response or error, failing if neither arrives within 10 seconds.
   */
  private ServerReflectionResponse listServices() throws Exception {
    CompletableFuture<ServerReflectionResponse> response = new CompletableFuture<>();
    StreamObserver<ServerReflectionRequest> requests =
        client("/api/", ServerReflectionGrpc.ServerReflectionStub.class)
            .serverReflectionInfo(
                new StreamObserver<>() {
                  @Override
                  public void onNext(ServerReflectionResponse value) {
                    // Only the first response completes the future; later calls have no effect on
                    // an already completed future.
                    response.complete(value);
                  }

                  @Override
                  public void onError(Throwable t) {
                    response.completeExceptionally(t);
                  }

                  @Override
                  public void onCompleted() {}
                });
    // Setting listServices chooses the list-services kind of reflection request.
    requests.onNext(ServerReflectionRequest.newBuilder().setListServices("").build());
    requests.onCompleted();
    return response.get(10, TimeUnit.SECONDS);
  }
}
