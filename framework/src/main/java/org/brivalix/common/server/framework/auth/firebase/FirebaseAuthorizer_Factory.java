/*
 * Dagger factory that constructs a FirebaseAuthorizer from a FirebaseAuth and a
 * FirebaseAuthConfig, each fetched from its provider when get() runs. Its scope metadata is empty,
 * so the binding is unscoped and every get() creates a new authorizer.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAuthorizer_Factory implements Factory<FirebaseAuthorizer> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<FirebaseAuthConfig> configProvider;

  public FirebaseAuthorizer_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseAuthConfig> configProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseAuthorizer get() {
    // The FirebaseAuth provider is read before the config provider, matching the constructor's
    // parameter order.
    return newInstance(firebaseAuthProvider.get(), configProvider.get());
  }

  public static FirebaseAuthorizer_Factory create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseAuthConfig> configProvider) {
    return new FirebaseAuthorizer_Factory(firebaseAuthProvider, configProvider);
  }

  public static FirebaseAuthorizer newInstance(FirebaseAuth firebaseAuth,
      FirebaseAuthConfig config) {
    return new FirebaseAuthorizer(firebaseAuth, config);
  }
}
