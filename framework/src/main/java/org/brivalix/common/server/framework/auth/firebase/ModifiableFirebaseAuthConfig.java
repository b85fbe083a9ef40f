package org.brivalix.common.server.framework.auth.firebase;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(
    from = "FirebaseAuthConfig",
    generator = "Modifiables"
)
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@NotThreadSafe
public class ModifiableFirebaseAuthConfig implements FirebaseAuthConfig {
  private static final long INIT_BIT_SERVICE_ACCOUNT_BASE64 = 0x1L;
  private static final long INIT_BIT_PROJECT_ID = 0x2L;
  private static final long INIT_BIT_ALLOW_UNVERIFIED_EMAIL = 0x4L;
  private long initBits = 0x7L;

  private String serviceAccountBase64;
  private String projectId;
  private boolean allowUnverifiedEmail;
  private List<String> allowedGoogleDomains = new ArrayList<String>();
  private List<String> excludedPaths = new ArrayList<String>();
  private List<String> includedPaths = new ArrayList<String>();

  @Override
  public String getServiceAccountBase64() {
    if (!serviceAccountBase64IsSet()) {
      checkRequiredAttributes();
    }
    return serviceAccountBase64;
  }

  @Override
  public String getProjectId() {
    if (!projectIdIsSet()) {
      checkRequiredAttributes();
    }
    return projectId;
  }

  @Override
  public boolean isAllowUnverifiedEmail() {
    if (!allowUnverifiedEmailIsSet()) {
      checkRequiredAttributes();
    }
    return allowUnverifiedEmail;
  }

  @Override
  public List<String> getAllowedGoogleDomains() {
    return allowedGoogleDomains;
  }

  @Override
  public List<String> getExcludedPaths() {
    return excludedPaths;
  }

  @Override
  public List<String> getIncludedPaths() {
    return includedPaths;
  }

  /**
   * Clears the object to empty state, unsetting all attributes and clearing all lists.
   */
  public void clear() {
    initBits = 0x7L;
    serviceAccountBase64 = null;
    projectId = null;
    allowUnverifiedEmail = false;
    allowedGoogleDomains.clear();
    excludedPaths.clear();
    includedPaths.clear();
  }

