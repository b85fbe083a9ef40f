/*
 * Dagger qualifier that separates database-layer bindings, such as the executor and the
 * DSLContext. It is kept in class files but not at runtime.
 */
package org.brivalix.common.server.framework.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.TYPE})
public @interface ForDatabase {}
