package org.brivalix.common.server.framework.redis;

import com.google.protobuf.Message;

import dagger.Lazy;

import io.lettuce.core.RedisClient;
import io.lettuce.core.cluster.RedisClusterClient;
import io.micrometer.core.instrument.MeterRegistry;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.brivalix.common.server.framework.config.RedisConfig;

/** A loading cache of protobuf keys to protobuf values stored in Redis. */
public class ProtobufRedisLoadingCache<K extends Message, V extends Message> {

  @Singleton
  public static class Factory {
    @Inject
    public Factory(
        Lazy<RedisClusterClient> redisClusterClient,
        Lazy<RedisClient> redisClient,
        RedisConfig config,
        MeterRegistry meterRegistry) {}
  }
}
