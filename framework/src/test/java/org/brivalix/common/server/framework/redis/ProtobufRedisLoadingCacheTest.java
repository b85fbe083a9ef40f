/*
 * Checks the Redis-backed loading cache built by a Dagger component together with its metrics. A
 * miss runs the loader and stores the value, and a later get is answered from Redis. An entry
 * disappears after its time to live, and in no-op mode every get runs the loader. The loader
 * counts its calls, so each returned number shows how many loads have happened.
 */
package org.brivalix.common.server.framework.redis;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.protobuf.Int64Value;
import com.google.protobuf.StringValue;
import com.typesafe.config.ConfigFactory;

import dagger.Component;

import io.micrometer.core.instrument.MeterRegistry;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.monitoring.MonitoringModule;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProtobufRedisLoadingCacheTest {

  @Singleton
  @Component(modules = {RedisModule.class, MonitoringModule.class})
  interface TestComponent {
    ProtobufRedisLoadingCache.Factory cacheFactory();

    MeterRegistry meterRegistry();
  }

  /**
   * JUnit makes a new instance for each test, so each test gets its own cache name, meter tag and
   * load count starting at zero.
   */
  private final String name = "test-" + UUID.randomUUID();
  private final AtomicInteger loads = new AtomicInteger();

  @AfterEach
  void clearConfig() {
    System.clearProperty("redis.noop");
    System.clearProperty("redis.url");
    // Typesafe Config caches what it loaded, so without invalidating, properties cleared here
    // would still be seen by the next test's component.
    ConfigFactory.invalidateCaches();
  }

  private ProtobufRedisLoadingCache<StringValue, Int64Value> cache(
      TestComponent component, Duration ttl) {
    return component
        .cacheFactory()
        .create(
            name,
            Int64Value.getDefaultInstance(),
            ttl,
            (StringValue key) ->
                CompletableFuture.completedFuture(Int64Value.of(loads.incrementAndGet())));
  }

  @Test
  void missLoadsOnceThenRedisAnswers() {
    // A new component for each test also means a new meter registry, so no counts carry over
    // between tests.
    TestComponent component = DaggerProtobufRedisLoadingCacheTest_TestComponent.create();
    ProtobufRedisLoadingCache<StringValue, Int64Value> cache =
        cache(component, Duration.ofMinutes(1));

    assertThat(cache.get(StringValue.of("a")).join()).isEqualTo(Int64Value.of(1));
    assertThat(cache.get(StringValue.of("a")).join()).isEqualTo(Int64Value.of(1));

    assertThat(loads).hasValue(1);
    MeterRegistry registry = component.meterRegistry();
    // The first get is the one miss and the second is the one hit, which is why loads stays at 1.
    assertThat(registry.counter("redis.misses", "cache", name).count()).isEqualTo(1);
    assertThat(registry.counter("redis.hits", "cache", name).count()).isEqualTo(1);
    assertThat(registry.find("redis.command.completion").tag("command", "GET").timer())
        .isNotNull();
  }

  @Test
  void storedValueExpiresAfterTtl() throws Exception {
    ProtobufRedisLoadingCache<StringValue, Int64Value> cache =
        cache(DaggerProtobufRedisLoadingCacheTest_TestComponent.create(), Duration.ofMillis(100));

    cache.get(StringValue.of("a")).join();
    Thread.sleep(300);

    // The first get loaded 1 with a 100 ms time to live. After 300 ms the entry is gone, so this
    // get misses and the loader returns 2.
    assertThat(cache.get(StringValue.of("a")).join()).isEqualTo(Int64Value.of(2));
  }

  @Test
  void noopAlwaysLoadsWithoutRedis() throws Exception {
    // A port nothing listens on: any Redis call would fail.
    try (ServerSocket socket = new ServerSocket(0)) {
      // Port 0 binds a free port, and closing the socket when the block ends leaves that port with
      // no listener.
      System.setProperty("redis.url", "redis://127.0.0.1:" + socket.getLocalPort());
    }
    System.setProperty("redis.noop", "true");
    ConfigFactory.invalidateCaches();
    ProtobufRedisLoadingCache<StringValue, Int64Value> cache =
        cache(DaggerProtobufRedisLoadingCacheTest_TestComponent.create(), Duration.ofMinutes(1));

    cache.get(StringValue.of("a")).join();

    // The second get does not reuse the first load, so the loader runs again and returns 2 instead
    // of 1.
    assertThat(cache.get(StringValue.of("a")).join()).isEqualTo(Int64Value.of(2));
  }
}
