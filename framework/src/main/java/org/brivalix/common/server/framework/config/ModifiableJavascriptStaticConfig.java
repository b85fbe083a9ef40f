package org.brivalix.common.server.framework.config;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "JavascriptStaticConfig", generator = "Modifiables")
@NotThreadSafe
public class ModifiableJavascriptStaticConfig implements JavascriptStaticConfig {
  private static final long INIT_BIT_VERSION = 0x1L;
  private long initBits = 0x1L;

  private int version;

  /**
   * @return The value of the {@code version} attribute
   */
  @JsonProperty("version")
  @Override
  public int getVersion() {
    if (!versionIsSet()) {
      checkRequiredAttributes();
    }
    return version;
  }

  /**
   * Resets all attributes to their unset state.
   */
  public void clear() {
    initBits = 0x1L;
    version = 0;
  }

  /**
   * Sets all attribute values from the given object.
   * @param instance The instance from which to copy values
   * @return {@code this} builder for use in a chained invocation
   */
  public ModifiableJavascriptStaticConfig from(JavascriptStaticConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableJavascriptStaticConfig) {
      from((ModifiableJavascriptStaticConfig) instance);
      return this;
    }
    setVersion(instance.getVersion());
    return this;
  }

  /**
   * Copies the set attribute values from an instance of {@code ModifiableJavascriptStaticConfig}.
   * @param instance The instance from which to copy values
   * @return {@code this} builder for use in a chained invocation
   */
  public ModifiableJavascriptStaticConfig from(ModifiableJavascriptStaticConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.versionIsSet()) {
      setVersion(instance.getVersion());
    }
    return this;
  }

  /**
   * Initializes the value for the {@link JavascriptStaticConfig#getVersion() version} attribute.
   * @param version The value for version 
   */
  public void setVersion(int version) {
    this.version = version;
    initBits &= ~INIT_BIT_VERSION;
  }

  /**
   * Checks whether the value has been set for the {@link JavascriptStaticConfig#getVersion() version} attribute.
   * @return {@code true} if set
   */
  public final boolean versionIsSet() {
    return (initBits & INIT_BIT_VERSION) == 0;
  }

  /**
   * Resets the value of the {@link JavascriptStaticConfig#getVersion() version} attribute to an uninitialized state.
   */
  public final void unsetVersion() {
    initBits |= INIT_BIT_VERSION;
    version = 0;
  }

  /**
   * Checks whether this Modifiable is in an initialized state, which means that all required attributes are set.
   * An uninitialized object cannot be built.
   * @return {@code true} if all required attributes set
   * @see #toImmutable()
   */
  public final boolean initialized() {
    return initBits == 0;
  }

  private void checkRequiredAttributes() {
    if (!initialized()) {
      throw new IllegalStateException(formatRequiredAttributesMessage());
    }
  }

  private String formatRequiredAttributesMessage() {
    List<String> attributes = new ArrayList<>();
    if (!versionIsSet()) attributes.add("version");
    return "JavascriptStaticConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  /**
   * Generates an {@code ImmutableJavascriptStaticConfig} instance initialized with the attributes
   * of this {@code JavascriptStaticConfig}.
   * @throws IllegalStateException if any required attributes are missing
   * @return An immutable instance of JavascriptStaticConfig
   * @see ImmutableJavascriptStaticConfig#copyOf(JavascriptStaticConfig)
   */
  public final ImmutableJavascriptStaticConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableJavascriptStaticConfig.copyOf(this);
  }


  /**
   * Compares this object with another object for equality. Returns {@code true} if the object is
   * the same instance as this, or when both are initialized and all attribute values are equal.
   * @return {@code true} if objects are equal
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableJavascriptStaticConfig)) return false;
    ModifiableJavascriptStaticConfig other = (ModifiableJavascriptStaticConfig) another;
    if (initialized() && other.initialized()) {
      return equalTo(other);
    }
    return false;
  }

  private boolean equalTo(ModifiableJavascriptStaticConfig another) {
    return version == another.version;
  }

  /**
   * Returns a computed hash code from attribute values.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + version;
    return h;
  }


  /**
   * Generates a string providing human-readable form of this Modifiable.
   * @return A string representation
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableJavascriptStaticConfig")
      .add("version", versionIsSet() ? getVersion() : "?")
      .toString();
  }
}
