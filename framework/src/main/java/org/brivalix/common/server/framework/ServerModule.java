/*
 * Assembles and starts the Armeria server from the server config and the sets that applications
 * contribute to. These sets hold gRPC services, HTTP routes, static sites, customizers, watched
 * files, shutdown delayers and closeables. armeriaServer first chooses plain HTTP or TLS and
 * optional client-certificate checks, then registers routes. It then wraps everything in
 * server-wide decorators for IAP and Firebase auth, IP filtering, HTTPS-only handling and tracing.
 * A listener ties the file watcher, the shutdown delayers and the closeables to the server's
 * lifecycle. The TLS inputs are also used by other classes, so the self-signed certificate is a
 * singleton and the same key pair serves both sides.
 */
package org.brivalix.common.server.framework;

import static com.google.common.collect.ImmutableList.toImmutableList;

import brave.Span;
import brave.Tracer.SpanInScope;
import brave.Tracing;
import brave.propagation.TraceContext.Extractor;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpHeaders;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.util.InetAddressPredicates;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServerBuilder;
import com.linecorp.armeria.server.ServerListener;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.SimpleDecoratingHttpService;
import com.linecorp.armeria.server.auth.AuthService;
import com.linecorp.armeria.server.auth.Authorizer;
import com.linecorp.armeria.server.docs.DocService;
import com.linecorp.armeria.server.file.FileService;
import com.linecorp.armeria.server.file.HttpFile;
import com.linecorp.armeria.server.grpc.GrpcService;
import com.linecorp.armeria.server.grpc.GrpcServiceBuilder;
import com.linecorp.armeria.server.healthcheck.HealthCheckService;
import com.linecorp.armeria.server.logging.LoggingService;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.BindsOptionalOf;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;
import dagger.producers.Production;

import io.grpc.BindableService;
import io.grpc.protobuf.services.ProtoReflectionServiceV1;
import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.util.SelfSignedCertificate;
import io.netty.util.AsciiString;
import io.prometheus.client.CollectorRegistry;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.inject.Singleton;
import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.brivalix.common.server.framework.auth.firebase.FirebaseAuthConfig;
import org.brivalix.common.server.framework.auth.firebase.FirebaseAuthModule;
import org.brivalix.common.server.framework.auth.firebase.FirebaseAuthorizer;
import org.brivalix.common.server.framework.auth.jwt.JwtAuthorizer;
import org.brivalix.common.server.framework.auth.jwt.JwtModule;
import org.brivalix.common.server.framework.auth.ssl.SslCommonNamesProvider;
import org.brivalix.common.server.framework.config.JavascriptStaticConfig;
import org.brivalix.common.server.framework.config.ModifiableJavascriptStaticConfig;
import org.brivalix.common.server.framework.config.ModifiableServerConfig;
import org.brivalix.common.server.framework.config.MonitoringConfig;
import org.brivalix.common.server.framework.config.SecurityConfig;
import org.brivalix.common.server.framework.config.ServerConfig;
import org.brivalix.common.server.framework.files.FileWatcher;
import org.brivalix.common.server.framework.files.WatchedPath;
import org.brivalix.common.server.framework.grpc.GrpcServiceDefinition;
import org.brivalix.common.server.framework.inject.CloseOnStop;
import org.brivalix.common.server.framework.inject.EagerInit;
import org.brivalix.common.server.framework.logging.LoggingModule;
import org.brivalix.common.server.framework.monitoring.MetricsHttpService;
import org.brivalix.common.server.framework.monitoring.MonitoringModule;
import org.brivalix.common.server.framework.monitoring.StackdriverReporter;
import org.brivalix.common.server.framework.security.HttpsOnlyService;
import org.brivalix.common.server.framework.security.SecurityModule;
import org.brivalix.common.server.framework.server.HttpServiceDefinition;
import org.brivalix.common.server.framework.server.PostServerCustomizer;
import org.brivalix.common.server.framework.server.ServerShutDownDelayer;
import org.brivalix.common.server.framework.staticsite.JavascriptStaticService;
import org.brivalix.common.server.framework.staticsite.StaticSiteServiceDefinition;

/**
 * The module an application includes to get an Armeria {@link Server}, built and started from the
 * {@code server} section of the config and from what the application binds into the sets below.
 */
