/*
 * Answers GET with every sample in the injected CollectorRegistry, written in Prometheus text
 * format 0.0.4 under the matching content type. Other HTTP methods get AbstractHttpService's
 * default handling.
 */
package org.brivalix.common.server.framework.monitoring;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.MediaType;
import com.linecorp.armeria.server.AbstractHttpService;
import com.linecorp.armeria.server.ServiceRequestContext;

import io.prometheus.client.CollectorRegistry;
import io.prometheus.client.exporter.common.TextFormat;

import java.io.IOException;
import java.io.StringWriter;

import javax.inject.Inject;

/** Serves the Prometheus text of the {@link CollectorRegistry}. */
public class MetricsHttpService extends AbstractHttpService {

  private final CollectorRegistry collectorRegistry;

  @Inject
  public MetricsHttpService(CollectorRegistry collectorRegistry) {
    this.collectorRegistry = collectorRegistry;
  }

  @Override
  protected HttpResponse doGet(ServiceRequestContext ctx, HttpRequest req) throws IOException {
    // The whole text is built in memory before the response is made; an IOException from writing
    // propagates out of doGet.
    StringWriter text = new StringWriter();
    TextFormat.write004(text, collectorRegistry.metricFamilySamples());
    return HttpResponse.of(
        HttpStatus.OK, MediaType.parse(TextFormat.CONTENT_TYPE_004), text.toString());
  }
}
