// Stand-in for Google Cloud Trace: answers BatchWriteSpans on a loopback port and keeps the spans.
package org.brivalix.curiostack.gcloud.trace;

import com.google.devtools.cloudtrace.v2.BatchWriteSpansRequest;
import com.google.devtools.cloudtrace.v2.Span;
import com.google.devtools.cloudtrace.v2.TraceServiceGrpc;
import com.google.protobuf.Empty;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.grpc.GrpcService;

import io.grpc.stub.StreamObserver;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A Cloud Trace service on a free loopback port that keeps the spans written to it. */
public class TraceServiceStandIn extends TraceServiceGrpc.TraceServiceImplBase
    implements AutoCloseable {

  private final List<Span> spans = new CopyOnWriteArrayList<>();
  private final Server server;

  public TraceServiceStandIn() {
    server =
        Server.builder()
            .http(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
            .service(GrpcService.builder().addService(this).build())
            .build();
    server.start().join();
  }

  /** The {@code host:port} to send to (plaintext). */
  public String endpoint() {
    return "127.0.0.1:" + server.activeLocalPort();
  }

  /** The spans received so far; each span's name starts with {@code projects/PROJECT/}. */
  public List<Span> spans() {
    return spans;
  }

  @Override
  public void batchWriteSpans(BatchWriteSpansRequest request, StreamObserver<Empty> response) {
    spans.addAll(request.getSpansList());
    response.onNext(Empty.getDefaultInstance());
    response.onCompleted();
  }

  @Override
  public void close() {
    server.stop().join();
  }
}
