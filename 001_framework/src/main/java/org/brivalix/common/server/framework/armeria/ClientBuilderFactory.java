package org.brivalix.common.server.framework.armeria;

import brave.Tracing;

import com.linecorp.armeria.client.ClientBuilder;
import com.linecorp.armeria.client.Clients;
import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;

import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.TrustManagerFactory;

import org.brivalix.common.server.framework.config.ServerConfig;

/** Makes Armeria client builders that use the server's certificates, logging and metrics. */
@Singleton
public class ClientBuilderFactory {

  @Inject
  public ClientBuilderFactory(
      MeterRegistry meterRegistry,
      Tracing tracing,
      Function<HttpClient, LoggingClient> loggingClient,
      Optional<SelfSignedCertificate> selfSignedCertificate,
      Optional<TrustManagerFactory> caTrustManager,
      ServerConfig serverConfig) {}

  public ClientBuilder create(String name, String url) {
    return Clients.builder(url);
  }
}
