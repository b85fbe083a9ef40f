package org.brivalix.common.server.framework.server;

import com.google.common.util.concurrent.ListenableFuture;

/** Allows components to delay shutting down of the server */
public interface ServerShutDownDelayer {
  /** Returns a {@link ListenableFuture} that completes once the server is ready to stop. */
  ListenableFuture<Void> readyForShutdown();
}
