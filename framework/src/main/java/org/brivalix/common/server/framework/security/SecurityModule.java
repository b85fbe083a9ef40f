package org.brivalix.common.server.framework.security;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigBeanFactory;

import dagger.Provides;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ApplicationModule;
import org.brivalix.common.server.framework.config.ModifiableSecurityConfig;
import org.brivalix.common.server.framework.config.SecurityConfig;

/** The module containing common APIs for setting up security. */
@dagger.Module(includes = ApplicationModule.class)
public abstract class SecurityModule {

  /** Provides the base options for setting up security. */
  @Provides
  @Singleton
  static SecurityConfig securityConfig(Config config) {
    // A missing "security" section makes getConfig throw ConfigException.Missing when this config
    // is first injected. The mutable bean is frozen with toImmutable before it is shared.
    return ConfigBeanFactory.create(config.getConfig("security"), ModifiableSecurityConfig.class)
        .toImmutable();
  }

  private SecurityModule() {}
}
