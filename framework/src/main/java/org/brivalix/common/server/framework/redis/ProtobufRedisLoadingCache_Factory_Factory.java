/*
 * Builds ProtobufRedisLoadingCache.Factory instances for dependency injection from the four
 * providers held in the fields. get() resolves the config and meter registry right away. It wraps
 * the cluster and standalone client providers in DoubleCheck.lazy, so neither Redis client is
 * built until the factory first asks its Lazy for it. Each Lazy then builds its client at most
 * once. create() only stores the providers, and newInstance() is the direct construction step that
 * get() ends in.
 */
package org.brivalix.common.server.framework.redis;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.lettuce.core.RedisClient;
import io.lettuce.core.cluster.RedisClusterClient;
import io.micrometer.core.instrument.MeterRegistry;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.RedisConfig;

/**
 * The singleton scope recorded here is applied by the component, because get() below builds a new
 * factory on every call.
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
public final class ProtobufRedisLoadingCache_Factory_Factory implements Factory<ProtobufRedisLoadingCache.Factory> {
  private final Provider<RedisClusterClient> redisClusterClientProvider;

  private final Provider<RedisClient> redisClientProvider;

  private final Provider<RedisConfig> configProvider;

  private final Provider<MeterRegistry> meterRegistryProvider;

  public ProtobufRedisLoadingCache_Factory_Factory(
      Provider<RedisClusterClient> redisClusterClientProvider,
      Provider<RedisClient> redisClientProvider, Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> meterRegistryProvider) {
    this.redisClusterClientProvider = redisClusterClientProvider;
    this.redisClientProvider = redisClientProvider;
    this.configProvider = configProvider;
    this.meterRegistryProvider = meterRegistryProvider;
  }

  @Override
  public ProtobufRedisLoadingCache.Factory get() {
    // Config and registry are fetched eagerly, while the two clients stay deferred. A client whose
    // Lazy is never asked for a value is never constructed.
    return newInstance(DoubleCheck.lazy(redisClusterClientProvider), DoubleCheck.lazy(redisClientProvider), configProvider.get(), meterRegistryProvider.get());
  }

  public static ProtobufRedisLoadingCache_Factory_Factory create(
      Provider<RedisClusterClient> redisClusterClientProvider,
      Provider<RedisClient> redisClientProvider, Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> meterRegistryProvider) {
    return new ProtobufRedisLoadingCache_Factory_Factory(redisClusterClientProvider, redisClientProvider, configProvider, meterRegistryProvider);
  }

  public static ProtobufRedisLoadingCache.Factory newInstance(Lazy<RedisClusterClient> redisClusterClient,
      Lazy<RedisClient> redisClient, RedisConfig config, MeterRegistry meterRegistry) {
    return new ProtobufRedisLoadingCache.Factory(redisClusterClient, redisClient, config, meterRegistry);
  }
}
