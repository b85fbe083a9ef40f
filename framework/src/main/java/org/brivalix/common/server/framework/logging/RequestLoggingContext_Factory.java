/*
 * Builds a RequestLoggingContext from the current Armeria ServiceRequestContext and an optional
 * Brave Tracing. No scope is recorded, so each get() constructs a new context from whatever the
 * two providers return at that moment.
 */
package org.brivalix.common.server.framework.logging;

import brave.Tracing;

import com.linecorp.armeria.server.ServiceRequestContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestLoggingContext_Factory implements Factory<RequestLoggingContext> {
  private final Provider<ServiceRequestContext> ctxProvider;

  /**
   * Tracing arrives as an Optional that may be empty, and it is passed unchanged to the
   * RequestLoggingContext constructor.
   */
  private final Provider<Optional<Tracing>> tracingProvider;

  public RequestLoggingContext_Factory(
      Provider<ServiceRequestContext> ctxProvider, Provider<Optional<Tracing>> tracingProvider) {
    this.ctxProvider = ctxProvider;
    this.tracingProvider = tracingProvider;
  }

  @Override
  public RequestLoggingContext get() {
    return newInstance(ctxProvider.get(), tracingProvider.get());
  }

  public static RequestLoggingContext_Factory create(
      Provider<ServiceRequestContext> ctxProvider, Provider<Optional<Tracing>> tracingProvider) {
    return new RequestLoggingContext_Factory(ctxProvider, tracingProvider);
  }

  /**
   * No null check is applied here, unlike the module-method factories; the constructor's result is
   * returned directly.
   */
  public static RequestLoggingContext newInstance(
      ServiceRequestContext ctx, Optional<Tracing> tracing) {
    return new RequestLoggingContext(ctx, tracing);
  }
}
