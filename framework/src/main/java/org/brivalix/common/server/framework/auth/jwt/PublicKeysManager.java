/*
 * getById asks keys() for the shared future of the cached key set and looks the id up once it
 * completes. keys() starts a fetch with WebClient when nothing is cached, the last fetch failed or
 * the cache expired; parse turns the response into an expiry time and a key map using parsePem.
 * The keys future is the only mutable state and is replaced only under the object's monitor.
 */
package org.brivalix.common.server.framework.auth.jwt;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.linecorp.armeria.client.WebClient;
import com.linecorp.armeria.common.AggregatedHttpResponse;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.ServerCacheControl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.time.Clock;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.immutables.value.Value;

/**
 * Fetches the public keys served at a URL (a JSON object of key id to PEM, either a {@code PUBLIC
 * KEY} or an X.509 {@code CERTIFICATE}) and caches them until the max-age of the response passes.
 */
public class PublicKeysManager {

  public interface Factory {
    PublicKeysManager create(String publicKeysUrl);
  }

  /**
   * One fetch's result; all its keys expire together.
   */
  @Value.Immutable
  interface CachedPublicKeys {
    Instant expirationTime();

    Map<String, PublicKey> keys();
  }

  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static final TypeReference<Map<String, String>> PEMS = new TypeReference<>() {};

  private final String publicKeysUrl;
  /**
   * Also handed to verifiers through clock(), so token expiry and cache expiry use the same time
   * source.
   */
  private final Clock clock;

  // Guarded by this.
  private CompletableFuture<CachedPublicKeys> keys;

  PublicKeysManager(String publicKeysUrl, Clock clock) {
    this.publicKeysUrl = publicKeysUrl;
    this.clock = clock;
  }

  /** Completes with the key of the given id, fetching the keys first when none are cached. */
  public CompletableFuture<PublicKey> getById(String keyId) {
    return keys()
        .thenApply(
            cached -> {
              // A null or unknown id fails the returned future with IllegalArgumentException; the
              // cache is left as it is and no new fetch starts.
              PublicKey key = keyId == null ? null : cached.keys().get(keyId);
              if (key == null) {
                throw new IllegalArgumentException("Unknown key id: " + keyId);
              }
              return key;
            });
  }

  Clock clock() {
    return clock;
  }

  private synchronized CompletableFuture<CachedPublicKeys> keys() {
    // Order matters: join is reached only for a future that is done and not exceptional, so it
    // neither blocks nor throws. A fetch still in flight is returned as is, so concurrent callers
    // share it.
    if (keys == null
        || keys.isCompletedExceptionally()
        || (keys.isDone() && !clock.instant().isBefore(keys.join().expirationTime()))) {
      keys = WebClient.of().get(publicKeysUrl).aggregate().thenApply(this::parse);
    }
    return keys;
  }

  private CachedPublicKeys parse(AggregatedHttpResponse response) {
    // Throwing here fails the cached future, so the next keys() call fetches again.
    if (!response.status().equals(HttpStatus.OK)) {
      throw new IllegalStateException(
          "Fetching public keys from " + publicKeysUrl + " failed: " + response.status());
    }
    // With no Cache-Control header the empty string is parsed. The clamp below turns a negative
    // max-age into 0, so such keys expire at once. Example: max-age=3600 keeps the keys for one
    // hour after parsing.
    long maxAge =
        ServerCacheControl.parse(response.headers().get(HttpHeaderNames.CACHE_CONTROL, ""))
            .maxAgeSeconds();
    ImmutableCachedPublicKeys.Builder cached =
        ImmutableCachedPublicKeys.builder()
            .expirationTime(clock.instant().plusSeconds(Math.max(0, maxAge)));
    try {
      for (Map.Entry<String, String> pem :
          MAPPER.readValue(response.contentUtf8(), PEMS).entrySet()) {
        cached.putKeys(pem.getKey(), parsePem(pem.getValue()));
      }
    } catch (IOException | GeneralSecurityException e) {
      throw new IllegalStateException("Invalid public keys at " + publicKeysUrl, e);
    }
    return cached.build();
  }

  private static PublicKey parsePem(String pem) throws GeneralSecurityException {
    // Certificates go whole to the X.509 factory; any other entry is treated as a bare key.
    if (pem.contains("CERTIFICATE")) {
      return CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)))
          .getPublicKey();
    }
    X509EncodedKeySpec spec =
        new X509EncodedKeySpec(
            Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "")));
    try {
      // The PEM does not state the key type, so RSA is tried first and EC on a spec mismatch.
      return KeyFactory.getInstance("RSA").generatePublic(spec);
    } catch (InvalidKeySpecException e) {
      return KeyFactory.getInstance("EC").generatePublic(spec);
    }
  }
}
