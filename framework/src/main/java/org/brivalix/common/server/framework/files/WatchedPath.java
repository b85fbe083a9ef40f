/*
 * Immutable pairing of a Path with the Consumer that handles it. Build instances with new
 * WatchedPath.Builder(), which requires both values.
 */
package org.brivalix.common.server.framework.files;

import java.nio.file.Path;
import java.util.function.Consumer;

import org.brivalix.common.server.framework.immutables.CurioStyle;
import org.immutables.value.Value;

@Value.Immutable
@CurioStyle
public interface WatchedPath {

  Path getPath();

  Consumer<Path> getHandler();

  class Builder extends ImmutableWatchedPath.Builder {}
}
