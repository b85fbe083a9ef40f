package org.brivalix.common.server.framework.auth.jwt;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.security.PublicKey;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link PublicKeysManager.CachedPublicKeys}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCachedPublicKeys.builder()}.
 */
@Generated(from = "PublicKeysManager.CachedPublicKeys", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final class ImmutableCachedPublicKeys implements PublicKeysManager.CachedPublicKeys {
  private final Instant expirationTime;
  private final ImmutableMap<String, PublicKey> keys;

  private ImmutableCachedPublicKeys(Instant expirationTime, ImmutableMap<String, PublicKey> keys) {
    this.expirationTime = expirationTime;
    this.keys = keys;
  }

  /**
   * @return The value of the {@code expirationTime} attribute
   */
  @Override
  public Instant expirationTime() {
    return expirationTime;
  }

  /**
   * @return The value of the {@code keys} attribute
   */
  @Override
  public ImmutableMap<String, PublicKey> keys() {
    return keys;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PublicKeysManager.CachedPublicKeys#expirationTime() expirationTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expirationTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCachedPublicKeys withExpirationTime(Instant value) {
    if (this.expirationTime == value) return this;
    Instant newValue = Objects.requireNonNull(value, "expirationTime");
    return new ImmutableCachedPublicKeys(newValue, this.keys);
  }

  /**
   * Copy the current immutable object by replacing the {@link PublicKeysManager.CachedPublicKeys#keys() keys} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the keys map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCachedPublicKeys withKeys(Map<String, ? extends PublicKey> entries) {
    if (this.keys == entries) return this;
    ImmutableMap<String, PublicKey> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableCachedPublicKeys(this.expirationTime, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCachedPublicKeys} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCachedPublicKeys
        && equalTo(0, (ImmutableCachedPublicKeys) another);
  }

  private boolean equalTo(int synthetic, ImmutableCachedPublicKeys another) {
    return expirationTime.equals(another.expirationTime)
        && keys.equals(another.keys);
  }

  /**
   * Computes a hash code from attributes: {@code expirationTime}, {@code keys}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + expirationTime.hashCode();
    h += (h << 5) + keys.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CachedPublicKeys} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CachedPublicKeys")
        .omitNullValues()
        .add("expirationTime", expirationTime)
        .add("keys", keys)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link PublicKeysManager.CachedPublicKeys} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CachedPublicKeys instance
   */
  public static PublicKeysManager.CachedPublicKeys copyOf(PublicKeysManager.CachedPublicKeys instance) {
    if (instance instanceof ImmutableCachedPublicKeys) {
      return (ImmutableCachedPublicKeys) instance;
    }
    return ImmutableCachedPublicKeys.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCachedPublicKeys ImmutableCachedPublicKeys}.
   * <pre>
   * ImmutableCachedPublicKeys.builder()
   *    .expirationTime(java.time.Instant) // required {@link PublicKeysManager.CachedPublicKeys#expirationTime() expirationTime}
   *    .putAllKeys(Map&lt;String, java.security.PublicKey&gt; entries) // {@link PublicKeysManager.CachedPublicKeys#keys() keys} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableCachedPublicKeys builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCachedPublicKeys ImmutableCachedPublicKeys}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PublicKeysManager.CachedPublicKeys", generator = "Immutables")
  @NotThreadSafe
  static final class Builder {
    private static final long INIT_BIT_EXPIRATION_TIME = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Instant expirationTime;
    private ImmutableMap.Builder<String, PublicKey> keys = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CachedPublicKeys} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(PublicKeysManager.CachedPublicKeys instance) {
      Objects.requireNonNull(instance, "instance");
      expirationTime(instance.expirationTime());
      putAllKeys(instance.keys());
      return this;
    }

    /**
     * Initializes the value for the {@link PublicKeysManager.CachedPublicKeys#expirationTime() expirationTime} attribute.
     * @param expirationTime The value for expirationTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder expirationTime(Instant expirationTime) {
      this.expirationTime = Objects.requireNonNull(expirationTime, "expirationTime");
      initBits &= ~INIT_BIT_EXPIRATION_TIME;
      return this;
    }

    /**
     * Put one entry to the {@link PublicKeysManager.CachedPublicKeys#keys() keys} map.
     * @param key The key in the keys map
     * @param value The associated value in the keys map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putKeys(String key, PublicKey value) {
      this.keys.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link PublicKeysManager.CachedPublicKeys#keys() keys} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putKeys(Map.Entry<String, ? extends PublicKey> entry) {
      this.keys.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link PublicKeysManager.CachedPublicKeys#keys() keys} map. Nulls are not permitted
     * @param entries The entries that will be added to the keys map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder keys(Map<String, ? extends PublicKey> entries) {
      this.keys = ImmutableMap.builder();
      return putAllKeys(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link PublicKeysManager.CachedPublicKeys#keys() keys} map. Nulls are not permitted
     * @param entries The entries that will be added to the keys map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllKeys(Map<String, ? extends PublicKey> entries) {
      this.keys.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableCachedPublicKeys ImmutableCachedPublicKeys}.
     * @return An immutable instance of CachedPublicKeys
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public PublicKeysManager.CachedPublicKeys build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCachedPublicKeys(expirationTime, keys.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EXPIRATION_TIME) != 0) attributes.add("expirationTime");
      return "Cannot build CachedPublicKeys, some of required attributes are not set " + attributes;
    }
  }
}
