/*
 * Provides the ForDatabase ListeningExecutorService from DatabaseModule.dbExecutor. That method
 * takes no inputs, so the factory has no fields and one shared factory instance serves every
 * caller.
 */
package org.brivalix.common.server.framework.database;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("org.brivalix.common.server.framework.database.ForDatabase")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_DbExecutorFactory implements Factory<ListeningExecutorService> {
  @Override
  public ListeningExecutorService get() {
    return dbExecutor();
  }

  // Returns the single InstanceHolder instance, which the JVM creates on first access to the
  // holder class.
  public static DatabaseModule_DbExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListeningExecutorService dbExecutor() {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.dbExecutor());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_DbExecutorFactory INSTANCE = new DatabaseModule_DbExecutorFactory();
  }
}
