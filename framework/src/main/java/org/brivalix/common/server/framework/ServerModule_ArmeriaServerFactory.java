/*
 * Builds one Armeria Server from twenty-nine providers by resolving them and handing the results
 * to ServerModule.armeriaServer. The constructor, or create(), stores the providers and resolves
 * none of them. Each get() then resolves them left to right in parameter order and passes them to
 * the static armeriaServer method, which forwards them to the module and rejects a null result.
 * Twenty-five providers are read with get(). The other four are passed on as Lazy wrappers that
 * may never be read. Between calls the only state is the final provider fields, so two get() calls
 * share nothing but whatever the providers themselves cache.
 */
package org.brivalix.common.server.framework;

import brave.Tracing;

import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServerBuilder;
import com.linecorp.armeria.server.logging.LoggingService;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.grpc.BindableService;
import io.micrometer.core.instrument.MeterRegistry;
import io.netty.handler.ssl.util.SelfSignedCertificate;
import io.prometheus.client.CollectorRegistry;

import java.io.Closeable;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

import org.brivalix.common.server.framework.auth.firebase.FirebaseAuthConfig;
import org.brivalix.common.server.framework.auth.firebase.FirebaseAuthorizer;
import org.brivalix.common.server.framework.auth.jwt.JwtAuthorizer;
import org.brivalix.common.server.framework.auth.ssl.SslCommonNamesProvider;
import org.brivalix.common.server.framework.config.JavascriptStaticConfig;
import org.brivalix.common.server.framework.config.MonitoringConfig;
import org.brivalix.common.server.framework.config.SecurityConfig;
import org.brivalix.common.server.framework.config.ServerConfig;
import org.brivalix.common.server.framework.files.FileWatcher;
import org.brivalix.common.server.framework.files.WatchedPath;
import org.brivalix.common.server.framework.grpc.GrpcServiceDefinition;
import org.brivalix.common.server.framework.monitoring.MetricsHttpService;
import org.brivalix.common.server.framework.monitoring.StackdriverReporter;
import org.brivalix.common.server.framework.security.HttpsOnlyService;
import org.brivalix.common.server.framework.server.HttpServiceDefinition;
import org.brivalix.common.server.framework.server.PostServerCustomizer;
import org.brivalix.common.server.framework.server.ServerShutDownDelayer;
import org.brivalix.common.server.framework.staticsite.JavascriptStaticService;
import org.brivalix.common.server.framework.staticsite.StaticSiteServiceDefinition;

