// Stand-in for Google's sign-in service client (not rebuilt here): verifies Google ID tokens with
// google-api-client's verifier, off the event loop.
package org.brivalix.curiostack.gcloud.core.auth;

import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.linecorp.armeria.common.CommonPools;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/** Verifies Google ID tokens against the certificates at a URL and an audience. */
public class GoogleIdTokenVerifier {

  private final com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier verifier;

  public GoogleIdTokenVerifier(String publicCertsUrl, String audience) {
    verifier =
        new com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier.Builder(
                new NetHttpTransport(), GsonFactory.getDefaultInstance())
            .setPublicCertsEncodedUrl(publicCertsUrl)
            .setAudience(List.of(audience))
            .build();
  }

  /** Completes with the token, or fails when it does not verify. */
  public CompletableFuture<GoogleIdToken> verify(String token) {
    return CompletableFuture.supplyAsync(
        () -> {
          GoogleIdToken idToken;
          try {
            idToken = verifier.verify(token);
          } catch (Exception e) {
            throw new CompletionException(e);
          }
          if (idToken == null) {
            throw new CompletionException(new GeneralSecurityException("Invalid Google ID token."));
          }
          return idToken;
        },
        CommonPools.blockingTaskExecutor());
  }
}
