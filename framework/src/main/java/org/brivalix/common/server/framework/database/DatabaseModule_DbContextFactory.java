/*
 * Supplies the jOOQ DSLContext qualified by ForDatabase, built from three inputs: the DataSource,
 * the DatabaseConfig and the database executor. Each get() resolves all three providers and passes
 * them to DatabaseModule.dbContext through the static dbContext method. The factory stores only
 * providers, so which instances are shared depends on how the component binds them.
 */
package org.brivalix.common.server.framework.database;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.sql.DataSource;

import org.brivalix.common.server.framework.config.DatabaseConfig;
import org.jooq.DSLContext;

/**
 * The Singleton scope and the ForDatabase qualifier are recorded here for the component, but this
 * factory keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.brivalix.common.server.framework.database.ForDatabase")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_DbContextFactory implements Factory<DSLContext> {
  private final Provider<DataSource> dataSourceProvider;

  private final Provider<DatabaseConfig> configProvider;

  private final Provider<ListeningExecutorService> dbExecutorProvider;

  public DatabaseModule_DbContextFactory(Provider<DataSource> dataSourceProvider,
      Provider<DatabaseConfig> configProvider,
      Provider<ListeningExecutorService> dbExecutorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
    this.dbExecutorProvider = dbExecutorProvider;
  }

  @Override
  public DSLContext get() {
    // Java evaluates arguments left to right, so the DataSource is requested first. A failure
    // there surfaces before the config or the executor is requested.
    return dbContext(dataSourceProvider.get(), configProvider.get(), dbExecutorProvider.get());
  }

  public static DatabaseModule_DbContextFactory create(Provider<DataSource> dataSourceProvider,
      Provider<DatabaseConfig> configProvider,
      Provider<ListeningExecutorService> dbExecutorProvider) {
    return new DatabaseModule_DbContextFactory(dataSourceProvider, configProvider, dbExecutorProvider);
  }

  public static DSLContext dbContext(DataSource dataSource, DatabaseConfig config,
      ListeningExecutorService dbExecutor) {
    // Throws NullPointerException if the module yields null instead of a DSLContext.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.dbContext(dataSource, config, dbExecutor));
  }
}
