package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "DatabaseConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableDatabaseConfig implements DatabaseConfig {
  private final String jdbcUrl;
  private final String username;
  private final String password;
  private final Duration leakDetectionThreshold;
  private final boolean logQueries;
  private final Duration connectionMaxLifetime;
  private final Duration connectTimeout;
  private final Duration socketTimeout;

  private ImmutableDatabaseConfig(
      String jdbcUrl,
      String username,
      String password,
      Duration leakDetectionThreshold,
      boolean logQueries,
      Duration connectionMaxLifetime,
      Duration connectTimeout,
      Duration socketTimeout) {
    this.jdbcUrl = jdbcUrl;
    this.username = username;
    this.password = password;
    this.leakDetectionThreshold = leakDetectionThreshold;
    this.logQueries = logQueries;
    this.connectionMaxLifetime = connectionMaxLifetime;
    this.connectTimeout = connectTimeout;
    this.socketTimeout = socketTimeout;
  }

  /**
   * @return The value of the {@code jdbcUrl} attribute
   */
  @Override
  public String getJdbcUrl() {
    return jdbcUrl;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String getUsername() {
    return username;
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @Override
  public String getPassword() {
    return password;
  }

  /**
   * @return The value of the {@code leakDetectionThreshold} attribute
   */
  @Override
  public Duration getLeakDetectionThreshold() {
    return leakDetectionThreshold;
  }

  /**
   * @return The value of the {@code logQueries} attribute
   */
  @Override
  public boolean getLogQueries() {
    return logQueries;
  }

  /**
   * @return The value of the {@code connectionMaxLifetime} attribute
   */
  @Override
  public Duration getConnectionMaxLifetime() {
    return connectionMaxLifetime;
  }

  /**
   * @return The value of the {@code connectTimeout} attribute
   */
  @Override
  public Duration getConnectTimeout() {
    return connectTimeout;
  }

  /**
   * @return The value of the {@code socketTimeout} attribute
   */
  @Override
  public Duration getSocketTimeout() {
    return socketTimeout;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getJdbcUrl() jdbcUrl} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jdbcUrl
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withJdbcUrl(String value) {
    String newValue = Objects.requireNonNull(value, "jdbcUrl");
    if (this.jdbcUrl.equals(newValue)) return this;
    return new ImmutableDatabaseConfig(
        newValue,
        this.username,
        this.password,
        this.leakDetectionThreshold,
        this.logQueries,
        this.connectionMaxLifetime,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getUsername() username} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withUsername(String value) {
    String newValue = Objects.requireNonNull(value, "username");
    if (this.username.equals(newValue)) return this;
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        newValue,
        this.password,
        this.leakDetectionThreshold,
        this.logQueries,
        this.connectionMaxLifetime,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getPassword() password} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withPassword(String value) {
    String newValue = Objects.requireNonNull(value, "password");
    if (this.password.equals(newValue)) return this;
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        newValue,
        this.leakDetectionThreshold,
        this.logQueries,
        this.connectionMaxLifetime,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for leakDetectionThreshold
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withLeakDetectionThreshold(Duration value) {
    if (this.leakDetectionThreshold == value) return this;
    Duration newValue = Objects.requireNonNull(value, "leakDetectionThreshold");
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        this.password,
        newValue,
        this.logQueries,
        this.connectionMaxLifetime,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getLogQueries() logQueries} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logQueries
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withLogQueries(boolean value) {
    if (this.logQueries == value) return this;
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        this.password,
        this.leakDetectionThreshold,
        value,
        this.connectionMaxLifetime,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionMaxLifetime
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withConnectionMaxLifetime(Duration value) {
    if (this.connectionMaxLifetime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "connectionMaxLifetime");
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        this.password,
        this.leakDetectionThreshold,
        this.logQueries,
        newValue,
        this.connectTimeout,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getConnectTimeout() connectTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectTimeout
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withConnectTimeout(Duration value) {
    if (this.connectTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "connectTimeout");
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        this.password,
        this.leakDetectionThreshold,
        this.logQueries,
        this.connectionMaxLifetime,
        newValue,
        this.socketTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DatabaseConfig#getSocketTimeout() socketTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for socketTimeout
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDatabaseConfig withSocketTimeout(Duration value) {
    if (this.socketTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "socketTimeout");
    return new ImmutableDatabaseConfig(
        this.jdbcUrl,
        this.username,
        this.password,
        this.leakDetectionThreshold,
        this.logQueries,
        this.connectionMaxLifetime,
        this.connectTimeout,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDatabaseConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDatabaseConfig
        && equalTo(0, (ImmutableDatabaseConfig) another);
  }

  private boolean equalTo(int synthetic, ImmutableDatabaseConfig another) {
    return jdbcUrl.equals(another.jdbcUrl)
        && username.equals(another.username)
        && password.equals(another.password)
        && leakDetectionThreshold.equals(another.leakDetectionThreshold)
        && logQueries == another.logQueries
        && connectionMaxLifetime.equals(another.connectionMaxLifetime)
        && connectTimeout.equals(another.connectTimeout)
        && socketTimeout.equals(another.socketTimeout);
  }

  /**
   * Computes a hash code from attributes: {@code jdbcUrl}, {@code username}, {@code password}, {@code leakDetectionThreshold}, {@code logQueries}, {@code connectionMaxLifetime}, {@code connectTimeout}, {@code socketTimeout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jdbcUrl.hashCode();
    h += (h << 5) + username.hashCode();
    h += (h << 5) + password.hashCode();
    h += (h << 5) + leakDetectionThreshold.hashCode();
    h += (h << 5) + Booleans.hashCode(logQueries);
    h += (h << 5) + connectionMaxLifetime.hashCode();
    h += (h << 5) + connectTimeout.hashCode();
    h += (h << 5) + socketTimeout.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code DatabaseConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DatabaseConfig")
        .omitNullValues()
        .add("jdbcUrl", jdbcUrl)
        .add("username", username)
        .add("password", password)
        .add("leakDetectionThreshold", leakDetectionThreshold)
        .add("logQueries", logQueries)
        .add("connectionMaxLifetime", connectionMaxLifetime)
        .add("connectTimeout", connectTimeout)
        .add("socketTimeout", socketTimeout)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link DatabaseConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DatabaseConfig instance
   */
  public static ImmutableDatabaseConfig copyOf(DatabaseConfig instance) {
    if (instance instanceof ImmutableDatabaseConfig) {
      return (ImmutableDatabaseConfig) instance;
    }
    return ImmutableDatabaseConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDatabaseConfig ImmutableDatabaseConfig}.
   * <pre>
   * ImmutableDatabaseConfig.builder()
   *    .jdbcUrl(String) // required {@link DatabaseConfig#getJdbcUrl() jdbcUrl}
   *    .username(String) // required {@link DatabaseConfig#getUsername() username}
   *    .password(String) // required {@link DatabaseConfig#getPassword() password}
   *    .leakDetectionThreshold(java.time.Duration) // required {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold}
   *    .logQueries(boolean) // required {@link DatabaseConfig#getLogQueries() logQueries}
   *    .connectionMaxLifetime(java.time.Duration) // required {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime}
   *    .connectTimeout(java.time.Duration) // required {@link DatabaseConfig#getConnectTimeout() connectTimeout}
   *    .socketTimeout(java.time.Duration) // required {@link DatabaseConfig#getSocketTimeout() socketTimeout}
   *    .build();
   * </pre>
   * @return A new ImmutableDatabaseConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDatabaseConfig ImmutableDatabaseConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DatabaseConfig", generator = "Immutables")
  @NotThreadSafe
  static final class Builder {
    private static final long INIT_BIT_JDBC_URL = 0x1L;
    private static final long INIT_BIT_USERNAME = 0x2L;
    private static final long INIT_BIT_PASSWORD = 0x4L;
    private static final long INIT_BIT_LEAK_DETECTION_THRESHOLD = 0x8L;
    private static final long INIT_BIT_LOG_QUERIES = 0x10L;
    private static final long INIT_BIT_CONNECTION_MAX_LIFETIME = 0x20L;
    private static final long INIT_BIT_CONNECT_TIMEOUT = 0x40L;
    private static final long INIT_BIT_SOCKET_TIMEOUT = 0x80L;
    private long initBits = 0xffL;

    private @Nullable String jdbcUrl;
    private @Nullable String username;
    private @Nullable String password;
    private @Nullable Duration leakDetectionThreshold;
    private boolean logQueries;
    private @Nullable Duration connectionMaxLifetime;
    private @Nullable Duration connectTimeout;
    private @Nullable Duration socketTimeout;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ModifiableDatabaseConfig} instance.
     * Only attribute values that are set on the given instance are copied.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ModifiableDatabaseConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance.jdbcUrlIsSet()) {
        jdbcUrl(instance.getJdbcUrl());
      }
      if (instance.usernameIsSet()) {
        username(instance.getUsername());
      }
      if (instance.passwordIsSet()) {
        password(instance.getPassword());
      }
      if (instance.leakDetectionThresholdIsSet()) {
        leakDetectionThreshold(instance.getLeakDetectionThreshold());
      }
      if (instance.logQueriesIsSet()) {
        logQueries(instance.getLogQueries());
      }
      if (instance.connectionMaxLifetimeIsSet()) {
        connectionMaxLifetime(instance.getConnectionMaxLifetime());
      }
      if (instance.connectTimeoutIsSet()) {
        connectTimeout(instance.getConnectTimeout());
      }
      if (instance.socketTimeoutIsSet()) {
        socketTimeout(instance.getSocketTimeout());
      }
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code DatabaseConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DatabaseConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance instanceof ModifiableDatabaseConfig) {
        return from((ModifiableDatabaseConfig) instance);
      }
      jdbcUrl(instance.getJdbcUrl());
      username(instance.getUsername());
      password(instance.getPassword());
      leakDetectionThreshold(instance.getLeakDetectionThreshold());
      logQueries(instance.getLogQueries());
      connectionMaxLifetime(instance.getConnectionMaxLifetime());
      connectTimeout(instance.getConnectTimeout());
      socketTimeout(instance.getSocketTimeout());
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getJdbcUrl() jdbcUrl} attribute.
     * @param jdbcUrl The value for jdbcUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jdbcUrl(String jdbcUrl) {
      this.jdbcUrl = Objects.requireNonNull(jdbcUrl, "jdbcUrl");
      initBits &= ~INIT_BIT_JDBC_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getUsername() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder username(String username) {
      this.username = Objects.requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getPassword() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder password(String password) {
      this.password = Objects.requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold} attribute.
     * @param leakDetectionThreshold The value for leakDetectionThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder leakDetectionThreshold(Duration leakDetectionThreshold) {
      this.leakDetectionThreshold = Objects.requireNonNull(leakDetectionThreshold, "leakDetectionThreshold");
      initBits &= ~INIT_BIT_LEAK_DETECTION_THRESHOLD;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getLogQueries() logQueries} attribute.
     * @param logQueries The value for logQueries 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder logQueries(boolean logQueries) {
      this.logQueries = logQueries;
      initBits &= ~INIT_BIT_LOG_QUERIES;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime} attribute.
     * @param connectionMaxLifetime The value for connectionMaxLifetime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder connectionMaxLifetime(Duration connectionMaxLifetime) {
      this.connectionMaxLifetime = Objects.requireNonNull(connectionMaxLifetime, "connectionMaxLifetime");
      initBits &= ~INIT_BIT_CONNECTION_MAX_LIFETIME;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getConnectTimeout() connectTimeout} attribute.
     * @param connectTimeout The value for connectTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder connectTimeout(Duration connectTimeout) {
      this.connectTimeout = Objects.requireNonNull(connectTimeout, "connectTimeout");
      initBits &= ~INIT_BIT_CONNECT_TIMEOUT;
      return this;
    }

    /**
     * Initializes the value for the {@link DatabaseConfig#getSocketTimeout() socketTimeout} attribute.
     * @param socketTimeout The value for socketTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder socketTimeout(Duration socketTimeout) {
      this.socketTimeout = Objects.requireNonNull(socketTimeout, "socketTimeout");
      initBits &= ~INIT_BIT_SOCKET_TIMEOUT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDatabaseConfig ImmutableDatabaseConfig}.
     * @return An immutable instance of DatabaseConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDatabaseConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDatabaseConfig(
          jdbcUrl,
          username,
          password,
          leakDetectionThreshold,
          logQueries,
          connectionMaxLifetime,
          connectTimeout,
          socketTimeout);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JDBC_URL) != 0) attributes.add("jdbcUrl");
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      if ((initBits & INIT_BIT_LEAK_DETECTION_THRESHOLD) != 0) attributes.add("leakDetectionThreshold");
      if ((initBits & INIT_BIT_LOG_QUERIES) != 0) attributes.add("logQueries");
      if ((initBits & INIT_BIT_CONNECTION_MAX_LIFETIME) != 0) attributes.add("connectionMaxLifetime");
      if ((initBits & INIT_BIT_CONNECT_TIMEOUT) != 0) attributes.add("connectTimeout");
      if ((initBits & INIT_BIT_SOCKET_TIMEOUT) != 0) attributes.add("socketTimeout");
      return "Cannot build DatabaseConfig, some of required attributes are not set " + attributes;
    }
  }
}
