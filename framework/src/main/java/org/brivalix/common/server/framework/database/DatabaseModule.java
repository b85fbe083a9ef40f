/*
 * Binds database access. The database config subtree becomes a DatabaseConfig, which configures a
 * Hikari connection pool. The pool and a dedicated executor feed a jOOQ DSLContext, and both pool
 * and executor are added to the set closed when the server stops. Every binding except that close
 * set is a singleton, so one pool and one executor serve all users.
 */
package org.brivalix.common.server.framework.database;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.io.Closeable;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Singleton;
import javax.sql.DataSource;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.DatabaseConfig;
import org.brivalix.common.server.framework.config.ModifiableDatabaseConfig;
import org.brivalix.common.server.framework.inject.CloseOnStop;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.jooq.tools.jdbc.JDBCUtils;

/** A pooled DataSource and a jOOQ context from the {@code database} section of the config. */
@Module(includes = ApplicationModule.class)
public abstract class DatabaseModule {

  @Provides
  @Singleton
  static DatabaseConfig dbConfig(Config config) {
    // ConfigBeanFactory fills the bean-style Modifiable through its setters, and a missing section
    // or field throws at startup; toImmutable then freezes the result.
    return ConfigBeanFactory.create(config.getConfig("database"), ModifiableDatabaseConfig.class)
        .toImmutable();
  }

  @Provides
  @Singleton
  static DataSource dataSource(DatabaseConfig config) {
    HikariConfig hikari = new HikariConfig();
    hikari.setJdbcUrl(config.getJdbcUrl());
    hikari.setUsername(config.getUsername());
    hikari.setPassword(config.getPassword());
    // Duration settings are converted to milliseconds, the unit Hikari takes.
    hikari.setLeakDetectionThreshold(config.getLeakDetectionThreshold().toMillis());
    hikari.setMaxLifetime(config.getConnectionMaxLifetime().toMillis());
    hikari.setConnectionTimeout(config.getConnectTimeout().toMillis());
    // A driver property (MariaDB's, in milliseconds): Hikari has no socket timeout of its own.
    hikari.addDataSourceProperty(
        "socketTimeout", String.valueOf(config.getSocketTimeout().toMillis()));
    return new HikariDataSource(hikari);
  }

  @Provides
  @Singleton
  @ForDatabase
  static ListeningExecutorService dbExecutor() {
    // An unbounded cached pool of daemon threads named database-0, database-1 and so on; being
    // daemons, they never keep the JVM from exiting.
    return MoreExecutors.listeningDecorator(
        Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setNameFormat("database-%d").setDaemon(true).build()));
  }

  @Provides
  @Singleton
  @ForDatabase
  static DSLContext dbContext(
      DataSource dataSource,
      DatabaseConfig config,
      @ForDatabase ListeningExecutorService dbExecutor) {
    // The executor runs jOOQ's asynchronous calls (fetchAsync, transactionAsync, ...).
    Configuration configuration =
        new DefaultConfiguration()
            .set(dataSource)
            .set(JDBCUtils.dialect(config.getJdbcUrl()))
            .set(dbExecutor);
    // A QueryLogger is attached only when the config turns query logging on.
    if (config.getLogQueries()) {
      configuration.set(new QueryLogger());
    }
    return DSL.using(configuration);
  }

  @Provides
  @ElementsIntoSet
  @CloseOnStop
  static Set<Closeable> close(
      DataSource dataSource, @ForDatabase ListeningExecutorService executor) {
    // The cast relies on the DataSource bound above being the HikariDataSource it creates; closing
    // it closes the pool. The executor becomes a Closeable through shutdown, which refuses new
    // tasks without waiting for running ones.
    return Set.of((HikariDataSource) dataSource, executor::shutdown);
  }

  /**
   * Never instantiated; Dagger calls only the static providers.
   */
  private DatabaseModule() {}
}
