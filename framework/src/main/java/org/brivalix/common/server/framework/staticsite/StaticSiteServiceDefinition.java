package org.brivalix.common.server.framework.staticsite;

import org.brivalix.common.server.framework.immutables.CurioStyle;
import org.immutables.value.Value;

/**
 * classpathRoot has no default, so the builder's build() throws IllegalStateException until it is
 * set.
 */
@Value.Immutable
@CurioStyle
public interface StaticSiteServiceDefinition {
  /** A builder of {@link StaticSiteServiceDefinition}s. */
  class Builder extends ImmutableStaticSiteServiceDefinition.Builder {}

  /**
   * The URL path where the static site should be served. Internal paths will be rewritten relative
   * to this root.
   */
  @Value.Default
  default String urlRoot() {
    return "/";
  }

  /**
   * The classpath root that contains all static files. The contents of this path are publicly
   * visible.
   */
  String classpathRoot();

  /**
   * The resource path under the {@code classpathRoot} that contains code and other resources that
   * should not be served by the static site.
   */
  @Value.Default
  default String staticPath() {
    // Default used when the builder leaves staticPath unset; returning null here would fail the
    // build.
    return "/static/";
  }
}
