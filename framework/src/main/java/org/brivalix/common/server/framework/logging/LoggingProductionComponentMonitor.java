/*
 * Logs, for each producer of a Dagger production component, when its method starts, when it
 * succeeds and when it fails, with the failure's stack trace. Every monitor shares the one static
 * logger and holds no other state.
 */
package org.brivalix.common.server.framework.logging;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Logs the start, success and failure of each producer's execution. */
final class LoggingProductionComponentMonitor extends ProductionComponentMonitor {

  private static final Logger logger = LogManager.getLogger();

  /**
   * Ignores the component it is given, because a monitor keeps no per-component state; each create
   * call still returns a new monitor.
   */
  static final class Factory extends ProductionComponentMonitor.Factory {
    @Override
    public ProductionComponentMonitor create(Object component) {
      return new LoggingProductionComponentMonitor();
    }
  }

  @Override
  public ProducerMonitor producerMonitorFor(ProducerToken token) {
    return new ProducerMonitor() {
      @Override
      public void methodStarting() {
        logger.info("Producer {} starting", token);
      }

      @Override
      public void succeeded(Object value) {
        logger.info("Producer {} succeeded", token);
      }

      @Override
      public void failed(Throwable t) {
        // Because the throwable comes after the single placeholder's argument, log4j prints its
        // stack trace rather than formatting it into the message.
        logger.warn("Producer {} failed", token, t);
      }
    };
  }
}
