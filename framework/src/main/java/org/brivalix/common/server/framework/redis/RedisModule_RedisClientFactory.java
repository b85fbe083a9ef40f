/*
 * Supplies the standalone Lettuce RedisClient for injection. It pulls the config, meter registry
 * and tracing from their providers and delegates construction to RedisModule.redisClient. get()
 * and the static redisClient() share one path, and the static form lets callers pass arguments
 * they have already resolved.
 */
package org.brivalix.common.server.framework.redis;

import brave.Tracing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.lettuce.core.RedisClient;
import io.micrometer.core.instrument.MeterRegistry;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.RedisConfig;

/**
 * A {@link Factory} for creating instances of {@link RedisClient} needed for dependency injection.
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
public final class RedisModule_RedisClientFactory implements Factory<RedisClient> {
  private final Provider<RedisConfig> configProvider;

  private final Provider<MeterRegistry> registryProvider;

  private final Provider<Tracing> tracingProvider;

  public RedisModule_RedisClientFactory(Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> registryProvider, Provider<Tracing> tracingProvider) {
    this.configProvider = configProvider;
    this.registryProvider = registryProvider;
    this.tracingProvider = tracingProvider;
  }

  @Override
  public RedisClient get() {
    // Each call resolves all three providers and builds a new client. Reuse as a singleton comes
    // from the component's scoping, not from this class.
    return redisClient(configProvider.get(), registryProvider.get(), tracingProvider.get());
  }

  public static RedisModule_RedisClientFactory create(Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> registryProvider, Provider<Tracing> tracingProvider) {
    return new RedisModule_RedisClientFactory(configProvider, registryProvider, tracingProvider);
  }

  public static RedisClient redisClient(RedisConfig config, MeterRegistry registry,
      Tracing tracing) {
    // checkNotNullFromProvides throws NullPointerException if RedisModule.redisClient returns
    // null, so a null client never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(RedisModule.redisClient(config, registry, tracing));
  }
}
