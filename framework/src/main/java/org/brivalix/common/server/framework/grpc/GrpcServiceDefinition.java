package org.brivalix.common.server.framework.grpc;

import io.grpc.BindableService;

import java.util.List;

import org.brivalix.common.server.framework.immutables.CurioStyle;
import org.immutables.value.Value;

/**
 * A group of gRPC services served under their own path, beside the services bound directly as
 * {@link BindableService}.
 */
@Value.Immutable
@CurioStyle
public interface GrpcServiceDefinition {

  class Builder extends ImmutableGrpcServiceDefinition.Builder {}

  /** The services of the group. */
  List<BindableService> services();

  /** The URL path the services are served under. */
  String path();
}