@Module(
    includes = {
      ApplicationModule.class,
      FirebaseAuthModule.class,
      JwtModule.class,
      LoggingModule.class,
      MonitoringModule.class,
      SecurityModule.class,
    })
public abstract class ServerModule {

  private static final Logger logger = LogManager.getLogger();

  private static final AsciiString IAP_JWT_HEADER = HttpHeaderNames.of("x-goog-iap-jwt-assertion");

  private static final String IAP_PUBLIC_KEYS_URL = "https://www.gstatic.com/iap/verify/public_key";

  // Reads trace propagation fields straight from the incoming request's headers. It is applied to
  // the Tracing instance on each request to build an extractor.
  private static final Function<Tracing, Extractor<HttpHeaders>> TRACE_EXTRACTOR =
      tracing -> tracing.propagation().extractor((headers, key) -> headers.get(key));

  // Used to trim leading and trailing slashes and collapse repeated ones in configured paths.
  private static final CharMatcher SLASHES = CharMatcher.is('/');

  /** Loopback, private and link-local address ranges, served when ipFilterInternalOnly. */
  private static final List<String> INTERNAL_RANGES =
      ImmutableList.of(
          "127.0.0.0/8",
          "10.0.0.0/8",
          "172.16.0.0/12",
          "192.168.0.0/16",
          "169.254.0.0/16",
          "::1/128",
          "fc00::/7",
          "fe80::/10");

  // The @Multibinds declarations let these sets resolve to empty when an application contributes
  // nothing to them, instead of failing to compile.
  @Multibinds
  abstract Set<BindableService> grpcServices();

  @Multibinds
  abstract Set<GrpcServiceDefinition> grpcServiceDefinitions();

  @Multibinds
  abstract Set<HttpServiceDefinition> httpServiceDefinitions();

  @Multibinds
  abstract Set<StaticSiteServiceDefinition> staticSites();

  @Multibinds
  abstract Set<Consumer<ServerBuilder>> serverCustomizers();

  @Multibinds
  abstract Set<PostServerCustomizer> postServerCustomizers();

  @Multibinds
  abstract Set<WatchedPath> watchedPaths();

  @Multibinds
  abstract Set<ServerShutDownDelayer> serverShutDownDelayers();

  @Multibinds
  @CloseOnStop
  abstract Set<Closeable> closeOnStopDependencies();

  @Multibinds
  @EagerInit
  abstract Set<Object> eagerInitializedDependencies();

  // Yields an empty Optional unless an application binds a provider. The SSL authorizer then falls
  // back to an empty name set, so only the ACL file grants access.
  @BindsOptionalOf
  abstract SslCommonNamesProvider sslCommonNamesProvider();

