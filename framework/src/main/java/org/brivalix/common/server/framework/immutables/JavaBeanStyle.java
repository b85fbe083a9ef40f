package org.brivalix.common.server.framework.immutables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Style for config beans read with Typesafe config's {@code ConfigBeanFactory}: JavaBean getters
 * and setters on the Modifiable class, which is then turned into its Immutable copy.
 */
@Target(ElementType.TYPE)
@Value.Style(
  get = {"is*", "get*"},
  beanFriendlyModifiables = true,
  create = "new",
  isInitialized = "initialized",
  builderVisibility = Value.Style.BuilderVisibility.PACKAGE
)
public @interface JavaBeanStyle {}
