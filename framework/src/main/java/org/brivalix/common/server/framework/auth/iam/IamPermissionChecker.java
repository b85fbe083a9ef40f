/*
 * Asks the IAM service accounts API whether an access token holds a list of permissions on a
 * service account, and answers asynchronously.
 */
package org.brivalix.common.server.framework.auth.iam;

import com.linecorp.armeria.client.Clients;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.util.SafeCloseable;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;

import org.brivalix.curiostack.gcloud.core.iam.IamPermissions;
import org.brivalix.curiostack.gcloud.iam.ServiceAccountsClient;

public class IamPermissionChecker {

  private final ServiceAccountsClient client;

  @Inject
  public IamPermissionChecker(ServiceAccountsClient client) {
    this.client = client;
  }

  public CompletableFuture<Boolean> test(
      String accessToken, String serviceAccount, List<String> permissionsToTest) {
    // The Authorization header only reaches client calls started while this scope is open, so the
    // request must be issued inside the try block.
    try (SafeCloseable ignored =
        Clients.withHeader(HttpHeaderNames.AUTHORIZATION, "Bearer " + accessToken)) {
      return client
          .testIamPermissions(
              serviceAccount,
              new IamPermissions.Builder().addAllPermissions(permissionsToTest).build())
          .thenApply(granted -> permissionsToTest.equals(granted.getPermissions()));
    }
  }
}
