package org.brivalix.common.server.framework.auth.jwt;

import java.security.PublicKey;
import java.time.Clock;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.immutables.value.Value;

/** Fetches the public keys served at a URL and caches them until they expire. */
public class PublicKeysManager {

  public interface Factory {
    PublicKeysManager create(String publicKeysUrl);
  }

  @Value.Immutable
  interface CachedPublicKeys {
    Instant expirationTime();

    Map<String, PublicKey> keys();
  }

  PublicKeysManager(String publicKeysUrl, Clock clock) {}

  public CompletableFuture<PublicKey> getById(String keyId) {
    throw new UnsupportedOperationException();
  }
}
