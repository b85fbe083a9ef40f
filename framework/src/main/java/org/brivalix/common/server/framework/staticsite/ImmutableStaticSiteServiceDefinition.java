package org.brivalix.common.server.framework.staticsite;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "StaticSiteServiceDefinition", generator = "Immutables")
@Immutable
final class ImmutableStaticSiteServiceDefinition implements StaticSiteServiceDefinition {

  private final String urlRoot;
  private final String classpathRoot;
  private final String staticPath;

  private ImmutableStaticSiteServiceDefinition(ImmutableStaticSiteServiceDefinition.Builder builder) {
    this.classpathRoot = builder.classpathRoot;
    if (builder.urlRoot != null) {
      initShim.urlRoot(builder.urlRoot);
    }
    if (builder.staticPath != null) {
      initShim.staticPath(builder.staticPath);
    }
    this.urlRoot = initShim.urlRoot();
    this.staticPath = initShim.staticPath();
    this.initShim = null;
  }

  private ImmutableStaticSiteServiceDefinition(
      String urlRoot,
      String classpathRoot,
      String staticPath) {
    this.urlRoot = urlRoot;
    this.classpathRoot = classpathRoot;
    this.staticPath = staticPath;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "StaticSiteServiceDefinition", generator = "Immutables")
  private final class InitShim {
    private byte urlRootBuildStage = STAGE_UNINITIALIZED;
    private String urlRoot;

    String urlRoot() {
      if (urlRootBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (urlRootBuildStage == STAGE_UNINITIALIZED) {
        urlRootBuildStage = STAGE_INITIALIZING;
        this.urlRoot = Objects.requireNonNull(urlRootInitialize(), "urlRoot");
        urlRootBuildStage = STAGE_INITIALIZED;
      }
      return this.urlRoot;
    }

    void urlRoot(String urlRoot) {
      this.urlRoot = urlRoot;
      urlRootBuildStage = STAGE_INITIALIZED;
    }

    private byte staticPathBuildStage = STAGE_UNINITIALIZED;
    private String staticPath;

    String staticPath() {
      if (staticPathBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (staticPathBuildStage == STAGE_UNINITIALIZED) {
        staticPathBuildStage = STAGE_INITIALIZING;
        this.staticPath = Objects.requireNonNull(staticPathInitialize(), "staticPath");
        staticPathBuildStage = STAGE_INITIALIZED;
      }
      return this.staticPath;
    }

    void staticPath(String staticPath) {
      this.staticPath = staticPath;
      staticPathBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (urlRootBuildStage == STAGE_INITIALIZING) attributes.add("urlRoot");
      if (staticPathBuildStage == STAGE_INITIALIZING) attributes.add("staticPath");
      return "Cannot build StaticSiteServiceDefinition, attribute initializers form cycle " + attributes;
    }
  }

  private String urlRootInitialize() {
    return StaticSiteServiceDefinition.super.urlRoot();
  }

  private String staticPathInitialize() {
    return StaticSiteServiceDefinition.super.staticPath();
  }

  /**
   * The URL path where the static site should be served. Internal paths will be rewritten relative
   * to this root.
   */
  @Override
  public String urlRoot() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.urlRoot()
        : this.urlRoot;
  }

  /**
   * The classpath root that contains all static files. The contents of this path are publicly
   * visible.
   */
  @Override
  public String classpathRoot() {
    return classpathRoot;
  }

