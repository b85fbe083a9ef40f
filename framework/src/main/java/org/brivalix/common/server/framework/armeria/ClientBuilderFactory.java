/*
 * Builds Armeria HTTP clients that share one ClientFactory, set up once from the server config.
 * The factory is given a client certificate, trust settings and a DNS option. Each client from
 * create is decorated with logging, per-name metrics and a tracing step. That step opens a client
 * span, writes its context into the outgoing headers and ends it when the response log completes.
 */
package org.brivalix.common.server.framework.armeria;

import brave.Span;
import brave.Tracer.SpanInScope;
import brave.Tracing;
import brave.propagation.TraceContext.Injector;

import com.linecorp.armeria.client.ClientBuilder;
import com.linecorp.armeria.client.ClientFactory;
import com.linecorp.armeria.client.ClientFactoryBuilder;
import com.linecorp.armeria.client.ClientRequestContext;
import com.linecorp.armeria.client.Clients;
import com.linecorp.armeria.client.HttpClient;
import com.linecorp.armeria.client.logging.LoggingClient;
import com.linecorp.armeria.client.metric.MetricCollectingClient;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.RequestHeadersBuilder;
import com.linecorp.armeria.common.metric.MeterIdPrefixFunction;

import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.io.File;
import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.TrustManagerFactory;

import org.brivalix.common.server.framework.config.ServerConfig;

/**
 * Makes Armeria client builders that use the server's certificates, logging and metrics. Clients
 * present the configured client certificate (else the self-signed one), trust the configured
 * certificate authorities and start a tracing span for each request.
 */
@Singleton
public class ClientBuilderFactory {

  private final Tracing tracing;
  private final Function<HttpClient, LoggingClient> loggingClient;
  /**
   * Writes trace propagation fields into the outgoing request headers.
   */
  private final Injector<RequestHeadersBuilder> injector;
  private final ClientFactory clientFactory;

  @Inject
  public ClientBuilderFactory(
      MeterRegistry meterRegistry,
      Tracing tracing,
      Function<HttpClient, LoggingClient> loggingClient,
      Optional<SelfSignedCertificate> selfSignedCertificate,
      Optional<TrustManagerFactory> caTrustManager,
      ServerConfig serverConfig) {
    this.tracing = tracing;
    this.loggingClient = loggingClient;
    injector =
        tracing.propagation().injector((headers, key, value) -> headers.set(key, value));

    ClientFactoryBuilder builder = ClientFactory.builder().meterRegistry(meterRegistry);
    // Configured client certificate paths take precedence over the server's self-signed
    // certificate. With neither, clients present no certificate.
    if (!serverConfig.getClientTlsCertificatePath().isEmpty()) {
      builder.tls(
          new File(serverConfig.getClientTlsCertificatePath()),
          new File(serverConfig.getClientTlsPrivateKeyPath()));
    } else if (selfSignedCertificate.isPresent()) {
      builder.tls(selfSignedCertificate.get().key(), selfSignedCertificate.get().cert());
    }
    // Turning verification off wins over the CA trust manager, and without either the factory's
    // default trust applies.
    if (serverConfig.isDisableServerCertificateVerification()) {
      builder.tlsNoVerify();
    } else if (caTrustManager.isPresent()) {
      builder.tlsCustomizer(ssl -> ssl.trustManager(caTrustManager.get()));
    }
    if (serverConfig.getDisableEdns()) {
      // Turns off the EDNS option in DNS queries when the config asks for it.
      builder.domainNameResolverCustomizer(dns -> dns.optResourceEnabled(false));
    }
    // Built once in the constructor, so all clients share its connections and settings, and config
    // changes after construction are not picked up.
    clientFactory = builder.build();
  }

  /** Returns a builder of a client of {@code url} whose metrics are named after {@code name}. */
  public ClientBuilder create(String name, String url) {
    return Clients.builder(url)
        .factory(clientFactory)
        .decorator(loggingClient)
        .decorator(MetricCollectingClient.newDecorator(MeterIdPrefixFunction.ofDefault(name)))
        .decorator(this::trace);
  }

  private HttpResponse trace(HttpClient delegate, ClientRequestContext ctx, HttpRequest req)
      throws Exception {
    // Started with no explicit parent, so it joins whatever span is current. Inside a request
    // handled by ServerModule's tracing decorator, that is the server span.
    Span span =
        tracing
            .tracer()
            .nextSpan()
            .name(req.method() + " " + ctx.path())
            .kind(Span.Kind.CLIENT)
            .start();
    RequestHeadersBuilder headers = req.headers().toBuilder();
    injector.inject(span.context(), headers);
    HttpRequest traced = req.withHeaders(headers);
    // Updates the request context so that it carries the request with the trace headers, which is
    // the one sent.
    ctx.updateRequest(traced);
    ctx.log()
        .whenComplete()
        .thenAccept(
            log -> {
              // Failed calls are marked as errors on the span before it is tagged and finished.
              if (log.responseCause() != null) {
                span.error(log.responseCause());
              }
              span.tag("http.status_code", log.responseHeaders().status().codeAsText());
              span.finish();
            });
    try (SpanInScope unused = tracing.tracer().withSpanInScope(span)) {
      return delegate.execute(ctx, traced);
    }
  }
}
