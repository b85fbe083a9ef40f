/*
 * Builds the Armeria logging decorators for servers and clients, plus the producer monitors, from
 * the logging config section. Both decorators use the same LogWriter recipe from logWriter. Its
 * formatter drops blacklisted headers, then applies every contributed header sanitizer, and hides
 * content unless it is switched on. Other modules add sanitizers to the two qualified sets.
 */
package org.brivalix.common.server.framework.logging;

import com.google.common.collect.ImmutableSet;
import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;
import com.linecorp.armeria.common.HttpHeaders;
import com.linecorp.armeria.common.HttpHeadersBuilder;
import com.linecorp.armeria.common.HttpStatusClass;
import com.linecorp.armeria.common.RequestContext;
import com.linecorp.armeria.common.logging.LogFormatter;
import com.linecorp.armeria.common.logging.LogLevel;
import com.linecorp.armeria.common.logging.LogWriter;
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

import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.LoggingConfig;
import org.brivalix.common.server.framework.config.ModifiableLoggingConfig;

/** Request logging of servers and clients, and monitoring of producers. */
@Module(includes = ApplicationModule.class)
public abstract class LoggingModule {

  /**
   * Declared so the set can be injected even when no module contributes to it.
   */
  @Multibinds
  @RequestHeaderSanitizer
  abstract Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers();

  @Multibinds
  @ResponseHeaderSanitizer
  abstract Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers();

  @Provides
  @Singleton
  static LoggingConfig config(Config config) {
    // Reads the logging subtree into the bean-style Modifiable through its setters, then freezes
    // it.
    return ConfigBeanFactory.create(config.getConfig("logging"), ModifiableLoggingConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static Function<HttpService, LoggingService> loggingService(
      LoggingConfig config,
      @RequestHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      @ResponseHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    // Successful requests are logged all or none (rate 1 or 0) as configured; failed ones are
    // always logged.
    Function<? super HttpService, LoggingService> decorator =
        LoggingService.builder()
            .logWriter(
                logWriter(
                    LoggingService.class.getName(),
                    config,
                    requestHeaderSanitizers,
                    responseHeaderSanitizers))
            .successSamplingRate(config.getLogAllServerRequests() ? 1 : 0)
            .failureSamplingRate(1)
            .newDecorator();
    // The method reference adapts the builder's Function<? super HttpService, LoggingService> to
    // the exact type bound here.
    return decorator::apply;
  }

  @Provides
  @Singleton
  static Function<HttpClient, LoggingClient> loggingClient(
      LoggingConfig config,
      @RequestHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      @ResponseHeaderSanitizer Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    // Mirrors the server decorator, with the client's own success switch and logger name.
    Function<? super HttpClient, LoggingClient> decorator =
        LoggingClient.builder()
            .logWriter(
                logWriter(
                    LoggingClient.class.getName(),
                    config,
                    requestHeaderSanitizers,
                    responseHeaderSanitizers))
            .successSamplingRate(config.getLogAllClientRequests() ? 1 : 0)
            .failureSamplingRate(1)
            .newDecorator();
    return decorator::apply;
  }

  @Provides
  @ElementsIntoSet
  static Set<ProductionComponentMonitor.Factory> loggingMonitor(
      Lazy<TracingProductionComponentMonitor.Factory> tracingFactory, LoggingConfig config) {
    // Contributes zero, one or two factories to the shared monitor set; Lazy creates the tracing
    // factory only when tracing is on.
    ImmutableSet.Builder<ProductionComponentMonitor.Factory> monitors = ImmutableSet.builder();
    if (config.getLogProducerExecution()) {
      monitors.add(new LoggingProductionComponentMonitor.Factory());
    }
    if (config.getTraceProducerExecution()) {
      monitors.add(tracingFactory.get());
    }
    return monitors.build();
  }

  private static LogWriter logWriter(
      String loggerName,
      LoggingConfig config,
      Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    // Content is rendered with String.valueOf only while its switch is on; otherwise the sanitizer
    // returns null instead.
    LogFormatter formatter =
        LogFormatter.builderForText()
            .requestHeadersSanitizer(
                headersSanitizer(config.getBlacklistedRequestHeaders(), requestHeaderSanitizers))
            .responseHeadersSanitizer(
                headersSanitizer(config.getBlacklistedResponseHeaders(), responseHeaderSanitizers))
            .requestContentSanitizer(
                (ctx, content) -> config.getLogRequestContent() ? String.valueOf(content) : null)
            .responseContentSanitizer(
                (ctx, content) -> config.getLogResponseContent() ? String.valueOf(content) : null)
            .build();
    // Requests log at INFO. Responses log at INFO when successful and at WARN when failed, and the
    // server-error status class is set to WARN.
    return LogWriter.builder()
        .logger(loggerName)
        .requestLogLevel(LogLevel.INFO)
        .responseLogLevel(HttpStatusClass.SERVER_ERROR, LogLevel.WARN)
        .successfulResponseLogLevel(LogLevel.INFO)
        .failureResponseLogLevel(LogLevel.WARN)
        .logFormatter(formatter)
        .build();
  }

  private static BiFunction<RequestContext, HttpHeaders, String> headersSanitizer(
      List<String> blacklistedHeaders, Set<Consumer<HttpHeadersBuilder>> sanitizers) {
    // Edits a builder copy of the immutable headers, so the logged request keeps its own. The
    // blacklist is removed first, then each contributed sanitizer changes the same builder in the
    // set's iteration order.
    return (ctx, headers) -> {
      HttpHeadersBuilder builder = headers.toBuilder();
      blacklistedHeaders.forEach(builder::remove);
      sanitizers.forEach(sanitizer -> sanitizer.accept(builder));
      return builder.build().toString();
    };
  }

  /**
   * Never instantiated; Dagger uses only the static providers and the abstract declarations.
   */
  private LoggingModule() {}
}
