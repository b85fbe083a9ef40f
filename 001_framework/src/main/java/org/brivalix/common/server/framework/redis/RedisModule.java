package org.brivalix.common.server.framework.redis;

import brave.Tracing;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Module;
import dagger.Provides;

import io.lettuce.core.RedisClient;
import io.lettuce.core.cluster.RedisClusterClient;
import io.micrometer.core.instrument.MeterRegistry;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.ModifiableRedisConfig;
import org.brivalix.common.server.framework.config.RedisConfig;

/** Redis clients from the {@code redis} section of the config. */
@Module(includes = ApplicationModule.class)
public abstract class RedisModule {

  @Provides
  @Singleton
  static RedisConfig redisConfig(Config config) {
    return ConfigBeanFactory.create(config.getConfig("redis"), ModifiableRedisConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static RedisClient redisClient(RedisConfig config, MeterRegistry registry, Tracing tracing) {
    return RedisClient.create(config.getUrl());
  }

  @Provides
  @Singleton
  static RedisClusterClient redisClusterClient(
      RedisConfig config, MeterRegistry registry, Tracing tracing) {
    return RedisClusterClient.create(config.getUrl());
  }

  private RedisModule() {}
}
