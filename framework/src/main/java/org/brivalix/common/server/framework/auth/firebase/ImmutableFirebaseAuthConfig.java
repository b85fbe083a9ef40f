package org.brivalix.common.server.framework.auth.firebase;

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

@Generated(
    from = "FirebaseAuthConfig",
    generator = "Immutables"
)
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableFirebaseAuthConfig implements FirebaseAuthConfig {
  private final String serviceAccountBase64;
  private final String projectId;
  private final boolean allowUnverifiedEmail;
  private final ImmutableList<String> allowedGoogleDomains;
  private final ImmutableList<String> excludedPaths;
  private final ImmutableList<String> includedPaths;

  private ImmutableFirebaseAuthConfig(
      String serviceAccountBase64,
      String projectId,
      boolean allowUnverifiedEmail,
      ImmutableList<String> allowedGoogleDomains,
      ImmutableList<String> excludedPaths,
      ImmutableList<String> includedPaths) {
    this.serviceAccountBase64 = serviceAccountBase64;
    this.projectId = projectId;
    this.allowUnverifiedEmail = allowUnverifiedEmail;
    this.allowedGoogleDomains = allowedGoogleDomains;
    this.excludedPaths = excludedPaths;
    this.includedPaths = includedPaths;
  }

  @Override
  public String getServiceAccountBase64() {
    return serviceAccountBase64;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  @Override
  public boolean isAllowUnverifiedEmail() {
    return allowUnverifiedEmail;
  }

  @Override
  public ImmutableList<String> getAllowedGoogleDomains() {
    return allowedGoogleDomains;
  }

  @Override
  public ImmutableList<String> getExcludedPaths() {
    return excludedPaths;
  }

  @Override
  public ImmutableList<String> getIncludedPaths() {
    return includedPaths;
  }

  public final ImmutableFirebaseAuthConfig withServiceAccountBase64(String value) {
    String newValue = Objects.requireNonNull(value, "serviceAccountBase64");
    if (this.serviceAccountBase64.equals(newValue)) return this;
    return validate(new ImmutableFirebaseAuthConfig(
        newValue,
        this.projectId,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        this.excludedPaths,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withProjectId(String value) {
    String newValue = Objects.requireNonNull(value, "projectId");
    if (this.projectId.equals(newValue)) return this;
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        newValue,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        this.excludedPaths,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withAllowUnverifiedEmail(boolean value) {
    if (this.allowUnverifiedEmail == value) return this;
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        value,
        this.allowedGoogleDomains,
        this.excludedPaths,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withAllowedGoogleDomains(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        newValue,
        this.excludedPaths,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withAllowedGoogleDomains(Iterable<String> elements) {
    if (this.allowedGoogleDomains == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        newValue,
        this.excludedPaths,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withExcludedPaths(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        newValue,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withExcludedPaths(Iterable<String> elements) {
    if (this.excludedPaths == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        newValue,
        this.includedPaths));
  }

  public final ImmutableFirebaseAuthConfig withIncludedPaths(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        this.excludedPaths,
        newValue));
  }

  public final ImmutableFirebaseAuthConfig withIncludedPaths(Iterable<String> elements) {
    if (this.includedPaths == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFirebaseAuthConfig(
        this.serviceAccountBase64,
        this.projectId,
        this.allowUnverifiedEmail,
        this.allowedGoogleDomains,
        this.excludedPaths,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFirebaseAuthConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFirebaseAuthConfig
        && equalTo(0, (ImmutableFirebaseAuthConfig) another);
  }

  private boolean equalTo(int synthetic, ImmutableFirebaseAuthConfig another) {
    return serviceAccountBase64.equals(another.serviceAccountBase64)
        && projectId.equals(another.projectId)
        && allowUnverifiedEmail == another.allowUnverifiedEmail
        && allowedGoogleDomains.equals(another.allowedGoogleDomains)
        && excludedPaths.equals(another.excludedPaths)
        && includedPaths.equals(another.includedPaths);
  }

  /**
   * Computes a hash code from attributes: {@code serviceAccountBase64}, {@code projectId}, {@code allowUnverifiedEmail}, {@code allowedGoogleDomains}, {@code excludedPaths}, {@code includedPaths}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serviceAccountBase64.hashCode();
    h += (h << 5) + projectId.hashCode();
    h += (h << 5) + Booleans.hashCode(allowUnverifiedEmail);
    h += (h << 5) + allowedGoogleDomains.hashCode();
    h += (h << 5) + excludedPaths.hashCode();
    h += (h << 5) + includedPaths.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FirebaseAuthConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FirebaseAuthConfig")
        .omitNullValues()
        .add("serviceAccountBase64", serviceAccountBase64)
        .add("projectId", projectId)
        .add("allowUnverifiedEmail", allowUnverifiedEmail)
        .add("allowedGoogleDomains", allowedGoogleDomains)
        .add("excludedPaths", excludedPaths)
        .add("includedPaths", includedPaths)
        .toString();
  }

  private static ImmutableFirebaseAuthConfig validate(ImmutableFirebaseAuthConfig instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link FirebaseAuthConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FirebaseAuthConfig instance
   */
  public static ImmutableFirebaseAuthConfig copyOf(FirebaseAuthConfig instance) {
    if (instance instanceof ImmutableFirebaseAuthConfig) {
      return (ImmutableFirebaseAuthConfig) instance;
    }
    return ImmutableFirebaseAuthConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFirebaseAuthConfig ImmutableFirebaseAuthConfig}.
   * <pre>
   * ImmutableFirebaseAuthConfig.builder()
   *    .serviceAccountBase64(String) // required {@link FirebaseAuthConfig#getServiceAccountBase64() serviceAccountBase64}
   *    .projectId(String) // required {@link FirebaseAuthConfig#getProjectId() projectId}
   *    .allowUnverifiedEmail(boolean) // required {@link FirebaseAuthConfig#isAllowUnverifiedEmail() allowUnverifiedEmail}
   *    .addAllowedGoogleDomains|addAllAllowedGoogleDomains(String) // {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} elements
   *    .addExcludedPaths|addAllExcludedPaths(String) // {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} elements
   *    .addIncludedPaths|addAllIncludedPaths(String) // {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} elements
   *    .build();
   * </pre>
   * @return A new ImmutableFirebaseAuthConfig builder
   */
  public static ImmutableFirebaseAuthConfig.Builder builder() {
    return new ImmutableFirebaseAuthConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFirebaseAuthConfig ImmutableFirebaseAuthConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "FirebaseAuthConfig",
      generator = "Immutables"
  )
  @NotThreadSafe
  static final class Builder {
    private static final long INIT_BIT_SERVICE_ACCOUNT_BASE64 = 0x1L;
    private static final long INIT_BIT_PROJECT_ID = 0x2L;
    private static final long INIT_BIT_ALLOW_UNVERIFIED_EMAIL = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String serviceAccountBase64;
    private @Nullable String projectId;
    private boolean allowUnverifiedEmail;
    private ImmutableList.Builder<String> allowedGoogleDomains = ImmutableList.builder();
    private ImmutableList.Builder<String> excludedPaths = ImmutableList.builder();
    private ImmutableList.Builder<String> includedPaths = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Only attributes that are set on the given instance replace the builder's values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ModifiableFirebaseAuthConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance.serviceAccountBase64IsSet()) {
        serviceAccountBase64(instance.getServiceAccountBase64());
      }
      if (instance.projectIdIsSet()) {
        projectId(instance.getProjectId());
      }
      if (instance.allowUnverifiedEmailIsSet()) {
        allowUnverifiedEmail(instance.isAllowUnverifiedEmail());
      }
      addAllAllowedGoogleDomains(instance.getAllowedGoogleDomains());
      addAllExcludedPaths(instance.getExcludedPaths());
      addAllIncludedPaths(instance.getIncludedPaths());
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(FirebaseAuthConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance instanceof ModifiableFirebaseAuthConfig) {
        return from((ModifiableFirebaseAuthConfig) instance);
      }
      serviceAccountBase64(instance.getServiceAccountBase64());
      projectId(instance.getProjectId());
      allowUnverifiedEmail(instance.isAllowUnverifiedEmail());
      addAllAllowedGoogleDomains(instance.getAllowedGoogleDomains());
      addAllExcludedPaths(instance.getExcludedPaths());
      addAllIncludedPaths(instance.getIncludedPaths());
      return this;
    }

    /**
     * Initializes the value for the {@link FirebaseAuthConfig#getServiceAccountBase64() serviceAccountBase64} attribute.
     * @param serviceAccountBase64 The value for serviceAccountBase64 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serviceAccountBase64(String serviceAccountBase64) {
      this.serviceAccountBase64 = Objects.requireNonNull(serviceAccountBase64, "serviceAccountBase64");
      initBits &= ~INIT_BIT_SERVICE_ACCOUNT_BASE64;
      return this;
    }

    /**
     * Initializes the value for the {@link FirebaseAuthConfig#getProjectId() projectId} attribute.
     * @param projectId The value for projectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder projectId(String projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
      initBits &= ~INIT_BIT_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FirebaseAuthConfig#isAllowUnverifiedEmail() allowUnverifiedEmail} attribute.
     * @param allowUnverifiedEmail The value for allowUnverifiedEmail 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder allowUnverifiedEmail(boolean allowUnverifiedEmail) {
      this.allowUnverifiedEmail = allowUnverifiedEmail;
      initBits &= ~INIT_BIT_ALLOW_UNVERIFIED_EMAIL;
      return this;
    }

    /**
     * Adds one element to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
     * @param element A allowedGoogleDomains element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllowedGoogleDomains(String element) {
      this.allowedGoogleDomains.add(element);
      return this;
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
     * @param elements An array of allowedGoogleDomains elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllowedGoogleDomains(String... elements) {
      this.allowedGoogleDomains.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
     * @param elements An iterable of allowedGoogleDomains elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder allowedGoogleDomains(Iterable<String> elements) {
      this.allowedGoogleDomains = ImmutableList.builder();
      return addAllAllowedGoogleDomains(elements);
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
     * @param elements An iterable of allowedGoogleDomains elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAllowedGoogleDomains(Iterable<String> elements) {
      this.allowedGoogleDomains.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
     * @param element A excludedPaths element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExcludedPaths(String element) {
      this.excludedPaths.add(element);
      return this;
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
     * @param elements An array of excludedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExcludedPaths(String... elements) {
      this.excludedPaths.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
     * @param elements An iterable of excludedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder excludedPaths(Iterable<String> elements) {
      this.excludedPaths = ImmutableList.builder();
      return addAllExcludedPaths(elements);
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
     * @param elements An iterable of excludedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllExcludedPaths(Iterable<String> elements) {
      this.excludedPaths.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
     * @param element A includedPaths element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIncludedPaths(String element) {
      this.includedPaths.add(element);
      return this;
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
     * @param elements An array of includedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIncludedPaths(String... elements) {
      this.includedPaths.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
     * @param elements An iterable of includedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder includedPaths(Iterable<String> elements) {
      this.includedPaths = ImmutableList.builder();
      return addAllIncludedPaths(elements);
    }

    /**
     * Adds elements to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
     * @param elements An iterable of includedPaths elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllIncludedPaths(Iterable<String> elements) {
      this.includedPaths.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableFirebaseAuthConfig ImmutableFirebaseAuthConfig}.
     * @return An immutable instance of FirebaseAuthConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFirebaseAuthConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableFirebaseAuthConfig.validate(new ImmutableFirebaseAuthConfig(
          serviceAccountBase64,
          projectId,
          allowUnverifiedEmail,
          allowedGoogleDomains.build(),
          excludedPaths.build(),
          includedPaths.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVICE_ACCOUNT_BASE64) != 0) attributes.add("serviceAccountBase64");
      if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
      if ((initBits & INIT_BIT_ALLOW_UNVERIFIED_EMAIL) != 0) attributes.add("allowUnverifiedEmail");
      return "Cannot build FirebaseAuthConfig, some of required attributes are not set " + attributes;
    }
  }
}
