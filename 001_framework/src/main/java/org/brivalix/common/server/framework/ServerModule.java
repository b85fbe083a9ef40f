package org.brivalix.common.server.framework;

import brave.Tracing;

import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServerBuilder;
import com.linecorp.armeria.server.ServiceRequestContext;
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
import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.util.SelfSignedCertificate;
import io.prometheus.client.CollectorRegistry;

import java.io.Closeable;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Singleton;
import javax.net.ssl.TrustManagerFactory;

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

  @BindsOptionalOf
  abstract SslCommonNamesProvider sslCommonNamesProvider();

  @Provides
  @Singleton
  static ServerConfig serverConfig(Config config) {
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

  @Provides
  @Singleton
  static Optional<SelfSignedCertificate> selfSignedCertificate(ServerConfig serverConfig) {
    return Optional.empty();
  }

  @Provides
  static Optional<TrustManagerFactory> caTrustManager(ServerConfig serverConfig) {
    return Optional.empty();
  }

  @Provides
  static ServiceRequestContext context() {
    return ServiceRequestContext.current();
  }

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
      Lazy<JwtAuthorizer.Factory> jwtAuthorizer,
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
    ServerBuilder sb = Server.builder().http(serverConfig.getPort());
    httpServiceDefinitions.forEach(
        definition -> sb.service(definition.route(), definition.service().decorate(loggingService)));
    Server server = sb.build();
    server.start().join();
    return server;
  }

  private ServerModule() {}
}
