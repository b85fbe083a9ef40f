package org.brivalix.common.server.framework;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import dagger.Module;
import dagger.Provides;

import java.time.Clock;

import javax.inject.Singleton;

/**
 * Provides the application's configuration and clock.
 */
@Module
public abstract class ApplicationModule {

  /**
   * The application's {@code application.conf} (with system properties over it) over the
   * {@code reference.conf} files on the classpath, the framework's among them.
   */
  @Provides
  @Singleton
  static Config config() {
    return ConfigFactory.load();
  }

  @Provides
  static Clock clock() {
    return Clock.systemUTC();
  }

  private ApplicationModule() {}
}
