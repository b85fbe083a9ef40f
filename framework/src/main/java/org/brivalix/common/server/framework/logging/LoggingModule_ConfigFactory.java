/*
 * Supplies the singleton-scoped LoggingConfig by reading it from the application Config through
 * LoggingModule.config. Each get() pulls the Config from its provider and delegates to the public
 * static config method, which callers may also invoke directly with a Config in hand.
 */
package org.brivalix.common.server.framework.logging;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.LoggingConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggingModule_ConfigFactory implements Factory<LoggingConfig> {
  private final Provider<Config> configProvider;

  public LoggingModule_ConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LoggingConfig get() {
    return config(configProvider.get());
  }

  public static LoggingModule_ConfigFactory create(Provider<Config> configProvider) {
    return new LoggingModule_ConfigFactory(configProvider);
  }

  /**
   * A null result from LoggingModule.config is turned into a NullPointerException, so this binding
   * never yields null.
   */
  public static LoggingConfig config(Config config) {
    return Preconditions.checkNotNullFromProvides(
        LoggingModule.config(config));
  }
}
