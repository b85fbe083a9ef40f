/*
 * Supplies SecurityConfig for injection by passing the root Config to
 * SecurityModule.securityConfig. That method binds the "security" section into a
 * ModifiableSecurityConfig and freezes it with toImmutable().
 */
package org.brivalix.common.server.framework.security;

import com.typesafe.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.SecurityConfig;

/**
 * A {@link Factory} for creating instances of {@link SecurityConfig} needed for dependency
 * injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityModule_SecurityConfigFactory implements Factory<SecurityConfig> {
  private final Provider<Config> configProvider;

  public SecurityModule_SecurityConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SecurityConfig get() {
    return securityConfig(configProvider.get());
  }

  public static SecurityModule_SecurityConfigFactory create(Provider<Config> configProvider) {
    return new SecurityModule_SecurityConfigFactory(configProvider);
  }

  public static SecurityConfig securityConfig(Config config) {
    // Throws NullPointerException if securityConfig returns null. A missing or mistyped "security"
    // section fails earlier, inside Typesafe Config's getConfig or ConfigBeanFactory.
    return Preconditions.checkNotNullFromProvides(SecurityModule.securityConfig(config));
  }
}
