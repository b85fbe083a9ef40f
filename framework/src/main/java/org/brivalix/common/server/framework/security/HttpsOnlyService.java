/*
 * Wraps an HTTP service and adds the configured headers to every response. When httpsOnly is on, a
 * request that arrived over neither TLS nor a proxy reporting https gets a permanent redirect and
 * never reaches the wrapped service. The factory ties each wrapper to the security config.
 */
package org.brivalix.common.server.framework.security;

import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpHeaders;
import com.linecorp.armeria.common.HttpHeadersBuilder;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.SimpleDecoratingHttpService;

import javax.inject.Inject;

import org.brivalix.common.server.framework.config.SecurityConfig;

/**
 * Adds the configured response headers to every response and, with {@code security.httpsOnly},
 * redirects plain-HTTP requests (neither TLS nor {@code X-Forwarded-Proto: https}) to HTTPS.
 */
public class HttpsOnlyService extends SimpleDecoratingHttpService {

  public static class Factory {
    private final SecurityConfig config;

    @Inject
    public Factory(SecurityConfig config) {
      this.config = config;
    }

    public HttpsOnlyService create(HttpService delegate) {
      return new HttpsOnlyService(delegate, config);
    }
  }

  private final boolean httpsOnly;
  private final HttpHeaders additionalResponseHeaders;

  private HttpsOnlyService(HttpService delegate, SecurityConfig config) {
    super(delegate);
    httpsOnly = config.getHttpsOnly();
    HttpHeadersBuilder headers = HttpHeaders.builder();
    // Each configured value is cast to String, so the headers section must hold only strings. The
    // headers are built once here and reused for every request.
    config.getAdditionalResponseHeaders().forEach((name, value) -> headers.add(name, (String) value));
    additionalResponseHeaders = headers.build();
  }

  @Override
  public HttpResponse serve(ServiceRequestContext ctx, HttpRequest req) throws Exception {
    // These headers are added before the redirect check, so redirects carry them too.
    ctx.mutateAdditionalResponseHeaders(headers -> headers.add(additionalResponseHeaders));
    // A missing X-Forwarded-Proto header yields null, which equalsIgnoreCase treats as not https,
    // so the request counts as plain HTTP.
    if (httpsOnly
        && !ctx.sessionProtocol().isTls()
        && !"https".equalsIgnoreCase(req.headers().get(HttpHeaderNames.X_FORWARDED_PROTO))) {
      return HttpResponse.ofRedirect(
          HttpStatus.MOVED_PERMANENTLY, "https://" + req.authority() + req.path());
    }
    return unwrap().serve(ctx, req);
  }
}
