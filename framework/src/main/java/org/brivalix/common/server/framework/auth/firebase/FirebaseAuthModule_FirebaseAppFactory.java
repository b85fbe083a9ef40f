/*
 * Dagger factory that builds a FirebaseApp from the FirebaseAuthConfig its provider returns,
 * calling FirebaseAuthModule.firebaseApp on every get(). The factory keeps no instance, so the
 * recorded Singleton scope is applied by whatever wraps it, not by this class, if one app is to be
 * shared.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.google.firebase.FirebaseApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAuthModule_FirebaseAppFactory implements Factory<FirebaseApp> {
  private final Provider<FirebaseAuthConfig> configProvider;

  public FirebaseAuthModule_FirebaseAppFactory(Provider<FirebaseAuthConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseApp get() {
    return firebaseApp(configProvider.get());
  }

  public static FirebaseAuthModule_FirebaseAppFactory create(
      Provider<FirebaseAuthConfig> configProvider) {
    return new FirebaseAuthModule_FirebaseAppFactory(configProvider);
  }

  public static FirebaseApp firebaseApp(FirebaseAuthConfig config) {
    // A null from the module method makes this throw instead of returning.
    return Preconditions.checkNotNullFromProvides(FirebaseAuthModule.firebaseApp(config));
  }
}
