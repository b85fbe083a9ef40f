/*
 * Each test starts a server through ServerModule with server.* settings given as system
 * properties, and talks to it over plain HTTP, HTTPS or gRPC. The CA, server and client
 * certificates are made once per class with the openssl command into a shared temporary directory,
 * so openssl must be on the path. Every started server and every set property is recorded, and
 * tearDown stops and clears them and invalidates the config caches, so each start reads only its
 * own settings.
 */
package org.brivalix.common.server.framework;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.client.ClientFactory;
import com.linecorp.armeria.client.WebClient;
import com.linecorp.armeria.client.grpc.GrpcClients;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.server.Server;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.grpc.BindableService;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.health.v1.HealthCheckRequest;
import io.grpc.health.v1.HealthCheckResponse.ServingStatus;
import io.grpc.health.v1.HealthGrpc.HealthBlockingStub;
import io.grpc.protobuf.services.HealthStatusManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.armeria.ClientBuilderFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TLS, client certificates, SSL authorization and the IP filter of the server. */
class ServerTlsTest {

  /**
   * The gRPC health service gives the tests something to call over gRPC; they reach it under
   * /api/.
   */
  @Module
  abstract static class HealthModule {
    @Provides
    @IntoSet
    static BindableService health() {
      return new HealthStatusManager().getHealthService();
    }
  }

  @Singleton
  @Component(modules = {ServerModule.class, HealthModule.class})
  interface TestComponent {
    Server server();

    // The tests rely on clients from this factory following the same server settings, such as the
    // client certificate and CA paths.
    ClientBuilderFactory clients();
  }

  /**
   * Static because the certificates are made once in a static BeforeAll method and shared by every
   * test.
   */
  @TempDir static Path dir;

  private final List<String> properties = new ArrayList<>();
  private final List<Server> servers = new ArrayList<>();

  /** Makes a CA, a certificate of localhost and client certificates signed by the CA. */
  @BeforeAll
  static void makeCertificates() throws Exception {
    // The CA is made first because each leaf is signed with ca.crt and ca.key.
    openssl("ca", "test-ca");
    leaf("server", "localhost");
    leaf("allowed", "allowed-client");
    leaf("other", "other-client");
  }

  @AfterEach
  void tearDown() {
    // join waits for each server to stop before the next test starts one.
    servers.forEach(server -> server.stop().join());
    servers.clear();
    properties.forEach(System::clearProperty);
    properties.clear();
    ConfigFactory.invalidateCaches();
  }

  @Test
  void selfSignedCertificateServesHttpsOnly() {
    // Turning off server certificate checks lets the component's own client accept the generated
    // self-signed certificate.
    TestComponent component =
        start("generateSelfSignedCertificate", "true", "disableServerCertificateVerification", "true");
    int port = component.server().activeLocalPort();

    BlockingWebClient client =
        component.clients().create("self", "https://127.0.0.1:" + port).build(WebClient.class)
            .blocking();
    assertThat(client.get("/internal/health").status()).isEqualTo(HttpStatus.OK);
    // Plain HTTP on the same port is expected to fail, as the port speaks only TLS.
    assertThatThrownBy(() -> BlockingWebClient.of("http://127.0.0.1:" + port).get("/internal/health"))
        .isInstanceOf(RuntimeException.class);
  }

  @Test
  void clientsNeedACertificateOfTheCa() {
    TestComponent component = startWithCa("allowed-client\n");
    // The host must match the names in the server certificate.
    String url = "https://localhost:" + component.server().activeLocalPort();

    HealthBlockingStub stub =
        component.clients().create("health", "gproto+" + url + "/api/").build(HealthBlockingStub.class);
    assertThat(stub.check(HealthCheckRequest.getDefaultInstance()).getStatus())
        .isEqualTo(ServingStatus.SERVING);
    // This factory trusts the CA but presents no certificate of its own, so the call is expected
    // to fail.
    try (ClientFactory noCertificate =
        ClientFactory.builder().tlsCustomizer(ssl -> ssl.trustManager(file("ca.crt"))).build()) {
      assertThatThrownBy(
              () ->
                  WebClient.builder(url).factory(noCertificate).build().blocking()
                      .get("/internal/health"))
          .isInstanceOf(RuntimeException.class);
    }
  }

