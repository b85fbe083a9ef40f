package org.brivalix.common.server.framework.files;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link WatchedPath}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new WatchedPath.Builder()}.
 */
@Generated(from = "WatchedPath", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
final class ImmutableWatchedPath implements WatchedPath {
  private final Path path;
  private final Consumer<Path> handler;

  private ImmutableWatchedPath(Path path, Consumer<Path> handler) {
    this.path = path;
    this.handler = handler;
  }

  /**
   * @return The value of the {@code path} attribute
   */
  @Override
  public Path getPath() {
    return path;
  }

  /**
   * @return The value of the {@code handler} attribute
   */
  @Override
  public Consumer<Path> getHandler() {
    return handler;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchedPath#getPath() path} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for path
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchedPath withPath(Path value) {
    if (this.path == value) return this;
    Path newValue = Objects.requireNonNull(value, "path");
    return new ImmutableWatchedPath(newValue, this.handler);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchedPath#getHandler() handler} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for handler
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchedPath withHandler(Consumer<Path> value) {
    if (this.handler == value) return this;
    Consumer<Path> newValue = Objects.requireNonNull(value, "handler");
    return new ImmutableWatchedPath(this.path, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWatchedPath} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWatchedPath
        && equalTo(0, (ImmutableWatchedPath) another);
  }

  private boolean equalTo(int synthetic, ImmutableWatchedPath another) {
    return path.equals(another.path)
        && handler.equals(another.handler);
  }

  /**
   * Computes a hash code from attributes: {@code path}, {@code handler}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + path.hashCode();
    h += (h << 5) + handler.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WatchedPath} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WatchedPath")
        .omitNullValues()
        .add("path", path)
        .add("handler", handler)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link WatchedPath} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WatchedPath instance
   */
  public static WatchedPath copyOf(WatchedPath instance) {
    if (instance instanceof ImmutableWatchedPath) {
      return (ImmutableWatchedPath) instance;
    }
    return new WatchedPath.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link WatchedPath WatchedPath}.
   */
  @Generated(from = "WatchedPath", generator = "Immutables")
  @NotThreadSafe
  static class Builder {
    private static final long INIT_BIT_PATH = 0x1L;
    private static final long INIT_BIT_HANDLER = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Path path;
    private @Nullable Consumer<Path> handler;

    /**
     * Creates a builder for {@link WatchedPath WatchedPath} instances.
     * <pre>
     * new WatchedPath.Builder()
     * </pre>
     */
    Builder() {
      if (!(this instanceof WatchedPath.Builder)) {
        throw new UnsupportedOperationException("Use: new WatchedPath.Builder()");
      }
    }

    /** 
     * Fill a builder with attribute values from the provided {@code WatchedPath} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final WatchedPath.Builder from(WatchedPath instance) {
      Objects.requireNonNull(instance, "instance");
      path(instance.getPath());
      handler(instance.getHandler());
      return (WatchedPath.Builder) this;
    }

    /**
     * Initializes the value for the {@link WatchedPath#getPath() path} attribute.
     * @param path The value for path 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final WatchedPath.Builder path(Path path) {
      this.path = Objects.requireNonNull(path, "path");
      initBits &= ~INIT_BIT_PATH;
      return (WatchedPath.Builder) this;
    }

    /**
     * Initializes the value for the {@link WatchedPath#getHandler() handler} attribute.
     * @param handler The value for handler 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final WatchedPath.Builder handler(Consumer<Path> handler) {
      this.handler = Objects.requireNonNull(handler, "handler");
      initBits &= ~INIT_BIT_HANDLER;
      return (WatchedPath.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableWatchedPath ImmutableWatchedPath}.
     * @return An immutable instance of WatchedPath
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public WatchedPath build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableWatchedPath(path, handler);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PATH) != 0) attributes.add("path");
      if ((initBits & INIT_BIT_HANDLER) != 0) attributes.add("handler");
      return "Cannot build WatchedPath, some of required attributes are not set " + attributes;
    }
  }
}
