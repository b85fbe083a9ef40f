package org.brivalix.common.server.framework.logging;

import brave.Tracing;
import brave.propagation.TraceContext;

import com.linecorp.armeria.common.util.SafeCloseable;
import com.linecorp.armeria.server.ServiceRequestContext;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.logging.log4j.ThreadContext;

/**
 * Puts the identity of the current request, and the current trace and span ids if there are any,
 * into the log4j {@link ThreadContext} of the code that runs in the request.
 */
public class RequestLoggingContext {

  private static final List<String> KEYS =
      List.of("method", "path", "remoteAddress", "traceId", "spanId");

  private final ServiceRequestContext ctx;
  private final Optional<Tracing> tracing;

  @Inject
  public RequestLoggingContext(ServiceRequestContext ctx, Optional<Tracing> tracing) {
    this.ctx = ctx;
    this.tracing = tracing;
  }

  /** Puts the request's values into this thread's log context until the returned is closed. */
  public SafeCloseable open() {
    ThreadContext.put("method", ctx.method().name());
    ThreadContext.put("path", ctx.path());
    ThreadContext.put("remoteAddress", ctx.remoteAddress().toString());
    TraceContext traceContext = tracing.map(t -> t.currentTraceContext().get()).orElse(null);
    if (traceContext != null) {
      ThreadContext.put("traceId", traceContext.traceIdString());
      ThreadContext.put("spanId", traceContext.spanIdString());
    }
    return () -> ThreadContext.removeAll(KEYS);
  }
}
