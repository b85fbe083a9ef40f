/*
 * Supplies, as a Dagger Factory, the Set<Closeable> that DatabaseModule.close builds from a
 * DataSource and a ListeningExecutorService. Each get() pulls both inputs from their providers and
 * routes them through the static close method, which rejects a null result from the module.
 */
package org.brivalix.common.server.framework.database;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.Closeable;
import java.util.Set;

import javax.inject.Provider;
import javax.sql.DataSource;

/**
 * The scope metadata is empty, so nothing here keeps the set, and each get() asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata({"org.brivalix.common.server.framework.inject.CloseOnStop", "org.brivalix.common.server.framework.database.ForDatabase"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_CloseFactory implements Factory<Set<Closeable>> {
  private final Provider<DataSource> dataSourceProvider;

  private final Provider<ListeningExecutorService> executorProvider;

  public DatabaseModule_CloseFactory(Provider<DataSource> dataSourceProvider,
      Provider<ListeningExecutorService> executorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Set<Closeable> get() {
    return close(dataSourceProvider.get(), executorProvider.get());
  }

  public static DatabaseModule_CloseFactory create(Provider<DataSource> dataSourceProvider,
      Provider<ListeningExecutorService> executorProvider) {
    return new DatabaseModule_CloseFactory(dataSourceProvider, executorProvider);
  }

  public static Set<Closeable> close(DataSource dataSource, ListeningExecutorService executor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null set.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.close(dataSource, executor));
  }
}
