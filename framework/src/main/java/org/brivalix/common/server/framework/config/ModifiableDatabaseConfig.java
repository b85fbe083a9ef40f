package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "DatabaseConfig", generator = "Modifiables")
@NotThreadSafe
public class ModifiableDatabaseConfig implements DatabaseConfig {
  private static final long INIT_BIT_JDBC_URL = 0x1L;
  private static final long INIT_BIT_USERNAME = 0x2L;
  private static final long INIT_BIT_PASSWORD = 0x4L;
  private static final long INIT_BIT_LEAK_DETECTION_THRESHOLD = 0x8L;
  private static final long INIT_BIT_LOG_QUERIES = 0x10L;
  private static final long INIT_BIT_CONNECTION_MAX_LIFETIME = 0x20L;
  private static final long INIT_BIT_CONNECT_TIMEOUT = 0x40L;
  private static final long INIT_BIT_SOCKET_TIMEOUT = 0x80L;
  private long initBits = 0xffL;

  private String jdbcUrl;
  private String username;
  private String password;
  private Duration leakDetectionThreshold;
  private boolean logQueries;
  private Duration connectionMaxLifetime;
  private Duration connectTimeout;
  private Duration socketTimeout;

  /**
   * @return The value of the {@code jdbcUrl} attribute
   */
  @Override
  public String getJdbcUrl() {
    if (!jdbcUrlIsSet()) {
      checkRequiredAttributes();
    }
    return jdbcUrl;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String getUsername() {
    if (!usernameIsSet()) {
      checkRequiredAttributes();
    }
    return username;
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @Override
  public String getPassword() {
    if (!passwordIsSet()) {
      checkRequiredAttributes();
    }
    return password;
  }

  /**
   * @return The value of the {@code leakDetectionThreshold} attribute
   */
  @Override
  public Duration getLeakDetectionThreshold() {
    if (!leakDetectionThresholdIsSet()) {
      checkRequiredAttributes();
    }
    return leakDetectionThreshold;
  }

  /**
   * @return The value of the {@code logQueries} attribute
   */
  @Override
  public boolean getLogQueries() {
    if (!logQueriesIsSet()) {
      checkRequiredAttributes();
    }
    return logQueries;
  }

  /**
   * @return The value of the {@code connectionMaxLifetime} attribute
   */
  @Override
  public Duration getConnectionMaxLifetime() {
    if (!connectionMaxLifetimeIsSet()) {
      checkRequiredAttributes();
    }
    return connectionMaxLifetime;
  }

  /**
   * @return The value of the {@code connectTimeout} attribute
   */
  @Override
  public Duration getConnectTimeout() {
    if (!connectTimeoutIsSet()) {
      checkRequiredAttributes();
    }
    return connectTimeout;
  }

  /**
   * @return The value of the {@code socketTimeout} attribute
   */
  @Override
  public Duration getSocketTimeout() {
    if (!socketTimeoutIsSet()) {
      checkRequiredAttributes();
    }
    return socketTimeout;
  }

  /**
   * Resets all attributes to their unset state.
   */
  public void clear() {
    initBits = 0xffL;
    jdbcUrl = null;
    username = null;
    password = null;
    leakDetectionThreshold = null;
    logQueries = false;
    connectionMaxLifetime = null;
    connectTimeout = null;
    socketTimeout = null;
  }

  /**
   * Sets all attribute values from the given object.
   * @param instance The instance from which to copy values
   * @return {@code this} builder for use in a chained invocation
   */
  public ModifiableDatabaseConfig from(DatabaseConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableDatabaseConfig) {
      from((ModifiableDatabaseConfig) instance);
      return this;
    }
    setJdbcUrl(instance.getJdbcUrl());
    setUsername(instance.getUsername());
    setPassword(instance.getPassword());
    setLeakDetectionThreshold(instance.getLeakDetectionThreshold());
    setLogQueries(instance.getLogQueries());
    setConnectionMaxLifetime(instance.getConnectionMaxLifetime());
    setConnectTimeout(instance.getConnectTimeout());
    setSocketTimeout(instance.getSocketTimeout());
    return this;
  }

  /**
   * Copies the set attribute values from an instance of {@code ModifiableDatabaseConfig}.
   * @param instance The instance from which to copy values
   * @return {@code this} builder for use in a chained invocation
   */
  public ModifiableDatabaseConfig from(ModifiableDatabaseConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.jdbcUrlIsSet()) {
      setJdbcUrl(instance.getJdbcUrl());
    }
    if (instance.usernameIsSet()) {
      setUsername(instance.getUsername());
    }
    if (instance.passwordIsSet()) {
      setPassword(instance.getPassword());
    }
    if (instance.leakDetectionThresholdIsSet()) {
      setLeakDetectionThreshold(instance.getLeakDetectionThreshold());
    }
    if (instance.logQueriesIsSet()) {
      setLogQueries(instance.getLogQueries());
    }
    if (instance.connectionMaxLifetimeIsSet()) {
      setConnectionMaxLifetime(instance.getConnectionMaxLifetime());
    }
    if (instance.connectTimeoutIsSet()) {
      setConnectTimeout(instance.getConnectTimeout());
    }
    if (instance.socketTimeoutIsSet()) {
      setSocketTimeout(instance.getSocketTimeout());
    }
    return this;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getJdbcUrl() jdbcUrl} attribute.
   * @param jdbcUrl The value for jdbcUrl 
   */
  public void setJdbcUrl(String jdbcUrl) {
    this.jdbcUrl = Objects.requireNonNull(jdbcUrl, "jdbcUrl");
    initBits &= ~INIT_BIT_JDBC_URL;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getUsername() username} attribute.
   * @param username The value for username 
   */
  public void setUsername(String username) {
    this.username = Objects.requireNonNull(username, "username");
    initBits &= ~INIT_BIT_USERNAME;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getPassword() password} attribute.
   * @param password The value for password 
   */
  public void setPassword(String password) {
    this.password = Objects.requireNonNull(password, "password");
    initBits &= ~INIT_BIT_PASSWORD;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold} attribute.
   * @param leakDetectionThreshold The value for leakDetectionThreshold 
   */
  public void setLeakDetectionThreshold(Duration leakDetectionThreshold) {
    this.leakDetectionThreshold = Objects.requireNonNull(leakDetectionThreshold, "leakDetectionThreshold");
    initBits &= ~INIT_BIT_LEAK_DETECTION_THRESHOLD;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getLogQueries() logQueries} attribute.
   * @param logQueries The value for logQueries 
   */
  public void setLogQueries(boolean logQueries) {
    this.logQueries = logQueries;
    initBits &= ~INIT_BIT_LOG_QUERIES;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime} attribute.
   * @param connectionMaxLifetime The value for connectionMaxLifetime 
   */
  public void setConnectionMaxLifetime(Duration connectionMaxLifetime) {
    this.connectionMaxLifetime = Objects.requireNonNull(connectionMaxLifetime, "connectionMaxLifetime");
    initBits &= ~INIT_BIT_CONNECTION_MAX_LIFETIME;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getConnectTimeout() connectTimeout} attribute.
   * @param connectTimeout The value for connectTimeout 
   */
  public void setConnectTimeout(Duration connectTimeout) {
    this.connectTimeout = Objects.requireNonNull(connectTimeout, "connectTimeout");
    initBits &= ~INIT_BIT_CONNECT_TIMEOUT;
  }

