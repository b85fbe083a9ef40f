package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Modifiable implementation of {@link RedisConfig}.
 */
@Generated(from = "RedisConfig", generator = "Modifiables")
@NotThreadSafe
@ParametersAreNonnullByDefault
public class ModifiableRedisConfig implements RedisConfig {
  private static final long INIT_BIT_URL = 0x1L;
  private static final long INIT_BIT_CLUSTER = 0x2L;
  private static final long INIT_BIT_NOOP = 0x4L;
  private long initBits = 0x7L;

  private @Nullable String url;
  private boolean cluster;
  private boolean noop;

  @Override
  public String getUrl() {
    if (!urlIsSet()) {
      checkRequiredAttributes();
    }
    return url;
  }

  /**
   * @return The value of the {@code cluster} attribute
   */
  @Override
  public boolean isCluster() {
    if (!clusterIsSet()) {
      checkRequiredAttributes();
    }
    return cluster;
  }

  /**
   * @return The value of the {@code noop} attribute
   */
  @Override
  public boolean isNoop() {
    if (!noopIsSet()) {
      checkRequiredAttributes();
    }
    return noop;
  }

  /**
   * Resets all attributes to their unset state.
   */
  public void clear() {
    initBits = 0x7L;
    url = null;
    cluster = false;
    noop = false;
  }

  /**
   * Copy the attribute values from the specified instance
   * @param instance The instance from which to copy values
   * @return {@code this}
   */
  public ModifiableRedisConfig from(RedisConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableRedisConfig) {
      from((ModifiableRedisConfig) instance);
      return this;
    }
    setUrl(instance.getUrl());
    setCluster(instance.isCluster());
    setNoop(instance.isNoop());
    return this;
  }

  /**
   * Copy the attribute values from the specified instance
   * @param instance The instance from which to copy values
   * @return {@code this}
   */
  public ModifiableRedisConfig from(ModifiableRedisConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.urlIsSet()) {
      setUrl(instance.getUrl());
    }
    if (instance.clusterIsSet()) {
      setCluster(instance.isCluster());
    }
    if (instance.noopIsSet()) {
      setNoop(instance.isNoop());
    }
    return this;
  }

  /**
   * Initializes the value for the {@link RedisConfig#getUrl() url} attribute.
   * @param url The value for url 
   */
  public void setUrl(String url) {
    this.url = Objects.requireNonNull(url, "url");
    initBits &= ~INIT_BIT_URL;
  }

  /**
   * Initializes the value for the {@link RedisConfig#isCluster() cluster} attribute.
   * @param cluster The value for cluster 
   */
  public void setCluster(boolean cluster) {
    this.cluster = cluster;
    initBits &= ~INIT_BIT_CLUSTER;
  }

  /**
   * Initializes the value for the {@link RedisConfig#isNoop() noop} attribute.
   * @param noop The value for noop 
   */
  public void setNoop(boolean noop) {
    this.noop = noop;
    initBits &= ~INIT_BIT_NOOP;
  }

  /**
   * Checks whether the value has been set for the {@link RedisConfig#getUrl() url} attribute.
   * @return {@code true} if set
   */
  public final boolean urlIsSet() {
    return (initBits & INIT_BIT_URL) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link RedisConfig#isCluster() cluster} attribute.
   * @return {@code true} if set
   */
  public final boolean clusterIsSet() {
    return (initBits & INIT_BIT_CLUSTER) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link RedisConfig#isNoop() noop} attribute.
   * @return {@code true} if set
   */
  public final boolean noopIsSet() {
    return (initBits & INIT_BIT_NOOP) == 0;
  }
  
  /**
   * Unsets the attribute value.
   */
  public final void unsetUrl() {
    initBits |= INIT_BIT_URL;
    url = null;
  }

  /**
   * Unsets the attribute value.
   */
  public final void unsetCluster() {
    initBits |= INIT_BIT_CLUSTER;
    cluster = false;
  }

  /**
   * Unsets the attribute value.
   */
  public final void unsetNoop() {
    initBits |= INIT_BIT_NOOP;
    noop = false;
  }

  /**
   * Checks if this instance is initialized.
   * @return {@code true} if initialized, {@code false} otherwise
   */
  public final boolean initialized() {
    return initBits == 0;
  }

  /**
   * @throws java.lang.IllegalStateException if any required attributes are missing
   */
  private void checkRequiredAttributes() {
    if (!initialized()) {
       throw new IllegalStateException(formatRequiredAttributesMessage());
    }
  }

  private String formatRequiredAttributesMessage() {
    List<String> attributes = new ArrayList<>();
    if (!urlIsSet()) {
      attributes.add("url");
    }
    if (!clusterIsSet()) {
      attributes.add("cluster");
    }
    if (!noopIsSet()) {
      attributes.add("noop");
    }
    return "RedisConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  public final ImmutableRedisConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableRedisConfig.copyOf(this);
  }

  /**
   * This instance is equal to all instances of {@code ModifiableRedisConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableRedisConfig)) return false;
    ModifiableRedisConfig other = (ModifiableRedisConfig) another;
    if (!initialized() || !other.initialized()) {
      return false;
    }
    return equalTo(other);
  }

  private boolean equalTo(ModifiableRedisConfig another) {
    return url.equals(another.url)
        && cluster == another.cluster
        && noop == another.noop;
  }

  /**
   * Computes a hash code from attributes: {@code url}, {@code cluster}, {@code noop}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + Booleans.hashCode(cluster);
    h += (h << 5) + Booleans.hashCode(noop);
    return h;
  }

  /**
   * Prints the modifiable value {@code ModifiableRedisConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableRedisConfig")
        .add("url", urlIsSet() ? getUrl() : "?")
        .add("cluster", clusterIsSet() ? isCluster() : "?")
        .add("noop", noopIsSet() ? isNoop() : "?")
        .toString();
  }
}
