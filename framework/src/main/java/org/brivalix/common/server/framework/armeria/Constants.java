package org.brivalix.common.server.framework.armeria;

import com.linecorp.armeria.common.HttpHeaderNames;

import io.netty.util.AsciiString;

/** Common constants used in cluster internal communication. */
public final class Constants {

  /**
   * The header used for passing the authorization key used to verify a request is coming from
   * within our cluster.
   */
  public static final AsciiString X_CLUSTER_AUTHORIZATION =
      HttpHeaderNames.of("X-Cluster-Authorization");

  /**
   * Only static constants live here. The private constructor prevents creating an instance.
   */
  private Constants() {}
}
