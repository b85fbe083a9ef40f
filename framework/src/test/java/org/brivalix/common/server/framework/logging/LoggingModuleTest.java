/*
 * Checks LoggingModule's request-logging decorator and its logging and tracing of Dagger
 * producers. Each test sets logging.* properties before start(). start() builds the component and
 * an Armeria server on a free port, with /ok, /fail and /produce routes wrapped by the module's
 * LoggingService, and returns a client for it. A capturing appender on the root logger collects
 * every event, and a SpanHandler in the test's Tracing collects finished spans. Messages can
 * arrive after the client's call returns, so awaitLogged polls for an expected message before the
 * other assertions read what was captured.
 */
package org.brivalix.common.server.framework.logging;

import static org.assertj.core.api.Assertions.assertThat;

import brave.Span;
import brave.Tracer;
import brave.Tracer.SpanInScope;
import brave.Tracing;
import brave.handler.MutableSpan;
import brave.handler.SpanHandler;
import brave.propagation.TraceContext;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.linecorp.armeria.client.WebClient;
import com.linecorp.armeria.common.HttpHeadersBuilder;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.common.ResponseHeaders;
import com.linecorp.armeria.common.util.SafeCloseable;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.logging.LoggingService;
import com.typesafe.config.ConfigFactory;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import dagger.producers.ProducerModule;
import dagger.producers.Produces;
import dagger.producers.Production;
import dagger.producers.ProductionSubcomponent;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.brivalix.common.server.framework.ServerModule_ContextFactory;
import org.brivalix.common.server.framework.ServerModule_ExecutorFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoggingModuleTest {

  /**
   * Static because the static Tracing provider's handler adds to it. It is never cleared, so
   * assertions find spans by name rather than by position.
   */
  private static final List<MutableSpan> spans = new CopyOnWriteArrayList<>();

  /**
   * greeting logs inside the request logging context and succeeds, while failing throws. This
   * covers both the success path and the failure path of producer logging and tracing.
   */
  @ProducerModule
  static class Producers {
    @Produces
    static String greeting(RequestLoggingContext loggingContext) {
      // While this scope is open, the event logged below carries the request's context data, which
      // the test checks for method, path and span ids.
      try (SafeCloseable ignored = loggingContext.open()) {
        LogManager.getLogger().info("in producer");
      }
      return "hello";
    }

    @Produces
    static Integer failing() {
      throw new IllegalStateException("boom");
    }
  }

  /**
   * /produce builds a new instance for each request, so the producers run with that request's
   * context and executor.
   */
  @ProductionSubcomponent(modules = Producers.class)
  interface ProducersComponent {
    ListenableFuture<String> greeting();

    ListenableFuture<Integer> failing();

    @ProductionSubcomponent.Builder
    interface Builder {
      ProducersComponent build();
    }
  }

  @Module(subcomponents = ProducersComponent.class)
  static class TestModule {
    @Provides
    @IntoSet
    @RequestHeaderSanitizer
    static Consumer<HttpHeadersBuilder> maskToken() {
      return headers -> headers.set("x-token", "masked");
    }

    @Provides
    @Singleton
    static Tracing tracing() {
      // Records each finished span; returning true passes the span on to any later handlers.
      return Tracing.newBuilder()
          .addSpanHandler(
              new SpanHandler() {
                @Override
                public boolean end(TraceContext context, MutableSpan span, Cause cause) {
                  spans.add(span);
                  return true;
                }
              })
          .build();
    }

    @Provides
    static Optional<Tracing> optionalTracing(Tracing tracing) {
      return Optional.of(tracing);
    }

    /**
     * Delegates to ServerModule's own context provider, so producers see the same request context
     * the server would supply.
     */
    @Provides
    static ServiceRequestContext context() {
      return ServerModule_ContextFactory.context();
    }

    @Provides
    @Production
    static Executor executor(ServiceRequestContext ctx) {
      return ServerModule_ExecutorFactory.executor(ctx);
    }
  }

  @Singleton
  @Component(modules = {LoggingModule.class, TestModule.class})
  interface TestComponent {
    Function<HttpService, LoggingService> loggingService();

    Tracing tracing();

    ProducersComponent.Builder producers();
  }

  private final List<LogEvent> events = new CopyOnWriteArrayList<>();
  /**
   * toImmutable copies each event, because log4j may reuse a mutable event after append returns.
   */
  private final AbstractAppender appender =
      new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
        @Override
        public void append(LogEvent event) {
          events.add(event.toImmutable());
        }
      };
  private Server server;

  @BeforeEach
  void attachAppender() {
    appender.start();
    LoggerContext loggerContext = (LoggerContext) LogManager.getContext(false);
    loggerContext.getConfiguration().getRootLogger().addAppender(appender, null, null);
    loggerContext.updateLoggers();
  }

  @AfterEach
  void tearDown() {
    LoggerContext loggerContext = (LoggerContext) LogManager.getContext(false);
    // Removes the appender by the name given in its constructor.
    loggerContext.getConfiguration().getRootLogger().removeAppender("capture");
    loggerContext.updateLoggers();
    // server is still null when a test fails before start() builds it.
    if (server != null) {
      server.stop().join();
    }
    System.clearProperty("logging.logAllServerRequests");
    System.clearProperty("logging.logProducerExecution");
    System.clearProperty("logging.traceProducerExecution");
    ConfigFactory.invalidateCaches();
  }

  @Test
  void failedRequestIsLoggedWithoutBlacklistedHeadersAndSanitized() {
    WebClient client = start();

    // /ok succeeds and should not be logged while logAllServerRequests is off. /fail answers 500
    // with a set-cookie header and is sent with authorization and x-token headers.
    client.get("/ok").aggregate().join();
    client
        .execute(
            RequestHeaders.of(
                HttpMethod.GET, "/fail", "authorization", "s3cret", "x-token", "t0ken"))
        .aggregate()
        .join();

    // Waiting for /fail's response entry first keeps the noneMatch checks below from passing only
    // because nothing was logged yet.
    awaitLogged(message -> message.contains("/fail") && message.contains("Response"));
    assertThat(messages())
        .anyMatch(message -> message.contains("/fail") && message.contains("x-token=masked"))
        .noneMatch(message -> message.contains("s3cret") || message.contains("t0ken"))
        .noneMatch(message -> message.contains("c00kie"));
    assertThat(messages()).noneMatch(message -> message.contains("/ok"));
  }

  @Test
  void successfulRequestIsLoggedWhenLoggingAllServerRequests() {
    // Set before start(), which invalidates config caches and builds the component that reads it.
    System.setProperty("logging.logAllServerRequests", "true");
    WebClient client = start();

    client.get("/ok").aggregate().join();

    awaitLogged(message -> message.contains("/ok") && message.contains(":status=200"));
  }

  @Test
  void producersInRequestAreLoggedAndTraced() {
    System.setProperty("logging.logProducerExecution", "true");
    System.setProperty("logging.traceProducerExecution", "true");
    WebClient client = start();

    client.get("/produce").aggregate().join();

    // Waits for a failure message, expected from the failing producer, before checking greeting's
    // entries.
    awaitLogged(message -> message.contains("failed"));
    assertThat(messages())
        .anyMatch(message -> message.contains("Greeting") && message.contains("starting"))
        .anyMatch(message -> message.contains("Greeting") && message.contains("succeeded"));
    // The event logged inside the greeting producer; its context data is checked below.
    LogEvent inProducer =
        events.stream()
            .filter(event -> event.getMessage().getFormattedMessage().equals("in producer"))
            .findFirst()
            .orElseThrow();
    MutableSpan greetingSpan =
        spans.stream().filter(span -> span.name().contains("Greeting")).findFirst().orElseThrow();
    MutableSpan requestSpan =
        spans.stream().filter(span -> "request".equals(span.name())).findFirst().orElseThrow();
    // The greeting span must be a child of the request span made current in /produce, which shows
    // that producer tracing picks up the current span.
    assertThat(greetingSpan.parentId()).isEqualTo(requestSpan.id());
    // Method and path come from the request. The ids equal those of greeting's span, so that span
    // was current while the producer logged.
    assertThat(inProducer.getContextData().toMap())
        .containsEntry("method", "GET")
        .containsEntry("path", "/produce")
        .containsEntry("traceId", greetingSpan.traceId())
        .containsEntry("spanId", greetingSpan.id());
    // The failing producer's span must be recorded with an error.
    assertThat(spans)
        .anyMatch(span -> span.name().contains("Failing") && span.error() != null);
  }

  /**
   * Invalidates config caches so properties set by the test are read when the component is built.
   * The server binds port 0, and the client targets whatever port was chosen.
   */
  private WebClient start() {
    ConfigFactory.invalidateCaches();
    TestComponent component = DaggerLoggingModuleTest_TestComponent.create();
    server =
        Server.builder()
            .http(0)
            .service("/ok", (ctx, req) -> HttpResponse.of("ok"))
            .service(
                "/fail",
                (ctx, req) ->
                    HttpResponse.of(
                        ResponseHeaders.of(
                            HttpStatus.INTERNAL_SERVER_ERROR, "set-cookie", "c00kie")))
            .service(
                "/produce",
                (ctx, req) -> {
                  // As the server's tracing does: the request's span is current while it's served.
                  Tracer tracer = component.tracing().tracer();
                  // The request span is in scope while the producers are built and called, so
                  // their spans take it as parent. It is finished only after both producers
                  // complete.
                  Span request = tracer.nextSpan().name("request").start();
                  ListenableFuture<?> all;
                  try (SpanInScope ignored = tracer.withSpanInScope(request)) {
                    ProducersComponent producers = component.producers().build();
                    // successfulAsList completes even though failing fails, so the listener always
                    // runs and a response is always sent.
                    all = Futures.successfulAsList(producers.greeting(), producers.failing());
                  }
                  CompletableFuture<HttpResponse> response = new CompletableFuture<>();
                  // With directExecutor, the listener runs on the thread that completes the last
                  // producer future.
                  all.addListener(
                      () -> {
                        request.finish();
                        response.complete(HttpResponse.of("done"));
                      },
                      MoreExecutors.directExecutor());
                  // A deferred response, completed by the listener above.
                  return HttpResponse.of(response);
                })
            .decorator(component.loggingService())
            .build();
    // join blocks until the server is bound, so activeLocalPort returns the real port.
    server.start().join();
    return WebClient.of("http://127.0.0.1:" + server.activeLocalPort());
  }

  private List<String> messages() {
    return events.stream().map(event -> event.getMessage().getFormattedMessage()).toList();
  }

  private void awaitLogged(Predicate<String> predicate) {
    // 500 tries 10 ms apart give about 5 seconds before the failure, which lists every captured
    // message.
    for (int i = 0; i < 500; i++) {
      if (messages().stream().anyMatch(predicate)) {
        return;
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt ends the wait as a test failure.
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("Not logged, logged were: " + messages());
  }
}
