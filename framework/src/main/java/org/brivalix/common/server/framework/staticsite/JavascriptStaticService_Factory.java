/*
 * Builds JavascriptStaticService objects for dependency injection: get asks the held Config
 * provider for a value and hands it to newInstance, which calls the service constructor directly,
 * while create wraps a given provider in a new factory.
 */
package org.brivalix.common.server.framework.staticsite;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JavascriptStaticService_Factory implements Factory<JavascriptStaticService> {
  private final Provider<Config> globalConfigProvider;

  public JavascriptStaticService_Factory(Provider<Config> globalConfigProvider) {
    this.globalConfigProvider = globalConfigProvider;
  }

  @Override
  public JavascriptStaticService get() {
    // Each call asks the provider again and constructs a new service, so instances are never
    // cached here.
    return newInstance(globalConfigProvider.get());
  }

  public static JavascriptStaticService_Factory create(
      Provider<Config> globalConfigProvider) {
    return new JavascriptStaticService_Factory(globalConfigProvider);
  }

  public static JavascriptStaticService newInstance(Config globalConfig) {
    return new JavascriptStaticService(globalConfig);
  }
}
