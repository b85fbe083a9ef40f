package org.brivalix.common.server.framework.auth.firebase;

import com.google.common.base.Preconditions;

import java.util.List;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * The {@code firebaseAuth} section of the configuration.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface FirebaseAuthConfig {

  /** The service account JSON, base64 encoded. Firebase authorization is off when empty. */
  String getServiceAccountBase64();

  /** The Firebase project whose ID tokens are accepted. */
  String getProjectId();

  /** Accept tokens whose e-mail is not verified. */
  boolean isAllowUnverifiedEmail();

  /** E-mail domains that are accepted; any domain when empty. */
  List<String> getAllowedGoogleDomains();

  /** Paths that are not guarded; used when includedPaths is empty. */
  List<String> getExcludedPaths();

  /** Paths that are guarded; when empty, all paths but excludedPaths are. */
  List<String> getIncludedPaths();

  @Value.Check
  default void check() {
    Preconditions.checkArgument(
        getServiceAccountBase64().isEmpty() || !getProjectId().isEmpty(),
        "projectId must be set when serviceAccountBase64 is.");
    Preconditions.checkArgument(
        getIncludedPaths().isEmpty() || getExcludedPaths().isEmpty(),
        "Only one of includedPaths and excludedPaths may be set.");
  }
}
