/*
 * Provides IamPermissionChecker instances for injection. It resolves a ServiceAccountsClient from
 * its provider and hands it to the checker's constructor.
 */
package org.brivalix.common.server.framework.auth.iam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.curiostack.gcloud.iam.ServiceAccountsClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class IamPermissionChecker_Factory implements Factory<IamPermissionChecker> {
  private final Provider<ServiceAccountsClient> clientProvider;

  public IamPermissionChecker_Factory(Provider<ServiceAccountsClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public IamPermissionChecker get() {
    // The client is resolved on each call and every get returns a new checker; whether the client
    // itself is shared follows from its provider's scope.
    return newInstance(clientProvider.get());
  }

  public static IamPermissionChecker_Factory create(
      Provider<ServiceAccountsClient> clientProvider) {
    return new IamPermissionChecker_Factory(clientProvider);
  }

  public static IamPermissionChecker newInstance(ServiceAccountsClient client) {
    return new IamPermissionChecker(client);
  }
}
