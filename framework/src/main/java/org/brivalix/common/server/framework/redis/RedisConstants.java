/*
 * Holds the shared "redis" meter ID prefix used for metrics in this package.
 */
package org.brivalix.common.server.framework.redis;

import com.linecorp.armeria.common.metric.MeterIdPrefix;

final class RedisConstants {
  static final MeterIdPrefix DEFAULT_METER_ID_PREFIX = new MeterIdPrefix("redis");

  private RedisConstants() {}
}
