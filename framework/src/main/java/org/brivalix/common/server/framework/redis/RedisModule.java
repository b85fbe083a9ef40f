/*
 * Binds the Redis config, plus a single-server client and a cluster client that both use its url.
 * ProtobufRedisLoadingCache.Factory takes both clients lazily and picks one by isCluster. Each
 * client gets its own ClientResources, which record command latencies into the shared
 * MeterRegistry and trace commands through the shared Brave Tracing.
 */
package org.brivalix.common.server.framework.redis;

import brave.Tracing;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Module;
import dagger.Provides;

import io.lettuce.core.RedisClient;
import io.lettuce.core.cluster.RedisClusterClient;
import io.lettuce.core.metrics.CommandLatencyId;
import io.lettuce.core.metrics.MicrometerCommandLatencyRecorder;
import io.lettuce.core.metrics.MicrometerOptions;
import io.lettuce.core.resource.ClientResources;
import io.lettuce.core.tracing.BraveTracing;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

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
    // Copies the mutable bean into an immutable config, so every reader sees the same fixed
    // values.
    return ConfigBeanFactory.create(config.getConfig("redis"), ModifiableRedisConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static RedisClient redisClient(RedisConfig config, MeterRegistry registry, Tracing tracing) {
    return RedisClient.create(clientResources(registry, tracing), config.getUrl());
  }

  @Provides
  @Singleton
  static RedisClusterClient redisClusterClient(
      RedisConfig config, MeterRegistry registry, Tracing tracing) {
    return RedisClusterClient.create(clientResources(registry, tracing), config.getUrl());
  }

  /**
   * Built anew on each call, so the two clients never share resources.
   */
  private static ClientResources clientResources(MeterRegistry registry, Tracing tracing) {
    return ClientResources.builder()
        .commandLatencyRecorder(new CommandLatencyRecorder(registry))
        .tracing(BraveTracing.create(tracing))
        .build();
  }

  /** Records command latencies under {@link RedisConstants#DEFAULT_METER_ID_PREFIX}. */
  private static final class CommandLatencyRecorder extends MicrometerCommandLatencyRecorder {
    private final MeterRegistry registry;

    CommandLatencyRecorder(MeterRegistry registry) {
      // The parent class still receives these options; only the two timers it asks for below are
      // replaced.
      super(registry, MicrometerOptions.create());
      this.registry = registry;
    }

    @Override
    protected Timer completionTimer(CommandLatencyId id) {
      return timer("command.completion", id);
    }

    @Override
    protected Timer firstResponseTimer(CommandLatencyId id) {
      return timer("command.firstResponse", id);
    }

    /**
     * Micrometer's register returns the existing timer when the name and tags match. So every GET
     * completion, for example, lands in one timer named with the prefix plus "command.completion"
     * and tagged command=GET.
     */
    private Timer timer(String name, CommandLatencyId id) {
      return Timer.builder(RedisConstants.DEFAULT_METER_ID_PREFIX.name(name))
          .tags(RedisConstants.DEFAULT_METER_ID_PREFIX.tags())
          .tag("command", id.commandType().toString())
          .register(registry);
    }
  }

  private RedisModule() {}
}