  /**
   * Copy object attribute values from the corresponding getters of the specified {@link FirebaseAuthConfig} instance.
   * Collection elements are added, not replaced.
   */
  public ModifiableFirebaseAuthConfig from(FirebaseAuthConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableFirebaseAuthConfig) {
      from((ModifiableFirebaseAuthConfig) instance);
      return this;
    }
    setServiceAccountBase64(instance.getServiceAccountBase64());
    setProjectId(instance.getProjectId());
    setAllowUnverifiedEmail(instance.isAllowUnverifiedEmail());
    addAllAllowedGoogleDomains(instance.getAllowedGoogleDomains());
    addAllExcludedPaths(instance.getExcludedPaths());
    addAllIncludedPaths(instance.getIncludedPaths());
    return this;
  }

  /**
   * Copy object attribute values from the corresponding getters of the specified {@code ModifiableFirebaseAuthConfig} instance.
   * Only attributes that are set are copied; collection elements are added, not replaced.
   */
  public ModifiableFirebaseAuthConfig from(ModifiableFirebaseAuthConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.serviceAccountBase64IsSet()) {
      setServiceAccountBase64(instance.getServiceAccountBase64());
    }
    if (instance.projectIdIsSet()) {
      setProjectId(instance.getProjectId());
    }
    if (instance.allowUnverifiedEmailIsSet()) {
      setAllowUnverifiedEmail(instance.isAllowUnverifiedEmail());
    }
    addAllAllowedGoogleDomains(instance.getAllowedGoogleDomains());
    addAllExcludedPaths(instance.getExcludedPaths());
    addAllIncludedPaths(instance.getIncludedPaths());
    return this;
  }

  /**
   * Sets the value for the {@link FirebaseAuthConfig#getServiceAccountBase64() serviceAccountBase64} attribute.
   * @param serviceAccountBase64 The value for serviceAccountBase64 
   */
  public void setServiceAccountBase64(String serviceAccountBase64) {
    this.serviceAccountBase64 = Objects.requireNonNull(serviceAccountBase64, "serviceAccountBase64");
    initBits &= ~INIT_BIT_SERVICE_ACCOUNT_BASE64;
  }

  /**
   * Sets the value for the {@link FirebaseAuthConfig#getProjectId() projectId} attribute.
   * @param projectId The value for projectId 
   */
  public void setProjectId(String projectId) {
    this.projectId = Objects.requireNonNull(projectId, "projectId");
    initBits &= ~INIT_BIT_PROJECT_ID;
  }

  /**
   * Sets the value for the {@link FirebaseAuthConfig#isAllowUnverifiedEmail() allowUnverifiedEmail} attribute.
   * @param allowUnverifiedEmail The value for allowUnverifiedEmail 
   */
  public void setAllowUnverifiedEmail(boolean allowUnverifiedEmail) {
    this.allowUnverifiedEmail = allowUnverifiedEmail;
    initBits &= ~INIT_BIT_ALLOW_UNVERIFIED_EMAIL;
  }

  /**
   * Adds an element to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
   * @param element The allowedGoogleDomains element
   */
  public void addAllowedGoogleDomains(String element) {
    Objects.requireNonNull(element, "allowedGoogleDomains element");
    allowedGoogleDomains.add(element);
  }

  /**
   * Adds elements to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
   * @param elements The elements to add
   */
  public final void addAllowedGoogleDomains(String... elements) {
    for (String e : elements) {
      addAllowedGoogleDomains(e);
    }
  }

  /**
   * Sets or replaces all elements for {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
   * @param elements The elements to set
   */
  public void setAllowedGoogleDomains(List<String> elements) {
    this.allowedGoogleDomains = new ArrayList<String>();
    addAllAllowedGoogleDomains(elements);
  }


  /**
   * Adds elements to {@link FirebaseAuthConfig#getAllowedGoogleDomains() allowedGoogleDomains} list.
   * @param elements The elements to add
   */
  public void addAllAllowedGoogleDomains(Iterable<String> elements) {
    for (String e : elements) {
      addAllowedGoogleDomains(e);
    }
  }


  /**
   * Adds an element to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
   * @param element The excludedPaths element
   */
  public void addExcludedPaths(String element) {
    Objects.requireNonNull(element, "excludedPaths element");
    excludedPaths.add(element);
  }

  /**
   * Adds elements to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
   * @param elements The elements to add
   */
  public final void addExcludedPaths(String... elements) {
    for (String e : elements) {
      addExcludedPaths(e);
    }
  }

  /**
   * Sets or replaces all elements for {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
   * @param elements The elements to set
   */
  public void setExcludedPaths(List<String> elements) {
    this.excludedPaths = new ArrayList<String>();
    addAllExcludedPaths(elements);
  }


  /**
   * Adds elements to {@link FirebaseAuthConfig#getExcludedPaths() excludedPaths} list.
   * @param elements The elements to add
   */
  public void addAllExcludedPaths(Iterable<String> elements) {
    for (String e : elements) {
      addExcludedPaths(e);
    }
  }


  /**
   * Adds an element to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
   * @param element The includedPaths element
   */
  public void addIncludedPaths(String element) {
    Objects.requireNonNull(element, "includedPaths element");
    includedPaths.add(element);
  }

  /**
   * Adds elements to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
   * @param elements The elements to add
   */
  public final void addIncludedPaths(String... elements) {
    for (String e : elements) {
      addIncludedPaths(e);
    }
  }

  /**
   * Sets or replaces all elements for {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
   * @param elements The elements to set
   */
  public void setIncludedPaths(List<String> elements) {
    this.includedPaths = new ArrayList<String>();
    addAllIncludedPaths(elements);
  }


  /**
   * Adds elements to {@link FirebaseAuthConfig#getIncludedPaths() includedPaths} list.
   * @param elements The elements to add
   */
  public void addAllIncludedPaths(Iterable<String> elements) {
    for (String e : elements) {
      addIncludedPaths(e);
    }
  }


  /**
   * Checks whether the value has been set for the {@link FirebaseAuthConfig#getServiceAccountBase64() serviceAccountBase64} attribute.
   * @return {@code true} if set
   */
  public final boolean serviceAccountBase64IsSet() {
    return (initBits & INIT_BIT_SERVICE_ACCOUNT_BASE64) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link FirebaseAuthConfig#getProjectId() projectId} attribute.
   * @return {@code true} if set
   */
  public final boolean projectIdIsSet() {
    return (initBits & INIT_BIT_PROJECT_ID) == 0;
  }

  /**
   * Checks whether the value has been set for the {@link FirebaseAuthConfig#isAllowUnverifiedEmail() allowUnverifiedEmail} attribute.
   * @return {@code true} if set
   */
  public final boolean allowUnverifiedEmailIsSet() {
    return (initBits & INIT_BIT_ALLOW_UNVERIFIED_EMAIL) == 0;
  }

  /**
   * Unsets the {@link FirebaseAuthConfig#getServiceAccountBase64() serviceAccountBase64} attribute.
   */
  public final void unsetServiceAccountBase64() {
    initBits |= INIT_BIT_SERVICE_ACCOUNT_BASE64;
    serviceAccountBase64 = null;
  }

  /**
   * Unsets the {@link FirebaseAuthConfig#getProjectId() projectId} attribute.
   */
  public final void unsetProjectId() {
    initBits |= INIT_BIT_PROJECT_ID;
    projectId = null;
  }

  /**
   * Unsets the {@link FirebaseAuthConfig#isAllowUnverifiedEmail() allowUnverifiedEmail} attribute.
   */
  public final void unsetAllowUnverifiedEmail() {
    initBits |= INIT_BIT_ALLOW_UNVERIFIED_EMAIL;
    allowUnverifiedEmail = false;
  }


  /**
   * Checks whether all required attributes are set. Calling this before {@link #toImmutable()} avoids its exception.
   * @return {@code true} if all required attributes have been set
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
    if (!serviceAccountBase64IsSet()) attributes.add("serviceAccountBase64");
    if (!projectIdIsSet()) attributes.add("projectId");
    if (!allowUnverifiedEmailIsSet()) attributes.add("allowUnverifiedEmail");
    return "FirebaseAuthConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  /**
   * Creates an immutable copy of this {@link ModifiableFirebaseAuthConfig} object.
   * @return A copied immutable FirebaseAuthConfig instance
   */
  public final ImmutableFirebaseAuthConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableFirebaseAuthConfig.copyOf(this);
  }

  /**
   * This instance is equal to all initialized instances of {@code ModifiableFirebaseAuthConfig} that have equal attribute values,
   * provided it is initialized itself.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableFirebaseAuthConfig)) return false;
    ModifiableFirebaseAuthConfig other = (ModifiableFirebaseAuthConfig) another;
    if (initialized() && other.initialized()) {
      return equalTo(other);
    }
    return false;
  }

  private boolean equalTo(ModifiableFirebaseAuthConfig another) {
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
    h += (h << 5) + Objects.hashCode(serviceAccountBase64);
    h += (h << 5) + Objects.hashCode(projectId);
    h += (h << 5) + Booleans.hashCode(allowUnverifiedEmail);
    h += (h << 5) + allowedGoogleDomains.hashCode();
    h += (h << 5) + excludedPaths.hashCode();
    h += (h << 5) + includedPaths.hashCode();
    return h;
  }

  /**
   * Prints the modifiable value {@code ModifiableFirebaseAuthConfig} with attribute values, showing {@code ?} for unset ones.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableFirebaseAuthConfig")
        .add("serviceAccountBase64", serviceAccountBase64IsSet() ? getServiceAccountBase64() : "?")
        .add("projectId", projectIdIsSet() ? getProjectId() : "?")
        .add("allowUnverifiedEmail", allowUnverifiedEmailIsSet() ? isAllowUnverifiedEmail() : "?")
        .add("allowedGoogleDomains", getAllowedGoogleDomains())
        .add("excludedPaths", getExcludedPaths())
        .add("includedPaths", getIncludedPaths())
        .toString();
  }
}
