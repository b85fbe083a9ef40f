package org.brivalix.common.server.framework.database;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.io.Closeable;
import java.util.Set;

import javax.inject.Singleton;
import javax.sql.DataSource;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.DatabaseConfig;
import org.brivalix.common.server.framework.config.ModifiableDatabaseConfig;
import org.brivalix.common.server.framework.inject.CloseOnStop;
import org.jooq.DSLContext;

/** A pooled DataSource and a jOOQ context from the {@code database} section of the config. */
@Module(includes = ApplicationModule.class)
public abstract class DatabaseModule {

  @Provides
  @Singleton
  static DatabaseConfig dbConfig(Config config) {
    return ConfigBeanFactory.create(config.getConfig("database"), ModifiableDatabaseConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static DataSource dataSource(DatabaseConfig config) {
    throw new UnsupportedOperationException();
  }

  @Provides
  @Singleton
  @ForDatabase
  static ListeningExecutorService dbExecutor() {
    throw new UnsupportedOperationException();
  }

  @Provides
  @Singleton
  static DSLContext dbContext(
      DataSource dataSource,
      DatabaseConfig config,
      @ForDatabase ListeningExecutorService dbExecutor) {
    throw new UnsupportedOperationException();
  }

  @Provides
  @ElementsIntoSet
  @CloseOnStop
  static Set<Closeable> close(
      DataSource dataSource, @ForDatabase ListeningExecutorService executor) {
    throw new UnsupportedOperationException();
  }

  private DatabaseModule() {}
}
