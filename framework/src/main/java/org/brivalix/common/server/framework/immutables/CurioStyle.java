package org.brivalix.common.server.framework.immutables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Annotation to use on Immutable values derived from Immutables.org. Contains appropriate settings
 * for most of our use cases.
 */
@Target(ElementType.TYPE)
@Value.Style(
  deepImmutablesDetection = true,
  defaultAsDefault = true,
  builderVisibility = Value.Style.BuilderVisibility.PACKAGE,
  visibility = Value.Style.ImplementationVisibility.PACKAGE,
  overshadowImplementation = true
)
public @interface CurioStyle {}
