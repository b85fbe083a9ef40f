package org.brivalix.common.server.framework.staticsite;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.server.AbstractHttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.typesafe.config.Config;

import javax.inject.Inject;

/** Serves the JavaScript config of the application, built from the global config. */
public class JavascriptStaticService extends AbstractHttpService {

  @Inject
  public JavascriptStaticService(Config globalConfig) {}

  @Override
  protected HttpResponse doGet(ServiceRequestContext ctx, HttpRequest req) {
    throw new UnsupportedOperationException();
  }
}
