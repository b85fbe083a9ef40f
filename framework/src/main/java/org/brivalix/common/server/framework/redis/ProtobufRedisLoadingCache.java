package org.brivalix.common.server.framework.redis;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.linecorp.armeria.common.metric.MeterIdPrefix;

import dagger.Lazy;

import io.lettuce.core.RedisClient;
import io.lettuce.core.SetArgs;
import io.lettuce.core.cluster.RedisClusterClient;
import io.lettuce.core.cluster.api.async.RedisClusterAsyncCommands;
import io.lettuce.core.codec.RedisCodec;
import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.MeterRegistry;

import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.brivalix.common.server.framework.config.RedisConfig;

/**
 * A loading cache of protobuf keys to protobuf values stored in Redis: a value missing there is
 * loaded, stored with the cache's time to live and returned.
 */
public class ProtobufRedisLoadingCache<K extends Message, V extends Message> {

  /** Creates caches over the Redis client the {@code redis} config chooses. */
  @Singleton
  public static class Factory {
    private final Lazy<RedisClusterClient> redisClusterClient;
    private final Lazy<RedisClient> redisClient;
    private final RedisConfig config;
    private final MeterRegistry meterRegistry;

    @Inject
    public Factory(
        Lazy<RedisClusterClient> redisClusterClient,
        Lazy<RedisClient> redisClient,
        RedisConfig config,
        MeterRegistry meterRegistry) {
      this.redisClusterClient = redisClusterClient;
      this.redisClient = redisClient;
      this.config = config;
      this.meterRegistry = meterRegistry;
    }

    /**
     * Returns a cache whose keys are stored under {@code name}, whose values live {@code ttl} in
     * Redis and are loaded by {@code loader} when missing.
     */
    public <K extends Message, V extends Message> ProtobufRedisLoadingCache<K, V> create(
        String name, V valuePrototype, Duration ttl, Function<K, CompletionStage<V>> loader) {
      final RemoteCache<K, V> remoteCache;
      if (config.isNoop()) {
        remoteCache = new NoopRemoteCache<>();
      } else {
        ProtobufCodec<K, V> codec = new ProtobufCodec<>(name, valuePrototype);
        remoteCache =
            new RedisRemoteCache<>(
                config.isCluster()
                    ? redisClusterClient.get().connect(codec).async()
                    : redisClient.get().connect(codec).async());
      }
      MeterIdPrefix meterIdPrefix = RedisConstants.DEFAULT_METER_ID_PREFIX.withTags("cache", name);
      return new ProtobufRedisLoadingCache<>(
          remoteCache,
          new SetArgs().px(ttl),
          loader,
          meterRegistry.counter(meterIdPrefix.name("hits"), meterIdPrefix.tags()),
          meterRegistry.counter(meterIdPrefix.name("misses"), meterIdPrefix.tags()));
    }
  }

  private final RemoteCache<K, V> remoteCache;
  private final SetArgs setArgs;
  private final Function<K, CompletionStage<V>> loader;
  private final Counter hits;
  private final Counter misses;

  private ProtobufRedisLoadingCache(
      RemoteCache<K, V> remoteCache,
      SetArgs setArgs,
      Function<K, CompletionStage<V>> loader,
      Counter hits,
      Counter misses) {
    this.remoteCache = remoteCache;
    this.setArgs = setArgs;
    this.loader = loader;
    this.hits = hits;
    this.misses = misses;
  }

  /** Returns the value of {@code key} from Redis, or loads, stores and returns it. */
  public CompletableFuture<V> get(K key) {
    return remoteCache
        .get(key)
        .thenCompose(
            cached -> {
              if (cached != null) {
                hits.increment();
                return CompletableFuture.completedFuture(cached);
              }
              misses.increment();
              return loader
                  .apply(key)
                  .thenCompose(value -> remoteCache.set(key, value, setArgs).thenApply(ok -> value));
            })
        .toCompletableFuture();
  }

  /** Talks to a single Redis server or a cluster (a single server's commands extend these). */
  private static final class RedisRemoteCache<K, V> implements RemoteCache<K, V> {
    private final RedisClusterAsyncCommands<K, V> commands;

    private RedisRemoteCache(RedisClusterAsyncCommands<K, V> commands) {
      this.commands = commands;
    }

    @Override
    public CompletionStage<V> get(K key) {
      return commands.get(key);
    }

    @Override
    public CompletionStage<String> set(K key, V value, SetArgs args) {
      return commands.set(key, value, args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletionStage<Long> del(K key) {
      return commands.del(key);
    }
  }

  /** Stores nothing, so every read misses. */
  private static final class NoopRemoteCache<K, V> implements RemoteCache<K, V> {
    @Override
    public CompletionStage<V> get(K key) {
      return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletionStage<String> set(K key, V value, SetArgs args) {
      return CompletableFuture.completedFuture("OK");
    }

    @Override
    public CompletionStage<Long> del(K key) {
      return CompletableFuture.completedFuture(0L);
    }
  }

  /** Keys as protobuf bytes after the cache name, values as protobuf bytes. */
  private static final class ProtobufCodec<K extends Message, V extends Message>
      implements RedisCodec<K, V> {
    private final byte[] prefix;
    private final V valuePrototype;

    private ProtobufCodec(String name, V valuePrototype) {
      this.prefix = (name + ":").getBytes(UTF_8);
      this.valuePrototype = valuePrototype;
    }

    @Override
    public ByteBuffer encodeKey(K key) {
      byte[] bytes = key.toByteArray();
      return ByteBuffer.allocate(prefix.length + bytes.length).put(prefix).put(bytes).flip();
    }

    @Override
    public ByteBuffer encodeValue(V value) {
      return ByteBuffer.wrap(value.toByteArray());
    }

    @Override
    public K decodeKey(ByteBuffer bytes) {
      // The cache only sends keys; no command it uses answers with one.
      throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V decodeValue(ByteBuffer bytes) {
      try {
        return (V) valuePrototype.getParserForType().parseFrom(bytes);
      } catch (InvalidProtocolBufferException e) {
        throw new UncheckedIOException(e);
      }
    }
  }
}
