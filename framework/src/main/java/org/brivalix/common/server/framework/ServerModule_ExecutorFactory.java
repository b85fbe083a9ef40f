/*
 * Supplies the Executor for Dagger producers, qualified as Production in its metadata, by passing
 * the request context to ServerModule.executor. Its only state is the context provider, so the
 * executor follows whichever context that provider returns when get() runs.
 */
package org.brivalix.common.server.framework;

import com.linecorp.armeria.server.ServiceRequestContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.producers.Production")
@DaggerGenerated
public final class ServerModule_ExecutorFactory implements Factory<Executor> {
  private final Provider<ServiceRequestContext> ctxProvider;

  public ServerModule_ExecutorFactory(Provider<ServiceRequestContext> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Executor get() {
    // The context is resolved on each call, not at construction, so the result tracks the context
    // current at that moment.
    return executor(ctxProvider.get());
  }

  public static ServerModule_ExecutorFactory create(Provider<ServiceRequestContext> ctxProvider) {
    return new ServerModule_ExecutorFactory(ctxProvider);
  }

  public static Executor executor(ServiceRequestContext ctx) {
    return Preconditions.checkNotNullFromProvides(ServerModule.executor(ctx));
  }
}
