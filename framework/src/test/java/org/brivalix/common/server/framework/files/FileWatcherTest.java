/*
 * Checks that FileWatcher calls only the handler registered for the file that changed, and that a
 * handler which throws does not stop later changes from being delivered. Handlers record their
 * path in a blocking queue that the test polls with a timeout.
 */
package org.brivalix.common.server.framework.files;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileWatcherTest {

  @Test
  void callsTheHandlerOfTheChangedFileAndKeepsWatchingAfterAFailure(@TempDir Path dir)
      throws Exception {
    // Both files exist before the watcher starts, so the writes below are changes to files that
    // are already registered.
    Path failing = Files.writeString(dir.resolve("failing.txt"), "one");
    Path other = Files.writeString(dir.resolve("other.txt"), "one");
    BlockingQueue<Path> calls = new LinkedBlockingQueue<>();
    try (FileWatcher watcher =
        new FileWatcher.Builder()
            .registerPath(
                failing,
                path -> {
                  calls.add(path);
                  throw new IllegalStateException("handler failed");
                })
            .registerPath(other, calls::add)
            .build()) {
      watcher.start();

      Files.writeString(failing, "two");
      // The 10-second poll leaves room for a slow watch service. The 200 ms sleep then gives a
      // wrongly routed event time to show up before the check that other was not called.
      assertThat(calls.poll(10, TimeUnit.SECONDS)).isEqualTo(failing);
      Thread.sleep(200);
      assertThat(calls).doesNotContain(other);
      calls.clear();

      Files.writeString(other, "two");
      assertThat(calls.poll(10, TimeUnit.SECONDS)).isEqualTo(other);
    }
  }
}
