// Stand-in for the IAM client's permissions value: the permissions asked for or held.
package org.brivalix.curiostack.gcloud.core.iam;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** A list of IAM permissions. */
public final class IamPermissions {

  public static final class Builder {
    private final ImmutableList.Builder<String> permissions = ImmutableList.builder();

    public Builder addAllPermissions(Iterable<String> permissions) {
      this.permissions.addAll(permissions);
      return this;
    }

    public IamPermissions build() {
      return new IamPermissions(permissions.build());
    }
  }

  private final List<String> permissions;

  private IamPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public List<String> getPermissions() {
    return permissions;
  }
}
