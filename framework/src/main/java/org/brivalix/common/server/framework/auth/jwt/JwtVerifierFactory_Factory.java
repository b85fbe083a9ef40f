/*
 * Supplies JwtVerifierFactory instances, the implementation that JwtModule binds to
 * JwtVerifier.Factory. Its one dependency is the PublicKeysManager.Factory binding from that same
 * module.
 */
package org.brivalix.common.server.framework.auth.jwt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class JwtVerifierFactory_Factory implements Factory<JwtVerifierFactory> {
  private final Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider;

  public JwtVerifierFactory_Factory(
      Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider) {
    this.publicKeysManagerFactoryProvider = publicKeysManagerFactoryProvider;
  }

  @Override
  public JwtVerifierFactory get() {
    // The provider is passed through unresolved, so PublicKeysManager.Factory is only looked up
    // when JwtVerifierFactory calls it, not when this get runs.
    return newInstance(publicKeysManagerFactoryProvider);
  }

  public static JwtVerifierFactory_Factory create(
      Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider) {
    return new JwtVerifierFactory_Factory(publicKeysManagerFactoryProvider);
  }

  public static JwtVerifierFactory newInstance(
      Provider<PublicKeysManager.Factory> publicKeysManagerFactoryProvider) {
    return new JwtVerifierFactory(publicKeysManagerFactoryProvider);
  }
}
