package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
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

@Generated(from = "LoggingConfig", generator = "Immutables")
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableLoggingConfig implements LoggingConfig {
  private final boolean logProducerExecution;
  private final boolean traceProducerExecution;
  private final ImmutableList<String> blacklistedRequestHeaders;
  private final ImmutableList<String> blacklistedResponseHeaders;
  private final boolean logRequestContent;
  private final boolean logResponseContent;
  private final boolean logAllServerRequests;
  private final boolean logAllClientRequests;

  private ImmutableLoggingConfig(
      boolean logProducerExecution,
      boolean traceProducerExecution,
      ImmutableList<String> blacklistedRequestHeaders,
      ImmutableList<String> blacklistedResponseHeaders,
      boolean logRequestContent,
      boolean logResponseContent,
      boolean logAllServerRequests,
      boolean logAllClientRequests) {
    this.logProducerExecution = logProducerExecution;
    this.traceProducerExecution = traceProducerExecution;
    this.blacklistedRequestHeaders = blacklistedRequestHeaders;
    this.blacklistedResponseHeaders = blacklistedResponseHeaders;
    this.logRequestContent = logRequestContent;
    this.logResponseContent = logResponseContent;
    this.logAllServerRequests = logAllServerRequests;
    this.logAllClientRequests = logAllClientRequests;
  }

  /**
   * @return The value of the {@code logProducerExecution} attribute
   */
  @Override
  public boolean getLogProducerExecution() {
    return logProducerExecution;
  }

  /**
   * @return The value of the {@code traceProducerExecution} attribute
   */
  @Override
  public boolean getTraceProducerExecution() {
    return traceProducerExecution;
  }

  /**
   * @return The value of the {@code blacklistedRequestHeaders} attribute
   */
  @Override
  public ImmutableList<String> getBlacklistedRequestHeaders() {
    return blacklistedRequestHeaders;
  }

  /**
   * @return The value of the {@code blacklistedResponseHeaders} attribute
   */
  @Override
  public ImmutableList<String> getBlacklistedResponseHeaders() {
    return blacklistedResponseHeaders;
  }

  /**
   * @return The value of the {@code logRequestContent} attribute
   */
  @Override
  public boolean getLogRequestContent() {
    return logRequestContent;
  }

  /**
   * @return The value of the {@code logResponseContent} attribute
   */
  @Override
  public boolean getLogResponseContent() {
    return logResponseContent;
  }

  /**
   * @return The value of the {@code logAllServerRequests} attribute
   */
  @Override
  public boolean getLogAllServerRequests() {
    return logAllServerRequests;
  }

  /**
   * @return The value of the {@code logAllClientRequests} attribute
   */
  @Override
  public boolean getLogAllClientRequests() {
    return logAllClientRequests;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLogProducerExecution() logProducerExecution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logProducerExecution
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withLogProducerExecution(boolean value) {
    if (this.logProducerExecution == value) return this;
    return new ImmutableLoggingConfig(
        value,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getTraceProducerExecution() traceProducerExecution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for traceProducerExecution
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withTraceProducerExecution(boolean value) {
    if (this.traceProducerExecution == value) return this;
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        value,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by replacing the {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} attribute with the specified values.
   * This is a replacement operation, so will replace all values when merging a value (which is constructed from supplied elements).
   * The {@code null} values are not permitted.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLoggingConfig withBlacklistedRequestHeaders(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        newValue,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by replacing the {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} attribute with the specified values.
   * This is a replacement operation, so will replace all values when merging a value (returned by iterable).
   * The {@code null} values are not permitted.
   * @param elements An iterable of blacklistedRequestHeaders elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLoggingConfig withBlacklistedRequestHeaders(Iterable<String> elements) {
    if (this.blacklistedRequestHeaders == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        newValue,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by replacing the {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} attribute with the specified values.
   * This is a replacement operation, so will replace all values when merging a value (which is constructed from supplied elements).
   * The {@code null} values are not permitted.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLoggingConfig withBlacklistedResponseHeaders(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        newValue,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by replacing the {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} attribute with the specified values.
   * This is a replacement operation, so will replace all values when merging a value (returned by iterable).
   * The {@code null} values are not permitted.
   * @param elements An iterable of blacklistedResponseHeaders elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLoggingConfig withBlacklistedResponseHeaders(Iterable<String> elements) {
    if (this.blacklistedResponseHeaders == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        newValue,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLogRequestContent() logRequestContent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logRequestContent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withLogRequestContent(boolean value) {
    if (this.logRequestContent == value) return this;
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        value,
        this.logResponseContent,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLogResponseContent() logResponseContent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logResponseContent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withLogResponseContent(boolean value) {
    if (this.logResponseContent == value) return this;
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        value,
        this.logAllServerRequests,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLogAllServerRequests() logAllServerRequests} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logAllServerRequests
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withLogAllServerRequests(boolean value) {
    if (this.logAllServerRequests == value) return this;
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        value,
        this.logAllClientRequests);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLogAllClientRequests() logAllClientRequests} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logAllClientRequests
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoggingConfig withLogAllClientRequests(boolean value) {
    if (this.logAllClientRequests == value) return this;
    return new ImmutableLoggingConfig(
        this.logProducerExecution,
        this.traceProducerExecution,
        this.blacklistedRequestHeaders,
        this.blacklistedResponseHeaders,
        this.logRequestContent,
        this.logResponseContent,
        this.logAllServerRequests,
        value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLoggingConfig
        && equalTo(0, (ImmutableLoggingConfig) another);
  }

  private boolean equalTo(int synthetic, ImmutableLoggingConfig another) {
    return logProducerExecution == another.logProducerExecution
        && traceProducerExecution == another.traceProducerExecution
        && blacklistedRequestHeaders.equals(another.blacklistedRequestHeaders)
        && blacklistedResponseHeaders.equals(another.blacklistedResponseHeaders)
        && logRequestContent == another.logRequestContent
        && logResponseContent == another.logResponseContent
        && logAllServerRequests == another.logAllServerRequests
        && logAllClientRequests == another.logAllClientRequests;
  }

  /**
   * Computes a hash code from attributes: {@code logProducerExecution}, {@code traceProducerExecution}, {@code blacklistedRequestHeaders}, {@code blacklistedResponseHeaders}, {@code logRequestContent}, {@code logResponseContent}, {@code logAllServerRequests}, {@code logAllClientRequests}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(logProducerExecution);
    h += (h << 5) + Booleans.hashCode(traceProducerExecution);
    h += (h << 5) + blacklistedRequestHeaders.hashCode();
    h += (h << 5) + blacklistedResponseHeaders.hashCode();
    h += (h << 5) + Booleans.hashCode(logRequestContent);
    h += (h << 5) + Booleans.hashCode(logResponseContent);
    h += (h << 5) + Booleans.hashCode(logAllServerRequests);
    h += (h << 5) + Booleans.hashCode(logAllClientRequests);
    return h;
  }

  /**
   * Prints the immutable value {@code LoggingConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LoggingConfig")
        .omitNullValues()
        .add("logProducerExecution", logProducerExecution)
        .add("traceProducerExecution", traceProducerExecution)
        .add("blacklistedRequestHeaders", blacklistedRequestHeaders)
        .add("blacklistedResponseHeaders", blacklistedResponseHeaders)
        .add("logRequestContent", logRequestContent)
        .add("logResponseContent", logResponseContent)
        .add("logAllServerRequests", logAllServerRequests)
        .add("logAllClientRequests", logAllClientRequests)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link LoggingConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LoggingConfig instance
   */
  public static ImmutableLoggingConfig copyOf(LoggingConfig instance) {
    if (instance instanceof ImmutableLoggingConfig) {
      return (ImmutableLoggingConfig) instance;
    }
    return ImmutableLoggingConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
   * <pre>
   * ImmutableLoggingConfig.builder()
   *    .logProducerExecution(boolean) // required {@link LoggingConfig#getLogProducerExecution() logProducerExecution}
   *    .traceProducerExecution(boolean) // required {@link LoggingConfig#getTraceProducerExecution() traceProducerExecution}
   *    .addBlacklistedRequestHeaders|addAllBlacklistedRequestHeaders(String) // {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} elements
   *    .addBlacklistedResponseHeaders|addAllBlacklistedResponseHeaders(String) // {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} elements
   *    .logRequestContent(boolean) // required {@link LoggingConfig#getLogRequestContent() logRequestContent}
   *    .logResponseContent(boolean) // required {@link LoggingConfig#getLogResponseContent() logResponseContent}
   *    .logAllServerRequests(boolean) // required {@link LoggingConfig#getLogAllServerRequests() logAllServerRequests}
   *    .logAllClientRequests(boolean) // required {@link LoggingConfig#getLogAllClientRequests() logAllClientRequests}
   *    .build();
   * </pre>
   * @return A new ImmutableLoggingConfig builder
   */
  public static ImmutableLoggingConfig.Builder builder() {
    return new ImmutableLoggingConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LoggingConfig", generator = "Immutables")
  @NotThreadSafe
  static final class Builder {
    private static final long INIT_BIT_LOG_PRODUCER_EXECUTION = 0x1L;
    private static final long INIT_BIT_TRACE_PRODUCER_EXECUTION = 0x2L;
    private static final long INIT_BIT_LOG_REQUEST_CONTENT = 0x4L;
    private static final long INIT_BIT_LOG_RESPONSE_CONTENT = 0x8L;
    private static final long INIT_BIT_LOG_ALL_SERVER_REQUESTS = 0x10L;
    private static final long INIT_BIT_LOG_ALL_CLIENT_REQUESTS = 0x20L;
    private long initBits = 0x3fL;

    private boolean logProducerExecution;
    private boolean traceProducerExecution;
    private ImmutableList.Builder<String> blacklistedRequestHeaders = ImmutableList.builder();
    private ImmutableList.Builder<String> blacklistedResponseHeaders = ImmutableList.builder();
    private boolean logRequestContent;
    private boolean logResponseContent;
    private boolean logAllServerRequests;
    private boolean logAllClientRequests;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ModifiableLoggingConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ModifiableLoggingConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance.logProducerExecutionIsSet()) {
        logProducerExecution(instance.getLogProducerExecution());
      }
      if (instance.traceProducerExecutionIsSet()) {
        traceProducerExecution(instance.getTraceProducerExecution());
      }
      addAllBlacklistedRequestHeaders(instance.getBlacklistedRequestHeaders());
      addAllBlacklistedResponseHeaders(instance.getBlacklistedResponseHeaders());
      if (instance.logRequestContentIsSet()) {
        logRequestContent(instance.getLogRequestContent());
      }
      if (instance.logResponseContentIsSet()) {
        logResponseContent(instance.getLogResponseContent());
      }
      if (instance.logAllServerRequestsIsSet()) {
        logAllServerRequests(instance.getLogAllServerRequests());
      }
      if (instance.logAllClientRequestsIsSet()) {
        logAllClientRequests(instance.getLogAllClientRequests());
      }
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code LoggingConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(LoggingConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance instanceof ModifiableLoggingConfig) {
        return from((ModifiableLoggingConfig) instance);
      }
      logProducerExecution(instance.getLogProducerExecution());
      traceProducerExecution(instance.getTraceProducerExecution());
      addAllBlacklistedRequestHeaders(instance.getBlacklistedRequestHeaders());
      addAllBlacklistedResponseHeaders(instance.getBlacklistedResponseHeaders());
      logRequestContent(instance.getLogRequestContent());
      logResponseContent(instance.getLogResponseContent());
      logAllServerRequests(instance.getLogAllServerRequests());
      logAllClientRequests(instance.getLogAllClientRequests());
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getLogProducerExecution() logProducerExecution} attribute.
     * @param logProducerExecution The value for logProducerExecution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logProducerExecution(boolean logProducerExecution) {
      this.logProducerExecution = logProducerExecution;
      initBits &= ~INIT_BIT_LOG_PRODUCER_EXECUTION;
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getTraceProducerExecution() traceProducerExecution} attribute.
     * @param traceProducerExecution The value for traceProducerExecution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder traceProducerExecution(boolean traceProducerExecution) {
      this.traceProducerExecution = traceProducerExecution;
      initBits &= ~INIT_BIT_TRACE_PRODUCER_EXECUTION;
      return this;
    }

    /**
     * Adds one element to {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} list.
     * @param element A blacklistedRequestHeaders element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addBlacklistedRequestHeaders(String element) {
      this.blacklistedRequestHeaders.add(element);
      return this;
    }

    /**
     * Adds elements to {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} list.
     * @param elements An array of blacklistedRequestHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addBlacklistedRequestHeaders(String... elements) {
      this.blacklistedRequestHeaders.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} list.
     * @param elements An iterable of blacklistedRequestHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder blacklistedRequestHeaders(Iterable<String> elements) {
      this.blacklistedRequestHeaders = ImmutableList.builder();
      return addAllBlacklistedRequestHeaders(elements);
    }

    /**
     * Adds elements to {@link LoggingConfig#getBlacklistedRequestHeaders() blacklistedRequestHeaders} list.
     * @param elements An iterable of blacklistedRequestHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllBlacklistedRequestHeaders(Iterable<String> elements) {
      this.blacklistedRequestHeaders.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} list.
     * @param element A blacklistedResponseHeaders element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addBlacklistedResponseHeaders(String element) {
      this.blacklistedResponseHeaders.add(element);
      return this;
    }

    /**
     * Adds elements to {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} list.
     * @param elements An array of blacklistedResponseHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addBlacklistedResponseHeaders(String... elements) {
      this.blacklistedResponseHeaders.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} list.
     * @param elements An iterable of blacklistedResponseHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder blacklistedResponseHeaders(Iterable<String> elements) {
      this.blacklistedResponseHeaders = ImmutableList.builder();
      return addAllBlacklistedResponseHeaders(elements);
    }

    /**
     * Adds elements to {@link LoggingConfig#getBlacklistedResponseHeaders() blacklistedResponseHeaders} list.
     * @param elements An iterable of blacklistedResponseHeaders elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllBlacklistedResponseHeaders(Iterable<String> elements) {
      this.blacklistedResponseHeaders.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getLogRequestContent() logRequestContent} attribute.
     * @param logRequestContent The value for logRequestContent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logRequestContent(boolean logRequestContent) {
      this.logRequestContent = logRequestContent;
      initBits &= ~INIT_BIT_LOG_REQUEST_CONTENT;
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getLogResponseContent() logResponseContent} attribute.
     * @param logResponseContent The value for logResponseContent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logResponseContent(boolean logResponseContent) {
      this.logResponseContent = logResponseContent;
      initBits &= ~INIT_BIT_LOG_RESPONSE_CONTENT;
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getLogAllServerRequests() logAllServerRequests} attribute.
     * @param logAllServerRequests The value for logAllServerRequests 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logAllServerRequests(boolean logAllServerRequests) {
      this.logAllServerRequests = logAllServerRequests;
      initBits &= ~INIT_BIT_LOG_ALL_SERVER_REQUESTS;
      return this;
    }

    /**
     * Initializes the value for the {@link LoggingConfig#getLogAllClientRequests() logAllClientRequests} attribute.
     * @param logAllClientRequests The value for logAllClientRequests 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logAllClientRequests(boolean logAllClientRequests) {
      this.logAllClientRequests = logAllClientRequests;
      initBits &= ~INIT_BIT_LOG_ALL_CLIENT_REQUESTS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
     * @return An immutable instance of LoggingConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLoggingConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLoggingConfig(
          logProducerExecution,
          traceProducerExecution,
          blacklistedRequestHeaders.build(),
          blacklistedResponseHeaders.build(),
          logRequestContent,
          logResponseContent,
          logAllServerRequests,
          logAllClientRequests);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LOG_PRODUCER_EXECUTION) != 0) attributes.add("logProducerExecution");
      if ((initBits & INIT_BIT_TRACE_PRODUCER_EXECUTION) != 0) attributes.add("traceProducerExecution");
      if ((initBits & INIT_BIT_LOG_REQUEST_CONTENT) != 0) attributes.add("logRequestContent");
      if ((initBits & INIT_BIT_LOG_RESPONSE_CONTENT) != 0) attributes.add("logResponseContent");
      if ((initBits & INIT_BIT_LOG_ALL_SERVER_REQUESTS) != 0) attributes.add("logAllServerRequests");
      if ((initBits & INIT_BIT_LOG_ALL_CLIENT_REQUESTS) != 0) attributes.add("logAllClientRequests");
      return "Cannot build LoggingConfig, some of required attributes are not set " + attributes;
    }
  }
}
