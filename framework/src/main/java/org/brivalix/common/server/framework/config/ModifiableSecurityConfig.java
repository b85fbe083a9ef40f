package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Modifiable implementation of {@link SecurityConfig}.
 */
@Generated(from = "SecurityConfig", generator = "Modifiables")
@NotThreadSafe
@ParametersAreNonnullByDefault
public class ModifiableSecurityConfig implements SecurityConfig {
  private static final long INIT_BIT_HTTPS_ONLY = 0x1L;
  private long initBits = 0x1L;

  private boolean httpsOnly;
  private Map<String, Object> additionalResponseHeaders = new LinkedHashMap<String, Object>();

  @Override
  public boolean getHttpsOnly() {
    if (!httpsOnlyIsSet()) {
      checkRequiredAttributes();
    }
    return httpsOnly;
  }

  @Override
  public Map<String, Object> getAdditionalResponseHeaders() {
    return additionalResponseHeaders;
  }

  /**
   * Resets all attributes to their unset state.
   */
  public void clear() {
    initBits = 0x1L;
    httpsOnly = false;
    additionalResponseHeaders.clear();
  }

  /**
   * Copy the attribute values from the specified instance
   * @param instance The instance from which to copy values
   * @return {@code this}
   */
  public ModifiableSecurityConfig from(SecurityConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableSecurityConfig) {
      from((ModifiableSecurityConfig) instance);
      return this;
    }
    setHttpsOnly(instance.getHttpsOnly());
    putAllAdditionalResponseHeaders(instance.getAdditionalResponseHeaders());
    return this;
  }

  /**
   * Copy the attribute values from the specified instance
   * @param instance The instance from which to copy values
   * @return {@code this}
   */
  public ModifiableSecurityConfig from(ModifiableSecurityConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.httpsOnlyIsSet()) {
      setHttpsOnly(instance.getHttpsOnly());
    }
    putAllAdditionalResponseHeaders(instance.getAdditionalResponseHeaders());
    return this;
  }

  /**
   * Initializes the value for the {@link SecurityConfig#getHttpsOnly() httpsOnly} attribute.
   * @param httpsOnly The value for httpsOnly 
   */
  public void setHttpsOnly(boolean httpsOnly) {
    this.httpsOnly = httpsOnly;
    initBits &= ~INIT_BIT_HTTPS_ONLY;
  }

  /**
   * Put one entry of all headers to add for every response.
   * @param key The key in the additionalResponseHeaders map 
   * @param value Values must be of type [String]. The associated value in the additionalResponseHeaders map 
   */
  public void putAdditionalResponseHeaders(String key, Object value) {
    additionalResponseHeaders.put(Objects.requireNonNull(key, "additionalResponseHeaders key"), Objects.requireNonNull(value, "additionalResponseHeaders value"));
  }

  /**
   * Replaces all entries of additionalResponseHeaders with the mappings from the specified map
   * @param entries The entries that will be set in the additionalResponseHeaders map
   */
  public void setAdditionalResponseHeaders(Map<String, Object> entries) {
    additionalResponseHeaders.clear();
    for (Map.Entry<String, ? extends Object> e : entries.entrySet()) {
      String k = e.getKey();
      Object v = e.getValue();
      additionalResponseHeaders.put(Objects.requireNonNull(k, "additionalResponseHeaders key"), Objects.requireNonNull(v, "additionalResponseHeaders value"));
    }
  }

  /**
   * Put all mappings from the specified map as entries to additionalResponseHeaders
   * @param entries The entries that will be added to the additionalResponseHeaders map
   */
  public void putAllAdditionalResponseHeaders(Map<String, ? extends Object> entries) {
    for (Map.Entry<String, ? extends Object> e : entries.entrySet()) {
      String k = e.getKey();
      Object v = e.getValue();
      additionalResponseHeaders.put(Objects.requireNonNull(k, "additionalResponseHeaders key"), Objects.requireNonNull(v, "additionalResponseHeaders value"));
    }
  }

  /**
   * Checks whether the value has been set for the {@link SecurityConfig#getHttpsOnly() httpsOnly} attribute.
   * @return {@code true} if set
   */
  public final boolean httpsOnlyIsSet() {
    return (initBits & INIT_BIT_HTTPS_ONLY) == 0;
  }

  /**
   * Unsets the attribute value.
   */
  public final void unsetHttpsOnly() {
    initBits |= INIT_BIT_HTTPS_ONLY;
    httpsOnly = false;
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
    if (!httpsOnlyIsSet()) {
      attributes.add("httpsOnly");
    }
    return "SecurityConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  public final ImmutableSecurityConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableSecurityConfig.copyOf(this);
  }

  /**
   * This instance is equal to all instances of {@code ModifiableSecurityConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableSecurityConfig)) return false;
    ModifiableSecurityConfig other = (ModifiableSecurityConfig) another;
    if (!initialized() || !other.initialized()) {
      return false;
    }
    return equalTo(other);
  }

  private boolean equalTo(ModifiableSecurityConfig another) {
    return httpsOnly == another.httpsOnly
        && additionalResponseHeaders.equals(another.additionalResponseHeaders);
  }

  /**
   * Computes a hash code from attributes: {@code httpsOnly}, {@code additionalResponseHeaders}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(httpsOnly);
    h += (h << 5) + additionalResponseHeaders.hashCode();
    return h;
  }

  /**
   * Prints the modifiable value {@code ModifiableSecurityConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableSecurityConfig")
        .add("httpsOnly", httpsOnlyIsSet() ? getHttpsOnly() : "?")
        .add("additionalResponseHeaders", getAdditionalResponseHeaders())
        .toString();
  }
}
