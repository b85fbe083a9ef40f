package org.brivalix.common.server.example;

import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.server.Route;
import com.linecorp.armeria.server.Server;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import org.brivalix.common.server.framework.ServerModule;
import org.brivalix.common.server.framework.server.HttpServiceDefinition;

/** The framework's example application: one route that greets the name it is given. */
public final class ExampleMain {

  @Module
  abstract static class ExampleModule {
    @Provides
    @IntoSet
    static HttpServiceDefinition hello() {
      return new HttpServiceDefinition.Builder()
          .route(Route.builder().path("/hello").methods(HttpMethod.GET).build())
          .service(
              (ctx, req) ->
                  HttpResponse.of(
                      "Hello, " + ctx.queryParams().get("name", "world") + "!\n"))
          .build();
    }
  }

  @Singleton
  @Component(modules = {ServerModule.class, ExampleModule.class})
  interface ExampleComponent {
    Server server();
  }

  public static void main(String[] args) throws InterruptedException {
    Server server = DaggerExampleMain_ExampleComponent.create().server();
    server.blockUntilShutdown();
  }

  private ExampleMain() {}
}
