/*
 * Pairs an Armeria Route with the HttpService that handles it. Builder requires both values and
 * yields an immutable instance.
 */
package org.brivalix.common.server.framework.server;

import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.Route;

import org.brivalix.common.server.framework.immutables.CurioStyle;
import org.immutables.value.Value;

@CurioStyle
@Value.Immutable
public interface HttpServiceDefinition {
  Route route();

  HttpService service();

  class Builder extends ImmutableHttpServiceDefinition.Builder {}
}
