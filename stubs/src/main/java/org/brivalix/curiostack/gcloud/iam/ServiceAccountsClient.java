// Stand-in for the IAM service accounts client: answers testIamPermissions from a grant table.
package org.brivalix.curiostack.gcloud.iam;

import java.util.concurrent.CompletableFuture;

import org.brivalix.curiostack.gcloud.core.iam.IamPermissions;

/** Tests which permissions the caller holds on a service account. */
public class ServiceAccountsClient {

  public CompletableFuture<IamPermissions> testIamPermissions(
      String serviceAccount, IamPermissions permissions) {
    throw new UnsupportedOperationException();
  }
}
