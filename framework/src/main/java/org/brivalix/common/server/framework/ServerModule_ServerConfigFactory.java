/*
 * Dagger factory that turns the root Config into a ServerConfig through ServerModule.serverConfig,
 * fetching the Config from its provider on each get(). The Singleton scope is only metadata here
 * and nothing is cached, so sharing one instance is up to whatever wraps this factory.
 */
package org.brivalix.common.server.framework;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.ServerConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ServerConfigFactory implements Factory<ServerConfig> {
  private final Provider<Config> configProvider;

  public ServerModule_ServerConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ServerConfig get() {
    return serverConfig(configProvider.get());
  }

  public static ServerModule_ServerConfigFactory create(Provider<Config> configProvider) {
    return new ServerModule_ServerConfigFactory(configProvider);
  }

  public static ServerConfig serverConfig(Config config) {
    // If the module method returns null, this throws instead of handing the null on.
    return Preconditions.checkNotNullFromProvides(ServerModule.serverConfig(config));
  }
}
