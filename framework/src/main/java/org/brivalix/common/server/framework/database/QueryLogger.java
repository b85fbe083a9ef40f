/*
 * A jOOQ execute listener that logs a query's SQL at info level as execution starts, with bind
 * values written inline instead of as placeholders.
 */
package org.brivalix.common.server.framework.database;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jooq.ExecuteContext;
import org.jooq.conf.ParamType;
import org.jooq.impl.DefaultExecuteListener;

final class QueryLogger extends DefaultExecuteListener {

  private static final Logger logger = LogManager.getLogger();

  @Override
  public void executeStart(ExecuteContext ctx) {
    logger.info(ctx.query().getSQL(ParamType.INLINED));
  }
}
