/*
 * Exposes the Armeria ServiceRequestContext as an injectable value by delegating to the static
 * ServerModule.context() and rejecting null.
 */
package org.brivalix.common.server.framework;

import com.linecorp.armeria.server.ServiceRequestContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and nothing is cached, so each get() looks the context up anew instead of
 * keeping the one from an earlier call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServerModule_ContextFactory implements Factory<ServiceRequestContext> {
  @Override
  public ServiceRequestContext get() {
    return context();
  }

  public static ServerModule_ContextFactory create() {
    // The factory is stateless, so one lazily built instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceRequestContext context() {
    return Preconditions.checkNotNullFromProvides(ServerModule.context());
  }

  private static final class InstanceHolder {
    private static final ServerModule_ContextFactory INSTANCE = new ServerModule_ContextFactory();
  }
}
