/*
 * Supplies a function that wraps an Armeria HttpClient in a LoggingClient, built by
 * LoggingModule.loggingClient from the logging config and two sets of header sanitizers. Each
 * get() resolves all three providers and forwards them to the static loggingClient method. This
 * class holds nothing but the providers and caches nothing itself, so the singleton scope recorded
 * above is not applied here.
 */
package org.brivalix.common.server.framework.logging;

import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;
import com.linecorp.armeria.common.HttpHeadersBuilder;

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
public final class LoggingModule_LoggingClientFactory
    implements Factory<Function<HttpClient, LoggingClient>> {
  private final Provider<LoggingConfig> configProvider;

  // The request and response sanitizer sets have exactly the same type and differ only by
  // qualifier. Their position in the constructor, create and loggingClient is therefore the only
  // thing that decides which set applies to which side. Swapping them still compiles but sanitizes
  // the wrong headers.
  private final Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider;

  private final Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider;

  public LoggingModule_LoggingClientFactory(
      Provider<LoggingConfig> configProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider) {
    this.configProvider = configProvider;
    this.requestHeaderSanitizersProvider = requestHeaderSanitizersProvider;
    this.responseHeaderSanitizersProvider = responseHeaderSanitizersProvider;
  }

  @Override
  public Function<HttpClient, LoggingClient> get() {
    return loggingClient(
        configProvider.get(), requestHeaderSanitizersProvider.get(), responseHeaderSanitizersProvider.get());
  }

  public static LoggingModule_LoggingClientFactory create(
      Provider<LoggingConfig> configProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> requestHeaderSanitizersProvider,
      Provider<Set<Consumer<HttpHeadersBuilder>>> responseHeaderSanitizersProvider) {
    return new LoggingModule_LoggingClientFactory(
        configProvider, requestHeaderSanitizersProvider, responseHeaderSanitizersProvider);
  }

  public static Function<HttpClient, LoggingClient> loggingClient(
      LoggingConfig config,
      Set<Consumer<HttpHeadersBuilder>> requestHeaderSanitizers,
      Set<Consumer<HttpHeadersBuilder>> responseHeaderSanitizers) {
    // A null function from the module method fails here with a NullPointerException rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(
        LoggingModule.loggingClient(config, requestHeaderSanitizers, responseHeaderSanitizers));
  }
}
