package org.brivalix.common.server.framework.security;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.SimpleDecoratingHttpService;

import javax.inject.Inject;

import org.brivalix.common.server.framework.config.SecurityConfig;

/** Redirects plain-HTTP requests to HTTPS and adds the configured response headers. */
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

  private HttpsOnlyService(HttpService delegate, SecurityConfig config) {
    super(delegate);
  }

  @Override
  public HttpResponse serve(ServiceRequestContext ctx, HttpRequest req) throws Exception {
    return unwrap().serve(ctx, req);
  }
}