/**
 * Singleton scope is recorded but not enforced here: each get() builds a new Server, so one
 * instance per component depends on the caller caching this factory. The CloseOnStop and EagerInit
 * qualifiers listed above mark dependencies bound under those qualifiers. An unqualified binding
 * of the same type is a different key and never reaches them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"org.brivalix.common.server.framework.inject.CloseOnStop", "org.brivalix.common.server.framework.inject.EagerInit"})
@DaggerGenerated
public final class ServerModule_ArmeriaServerFactory implements Factory<Server> {
  // Providers are held rather than values, so no dependency is built until get() runs.
  private final Provider<Set<BindableService>> grpcServicesProvider;

  // A separate key from grpcServicesProvider, so an item bound into one of these two gRPC sets
  // never shows up in the other; the module receives them as two distinct arguments.
  private final Provider<Set<GrpcServiceDefinition>> grpcServiceDefinitionsProvider;

  // Read third in get(), after both gRPC sets. Java evaluates arguments left to right, so if this
  // provider throws, the two gRPC sets have already been built but no Server exists and nothing
  // past this point is resolved.
  private final Provider<Set<HttpServiceDefinition>> httpServiceDefinitionsProvider;

  // An empty set is passed through unchanged; this class checks no set for emptiness or size, and
  // leaves any handling of an empty set to ServerModule.armeriaServer.
  private final Provider<Set<StaticSiteServiceDefinition>> staticSitesProvider;

  // The consumers are handed over as a Set and this class never invokes them, so whether they run,
  // and in what order, is decided entirely inside the module; the Set type itself promises no
  // iteration order.
  private final Provider<Set<Consumer<ServerBuilder>>> serverCustomizersProvider;

  // A binding into this set does not reach serverCustomizersProvider, even if the bound object
  // also implements Consumer<ServerBuilder>, because the two sets are different keys.
  private final Provider<Set<PostServerCustomizer>> postServerCustomizersProvider;

  private final Provider<Set<WatchedPath>> watchedPathsProvider;

  // What gets resolved is the Function itself, eagerly on every get(); no HttpService is wrapped
  // here, and the function is only applied if the module calls it.
  private final Provider<Function<HttpService, LoggingService>> loggingServiceProvider;

  private final Provider<MetricsHttpService> metricsHttpServiceProvider;

  // This registry and meterRegistryProvider are both resolved eagerly on every get(), whatever the
  // monitoring settings hold, because this class reads no configuration; any choice between them
  // happens inside the module.
  private final Provider<CollectorRegistry> collectorRegistryProvider;

  private final Provider<MeterRegistry> meterRegistryProvider;

  private final Provider<Tracing> tracingProvider;

  // Never read directly in this class, only wrapped by DoubleCheck.lazy in get(). A binding that
  // would throw while being built therefore causes no error during get() unless the module reads
  // the Lazy, and then the error surfaces inside the module.
  private final Provider<FirebaseAuthorizer> firebaseAuthorizerProvider;

  // The value deferred here is the factory, not an authorizer. Repeated reads of the same Lazy
  // within one get() return the one memoized factory, but a later get() wraps the provider again
  // and may receive another.
  private final Provider<JwtAuthorizer.Factory> jwtAuthorizerFactoryProvider;

  private final Provider<JavascriptStaticService> javascriptStaticServiceProvider;

  // The Optional providers may yield an empty Optional, which is a valid value here. Only a null
  // from the underlying method would fail.
  private final Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider;

  private final Provider<Optional<TrustManagerFactory>> caTrustManagerProvider;

  // The field is a Provider of an Optional, so get() on it yields Optional<SslCommonNamesProvider>
  // rather than the inner type; an empty Optional reaches the module as is.
  private final Provider<Optional<SslCommonNamesProvider>> sslCommonNamesProvider;

  private final Provider<FileWatcher.Builder> fileWatcherBuilderProvider;

  // The fourth and last provider passed as a Lazy. It sits between eagerly read arguments, and
  // wrapping it reads nothing, so the resolution order of its neighbours is unchanged.
  private final Provider<StackdriverReporter> stackdriverReporterProvider;

  // The six configuration providers, from this one through securityConfigProvider, are read
  // consecutively in declaration order and after fileWatcherBuilderProvider. A provider with side
  // effects can therefore rely on every earlier eager argument already being resolved.
  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<FirebaseAuthConfig> authConfigProvider;

  private final Provider<HttpsOnlyService.Factory> httpsOnlyServiceFactoryProvider;

  private final Provider<JavascriptStaticConfig> javascriptStaticConfigProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<SecurityConfig> securityConfigProvider;

  private final Provider<Set<ServerShutDownDelayer>> serverShutDownDelayersProvider;

  private final Provider<Set<Closeable>> closeOnStopDependenciesProvider;

  // Read as the last argument, so every element of this set is built before
  // ServerModule.armeriaServer starts, whether or not the module ever touches the set; a failure
  // building any element aborts the whole get() call.
  private final Provider<Set<Object>> eagerInitializedDependenciesProvider;

  // Only stores the providers and calls none of them. Constructing this factory therefore builds
  // no dependency, and the order of wiring has no side effects.
  public ServerModule_ArmeriaServerFactory(
      Provider<Set<BindableService>> grpcServicesProvider,
      Provider<Set<GrpcServiceDefinition>> grpcServiceDefinitionsProvider,
      Provider<Set<HttpServiceDefinition>> httpServiceDefinitionsProvider,
      Provider<Set<StaticSiteServiceDefinition>> staticSitesProvider,
      Provider<Set<Consumer<ServerBuilder>>> serverCustomizersProvider,
      Provider<Set<PostServerCustomizer>> postServerCustomizersProvider,
      Provider<Set<WatchedPath>> watchedPathsProvider,
      Provider<Function<HttpService, LoggingService>> loggingServiceProvider,
      Provider<MetricsHttpService> metricsHttpServiceProvider,
      Provider<CollectorRegistry> collectorRegistryProvider,
      Provider<MeterRegistry> meterRegistryProvider,
      Provider<Tracing> tracingProvider,
      Provider<FirebaseAuthorizer> firebaseAuthorizerProvider,
      Provider<JwtAuthorizer.Factory> jwtAuthorizerFactoryProvider,
      Provider<JavascriptStaticService> javascriptStaticServiceProvider,
      Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider,
      Provider<Optional<TrustManagerFactory>> caTrustManagerProvider,
      Provider<Optional<SslCommonNamesProvider>> sslCommonNamesProvider,
      Provider<FileWatcher.Builder> fileWatcherBuilderProvider,
      Provider<StackdriverReporter> stackdriverReporterProvider,
      Provider<ServerConfig> serverConfigProvider,
      Provider<FirebaseAuthConfig> authConfigProvider,
      Provider<HttpsOnlyService.Factory> httpsOnlyServiceFactoryProvider,
      Provider<JavascriptStaticConfig> javascriptStaticConfigProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<SecurityConfig> securityConfigProvider,
      Provider<Set<ServerShutDownDelayer>> serverShutDownDelayersProvider,
      Provider<Set<Closeable>> closeOnStopDependenciesProvider,
      Provider<Set<Object>> eagerInitializedDependenciesProvider) {
    // Each parameter is stored in the field of the same name, one to one, with no null check. A
    // null provider is therefore accepted here and fails only when get() first reaches it, either
    // at its get() call or when it is wrapped.
    this.grpcServicesProvider = grpcServicesProvider;
    this.grpcServiceDefinitionsProvider = grpcServiceDefinitionsProvider;
    this.httpServiceDefinitionsProvider = httpServiceDefinitionsProvider;
    this.staticSitesProvider = staticSitesProvider;
    this.serverCustomizersProvider = serverCustomizersProvider;
    this.postServerCustomizersProvider = postServerCustomizersProvider;
    this.watchedPathsProvider = watchedPathsProvider;
    this.loggingServiceProvider = loggingServiceProvider;
    this.metricsHttpServiceProvider = metricsHttpServiceProvider;
    this.collectorRegistryProvider = collectorRegistryProvider;
    this.meterRegistryProvider = meterRegistryProvider;
    this.tracingProvider = tracingProvider;
    // The four providers later wrapped as Lazy are stored exactly like the eager ones; which
    // providers are deferred is decided only by the argument list in get(), not by anything in the
    // fields.
    this.firebaseAuthorizerProvider = firebaseAuthorizerProvider;
    this.jwtAuthorizerFactoryProvider = jwtAuthorizerFactoryProvider;
    this.javascriptStaticServiceProvider = javascriptStaticServiceProvider;
    this.selfSignedCertificateProvider = selfSignedCertificateProvider;
    this.caTrustManagerProvider = caTrustManagerProvider;
    this.sslCommonNamesProvider = sslCommonNamesProvider;
    this.fileWatcherBuilderProvider = fileWatcherBuilderProvider;
    this.stackdriverReporterProvider = stackdriverReporterProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.authConfigProvider = authConfigProvider;
    this.httpsOnlyServiceFactoryProvider = httpsOnlyServiceFactoryProvider;
    this.javascriptStaticConfigProvider = javascriptStaticConfigProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.securityConfigProvider = securityConfigProvider;
    this.serverShutDownDelayersProvider = serverShutDownDelayersProvider;
    this.closeOnStopDependenciesProvider = closeOnStopDependenciesProvider;
    // Every field is final and assigned exactly once, here. Under Java's final-field rules, a
    // thread that obtains a reference to this fully constructed factory sees all twenty-nine
    // providers, and none can be replaced later.
    this.eagerInitializedDependenciesProvider = eagerInitializedDependenciesProvider;
  }

  // Every call resolves all non-lazy dependencies again and builds another Server. Unscoped
  // providers will produce fresh instances for each call.
  @Override
  public Server get() {
    // Arguments must stay in armeriaServer's parameter order. The Firebase authorizer, JWT
    // factory, JavaScript static service and Stackdriver reporter are wrapped in DoubleCheck.lazy.
    // They are built only if ServerModule.armeriaServer calls get() on them, and at most once per
    // wrapper. Fresh wrappers are made on each call here, so that memoization does not carry over
    // to a second Server. All other providers are resolved eagerly before armeriaServer runs, so a
    // failure in any of them aborts construction first.
    return armeriaServer(grpcServicesProvider.get(), grpcServiceDefinitionsProvider.get(), httpServiceDefinitionsProvider.get(), staticSitesProvider.get(), serverCustomizersProvider.get(), postServerCustomizersProvider.get(), watchedPathsProvider.get(), loggingServiceProvider.get(), metricsHttpServiceProvider.get(), collectorRegistryProvider.get(), meterRegistryProvider.get(), tracingProvider.get(), DoubleCheck.lazy(firebaseAuthorizerProvider), DoubleCheck.lazy(jwtAuthorizerFactoryProvider), DoubleCheck.lazy(javascriptStaticServiceProvider), selfSignedCertificateProvider.get(), caTrustManagerProvider.get(), sslCommonNamesProvider.get(), fileWatcherBuilderProvider.get(), DoubleCheck.lazy(stackdriverReporterProvider), serverConfigProvider.get(), authConfigProvider.get(), httpsOnlyServiceFactoryProvider.get(), javascriptStaticConfigProvider.get(), monitoringConfigProvider.get(), securityConfigProvider.get(), serverShutDownDelayersProvider.get(), closeOnStopDependenciesProvider.get(), eagerInitializedDependenciesProvider.get());
  }

  // Static equivalent of the constructor. It wires the same providers in the same order, and
  // nothing is resolved until get().
  public static ServerModule_ArmeriaServerFactory create(
      Provider<Set<BindableService>> grpcServicesProvider,
      Provider<Set<GrpcServiceDefinition>> grpcServiceDefinitionsProvider,
      Provider<Set<HttpServiceDefinition>> httpServiceDefinitionsProvider,
      Provider<Set<StaticSiteServiceDefinition>> staticSitesProvider,
      Provider<Set<Consumer<ServerBuilder>>> serverCustomizersProvider,
      Provider<Set<PostServerCustomizer>> postServerCustomizersProvider,
      Provider<Set<WatchedPath>> watchedPathsProvider,
      Provider<Function<HttpService, LoggingService>> loggingServiceProvider,
      Provider<MetricsHttpService> metricsHttpServiceProvider,
      Provider<CollectorRegistry> collectorRegistryProvider,
      Provider<MeterRegistry> meterRegistryProvider,
      Provider<Tracing> tracingProvider,
      Provider<FirebaseAuthorizer> firebaseAuthorizerProvider,
      Provider<JwtAuthorizer.Factory> jwtAuthorizerFactoryProvider,
      Provider<JavascriptStaticService> javascriptStaticServiceProvider,
      Provider<Optional<SelfSignedCertificate>> selfSignedCertificateProvider,
      Provider<Optional<TrustManagerFactory>> caTrustManagerProvider,
      Provider<Optional<SslCommonNamesProvider>> sslCommonNamesProvider,
      Provider<FileWatcher.Builder> fileWatcherBuilderProvider,
      Provider<StackdriverReporter> stackdriverReporterProvider,
      Provider<ServerConfig> serverConfigProvider,
      Provider<FirebaseAuthConfig> authConfigProvider,
      Provider<HttpsOnlyService.Factory> httpsOnlyServiceFactoryProvider,
      Provider<JavascriptStaticConfig> javascriptStaticConfigProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<SecurityConfig> securityConfigProvider,
      Provider<Set<ServerShutDownDelayer>> serverShutDownDelayersProvider,
      Provider<Set<Closeable>> closeOnStopDependenciesProvider,
      Provider<Set<Object>> eagerInitializedDependenciesProvider) {
    // All twenty-nine parameter types are distinct, since even the Set and Optional parameters
    // differ in their element types, so passing two providers in swapped positions fails to
    // compile instead of silently wiring one dependency in place of another.
    return new ServerModule_ArmeriaServerFactory(grpcServicesProvider, grpcServiceDefinitionsProvider, httpServiceDefinitionsProvider, staticSitesProvider, serverCustomizersProvider, postServerCustomizersProvider, watchedPathsProvider, loggingServiceProvider, metricsHttpServiceProvider, collectorRegistryProvider, meterRegistryProvider, tracingProvider, firebaseAuthorizerProvider, jwtAuthorizerFactoryProvider, javascriptStaticServiceProvider, selfSignedCertificateProvider, caTrustManagerProvider, sslCommonNamesProvider, fileWatcherBuilderProvider, stackdriverReporterProvider, serverConfigProvider, authConfigProvider, httpsOnlyServiceFactoryProvider, javascriptStaticConfigProvider, monitoringConfigProvider, securityConfigProvider, serverShutDownDelayersProvider, closeOnStopDependenciesProvider, eagerInitializedDependenciesProvider);
  }

  // Lets a caller build a Server from values it already holds, without providers. It adds nothing
  // beyond the null check on the result, and the four Lazy parameters keep their deferred
  // construction.
  public static Server armeriaServer(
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
      Set<Closeable> closeOnStopDependencies,
      Set<Object> eagerInitializedDependencies) {
    // A null Server from ServerModule.armeriaServer throws NullPointerException here. A non-null
    // result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(
        ServerModule.armeriaServer(grpcServices, grpcServiceDefinitions, httpServiceDefinitions, staticSites, serverCustomizers, postServerCustomizers, watchedPaths, loggingService, metricsHttpService, collectorRegistry, meterRegistry, tracing, firebaseAuthorizer, jwtAuthorizerFactory, javascriptStaticService, selfSignedCertificate, caTrustManager, sslCommonNamesProvider, fileWatcherBuilder, stackdriverReporter, serverConfig, authConfig, httpsOnlyServiceFactory, javascriptStaticConfig, monitoringConfig, securityConfig, serverShutDownDelayers, closeOnStopDependencies, eagerInitializedDependencies));
  }
}
