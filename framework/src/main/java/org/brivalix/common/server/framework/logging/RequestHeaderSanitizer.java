package org.brivalix.common.server.framework.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * A qualifier for {@link java.util.function.Consumer}s that sanitize request headers for logging.
 */
@Qualifier
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface RequestHeaderSanitizer {}