  @Provides
  @Singleton
  static ServerConfig serverConfig(Config config) {
    // Binds the server section to the modifiable bean and then freezes it. A missing server
    // section makes getConfig throw, so startup fails here.
    return ConfigBeanFactory.create(config.getConfig("server"), ModifiableServerConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static JavascriptStaticConfig javascriptStaticConfig(Config config) {
    return ConfigBeanFactory.create(
            config.getConfig("javascriptStatic"), ModifiableJavascriptStaticConfig.class)
        .toImmutable();
  }

  // A singleton so that the server and ClientBuilderFactory use the same generated key pair. With
  // generation off, the Optional is empty and TLS depends on the configured certificate paths.
  @Provides
  @Singleton
  static Optional<SelfSignedCertificate> selfSignedCertificate(ServerConfig serverConfig) {
    if (!serverConfig.isGenerateSelfSignedCertificate()) {
      return Optional.empty();
    }
    try {
      return Optional.of(new SelfSignedCertificate());
    } catch (CertificateException e) {
      throw new IllegalStateException("Could not generate a self-signed certificate.", e);
    }
  }

  /** Trusts the certificates of {@code caCertificatePath} and {@code additionalCaCertificatePath}. */
  @Provides
  static Optional<TrustManagerFactory> caTrustManager(ServerConfig serverConfig) {
    // Empty paths count as unset, so with both empty there is no custom trust and client
    // certificates are not verified.
    List<String> paths =
        Stream.of(serverConfig.getCaCertificatePath(), serverConfig.getAdditionalCaCertificatePath())
            .filter(path -> !path.isEmpty())
            .collect(toImmutableList());
    if (paths.isEmpty()) {
      return Optional.empty();
    }
    try {
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null initializes an empty key store to which the certificates are added.
      keyStore.load(null, null);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      for (String path : paths) {
        try (InputStream stream = Files.newInputStream(Paths.get(path))) {
          for (Certificate certificate : certificateFactory.generateCertificates(stream)) {
            // The alias pairs the file with the store's running size, which keeps each alias
            // unique across files. For example, a first file with two certificates gives ca.pem-0
            // and ca.pem-1, and a certificate from a second file becomes extra.pem-2.
            keyStore.setCertificateEntry(path + "-" + keyStore.size(), certificate);
          }
        }
      }
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      return Optional.of(trustManagerFactory);
    } catch (IOException | GeneralSecurityException e) {
      throw new IllegalStateException("Could not read the CA certificates " + paths, e);
    }
  }

  // Only usable while a request is being served, because current() throws outside a request
  // context.
  @Provides
  static ServiceRequestContext context() {
    return ServiceRequestContext.current();
  }

  // Runs Dagger producers on the current request's event loop, so they stay on that request's
  // thread.
  @Provides
  @Production
  static Executor executor(ServiceRequestContext ctx) {
    return ctx.eventLoop();
  }

  @Provides
  @Singleton
  static Server armeriaServer(
      Set<BindableService> grpcServices,
      Set<GrpcServiceDefinition> grpcServiceDefinitions,
      Set<HttpServiceDefinition> httpServiceDefinitions,
      Set<StaticSiteServiceDefinition> staticSites,
      Set<Consumer<ServerBuilder>> serverCustomizers,
      Set<PostServerCustomizer> postServerCustomizers,
      Set<WatchedPath> watchedPaths,
      Function<HttpService, LoggingService> loggingService,
      MetricsHttpService metricsHttpService,
      CollectorRegistry collectorRegistry,
      MeterRegistry meterRegistry,
      Tracing tracing,
      Lazy<FirebaseAuthorizer> firebaseAuthorizer,
      Lazy<JwtAuthorizer.Factory> jwtAuthorizerFactory,
      Lazy<JavascriptStaticService> javascriptStaticService,
      Optional<SelfSignedCertificate> selfSignedCertificate,
      Optional<TrustManagerFactory> caTrustManager,
      Optional<SslCommonNamesProvider> sslCommonNamesProvider,
      FileWatcher.Builder fileWatcherBuilder,
      Lazy<StackdriverReporter> stackdriverReporter,
      ServerConfig serverConfig,
      FirebaseAuthConfig authConfig,
      HttpsOnlyService.Factory httpsOnlyServiceFactory,
      JavascriptStaticConfig javascriptStaticConfig,
      MonitoringConfig monitoringConfig,
      SecurityConfig securityConfig,
      Set<ServerShutDownDelayer> serverShutDownDelayers,
      @CloseOnStop Set<Closeable> closeOnStopDependencies,
      @EagerInit Set<Object> eagerInitializedDependencies) {
    // Taking this set as a parameter already forces Dagger to build every @EagerInit object before
    // the server is built. The log line records which objects they were.
    logger.info("Eagerly initialized: {}", eagerInitializedDependencies);

    ServerBuilder sb = Server.builder().meterRegistry(meterRegistry);
    // Application customizers run before the framework configures ports and routes, so later
    // framework calls on the same builder settings take precedence.
    serverCustomizers.forEach(customizer -> customizer.accept(sb));

    // A generated certificate wins over configured paths. Without either, the port serves plain
    // HTTP.
    boolean tls = selfSignedCertificate.isPresent() || !serverConfig.getTlsCertificatePath().isEmpty();
    if (selfSignedCertificate.isPresent()) {
      sb.https(serverConfig.getPort())
          .tls(selfSignedCertificate.get().certificate(), selfSignedCertificate.get().privateKey());
    } else if (tls) {
      sb.https(serverConfig.getPort())
          .tls(
              new File(serverConfig.getTlsCertificatePath()),
              new File(serverConfig.getTlsPrivateKeyPath()));
    } else {
      sb.http(serverConfig.getPort());
    }
    // Client certificates are required only when TLS is on, a CA trust manager exists and
    // verification is not disabled. A CA path on a plain-HTTP server therefore enables neither
    // verification nor the SSL authorizer below.
    boolean verifyClientCertificates =
        tls
            && caTrustManager.isPresent()
            && !serverConfig.isDisableClientCertificateVerification();
    if (verifyClientCertificates) {
      sb.tlsCustomizer(
          ssl -> ssl.clientAuth(ClientAuth.REQUIRE).trustManager(caTrustManager.get()));
    }
    if (serverConfig.getEnableGracefulShutdown()) {
      // Graceful shutdown uses a 10-second quiet period within a 30-second limit. Zero for both
      // stops at once.
      sb.gracefulShutdownTimeout(Duration.ofSeconds(10), Duration.ofSeconds(30));
    } else {
      sb.gracefulShutdownTimeout(Duration.ZERO, Duration.ZERO);
    }

    // HTTP routes get logging but no SSL authorization.
    httpServiceDefinitions.forEach(
        definition -> sb.service(definition.route(), definition.service().decorate(loggingService)));

    Function<? super HttpService, ? extends HttpService> sslAuthorization = Function.identity();
    if (verifyClientCertificates && !serverConfig.isDisableSslAuthorization()) {
      // Names are re-read from the ACL file whenever the file watcher reports a change to it. An
      // empty ACL path leaves only the provider's names.
      SslCommonNamesAuthorizer authorizer =
          new SslCommonNamesAuthorizer(sslCommonNamesProvider.orElse(ImmutableSet::of));
      if (!serverConfig.getRpcAclsPath().isEmpty()) {
        Path aclsPath = Paths.get(serverConfig.getRpcAclsPath());
        authorizer.readAcls(aclsPath);
        fileWatcherBuilder.registerPath(aclsPath, authorizer::readAcls);
      }
      sslAuthorization = AuthService.newDecorator(authorizer);
    }
    if (!grpcServices.isEmpty()) {
      // Logging is applied after authorization, so it sits outside it and requests that are denied
      // are still logged.
      sb.serviceUnder(
          serverConfig.getGrpcPath(),
          grpcService(grpcServices, serverConfig)
              .decorate(sslAuthorization)
              .decorate(loggingService));
    }
    for (GrpcServiceDefinition definition : grpcServiceDefinitions) {
      sb.serviceUnder(
          definition.path(),
          grpcService(definition.services(), serverConfig)
              .decorate(sslAuthorization)
              .decorate(loggingService));
    }
    if (!serverConfig.isDisableDocService()) {
      sb.serviceUnder("/internal/docs", new DocService());
    }

    Set<String> javascriptConfigPaths = new HashSet<>();
    for (StaticSiteServiceDefinition site : staticSites) {
      // Example: urlRoot "app" and staticPath "static" with classpathRoot "/web" give the URL
      // paths /app/ and /app/static/ and the classpath roots web and web/static.
      String urlRoot = urlPath(site.urlRoot());
      String staticUrl = urlPath(urlRoot + site.staticPath());
      String classpathRoot = SLASHES.trimAndCollapseFrom(site.classpathRoot(), '/');
      String staticClasspath =
          SLASHES.trimAndCollapseFrom(classpathRoot + "/" + site.staticPath(), '/');
      ClassLoader classLoader = ServerModule.class.getClassLoader();
      // Files under the static path are served as files only, a missing one is not found.
      sb.serviceUnder(
          staticUrl,
          FileService.of(classLoader, staticClasspath).decorate(loggingService));
      // Any other path is a file of the site or else a page of the site, answered with its index.
      sb.serviceUnder(
          urlRoot,
          FileService.of(classLoader, classpathRoot)
              .orElse(HttpFile.of(classLoader, classpathRoot + "/index.html").asService())
              .decorate(loggingService));
      // With javascriptStatic version 3 and staticUrl /static/, the config script is served at
      // /static/jsconfig-3.js. The set registers each such path once when several sites share a
      // static URL, since Armeria would otherwise get the same route twice.
      String javascriptConfigPath =
          staticUrl + "jsconfig-" + javascriptStaticConfig.getVersion() + ".js";
      if (javascriptConfigPaths.add(javascriptConfigPath)) {
        sb.service(javascriptConfigPath, javascriptStaticService.get().decorate(loggingService));
      }
    }

    sb.service("/internal/health", HealthCheckService.of());
    sb.service("/internal/metrics", metricsHttpService);

    // Every request must carry a valid IAP JWT header. The system property iap.publicKeysUrl can
    // replace the default key URL.
    if (serverConfig.isEnableIapAuthorization()) {
      sb.decorator(
          AuthService.newDecorator(
              jwtAuthorizerFactory
                  .get()
                  .create(
                      IAP_JWT_HEADER,
                      System.getProperty("iap.publicKeysUrl", IAP_PUBLIC_KEYS_URL))));
    }
    // Firebase is set up only when a service account is configured. The Lazy keeps the authorizer
    // and the Firebase app from being created otherwise.
    if (!authConfig.getServiceAccountBase64().isEmpty()) {
      Function<? super HttpService, AuthService> firebaseAuth =
          AuthService.newDecorator(firebaseAuthorizer.get());
      List<String> included = authConfig.getIncludedPaths();
      List<String> excluded = authConfig.getExcludedPaths();
      sb.decorator(
          delegate ->
              // Decorating the AuthService passes serviceAdded on to it, which sets up its meters.
              new SimpleDecoratingHttpService(firebaseAuth.apply(delegate)) {
                @Override
                public HttpResponse serve(ServiceRequestContext ctx, HttpRequest req)
                    throws Exception {
                  // With excludedPaths ["/internal/"], /internal/health goes straight to the
                  // delegate while /api/items goes through the AuthService. With includedPaths
                  // set, only paths starting with one of them are guarded. FirebaseAuthConfig's
                  // check ensures only one of the two lists is set.
                  boolean guarded =
                      included.isEmpty()
                          ? excluded.stream().noneMatch(ctx.path()::startsWith)
                          : included.stream().anyMatch(ctx.path()::startsWith);
                  return (guarded ? unwrap() : delegate).serve(ctx, req);
                }
              });
    }
    // Outside the auth decorators: a peer outside the rules gets 403 before any authorization.
    List<String> ipFilterRules = serverConfig.getIpFilterRules();
    if (!ipFilterRules.isEmpty() || serverConfig.getIpFilterInternalOnly()) {
      // Each CIDR rule becomes a predicate, and they are OR-ed onto one that always answers false.
      // An address is allowed only if some rule matches. Setting ipFilterInternalOnly without
      // rules allows only the internal ranges.
      Predicate<InetAddress> allowed =
          Stream.concat(
                  ipFilterRules.stream(),
                  serverConfig.getIpFilterInternalOnly() ? INTERNAL_RANGES.stream() : Stream.of())
              .map(InetAddressPredicates::ofCidr)
              .reduce(address -> false, Predicate::or);
      sb.decorator(
          (delegate, ctx, req) ->
              allowed.test(ctx.clientAddress())
                  ? delegate.serve(ctx, req)
                  : HttpResponse.of(HttpStatus.FORBIDDEN));
    }
    // Outside the filters and auth guards, so their answers get the headers too.
    sb.decorator(httpsOnlyServiceFactory::create);
    // Added after the HTTPS-only decorator, so by the same ordering the comments above rely on,
    // the server span covers all the other decorators. The span continues any trace found in the
    // request headers. It is named like "GET /api/items" and finishes with the status code once
    // the request log completes, not when serve returns.
    sb.decorator(
        (delegate, ctx, req) -> {
          Span span =
              tracing
                  .tracer()
                  .nextSpan(TRACE_EXTRACTOR.apply(tracing).extract(req.headers()))
                  .name(req.method() + " " + ctx.path())
                  .kind(Span.Kind.SERVER)
                  .start();
          ctx.log()
              .whenComplete()
              .thenAccept(
                  log -> {
                    span.tag("http.status_code", log.responseHeaders().status().codeAsText());
                    span.finish();
                  });
          // Keeping the span in scope while the delegate runs lets spans started during the call,
          // such as ClientBuilderFactory's client spans, become its children.
          try (SpanInScope unused = tracing.tracer().withSpanInScope(span)) {
            return delegate.serve(ctx, req);
          }
        });

    watchedPaths.forEach(
        watchedPath -> fileWatcherBuilder.registerPath(watchedPath.getPath(), watchedPath.getHandler()));
    // Built after all routes are set up, so it includes the ACL file and every WatchedPath.
    FileWatcher fileWatcher = fileWatcherBuilder.build();

    // The file watcher starts with the server. Stopping waits for every delayer's future, and
    // successfulAsList keeps one failure from cutting that wait short. Once the server has
    // stopped, each closeable is closed, and failures are logged so the rest still close.
    sb.serverListener(
        ServerListener.builder()
            .whenStarting(unused -> fileWatcher.start())
            .whenStopping(
                unused ->
                    Futures.getUnchecked(
                        Futures.successfulAsList(
                            serverShutDownDelayers.stream()
                                .map(ServerShutDownDelayer::readyForShutdown)
                                .collect(toImmutableList()))))
            .whenStopped(
                unused -> {
                  List<Closeable> closeables = new ArrayList<>(closeOnStopDependencies);
                  closeables.add(fileWatcher);
                  if (monitoringConfig.isReportTraces()) {
                    // The Lazy reporter is created only here and only when trace reporting is on.
                    closeables.add(stackdriverReporter.get());
                  }
                  for (Closeable closeable : closeables) {
                    try {
                      closeable.close();
                    } catch (IOException | RuntimeException e) {
                      logger.warn("Could not close {}", closeable, e);
                    }
                  }
                })
            .build());

    // These run after all framework setup, so they see the complete builder just before build.
    postServerCustomizers.forEach(customizer -> customizer.accept(sb));

    Server server = sb.build();
    server.closeOnJvmShutdown();
    // join blocks until the server has bound its port and started, so callers get a running
    // server.
    server.start().join();
    logger.info("Server started on port {}", server.activeLocalPort());
    return server;
  }

  /** Serves the services with gRPC reflection (unless disabled) and unframed requests. */
  private static GrpcService grpcService(
      Iterable<BindableService> services, ServerConfig serverConfig) {
    // Unframed requests let clients call these gRPC methods without gRPC framing.
    GrpcServiceBuilder grpc =
        GrpcService.builder().addServices(services).enableUnframedRequests(true);
    if (!serverConfig.isDisableGrpcServiceDiscovery()) {
      grpc.addService(ProtoReflectionServiceV1.newInstance());
    }
    return grpc.build();
  }

  /** The path with one slash at its start and end and none doubled. */
  private static String urlPath(String path) {
    // Example: "//app//x/" becomes "/app/x/", and "" or "/" becomes "/".
    String trimmed = SLASHES.trimAndCollapseFrom(path, '/');
    return trimmed.isEmpty() ? "/" : "/" + trimmed + "/";
  }

  /**
   * Allows a call only from a client whose certificate's common name is in the ACL file (one name
   * a line, {@code #} starts a comment) or given by the {@link SslCommonNamesProvider}.
   */
  private static final class SslCommonNamesAuthorizer implements Authorizer<HttpRequest> {

    private final SslCommonNamesProvider provider;
    /**
     * Volatile and replaced as a whole by readAcls, so request threads see either the old set or
     * the new one. A read that fails keeps the previous set.
     */
    private volatile Set<String> aclNames = ImmutableSet.of();

    private SslCommonNamesAuthorizer(SslCommonNamesProvider provider) {
      this.provider = provider;
    }

    private void readAcls(Path path) {
      try (Stream<String> lines = Files.lines(path)) {
        // Anything after # is dropped and blank lines are skipped, so "svc-a # batch job" becomes
        // svc-a.
        aclNames =
            lines
                .map(line -> line.replaceFirst("#.*", "").trim())
                .filter(line -> !line.isEmpty())
                .collect(ImmutableSet.toImmutableSet());
      } catch (IOException e) {
        logger.warn("Could not read the RPC ACLs at {}", path, e);
      }
    }

    @Override
    public CompletionStage<Boolean> authorize(ServiceRequestContext ctx, HttpRequest data) {
      // A request without an SSL session, as on plain HTTP, is denied.
      SSLSession session = ctx.sslSession();
      if (session == null) {
        return CompletableFuture.completedFuture(false);
      }
      try {
        // Takes the peer's own certificate, the first in its chain, and decides on the first CN
        // attribute the loop meets. A subject without a CN falls through to a denial.
        X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
        for (Rdn rdn : new LdapName(certificate.getSubjectX500Principal().getName()).getRdns()) {
          if (rdn.getType().equalsIgnoreCase("CN")) {
            String name = rdn.getValue().toString();
            return CompletableFuture.completedFuture(
                aclNames.contains(name) || provider.get().contains(name));
          }
        }
      } catch (SSLPeerUnverifiedException | InvalidNameException e) {
        logger.info("Could not read the client certificate's common name.", e);
      }
      return CompletableFuture.completedFuture(false);
    }
  }

  private ServerModule() {}
}
