package org.brivalix.common.server.framework.auth.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;

/** Provides Firebase authentication from the {@code firebaseAuth} section of the config. */
@Module(includes = ApplicationModule.class)
public abstract class FirebaseAuthModule {

  @Provides
  @Singleton
  static FirebaseAuthConfig firebaseConfig(Config config) {
    return ConfigBeanFactory.create(
            config.getConfig("firebaseAuth"), ModifiableFirebaseAuthConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static FirebaseApp firebaseApp(FirebaseAuthConfig config) {
    throw new UnsupportedOperationException();
  }

  @Provides
  @Singleton
  static FirebaseAuth firebaseAuth(FirebaseApp app) {
    return FirebaseAuth.getInstance(app);
  }

  private FirebaseAuthModule() {}
}
