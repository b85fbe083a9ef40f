/*
 * Builds the JavascriptStaticConfig from the application Config: get() takes the Config from its
 * provider and passes it to ServerModule.javascriptStaticConfig, whose result must not be null.
 */
package org.brivalix.common.server.framework;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.JavascriptStaticConfig;

/**
 * Singleton appears only in metadata; the factory itself recomputes on every get(), so
 * single-instance behavior has to come from whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServerModule_JavascriptStaticConfigFactory implements Factory<JavascriptStaticConfig> {
  private final Provider<Config> configProvider;

  public ServerModule_JavascriptStaticConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public JavascriptStaticConfig get() {
    return javascriptStaticConfig(configProvider.get());
  }

  public static ServerModule_JavascriptStaticConfigFactory create(Provider<Config> configProvider) {
    return new ServerModule_JavascriptStaticConfigFactory(configProvider);
  }

  /**
   * Static form for callers that already hold a Config; a null from the module surfaces here as a
   * NullPointerException rather than later at a use site.
   */
  public static JavascriptStaticConfig javascriptStaticConfig(Config config) {
    return Preconditions.checkNotNullFromProvides(ServerModule.javascriptStaticConfig(config));
  }
}