  @Test
  void commonNamesOutsideTheAclAreRefusedUntilTheFileAllowsThem() throws Exception {
    // Comment lines and trailing comments are included to check that the ACL file tolerates them.
    TestComponent component = startWithCa("# callers\nallowed-client # the first one\n");
    String url = "https://localhost:" + component.server().activeLocalPort() + "/api/";

    try (ClientFactory other =
        ClientFactory.builder()
            .tls(file("other.crt"), file("other.key"))
            .tlsCustomizer(ssl -> ssl.trustManager(file("ca.crt")))
            .build()) {
      HealthBlockingStub stub = GrpcClients.builder(url).factory(other).build(HealthBlockingStub.class);
      // other-client has a valid certificate of the CA but is missing from the ACL, so the call is
      // expected to be refused as UNAUTHENTICATED.
      assertThatThrownBy(() -> stub.check(HealthCheckRequest.getDefaultInstance()))
          .isInstanceOfSatisfying(
              StatusRuntimeException.class,
              e -> assertThat(e.getStatus().getCode()).isEqualTo(Status.Code.UNAUTHENTICATED));

      // Rewriting the file is expected to change the ACL while the server runs, with no restart.
      Files.writeString(dir.resolve("acls.txt"), "allowed-client\nother-client\n");
      // 10,000,000,000 nanoseconds is 10 seconds; calls are retried every 100 ms until one
      // succeeds or the deadline passes.
      long deadline = System.nanoTime() + 10_000_000_000L;
      while (true) {
        try {
          stub.check(HealthCheckRequest.getDefaultInstance());
          break;
        } catch (StatusRuntimeException e) {
          assertThat(System.nanoTime()).as("ACL change applied in time").isLessThan(deadline);
          Thread.sleep(100);
        }
      }
    }
  }

  @Test
  void peersOutsideTheIpRulesGetForbidden() {
    int outside = start("ipFilterRules.0", "10.0.0.0/8").server().activeLocalPort();
    assertThat(BlockingWebClient.of("http://127.0.0.1:" + outside).get("/internal/health").status())
        .isEqualTo(HttpStatus.FORBIDDEN);
    // Stops the first server and clears its properties before starting the second with different
    // settings.
    tearDown();

    // With internal-only on next to the same rule, the loopback peer is expected to be served.
    int internal =
        start("ipFilterRules.0", "10.0.0.0/8", "ipFilterInternalOnly", "true")
            .server()
            .activeLocalPort();
    assertThat(BlockingWebClient.of("http://127.0.0.1:" + internal).get("/internal/health").status())
        .isEqualTo(HttpStatus.OK);
  }

  private TestComponent startWithCa(String acls) {
    // The ACL file is written before the server starts so it exists when the server reads it.
    try {
      Files.writeString(dir.resolve("acls.txt"), acls);
    } catch (Exception e) {
      // Wrapped so callers need not declare the checked exception.
      throw new IllegalStateException(e);
    }
    return start(
        "tlsCertificatePath", path("server.crt"),
        "tlsPrivateKeyPath", path("server.key"),
        "caCertificatePath", path("ca.crt"),
        "clientTlsCertificatePath", path("allowed.crt"),
        "clientTlsPrivateKeyPath", path("allowed.key"),
        "rpcAclsPath", path("acls.txt"));
  }

  /** Starts a server with the given {@code server} settings (name, value, ...) on a free port. */
  private TestComponent start(String... settings) {
    set("server.port", "0");
    for (int i = 0; i < settings.length; i += 2) {
      set("server." + settings[i], settings[i + 1]);
    }
    // Without this, ConfigFactory.load would return its cached config from before these
    // properties.
    ConfigFactory.invalidateCaches();
    TestComponent component = DaggerServerTlsTest_TestComponent.create();
    // Recorded at once so tearDown stops it even when the test fails.
    servers.add(component.server());
    return component;
  }

  private void set(String key, String value) {
    System.setProperty(key, value);
    // Kept so tearDown can clear exactly the properties this test set.
    properties.add(key);
  }

  private static File file(String name) {
    return dir.resolve(name).toFile();
  }

  private static String path(String name) {
    return dir.resolve(name).toString();
  }

  private static void leaf(String name, String commonName) throws Exception {
    openssl(
        name,
        commonName,
        "-CA", path("ca.crt"),
        "-CAkey", path("ca.key"),
        "-addext", "basicConstraints=critical,CA:FALSE",
        "-addext", "subjectAltName=DNS:localhost,IP:127.0.0.1");
  }

  private static void openssl(String name, String commonName, String... options)
      throws Exception {
    // Makes a P-256 EC key with no passphrase and a certificate valid for one day; it is
    // self-signed unless the options add -CA and -CAkey.
    List<String> command =
        new ArrayList<>(
            List.of(
                "openssl", "req", "-x509", "-nodes", "-days", "1",
                "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                "-subj", "/CN=" + commonName,
                "-keyout", path(name + ".key"),
                "-out", path(name + ".crt")));
    command.addAll(List.of(options));
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Output is read before waitFor so a full pipe cannot stall the process, and it is shown if
    // the exit code is not zero.
    String output = new String(process.getInputStream().readAllBytes());
    assertThat(process.waitFor()).as(output).isZero();
  }
}
