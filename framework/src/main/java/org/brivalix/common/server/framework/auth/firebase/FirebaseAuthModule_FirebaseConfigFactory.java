/*
 * Dagger factory that reads the Firebase authentication settings out of the root Config by calling
 * FirebaseAuthModule.firebaseConfig each time get() runs. The resulting FirebaseAuthConfig is the
 * type taken as input by the FirebaseApp and FirebaseAuthorizer factories. The Singleton scope is
 * metadata only, with no caching in this class.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.typesafe.config.Config;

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
public final class FirebaseAuthModule_FirebaseConfigFactory implements Factory<FirebaseAuthConfig> {
  private final Provider<Config> configProvider;

  public FirebaseAuthModule_FirebaseConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseAuthConfig get() {
    return firebaseConfig(configProvider.get());
  }

  public static FirebaseAuthModule_FirebaseConfigFactory create(Provider<Config> configProvider) {
    return new FirebaseAuthModule_FirebaseConfigFactory(configProvider);
  }

  public static FirebaseAuthConfig firebaseConfig(Config config) {
    // Throws if the module method yields null.
    return Preconditions.checkNotNullFromProvides(FirebaseAuthModule.firebaseConfig(config));
  }
}