  /**
   * The resource path under the {@code classpathRoot} that contains code and other resources that
   * should not be served by the static site.
   */
  @Override
  public String staticPath() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.staticPath()
        : this.staticPath;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaticSiteServiceDefinition#urlRoot() urlRoot} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for urlRoot
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaticSiteServiceDefinition withUrlRoot(String value) {
    String newValue = Objects.requireNonNull(value, "urlRoot");
    if (this.urlRoot.equals(newValue)) return this;
    return new ImmutableStaticSiteServiceDefinition(newValue, this.classpathRoot, this.staticPath);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaticSiteServiceDefinition#classpathRoot() classpathRoot} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for classpathRoot
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaticSiteServiceDefinition withClasspathRoot(String value) {
    String newValue = Objects.requireNonNull(value, "classpathRoot");
    if (this.classpathRoot.equals(newValue)) return this;
    return new ImmutableStaticSiteServiceDefinition(this.urlRoot, newValue, this.staticPath);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaticSiteServiceDefinition#staticPath() staticPath} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for staticPath
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaticSiteServiceDefinition withStaticPath(String value) {
    String newValue = Objects.requireNonNull(value, "staticPath");
    if (this.staticPath.equals(newValue)) return this;
    return new ImmutableStaticSiteServiceDefinition(this.urlRoot, this.classpathRoot, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStaticSiteServiceDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStaticSiteServiceDefinition
        && equalTo(0, (ImmutableStaticSiteServiceDefinition) another);
  }

  private boolean equalTo(int synthetic, ImmutableStaticSiteServiceDefinition another) {
    return urlRoot.equals(another.urlRoot)
        && classpathRoot.equals(another.classpathRoot)
        && staticPath.equals(another.staticPath);
  }

  /**
   * Computes a hash code from attributes: {@code urlRoot}, {@code classpathRoot}, {@code staticPath}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + urlRoot.hashCode();
    h += (h << 5) + classpathRoot.hashCode();
    h += (h << 5) + staticPath.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StaticSiteServiceDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StaticSiteServiceDefinition")
        .omitNullValues()
        .add("urlRoot", urlRoot)
        .add("classpathRoot", classpathRoot)
        .add("staticPath", staticPath)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link StaticSiteServiceDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StaticSiteServiceDefinition instance
   */
  public static StaticSiteServiceDefinition copyOf(StaticSiteServiceDefinition instance) {
    if (instance instanceof ImmutableStaticSiteServiceDefinition) {
      return (ImmutableStaticSiteServiceDefinition) instance;
    }
    return new StaticSiteServiceDefinition.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link StaticSiteServiceDefinition StaticSiteServiceDefinition}. Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StaticSiteServiceDefinition", generator = "Immutables")
  @NotThreadSafe
  static class Builder {
    private static final long INIT_BIT_CLASSPATH_ROOT = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String urlRoot;
    private @Nullable String classpathRoot;
    private @Nullable String staticPath;

    Builder() {
      // Only the public subclass StaticSiteServiceDefinition.Builder may be instantiated.
      if (!(this instanceof StaticSiteServiceDefinition.Builder)) {
        throw new UnsupportedOperationException("Use: new StaticSiteServiceDefinition.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code StaticSiteServiceDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StaticSiteServiceDefinition.Builder from(StaticSiteServiceDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      urlRoot(instance.urlRoot());
      classpathRoot(instance.classpathRoot());
      staticPath(instance.staticPath());
      return (StaticSiteServiceDefinition.Builder) this;
    }

    /**
     * Initializes the value for the {@link StaticSiteServiceDefinition#urlRoot() urlRoot} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link StaticSiteServiceDefinition#urlRoot() urlRoot}.</em>
     * @param urlRoot The value for urlRoot 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StaticSiteServiceDefinition.Builder urlRoot(String urlRoot) {
      this.urlRoot = Objects.requireNonNull(urlRoot, "urlRoot");
      return (StaticSiteServiceDefinition.Builder) this;
    }

    /**
     * Initializes the value for the {@link StaticSiteServiceDefinition#classpathRoot() classpathRoot} attribute.
     * @param classpathRoot The value for classpathRoot 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StaticSiteServiceDefinition.Builder classpathRoot(String classpathRoot) {
      this.classpathRoot = Objects.requireNonNull(classpathRoot, "classpathRoot");
      initBits &= ~INIT_BIT_CLASSPATH_ROOT;
      return (StaticSiteServiceDefinition.Builder) this;
    }

    /**
     * Initializes the value for the {@link StaticSiteServiceDefinition#staticPath() staticPath} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link StaticSiteServiceDefinition#staticPath() staticPath}.</em>
     * @param staticPath The value for staticPath 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final StaticSiteServiceDefinition.Builder staticPath(String staticPath) {
      this.staticPath = Objects.requireNonNull(staticPath, "staticPath");
      return (StaticSiteServiceDefinition.Builder) this;
    }

    /**
     * Builds a new {@link StaticSiteServiceDefinition StaticSiteServiceDefinition}.
     * @return An immutable instance of StaticSiteServiceDefinition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public StaticSiteServiceDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStaticSiteServiceDefinition(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CLASSPATH_ROOT) != 0) attributes.add("classpathRoot");
      return "Cannot build StaticSiteServiceDefinition, some of required attributes are not set " + attributes;
    }
  }
}
