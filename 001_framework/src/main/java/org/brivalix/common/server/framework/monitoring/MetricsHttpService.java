package org.brivalix.common.server.framework.monitoring;

import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.server.AbstractHttpService;
import com.linecorp.armeria.server.ServiceRequestContext;

import io.prometheus.client.CollectorRegistry;

import javax.inject.Inject;

/** Serves the Prometheus text of the {@link CollectorRegistry}. */
public class MetricsHttpService extends AbstractHttpService {

  private final CollectorRegistry collectorRegistry;

  @Inject
  public MetricsHttpService(CollectorRegistry collectorRegistry) {
    this.collectorRegistry = collectorRegistry;
  }

  @Override
  protected HttpResponse doGet(ServiceRequestContext ctx, HttpRequest req) {
    throw new UnsupportedOperationException();
  }
}
