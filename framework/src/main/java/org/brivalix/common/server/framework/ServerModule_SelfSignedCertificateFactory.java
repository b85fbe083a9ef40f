/*
 * Dagger factory that supplies an optional self-signed certificate: each get() reads the server
 * config from its provider and passes it to ServerModule.selfSignedCertificate. The static
 * selfSignedCertificate method does the same work without a provider, and create only wraps a
 * provider in a new factory. The Singleton scope is only recorded as metadata; this class caches
 * nothing, so each get() repeats the call.
 */
package org.brivalix.common.server.framework;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.util.Optional;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.ServerConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_SelfSignedCertificateFactory implements Factory<Optional<SelfSignedCertificate>> {
  private final Provider<ServerConfig> serverConfigProvider;

  public ServerModule_SelfSignedCertificateFactory(Provider<ServerConfig> serverConfigProvider) {
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public Optional<SelfSignedCertificate> get() {
    return selfSignedCertificate(serverConfigProvider.get());
  }

  public static ServerModule_SelfSignedCertificateFactory create(
      Provider<ServerConfig> serverConfigProvider) {
    return new ServerModule_SelfSignedCertificateFactory(serverConfigProvider);
  }

  public static Optional<SelfSignedCertificate> selfSignedCertificate(ServerConfig serverConfig) {
    // An empty Optional passes straight through; only a null return from the module method makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(ServerModule.selfSignedCertificate(serverConfig));
  }
}
