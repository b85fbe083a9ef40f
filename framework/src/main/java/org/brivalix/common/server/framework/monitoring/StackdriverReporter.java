package org.brivalix.common.server.framework.monitoring;

import brave.Tags;
import brave.handler.MutableSpan;
import brave.handler.SpanHandler;
import brave.propagation.TraceContext;

import com.typesafe.config.Config;

import io.grpc.ChannelCredentials;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;
import io.grpc.alts.GoogleDefaultChannelCredentials;

import java.io.Closeable;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.brivalix.common.server.framework.config.MonitoringConfig;

import zipkin2.reporter.brave.AsyncZipkinSpanHandler;
import zipkin2.reporter.stackdriver.StackdriverSender;
import zipkin2.reporter.stackdriver.brave.StackdriverV2Encoder;

/**
 * Reports finished spans to Cloud Trace: queues up to {@code monitoring.traceQueueSize} spans and
 * sends them every {@code monitoring.traceReportInterval} as spans of project {@code
 * monitoring.stackdriverProjectId}. They go to Google's endpoint over TLS with the application
 * default credentials, unless {@code monitoring.stackdriverEndpoint} (e.g. a system property) names
 * another {@code host:port}, such as a local stand-in, which is then spoken to in plaintext without
 * credentials.
 */
@Singleton
public class StackdriverReporter extends SpanHandler implements Closeable {

  static final String ENDPOINT_PATH = "monitoring.stackdriverEndpoint";
  static final String GOOGLE_ENDPOINT = "cloudtrace.googleapis.com:443";
  private static final Duration SEND_TIMEOUT = Duration.ofSeconds(5);

  private final ManagedChannel channel;
  private final StackdriverSender sender;
  private final AsyncZipkinSpanHandler handler;

  @Inject
  public StackdriverReporter(MonitoringConfig config, Config rootConfig) {
    String endpoint =
        rootConfig.hasPath(ENDPOINT_PATH) ? rootConfig.getString(ENDPOINT_PATH) : GOOGLE_ENDPOINT;
    ChannelCredentials credentials =
        endpoint.equals(GOOGLE_ENDPOINT)
            ? GoogleDefaultChannelCredentials.create()
            : InsecureChannelCredentials.create();
    channel = Grpc.newChannelBuilder(endpoint, credentials).build();
    sender =
        StackdriverSender.newBuilder(channel).projectId(config.getStackdriverProjectId()).build();
    handler =
        AsyncZipkinSpanHandler.newBuilder(sender)
            .queuedMaxSpans(config.getTraceQueueSize())
            .messageTimeout(config.getTraceReportInterval().toMillis(), TimeUnit.MILLISECONDS)
            // The reporting thread holds spans until its interval ends: close() waits for that.
            .closeTimeout(
                config.getTraceReportInterval().plus(SEND_TIMEOUT).toMillis(),
                TimeUnit.MILLISECONDS)
            .build(new StackdriverV2Encoder(Tags.ERROR));
  }

  @Override
  public boolean end(TraceContext context, MutableSpan span, Cause cause) {
    return handler.end(context, span, cause);
  }

  /** Sends the queued spans, then stops reporting. */
  @Override
  public void close() {
    handler.flush();
    handler.close();
    sender.close();
    channel.shutdown();
  }
}