  /**
   * Initializes the value for the {@link DatabaseConfig#getSocketTimeout() socketTimeout} attribute.
   * @param socketTimeout The value for socketTimeout 
   */
  public void setSocketTimeout(Duration socketTimeout) {
    this.socketTimeout = Objects.requireNonNull(socketTimeout, "socketTimeout");
    initBits &= ~INIT_BIT_SOCKET_TIMEOUT;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getJdbcUrl() jdbcUrl} attribute.
   * @return {@code true} if set
   */
  public final boolean jdbcUrlIsSet() {
    return (initBits & INIT_BIT_JDBC_URL) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getUsername() username} attribute.
   * @return {@code true} if set
   */
  public final boolean usernameIsSet() {
    return (initBits & INIT_BIT_USERNAME) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getPassword() password} attribute.
   * @return {@code true} if set
   */
  public final boolean passwordIsSet() {
    return (initBits & INIT_BIT_PASSWORD) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold} attribute.
   * @return {@code true} if set
   */
  public final boolean leakDetectionThresholdIsSet() {
    return (initBits & INIT_BIT_LEAK_DETECTION_THRESHOLD) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getLogQueries() logQueries} attribute.
   * @return {@code true} if set
   */
  public final boolean logQueriesIsSet() {
    return (initBits & INIT_BIT_LOG_QUERIES) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime} attribute.
   * @return {@code true} if set
   */
  public final boolean connectionMaxLifetimeIsSet() {
    return (initBits & INIT_BIT_CONNECTION_MAX_LIFETIME) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getConnectTimeout() connectTimeout} attribute.
   * @return {@code true} if set
   */
  public final boolean connectTimeoutIsSet() {
    return (initBits & INIT_BIT_CONNECT_TIMEOUT) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link DatabaseConfig#getSocketTimeout() socketTimeout} attribute.
   * @return {@code true} if set
   */
  public final boolean socketTimeoutIsSet() {
    return (initBits & INIT_BIT_SOCKET_TIMEOUT) == 0;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getJdbcUrl() jdbcUrl} attribute to an uninitialized state.
   */
  public final void unsetJdbcUrl() {
    initBits |= INIT_BIT_JDBC_URL;
    jdbcUrl = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getUsername() username} attribute to an uninitialized state.
   */
  public final void unsetUsername() {
    initBits |= INIT_BIT_USERNAME;
    username = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getPassword() password} attribute to an uninitialized state.
   */
  public final void unsetPassword() {
    initBits |= INIT_BIT_PASSWORD;
    password = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getLeakDetectionThreshold() leakDetectionThreshold} attribute to an uninitialized state.
   */
  public final void unsetLeakDetectionThreshold() {
    initBits |= INIT_BIT_LEAK_DETECTION_THRESHOLD;
    leakDetectionThreshold = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getLogQueries() logQueries} attribute to an uninitialized state.
   */
  public final void unsetLogQueries() {
    initBits |= INIT_BIT_LOG_QUERIES;
    logQueries = false;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getConnectionMaxLifetime() connectionMaxLifetime} attribute to an uninitialized state.
   */
  public final void unsetConnectionMaxLifetime() {
    initBits |= INIT_BIT_CONNECTION_MAX_LIFETIME;
    connectionMaxLifetime = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getConnectTimeout() connectTimeout} attribute to an uninitialized state.
   */
  public final void unsetConnectTimeout() {
    initBits |= INIT_BIT_CONNECT_TIMEOUT;
    connectTimeout = null;
  }

  /**
   * Resets the value of the {@link DatabaseConfig#getSocketTimeout() socketTimeout} attribute to an uninitialized state.
   */
  public final void unsetSocketTimeout() {
    initBits |= INIT_BIT_SOCKET_TIMEOUT;
    socketTimeout = null;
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
    if (!jdbcUrlIsSet()) attributes.add("jdbcUrl");
    if (!usernameIsSet()) attributes.add("username");
    if (!passwordIsSet()) attributes.add("password");
    if (!leakDetectionThresholdIsSet()) attributes.add("leakDetectionThreshold");
    if (!logQueriesIsSet()) attributes.add("logQueries");
    if (!connectionMaxLifetimeIsSet()) attributes.add("connectionMaxLifetime");
    if (!connectTimeoutIsSet()) attributes.add("connectTimeout");
    if (!socketTimeoutIsSet()) attributes.add("socketTimeout");
    return "DatabaseConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  /**
   * Generates an {@code ImmutableDatabaseConfig} instance initialized with the attributes of this
   * {@code DatabaseConfig}.
   * @throws IllegalStateException if any required attributes are missing
   * @return An immutable instance of DatabaseConfig
   * @see ImmutableDatabaseConfig#copyOf(DatabaseConfig)
   */
  public final ImmutableDatabaseConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableDatabaseConfig.copyOf(this);
  }


  /**
   * Compares this object with another object for equality. Returns {@code true} if the object is
   * the same instance as this, or when both are initialized and all attribute values are equal.
   * @return {@code true} if objects are equal
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableDatabaseConfig)) return false;
    ModifiableDatabaseConfig other = (ModifiableDatabaseConfig) another;
    if (initialized() && other.initialized()) {
      return equalTo(other);
    }
    return false;
  }

  private boolean equalTo(ModifiableDatabaseConfig another) {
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
   * Returns a computed hash code from attribute values.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(jdbcUrl);
    h += (h << 5) + Objects.hashCode(username);
    h += (h << 5) + Objects.hashCode(password);
    h += (h << 5) + Objects.hashCode(leakDetectionThreshold);
    h += (h << 5) + Booleans.hashCode(logQueries);
    h += (h << 5) + Objects.hashCode(connectionMaxLifetime);
    h += (h << 5) + Objects.hashCode(connectTimeout);
    h += (h << 5) + Objects.hashCode(socketTimeout);
    return h;
  }


  /**
   * Generates a string providing human-readable form of this Modifiable.
   * @return A string representation
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableDatabaseConfig")
      .add("jdbcUrl", jdbcUrlIsSet() ? getJdbcUrl() : "?")
      .add("username", usernameIsSet() ? getUsername() : "?")
      .add("password", passwordIsSet() ? getPassword() : "?")
      .add("leakDetectionThreshold", leakDetectionThresholdIsSet() ? getLeakDetectionThreshold() : "?")
      .add("logQueries", logQueriesIsSet() ? getLogQueries() : "?")
      .add("connectionMaxLifetime", connectionMaxLifetimeIsSet() ? getConnectionMaxLifetime() : "?")
      .add("connectTimeout", connectTimeoutIsSet() ? getConnectTimeout() : "?")
      .add("socketTimeout", socketTimeoutIsSet() ? getSocketTimeout() : "?")
      .toString();
  }
}
