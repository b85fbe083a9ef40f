/*
 * Builds IamAuthorizer instances for injection from two providers, one for the
 * IamPermissionChecker and one for the server Credentials. create wraps the providers and get
 * resolves them. newInstance does the construction and can also be called directly with ready
 * values.
 */
package org.brivalix.common.server.framework.auth.iam;

import com.google.auth.Credentials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class IamAuthorizer_Factory implements Factory<IamAuthorizer> {
  private final Provider<IamPermissionChecker> checkerProvider;

  private final Provider<Credentials> serverCredentialsProvider;

  public IamAuthorizer_Factory(Provider<IamPermissionChecker> checkerProvider,
      Provider<Credentials> serverCredentialsProvider) {
    this.checkerProvider = checkerProvider;
    this.serverCredentialsProvider = serverCredentialsProvider;
  }

  @Override
  public IamAuthorizer get() {
    // The checker is resolved before the credentials, and both are fetched anew on every call, so
    // each get yields a new IamAuthorizer.
    return newInstance(checkerProvider.get(), serverCredentialsProvider.get());
  }

  public static IamAuthorizer_Factory create(Provider<IamPermissionChecker> checkerProvider,
      Provider<Credentials> serverCredentialsProvider) {
    return new IamAuthorizer_Factory(checkerProvider, serverCredentialsProvider);
  }

  public static IamAuthorizer newInstance(IamPermissionChecker checker,
      Credentials serverCredentials) {
    return new IamAuthorizer(checker, serverCredentials);
  }
}
