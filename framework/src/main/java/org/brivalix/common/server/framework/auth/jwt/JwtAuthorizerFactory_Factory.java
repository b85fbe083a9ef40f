/*
 * Supplies JwtAuthorizerFactory instances, the implementation that JwtModule binds to
 * JwtAuthorizer.Factory.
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
public final class JwtAuthorizerFactory_Factory implements Factory<JwtAuthorizerFactory> {
  private final Provider<JwtVerifier.Factory> verifierProvider;

  public JwtAuthorizerFactory_Factory(Provider<JwtVerifier.Factory> verifierProvider) {
    this.verifierProvider = verifierProvider;
  }

  @Override
  public JwtAuthorizerFactory get() {
    // The provider itself is handed over rather than a resolved JwtVerifier.Factory, so the
    // verifier factory is looked up only when JwtAuthorizerFactory asks for it, not when this get
    // runs.
    return newInstance(verifierProvider);
  }

  public static JwtAuthorizerFactory_Factory create(Provider<JwtVerifier.Factory> verifierProvider) {
    return new JwtAuthorizerFactory_Factory(verifierProvider);
  }

  public static JwtAuthorizerFactory newInstance(Provider<JwtVerifier.Factory> verifierProvider) {
    return new JwtAuthorizerFactory(verifierProvider);
  }
}
