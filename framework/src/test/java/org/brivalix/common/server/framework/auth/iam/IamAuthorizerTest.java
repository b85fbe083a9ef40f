package org.brivalix.common.server.framework.auth.iam;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.auth.Credentials;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.linecorp.armeria.common.HttpHeaderNames;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.server.ServiceRequestContext;

import dagger.BindsInstance;
import dagger.Component;

import java.security.KeyPairGenerator;
import java.util.Map;
import java.util.Set;

import org.brivalix.curiostack.gcloud.iam.ServiceAccountsClient;
import org.junit.jupiter.api.Test;

class IamAuthorizerTest {

  private static final String ACCOUNT = "server@test-project.iam.gserviceaccount.com";

  @Component
  interface TestComponent {
    IamAuthorizer iamAuthorizer();

    @Component.Factory
    interface Factory {
      TestComponent create(
          @BindsInstance ServiceAccountsClient client, @BindsInstance Credentials credentials);
    }
  }

  @Test
  void letsThroughOnlyGrantedCallers() throws Exception {
    ServiceAccountsClient client =
        new ServiceAccountsClient(
            Map.of(
                "granted-token", Map.of(ACCOUNT, Set.of("iam.serviceAccounts.actAs")),
                "other-token", Map.of(ACCOUNT, Set.of("iam.serviceAccounts.get"))));
    Credentials credentials =
        ServiceAccountCredentials.newBuilder()
            .setClientEmail(ACCOUNT)
            .setPrivateKey(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate())
            .build();
    IamAuthorizer authorizer =
        DaggerIamAuthorizerTest_TestComponent.factory().create(client, credentials).iamAuthorizer();

    assertThat(authorize(authorizer, "granted-token")).isTrue();
    assertThat(authorize(authorizer, "other-token")).isFalse();
  }

  private static boolean authorize(IamAuthorizer authorizer, String accessToken) {
    ServiceRequestContext ctx =
        ServiceRequestContext.of(
            HttpRequest.of(
                RequestHeaders.of(
                    HttpMethod.GET, "/", HttpHeaderNames.AUTHORIZATION, "Bearer " + accessToken)));
    return authorizer.authorize(ctx, ctx.request()).toCompletableFuture().join();
  }
}
