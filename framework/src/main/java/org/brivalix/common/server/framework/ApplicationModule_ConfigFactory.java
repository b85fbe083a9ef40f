/*
 * Supplies the Config binding by calling ApplicationModule.config() and failing with a
 * NullPointerException if that returns null.
 */
package org.brivalix.common.server.framework;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata: this factory does not cache, so each
 * get() calls the module method again, and caching is left to whatever holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ConfigFactory implements Factory<Config> {
  @Override
  public Config get() {
    return config();
  }

  public static ApplicationModule_ConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Config config() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.config());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ConfigFactory INSTANCE = new ApplicationModule_ConfigFactory();
  }
}
