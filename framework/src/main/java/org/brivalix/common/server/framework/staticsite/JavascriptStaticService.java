package org.brivalix.common.server.framework.staticsite;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.MediaType;
import com.linecorp.armeria.server.AbstractHttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigRenderOptions;

import javax.inject.Inject;

/**
 * Serves the JavaScript config of the application, the {@code javascriptConfig} section of the
 * global config, as a script that sets it as JSON to {@code window.CONFIG}.
 */
public class JavascriptStaticService extends AbstractHttpService {

  private final String script;

  @Inject
  public JavascriptStaticService(Config globalConfig) {
    script =
        "window.CONFIG = "
            + globalConfig.getConfig("javascriptConfig").root().render(ConfigRenderOptions.concise())
            + ";\n";
  }

  @Override
  protected HttpResponse doGet(ServiceRequestContext ctx, HttpRequest req) {
    return HttpResponse.of(HttpStatus.OK, MediaType.JAVASCRIPT_UTF_8, script);
  }
}
