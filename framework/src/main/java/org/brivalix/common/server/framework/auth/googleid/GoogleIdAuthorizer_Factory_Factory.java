/*
 * Supplies GoogleIdAuthorizer.Factory instances to the injection graph. It pulls a
 * GoogleIdTokenVerifier from its provider and passes it to the Factory constructor.
 */
package org.brivalix.common.server.framework.auth.googleid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.brivalix.curiostack.gcloud.core.auth.GoogleIdTokenVerifier;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GoogleIdAuthorizer_Factory_Factory implements Factory<GoogleIdAuthorizer.Factory> {
  private final Provider<GoogleIdTokenVerifier> verifierProvider;

  public GoogleIdAuthorizer_Factory_Factory(Provider<GoogleIdTokenVerifier> verifierProvider) {
    this.verifierProvider = verifierProvider;
  }

  @Override
  public GoogleIdAuthorizer.Factory get() {
    // Each call asks the provider again and builds a fresh Factory, so nothing is cached here;
    // whether the verifier is shared depends on how its provider is scoped.
    return newInstance(verifierProvider.get());
  }

  public static GoogleIdAuthorizer_Factory_Factory create(
      Provider<GoogleIdTokenVerifier> verifierProvider) {
    return new GoogleIdAuthorizer_Factory_Factory(verifierProvider);
  }

  public static GoogleIdAuthorizer.Factory newInstance(GoogleIdTokenVerifier verifier) {
    return new GoogleIdAuthorizer.Factory(verifier);
  }
}
