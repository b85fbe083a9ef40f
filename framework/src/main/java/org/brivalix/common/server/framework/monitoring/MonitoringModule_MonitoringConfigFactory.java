/*
 * Builds the MonitoringConfig: each get() reads the root Config from its provider and hands it to
 * MonitoringModule.monitoringConfig, which parses the monitoring section. A null result is
 * rejected with a NullPointerException.
 */
package org.brivalix.common.server.framework.monitoring;

import com.typesafe.config.Config;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.common.server.framework.config.MonitoringConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_MonitoringConfigFactory implements Factory<MonitoringConfig> {
  private final Provider<Config> configProvider;

  public MonitoringModule_MonitoringConfigFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MonitoringConfig get() {
    // Nothing is cached here, so every call parses the section again into a new immutable config.
    return monitoringConfig(configProvider.get());
  }

  public static MonitoringModule_MonitoringConfigFactory create(Provider<Config> configProvider) {
    return new MonitoringModule_MonitoringConfigFactory(configProvider);
  }

  public static MonitoringConfig monitoringConfig(Config config) {
    return Preconditions.checkNotNullFromProvides(MonitoringModule.monitoringConfig(config));
  }
}
