/*
 * Dagger factory that derives a FirebaseAuth from a FirebaseApp through
 * FirebaseAuthModule.firebaseAuth, asking the app provider for its value only when get() runs. By
 * type it follows the FirebaseApp factory in the chain from config to app to auth. It caches
 * nothing, despite the Singleton scope metadata.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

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
public final class FirebaseAuthModule_FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final Provider<FirebaseApp> appProvider;

  public FirebaseAuthModule_FirebaseAuthFactory(Provider<FirebaseApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAuth get() {
    return firebaseAuth(appProvider.get());
  }

  public static FirebaseAuthModule_FirebaseAuthFactory create(Provider<FirebaseApp> appProvider) {
    return new FirebaseAuthModule_FirebaseAuthFactory(appProvider);
  }

  public static FirebaseAuth firebaseAuth(FirebaseApp app) {
    // A null result from the module method is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(FirebaseAuthModule.firebaseAuth(app));
  }
}
