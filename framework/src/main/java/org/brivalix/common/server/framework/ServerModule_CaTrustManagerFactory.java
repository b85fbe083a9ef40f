/*
 * Builds an optional trust manager factory from the server configuration. get() pulls a
 * ServerConfig from the injected provider on every call and hands it to
 * ServerModule.caTrustManager. The returned Optional may be empty but must not itself be null.
 */
package org.brivalix.common.server.framework;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

import org.brivalix.common.server.framework.config.ServerConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServerModule_CaTrustManagerFactory implements Factory<Optional<TrustManagerFactory>> {
  /**
   * Resolved once per get() rather than at construction, so the config is only looked up when a
   * trust manager is actually requested.
   */
  private final Provider<ServerConfig> serverConfigProvider;

  public ServerModule_CaTrustManagerFactory(Provider<ServerConfig> serverConfigProvider) {
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public Optional<TrustManagerFactory> get() {
    return caTrustManager(serverConfigProvider.get());
  }

  public static ServerModule_CaTrustManagerFactory create(
      Provider<ServerConfig> serverConfigProvider) {
    return new ServerModule_CaTrustManagerFactory(serverConfigProvider);
  }

  /**
   * Static entry point for callers that already hold a ServerConfig; the check throws
   * NullPointerException if the module returns null instead of an empty Optional.
   */
  public static Optional<TrustManagerFactory> caTrustManager(ServerConfig serverConfig) {
    return Preconditions.checkNotNullFromProvides(ServerModule.caTrustManager(serverConfig));
  }
}
