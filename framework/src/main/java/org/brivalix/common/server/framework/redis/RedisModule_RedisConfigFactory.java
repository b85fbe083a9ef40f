/*
 * Supplies RedisConfig for injection by handing the root Typesafe Config to
 * RedisModule.redisConfig and rejecting a null result.
 */
package org.brivalix.common.server.framework.redis;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.RedisConfig;

/**
 * A {@link Factory} for creating instances of {@link RedisConfig} needed for dependency injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RedisModule_RedisConfigFactory implements Factory<RedisConfig> {
  private final Provider<Config> configProvider;

  public RedisModule_RedisConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RedisConfig get() {
    // A fresh RedisConfig is produced on each call, and the recorded singleton scope is applied by
    // the component.
    return redisConfig(configProvider.get());
  }

  public static RedisModule_RedisConfigFactory create(
      Provider<Config> configProvider) {
    return new RedisModule_RedisConfigFactory(configProvider);
  }

  public static RedisConfig redisConfig(Config config) {
    // Throws NullPointerException if RedisModule.redisConfig returns null.
    return Preconditions.checkNotNullFromProvides(RedisModule.redisConfig(config));
  }
}
