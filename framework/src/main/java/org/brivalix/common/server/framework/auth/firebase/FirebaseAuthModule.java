/*
 * Reads the firebaseAuth config section and turns it into a FirebaseAuth instance. The section is
 * decoded into the config bean, the base64 service account into credentials, and the credentials
 * into a named FirebaseApp. FirebaseAuth is then taken from that app. All three are singletons, so
 * each component initializes the app once.
 */
package org.brivalix.common.server.framework.auth.firebase;

import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Module;
import dagger.Provides;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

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
    // This decoding runs only when something injects the app, so a configuration without a service
    // account leaves it unused.
    byte[] serviceAccount = Base64.getDecoder().decode(config.getServiceAccountBase64());
    ServiceAccountCredentials credentials;
    try {
      credentials = ServiceAccountCredentials.fromStream(new ByteArrayInputStream(serviceAccount));
    } catch (IOException e) {
      throw new UncheckedIOException("Could not read the Firebase service account.", e);
    }
    FirebaseOptions options =
        FirebaseOptions.builder()
            .setCredentials(credentials)
            .setProjectId(config.getProjectId())
            .build();
    // Named after the project, so that it does not take the application's default app.
    return FirebaseApp.initializeApp(options, config.getProjectId());
  }

  @Provides
  @Singleton
  static FirebaseAuth firebaseAuth(FirebaseApp app) {
    // Bound to this named app, not to the default instance.
    return FirebaseAuth.getInstance(app);
  }

  private FirebaseAuthModule() {}
}
