/*
 * Exercises DatabaseModule end to end against a live database. start() puts the connection
 * settings into system properties, clears Typesafe Config's caches so they are read, builds the
 * Dagger component, hooks a capturing appender onto the QueryLogger logger and recreates an empty
 * person table. The tests insert and read rows, check whether statements were logged, map rows
 * onto the immutable Person and close the CloseOnStop set the way the server does. stop() runs
 * after each test: it detaches the appenders, closes the component if one was built and clears the
 * properties, so the next test starts from a clean configuration.
 */
package org.brivalix.common.server.framework.database;

import static org.assertj.core.api.Assertions.assertThat;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.table;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.typesafe.config.ConfigFactory;
import com.zaxxer.hikari.HikariDataSource;

import dagger.Component;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;
import javax.sql.DataSource;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.brivalix.common.server.framework.immutables.CurioStyle;
import org.brivalix.common.server.framework.inject.CloseOnStop;
import org.immutables.value.Value;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.SQLDialect;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against the MariaDB that {@code .ci/run} sets up; the environment variables
 * DATABASE_TEST_JDBC_URL, DATABASE_TEST_USERNAME and DATABASE_TEST_PASSWORD point elsewhere.
 */
class DatabaseModuleTest {

  /**
   * Dagger component built from DatabaseModule alone. Each accessor exposes one binding the tests
   * check, and closeOnStop yields the closeables that closeLikeTheServer shuts.
   */
  @Singleton
  @Component(modules = DatabaseModule.class)
  interface TestComponent {
    @ForDatabase
    DSLContext db();

    DataSource dataSource();

    @ForDatabase
    ListeningExecutorService executor();

    @CloseOnStop
    Set<Closeable> closeOnStop();
  }

  /**
   * Immutable value that mapsRecordsOntoValues fills from selected rows; its two accessors share
   * their names with the NAME and AGE columns.
   */
  @Value.Immutable
  @CurioStyle
  public interface Person {
    String name();

    int age();

    /**
     * Lets tests write new Person.Builder() rather than naming the ImmutablePerson type directly.
     */
    class Builder extends ImmutablePerson.Builder {}
  }

  /**
   * Table and columns are defined only by name, so the same constants serve both the DDL in
   * start() and the queries in the tests.
   */
  private static final Table<?> PERSON = table(name("database_module_test_person"));
  private static final Field<String> NAME = field(name("name"), String.class);
  private static final Field<Integer> AGE = field(name("age"), Integer.class);

  /**
   * Thread-safe list holding the formatted text of each QueryLogger event; the appender adds to it
   * and the assertions read it.
   */
  private final List<String> logged = new CopyOnWriteArrayList<>();
  private TestComponent component;

  /**
   * logQueries switches statement logging on or off for the component built here. The properties
   * must be set and the caches invalidated before create(), or the component could see
   * configuration left over from an earlier test.
   */
  private DSLContext start(boolean logQueries) {
    System.setProperty(
        "database.jdbcUrl", setting("JDBC_URL", "jdbc:mariadb://localhost:3306/brivalix_test"));
    System.setProperty("database.username", setting("USERNAME", "brivalix_test"));
    System.setProperty("database.password", setting("PASSWORD", "brivalix_test"));
    System.setProperty("database.logQueries", String.valueOf(logQueries));
    ConfigFactory.invalidateCaches();
    component = DaggerDatabaseModuleTest_TestComponent.create();

    // Keeps only each event's formatted message, which is the text the logging assertions match
    // against.
    AbstractAppender appender =
        new AbstractAppender("captured", null, null, true, Property.EMPTY_ARRAY) {
          @Override
          public void append(LogEvent event) {
            logged.add(event.getMessage().getFormattedMessage());
          }
        };
    appender.start();
    Logger queryLogger = (Logger) LogManager.getLogger(QueryLogger.class);
    // INFO lets events at INFO and above reach the appender, whatever level the logging
    // configuration sets.
    queryLogger.setLevel(Level.INFO);
    queryLogger.addAppender(appender);

    DSLContext db = component.db();
    // Dropping and recreating the table gives every test an empty table, so fetchOne and the
    // mapped list see only rows that test inserted.
    db.dropTableIfExists(PERSON).execute();
    db.createTable(PERSON).column(NAME).column(AGE).execute();
    return db;
  }

  /**
   * For example, USERNAME reads DATABASE_TEST_USERNAME; when that variable is unset, localDefault
   * is returned.
   */
  private static String setting(String name, String localDefault) {
    String value = System.getenv("DATABASE_TEST_" + name);
    return value != null ? value : localDefault;
  }

  @AfterEach
  void stop() throws IOException {
    Logger queryLogger = (Logger) LogManager.getLogger(QueryLogger.class);
    // Removes every appender on the logger, including the one start() added, so captures do not
    // pile up across tests.
    queryLogger.getAppenders().values().forEach(queryLogger::removeAppender);
    // component stays null when a test fails before start() builds it.
    if (component != null) {
      closeLikeTheServer();
    }
    // Clears exactly the four properties start() sets; the cache invalidation that follows keeps
    // the next test from reading them.
    for (String key : List.of("jdbcUrl", "username", "password", "logQueries")) {
      System.clearProperty("database." + key);
    }
    ConfigFactory.invalidateCaches();
  }

  /**
   * Closes the closeables in iteration order. An IOException from one ends the loop and leaves the
   * rest open.
   */
  private void closeLikeTheServer() throws IOException {
    for (Closeable closeable : component.closeOnStop()) {
      closeable.close();
    }
  }

  @Test
  void insertsAndSelectsWithBindParametersAndLogsTheStatements() {
    DSLContext db = start(true);

    // getSQL() renders bind parameters as ? placeholders, so the value must not appear there; the
    // logged line, by contrast, is expected to show the values inlined.
    String insert = db.insertInto(PERSON, NAME, AGE).values("Ada", 36).getSQL();
    db.insertInto(PERSON, NAME, AGE).values("Ada", 36).execute();

    assertThat(db.dialect()).isEqualTo(SQLDialect.MARIADB);
    assertThat(insert).doesNotContain("Ada").contains("?");
    assertThat(db.select(AGE).from(PERSON).where(NAME.eq("Ada")).fetchOne(AGE)).isEqualTo(36);
    assertThat(logged)
        .anyMatch(line -> line.startsWith("insert into") && line.contains("values ('Ada', 36)"));
  }

  @Test
  void logsNothingWhenLogQueriesIsOff() {
    start(false).insertInto(PERSON, NAME, AGE).values("Ada", 36).execute();

    assertThat(logged).isEmpty();
  }

  @Test
  void mapsRecordsOntoValues() {
    DSLContext db = start(false);
    db.insertInto(PERSON, NAME, AGE).values("Ada", 36).execute();

    // derive returns a new configuration that adds the SFM record mapper provider, and fetchInto
    // then uses it to build Person from the NAME and AGE columns.
    List<Person> people =
        DSL.using(db.configuration().derive(DatabaseUtil.sfmRecordMapperProvider()))
            .select(NAME, AGE)
            .from(PERSON)
            .fetchInto(Person.class);

    assertThat(people).containsExactly(new Person.Builder().name("Ada").age(36).build());
  }

  @Test
  void closeOnStopClosesTheDataSourceAndTheExecutor() throws IOException {
    start(false);

    closeLikeTheServer();

    // The binding is declared as DataSource, so the cast relies on the module supplying a
    // HikariDataSource.
    assertThat(((HikariDataSource) component.dataSource()).isClosed()).isTrue();
    assertThat(component.executor().isShutdown()).isTrue();
  }
}
