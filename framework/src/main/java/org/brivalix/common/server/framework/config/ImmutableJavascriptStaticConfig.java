package org.brivalix.common.server.framework.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "JavascriptStaticConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableJavascriptStaticConfig implements JavascriptStaticConfig {
  private final int version;

  private ImmutableJavascriptStaticConfig(int version) {
    this.version = version;
  }

  /**
   * @return The value of the {@code version} attribute
   */
  @JsonProperty("version")
  @Override
  public int getVersion() {
    return version;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JavascriptStaticConfig#getVersion() version} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for version
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableJavascriptStaticConfig withVersion(int value) {
    if (this.version == value) return this;
    return new ImmutableJavascriptStaticConfig(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJavascriptStaticConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJavascriptStaticConfig
        && equalTo(0, (ImmutableJavascriptStaticConfig) another);
  }

  private boolean equalTo(int synthetic, ImmutableJavascriptStaticConfig another) {
    return version == another.version;
  }

  /**
   * Computes a hash code from attributes: {@code version}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + version;
    return h;
  }

  /**
   * Prints the immutable value {@code JavascriptStaticConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JavascriptStaticConfig")
        .omitNullValues()
        .add("version", version)
        .toString();
  }

  @Generated(from = "JavascriptStaticConfig", generator = "Immutables")
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements JavascriptStaticConfig {
    int version;
    boolean versionIsSet;
    @JsonProperty("version")
    public void setVersion(int version) {
      this.version = version;
      this.versionIsSet = true;
    }
    @Override
    public int getVersion() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJavascriptStaticConfig fromJson(Json json) {
    ImmutableJavascriptStaticConfig.Builder builder = ImmutableJavascriptStaticConfig.builder();
    if (json.versionIsSet) {
      builder.version(json.version);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JavascriptStaticConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JavascriptStaticConfig instance
   */
  public static ImmutableJavascriptStaticConfig copyOf(JavascriptStaticConfig instance) {
    if (instance instanceof ImmutableJavascriptStaticConfig) {
      return (ImmutableJavascriptStaticConfig) instance;
    }
    return ImmutableJavascriptStaticConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJavascriptStaticConfig ImmutableJavascriptStaticConfig}.
   * <pre>
   * ImmutableJavascriptStaticConfig.builder()
   *    .version(int) // required {@link JavascriptStaticConfig#getVersion() version}
   *    .build();
   * </pre>
   * @return A new ImmutableJavascriptStaticConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJavascriptStaticConfig ImmutableJavascriptStaticConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JavascriptStaticConfig", generator = "Immutables")
  @NotThreadSafe
  static final class Builder {
    private static final long INIT_BIT_VERSION = 0x1L;
    private long initBits = 0x1L;

    private int version;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ModifiableJavascriptStaticConfig} instance.
     * Only attribute values that are set on the given instance are copied.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ModifiableJavascriptStaticConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance.versionIsSet()) {
        version(instance.getVersion());
      }
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code JavascriptStaticConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(JavascriptStaticConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance instanceof ModifiableJavascriptStaticConfig) {
        return from((ModifiableJavascriptStaticConfig) instance);
      }
      version(instance.getVersion());
      return this;
    }

    /**
     * Initializes the value for the {@link JavascriptStaticConfig#getVersion() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder version(int version) {
      this.version = version;
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJavascriptStaticConfig ImmutableJavascriptStaticConfig}.
     * @return An immutable instance of JavascriptStaticConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJavascriptStaticConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJavascriptStaticConfig(version);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      return "Cannot build JavascriptStaticConfig, some of required attributes are not set " + attributes;
    }
  }
}
