package org.brivalix.common.server.framework.logging;

import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;
import com.linecorp.armeria.common.HttpHeadersBuilder;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.logging.LoggingService;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.Multibinds;
import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.LoggingConfig;
import org.brivalix.common.server.framework.config.ModifiableLoggingConfig;

/** Request logging of servers and clients, and monitoring of producers. */
@Module(includes = ApplicationModule.class)
public abstract class LoggingModule {

  @Multibinds
  @RequestHeaderSanitizer
  abstract Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers();

  @Multibinds
  @ResponseHeaderSanitizer
  abstract Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers();

  @Provides
  @Singleton
  static LoggingConfig config(Config config) {
    return ConfigBeanFactory.create(config.getConfig("logging"), ModifiableLoggingConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static Function<HttpService, LoggingService> loggingService(
      LoggingConfig config,
      @RequestHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      @ResponseHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    return LoggingService.newDecorator()::apply;
  }

  @Provides
  @Singleton
  static Function<HttpClient, LoggingClient> loggingClient(
      LoggingConfig config,
      @RequestHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      @ResponseHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    return LoggingClient.newDecorator()::apply;
  }

  @Provides
  @ElementsIntoSet
  static Set<ProductionComponentMonitor.Factory> loggingMonitor(
      Lazy<TracingProductionComponentMonitor.Factory> tracingFactory, LoggingConfig config) {
    return Set.of();
  }

  private LoggingModule() {}
}
