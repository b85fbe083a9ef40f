/*
 * Supplies the Lettuce RedisClusterClient for injection. It resolves the config, meter registry
 * and tracing from their providers and hands them to RedisModule.redisClusterClient. get() and the
 * static redisClusterClient() run the same path, and the static form accepts values that are
 * already resolved.
 */
package org.brivalix.common.server.framework.redis;

import brave.Tracing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.lettuce.core.cluster.RedisClusterClient;
import io.micrometer.core.instrument.MeterRegistry;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.RedisConfig;

/**
 * A {@link Factory} for creating instances of {@link RedisClusterClient} needed for dependency
 * injection.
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
public final class RedisModule_RedisClusterClientFactory implements Factory<RedisClusterClient> {
  private final Provider<RedisConfig> configProvider;

  private final Provider<MeterRegistry> registryProvider;

  private final Provider<Tracing> tracingProvider;

  public RedisModule_RedisClusterClientFactory(Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> registryProvider, Provider<Tracing> tracingProvider) {
    this.configProvider = configProvider;
    this.registryProvider = registryProvider;
    this.tracingProvider = tracingProvider;
  }

  @Override
  public RedisClusterClient get() {
    // Every call resolves all three providers again and builds another cluster client. Sharing one
    // instance relies on the singleton scope applied by the component.
    return redisClusterClient(configProvider.get(), registryProvider.get(), tracingProvider.get());
  }

  public static RedisModule_RedisClusterClientFactory create(Provider<RedisConfig> configProvider,
      Provider<MeterRegistry> registryProvider, Provider<Tracing> tracingProvider) {
    return new RedisModule_RedisClusterClientFactory(configProvider, registryProvider, tracingProvider);
  }

  public static RedisClusterClient redisClusterClient(RedisConfig config, MeterRegistry registry,
      Tracing tracing) {
    // Throws NullPointerException when RedisModule.redisClusterClient returns null, instead of
    // passing a null client on to dependents.
    return Preconditions.checkNotNullFromProvides(RedisModule.redisClusterClient(config, registry, tracing));
  }
}
