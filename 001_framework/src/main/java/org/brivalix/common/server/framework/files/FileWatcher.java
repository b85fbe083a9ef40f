package org.brivalix.common.server.framework.files;

import java.io.Closeable;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Watches files and calls a handler when one changes. */
public class FileWatcher implements Closeable {

  @Singleton
  public static class Builder {

    @Inject
    public Builder() {}

    public Builder registerPath(Path path, Consumer<Path> handler) {
      throw new UnsupportedOperationException();
    }

    public FileWatcher build() {
      throw new UnsupportedOperationException();
    }
  }

  public void start() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {}
}
