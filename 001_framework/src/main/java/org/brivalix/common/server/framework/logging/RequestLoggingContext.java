package org.brivalix.common.server.framework.logging;

import brave.Tracing;

import com.linecorp.armeria.server.ServiceRequestContext;

import java.util.Optional;

import javax.inject.Inject;

/** Puts the identity of the current request into the log context. */
public class RequestLoggingContext {

  @Inject
  public RequestLoggingContext(ServiceRequestContext ctx, Optional<Tracing> tracing) {}
}
