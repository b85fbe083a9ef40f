/*
 * Dagger factory for ClientBuilderFactory that holds six providers. On each get() it pulls one
 * value from every provider and passes them, in constructor order, to newInstance, which calls the
 * constructor. The certificate and trust manager arrive as Optionals, so an absent one reaches the
 * builder factory as empty rather than null. Nothing is cached here, even though the Singleton
 * scope is recorded.
 */
package org.brivalix.common.server.framework.armeria;

import brave.Tracing;

import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.util.Optional;
import java.util.function.Function;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

import org.brivalix.common.server.framework.config.ServerConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientBuilderFactory_Factory implements Factory<ClientBuilderFactory> {
  private final Provider<MeterRegistry> meterRegistryProvider;

  private final Provider<Tracing> tracingProvider;

  // Supplies a function mapping an HttpClient to a LoggingClient; this factory only forwards it
  // and never applies it.
  private final Provider<Function<HttpClient, LoggingClient>> loggingClientProvider;

  // An empty Optional is forwarded unchanged, so ClientBuilderFactory decides what an absent
  // certificate means.
  private final Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider;

  private final Provider<Optional<TrustManagerFactory>> caTrustManagerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public ClientBuilderFactory_Factory(Provider<MeterRegistry> meterRegistryProvider,
      Provider<Tracing> tracingProvider,
      Provider<Function<HttpClient, LoggingClient>> loggingClientProvider,
      Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider,
      Provider<Optional<TrustManagerFactory>> caTrustManagerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.meterRegistryProvider = meterRegistryProvider;
    this.tracingProvider = tracingProvider;
    this.loggingClientProvider = loggingClientProvider;
    this.selfSignedCertificateProvider = selfSignedCertificateProvider;
    this.caTrustManagerProvider = caTrustManagerProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public ClientBuilderFactory get() {
    // Java evaluates these arguments left to right, so if a provider throws, the call stops before
    // any later provider is queried.
    return newInstance(meterRegistryProvider.get(), tracingProvider.get(), loggingClientProvider.get(), selfSignedCertificateProvider.get(), caTrustManagerProvider.get(), serverConfigProvider.get());
  }

  public static ClientBuilderFactory_Factory create(
      Provider<MeterRegistry> meterRegistryProvider, Provider<Tracing> tracingProvider,
      Provider<Function<HttpClient, LoggingClient>> loggingClientProvider,
      Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider,
      Provider<Optional<TrustManagerFactory>> caTrustManagerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    // Does no more than the public constructor: it takes the same six providers in the same order.
    return new ClientBuilderFactory_Factory(meterRegistryProvider, tracingProvider, loggingClientProvider, selfSignedCertificateProvider, caTrustManagerProvider, serverConfigProvider);
  }

  public static ClientBuilderFactory newInstance(MeterRegistry meterRegistry, Tracing tracing,
      Function<HttpClient, LoggingClient> loggingClient,
      Optional<SelfSignedCertificate> selfSignedCertificate,
      Optional<TrustManagerFactory> caTrustManager, ServerConfig serverConfig) {
    // There is no checkNotNullFromProvides here because a constructor cannot yield null; every
    // argument, whether null or empty, is passed through untouched.
    return new ClientBuilderFactory(meterRegistry, tracing, loggingClient, selfSignedCertificate, caTrustManager, serverConfig);
  }
}
