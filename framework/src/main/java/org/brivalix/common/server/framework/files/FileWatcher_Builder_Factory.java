/*
 * Dagger factory that returns a fresh FileWatcher.Builder on each get(), because newInstance()
 * calls the constructor every time. The factory itself is stateless and shared through
 * InstanceHolder.
 */
package org.brivalix.common.server.framework.files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as metadata; nothing in this class caches a builder.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileWatcher_Builder_Factory implements Factory<FileWatcher.Builder> {
  @Override
  public FileWatcher.Builder get() {
    return newInstance();
  }

  public static FileWatcher_Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileWatcher.Builder newInstance() {
    return new FileWatcher.Builder();
  }

  private static final class InstanceHolder {
    private static final FileWatcher_Builder_Factory INSTANCE = new FileWatcher_Builder_Factory();
  }
}
