package org.brivalix.common.server.framework.server;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HttpServiceDefinition}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new HttpServiceDefinition.Builder()}.
 */
@ParametersAreNonnullByDefault
@SuppressWarnings({"all", "deprecation"})
@CheckReturnValue
@Generated(from = "HttpServiceDefinition", generator = "Immutables")
@Immutable
final class ImmutableHttpServiceDefinition
    implements HttpServiceDefinition {
  @SuppressWarnings("Immutable")
  private final Route route;
  @SuppressWarnings("Immutable")
  private final HttpService service;

  private ImmutableHttpServiceDefinition(Route route, HttpService service) {
    this.route = route;
    this.service = service;
  }

  @Override
  public Route route() {
    return route;
  }

  @Override
  public HttpService service() {
    return service;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpServiceDefinition#route() route} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for route
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableHttpServiceDefinition withRoute(Route value) {
    if (this.route == value) return this;
    Route newValue = Objects.requireNonNull(value, "route");
    return new ImmutableHttpServiceDefinition(newValue, this.service);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpServiceDefinition#service() service} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for service
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableHttpServiceDefinition withService(HttpService value) {
    if (this.service == value) return this;
    HttpService newValue = Objects.requireNonNull(value, "service");
    return new ImmutableHttpServiceDefinition(this.route, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableHttpServiceDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableHttpServiceDefinition
        && equalTo(0, (ImmutableHttpServiceDefinition) another);
  }

  private boolean equalTo(int synthetic, ImmutableHttpServiceDefinition another) {
    return route.equals(another.route)
        && service.equals(another.service);
  }

  /**
   * Computes a hash code from attributes: {@code route}, {@code service}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + route.hashCode();
    h += (h << 5) + service.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code HttpServiceDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpServiceDefinition")
        .omitNullValues()
        .add("route", route)
        .add("service", service)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link HttpServiceDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HttpServiceDefinition instance
   */
  public static HttpServiceDefinition copyOf(HttpServiceDefinition instance) {
    if (instance instanceof ImmutableHttpServiceDefinition) {
      return (ImmutableHttpServiceDefinition) instance;
    }
    return new HttpServiceDefinition.Builder()
        .from(instance)
        .build();
  }

  @Generated(from = "HttpServiceDefinition", generator = "Immutables")
  @NotThreadSafe
  @SuppressWarnings("unused") // Some attributes might be unused
  static class Builder {
    private static final long INIT_BIT_ROUTE = 0x1L;
    private static final long INIT_BIT_SERVICE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Route route;
    private @Nullable HttpService service;

    /**
     * Creates a builder for {@link HttpServiceDefinition HttpServiceDefinition} instances.
     * <pre>
     * new HttpServiceDefinition.Builder()
     *    .route(com.linecorp.armeria.server.Route) // required {@link HttpServiceDefinition#route() route}
     *    .service(com.linecorp.armeria.server.HttpService) // required {@link HttpServiceDefinition#service() service}
     *    .build();
     * </pre>
     */
    Builder() {
      if (!(this instanceof HttpServiceDefinition.Builder)) {
        throw new UnsupportedOperationException("Use: new HttpServiceDefinition.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpServiceDefinition} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final HttpServiceDefinition.Builder from(HttpServiceDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      route(instance.route());
      service(instance.service());
      return (HttpServiceDefinition.Builder) this;
    }

    /**
     * Initializes the value for the {@link HttpServiceDefinition#route() route} attribute.
     * @param route The value for route 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final HttpServiceDefinition.Builder route(Route route) {
      this.route = Objects.requireNonNull(route, "route");
      initBits &= ~INIT_BIT_ROUTE;
      return (HttpServiceDefinition.Builder) this;
    }

    /**
     * Initializes the value for the {@link HttpServiceDefinition#service() service} attribute.
     * @param service The value for service 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final HttpServiceDefinition.Builder service(HttpService service) {
      this.service = Objects.requireNonNull(service, "service");
      initBits &= ~INIT_BIT_SERVICE;
      return (HttpServiceDefinition.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableHttpServiceDefinition ImmutableHttpServiceDefinition}.
     * @return An immutable instance of HttpServiceDefinition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public HttpServiceDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableHttpServiceDefinition(route, service);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ROUTE) != 0) attributes.add("route");
      if ((initBits & INIT_BIT_SERVICE) != 0) attributes.add("service");
      return "Cannot build HttpServiceDefinition, some of required attributes are not set " + attributes;
    }
  }
}
