package org.brivalix.common.server.framework.server;

import com.linecorp.armeria.server.ServerBuilder;

import java.util.function.Consumer;

/** A customizer for the {@link ServerBuilder}. */
@FunctionalInterface
public interface PostServerCustomizer extends Consumer<ServerBuilder> {}
