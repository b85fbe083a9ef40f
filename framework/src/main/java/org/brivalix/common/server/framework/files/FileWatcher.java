/*
 * Callers register a file and its handler on the shared Builder, and build produces the watcher.
 * start registers each file's parent directory with one WatchService and runs watch on a daemon
 * thread. watch maps each directory event back to an absolute file path and calls that path's
 * handler, if any, one at a time; close ends the loop by closing the service.
 */
package org.brivalix.common.server.framework.files;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;
import static java.util.stream.Collectors.toSet;

import com.google.common.collect.ImmutableMap;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Watches files and calls each file's handler when it is created or changed. Started and closed
 * with the server.
 */
public class FileWatcher implements Closeable {

  private static final Logger logger = LogManager.getLogger();

  /** Collects the files to watch. */
  @Singleton
  public static class Builder {

    /**
     * The Builder is a singleton, so registrations from across the application collect here until
     * build.
     */
    private final ImmutableMap.Builder<Path, Consumer<Path>> handlers = ImmutableMap.builder();

    @Inject
    public Builder() {}

    public Builder registerPath(Path path, Consumer<Path> handler) {
      // Keys are normalized absolute paths so they equal the paths watch rebuilds from the
      // directory and the event's file name.
      handlers.put(path.toAbsolutePath().normalize(), handler);
      return this;
    }

    public FileWatcher build() {
      // When the same path is registered twice, the later handler is kept.
      return new FileWatcher(handlers.buildKeepingLast());
    }
  }

  private final Map<Path, Consumer<Path>> handlers;
  private final WatchService watchService;

  private FileWatcher(Map<Path, Consumer<Path>> handlers) {
    this.handlers = handlers;
    try {
      watchService = FileSystems.getDefault().newWatchService();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Starts watching in a daemon thread. Does nothing when no file is registered. */
  public void start() {
    if (handlers.isEmpty()) {
      return;
    }
    // Parents are collected into a set, so a directory holding several watched files is registered
    // once.
    for (Path directory : handlers.keySet().stream().map(Path::getParent).collect(toSet())) {
      try {
        directory.register(watchService, ENTRY_CREATE, ENTRY_MODIFY);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    Thread thread = new Thread(this::watch, "file-watcher");
    thread.setDaemon(true);
    thread.start();
  }

  private void watch() {
    try {
      while (true) {
        WatchKey key = watchService.take();
        Path directory = (Path) key.watchable();
        for (WatchEvent<?> event : key.pollEvents()) {
          // Skips events whose context is not a Path, such as OVERFLOW, whose context is null.
          if (event.context() instanceof Path) {
            Path path = directory.resolve((Path) event.context());
            // Events for unregistered files in a watched directory find no handler and are
            // ignored.
            Consumer<Path> handler = handlers.get(path);
            if (handler != null) {
              try {
                handler.accept(path);
              } catch (RuntimeException e) {
                logger.warn("Handler of {} failed.", path, e);
              }
            }
          }
        }
        // Without reset the key is not queued again, and the directory would report no further
        // events.
        key.reset();
      }
    } catch (InterruptedException | ClosedWatchServiceException e) {
      // Closed: stop watching.
    }
  }

  @Override
  public void close() throws IOException {
    watchService.close();
  }
}
