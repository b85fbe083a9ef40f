// Stand-in for the IAM service accounts client: answers testIamPermissions from a grant table, with
// no network. The caller's access token is read from the Authorization header of the request, as
// set by Clients.withHeader.
package org.brivalix.curiostack.gcloud.iam;

import com.linecorp.armeria.client.ClientRequestContext;
import com.linecorp.armeria.client.WebClient;
import com.linecorp.armeria.common.AggregatedHttpRequest;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.brivalix.curiostack.gcloud.core.iam.IamPermissions;

/** Tests which permissions the caller holds on a service account. */
public class ServiceAccountsClient {

  private static final String BEARER = "Bearer ";

  private final Map<String, Map<String, Set<String>>> grants;
  private final WebClient client;

  /** Takes the grants: access token to service account to the permissions held on it. */
  public ServiceAccountsClient(Map<String, Map<String, Set<String>>> grants) {
    this.grants = grants;
    client =
        WebClient.builder("http://iam.invalid")
            .decorator(
                (delegate, ctx, req) ->
                    HttpResponse.of(req.aggregate().thenApply(r -> answer(ctx, r))))
            .build();
  }

  /** Completes with those of the given permissions that the caller holds, in their order. */
  public CompletableFuture<IamPermissions> testIamPermissions(
      String serviceAccount, IamPermissions permissions) {
    return client
        .post("/" + serviceAccount, String.join("\n", permissions.getPermissions()))
        .aggregate()
        .thenApply(
            r ->
                new IamPermissions.Builder()
                    .addAllPermissions(r.contentUtf8().lines().toList())
                    .build());
  }

  private HttpResponse answer(ClientRequestContext ctx, AggregatedHttpRequest req) {
    String authorization =
        ctx.additionalRequestHeaders()
            .get(
                HttpHeaderNames.AUTHORIZATION,
                req.headers().get(HttpHeaderNames.AUTHORIZATION, ""));
    String token = authorization.startsWith(BEARER) ? authorization.substring(BEARER.length()) : "";
    Set<String> held =
        grants.getOrDefault(token, Map.of()).getOrDefault(req.path().substring(1), Set.of());
    List<String> answer = req.contentUtf8().lines().filter(held::contains).toList();
    return HttpResponse.of(String.join("\n", answer));
  }
}
