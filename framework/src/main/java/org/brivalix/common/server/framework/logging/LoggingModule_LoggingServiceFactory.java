/*
 * Supplies a function that decorates an Armeria HttpService with a LoggingService, built by
 * LoggingModule.loggingService from the logging config plus the request and response header
 * sanitizer sets. Each get() reads all three providers and forwards them to the static
 * loggingService method. The class keeps only the providers and caches nothing, so the recorded
 * singleton scope is not enforced by it.
 */
package org.brivalix.common.server.framework.logging;

import com.linecorp.armeria.common.HttpHeadersBuilder;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.logging.LoggingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.LoggingConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "org.brivalix.common.server.framework.logging.RequestHeaderSanitizer",
    "org.brivalix.common.server.framework.logging.ResponseHeaderSanitizer"
})
@DaggerGenerated
public final class LoggingModule_LoggingServiceFactory
    implements Factory<Function<HttpService, LoggingService>> {
  private final Provider<LoggingConfig> configProvider;

  private final Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider;

  // Both sanitizer providers have the identical Set<Consumer<HttpHeadersBuilder>> type, so only
  // their position tells them apart. The second argument is the request set and the third the
  // response set in the constructor, create and loggingService. Reordering them would still
  // compile but would apply request rules to response headers.
  private final Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider;

  public LoggingModule_LoggingServiceFactory(
      Provider<LoggingConfig> configProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider) {
    this.configProvider = configProvider;
    this.requestHeaderSanitizersProvider = requestHeaderSanitizersProvider;
    this.responseHeaderSanitizersProvider = responseHeaderSanitizersProvider;
  }

  @Override
  public Function<HttpService, LoggingService> get() {
    return loggingService(
        configProvider.get(), requestHeaderSanitizersProvider.get(), responseHeaderSanitizersProvider.get());
  }

  public static LoggingModule_LoggingServiceFactory create(
      Provider<LoggingConfig> configProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider) {
    return new LoggingModule_LoggingServiceFactory(
        configProvider, requestHeaderSanitizersProvider, responseHeaderSanitizersProvider);
  }

  public static Function<HttpService, LoggingService> loggingService(
      LoggingConfig config,
      Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    // Null from the module method becomes a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(
        LoggingModule.loggingService(config, requestHeaderSanitizers, responseHeaderSanitizers));
  }
}
