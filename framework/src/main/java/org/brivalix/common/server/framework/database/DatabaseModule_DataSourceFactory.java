/*
 * Builds the DataSource for Dagger by reading a DatabaseConfig from its provider and passing it to
 * DatabaseModule.dataSource. The static dataSource method lets callers skip the provider, and both
 * paths reject a null module result.
 */
package org.brivalix.common.server.framework.database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.sql.DataSource;

import org.brivalix.common.server.framework.config.DatabaseConfig;

/**
 * Singleton is recorded only as metadata for the component; get() itself calls the module on every
 * invocation without keeping the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_DataSourceFactory implements Factory<DataSource> {
  private final Provider<DatabaseConfig> configProvider;

  public DatabaseModule_DataSourceFactory(Provider<DatabaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DataSource get() {
    return dataSource(configProvider.get());
  }

  public static DatabaseModule_DataSourceFactory create(Provider<DatabaseConfig> configProvider) {
    return new DatabaseModule_DataSourceFactory(configProvider);
  }

  public static DataSource dataSource(DatabaseConfig config) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.dataSource(config));
  }
}
