/*
 * Turns the root Config into a DatabaseConfig for Dagger. get() fetches the Config from its
 * provider and hands it to DatabaseModule.dbConfig through the static dbConfig method, which
 * throws NullPointerException if the module returns null.
 */
package org.brivalix.common.server.framework.database;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.DatabaseConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_DbConfigFactory implements Factory<DatabaseConfig> {
  private final Provider<Config> configProvider;

  public DatabaseModule_DbConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DatabaseConfig get() {
    return dbConfig(configProvider.get());
  }

  public static DatabaseModule_DbConfigFactory create(Provider<Config> configProvider) {
    return new DatabaseModule_DbConfigFactory(configProvider);
  }

  // Static entry for callers that already hold a Config and have no provider; it applies the same
  // null check as get().
  public static DatabaseConfig dbConfig(Config config) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.dbConfig(config));
  }
}
