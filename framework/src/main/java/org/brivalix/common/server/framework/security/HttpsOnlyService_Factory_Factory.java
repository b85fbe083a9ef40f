/*
 * Builds HttpsOnlyService.Factory instances for injection, resolving SecurityConfig from its
 * provider on every get() call.
 */
package org.brivalix.common.server.framework.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.SecurityConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HttpsOnlyService_Factory_Factory implements Factory<HttpsOnlyService.Factory> {
  private final Provider<SecurityConfig> configProvider;

  public HttpsOnlyService_Factory_Factory(Provider<SecurityConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public HttpsOnlyService.Factory get() {
    return newInstance(configProvider.get());
  }

  public static HttpsOnlyService_Factory_Factory create(
      Provider<SecurityConfig> configProvider) {
    return new HttpsOnlyService_Factory_Factory(configProvider);
  }

  public static HttpsOnlyService.Factory newInstance(SecurityConfig config) {
    return new HttpsOnlyService.Factory(config);
  }
}
