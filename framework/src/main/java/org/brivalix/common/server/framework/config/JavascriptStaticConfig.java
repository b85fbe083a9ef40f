package org.brivalix.common.server.framework.config;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * The {@code javascriptStatic} section of the configuration: how the JavaScript config of the
 * application is served to browsers.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
@JsonSerialize(as = ImmutableJavascriptStaticConfig.class)
@JsonDeserialize(as = ImmutableJavascriptStaticConfig.class)
public interface JavascriptStaticConfig {

  /** The version in the path of the served script, changed to bust browser caches. */
  int getVersion();
}
