/*
 * Holds one SimpleFlatMapper record mapper provider for jOOQ, built once at class load and
 * returned by sfmRecordMapperProvider().
 */
package org.brivalix.common.server.framework.database;

import org.brivalix.common.server.framework.database.smf.CurioReflectionService;
import org.simpleflatmapper.jooq.JooqMapperFactory;
import org.simpleflatmapper.jooq.SfmRecordMapperProvider;

public final class DatabaseUtil {

  /**
   * ignorePropertyNotFound lets mapping continue when a column has no matching property.
   */
  private static final SfmRecordMapperProvider MAPPER_PROVIDER =
      JooqMapperFactory.newInstance()
          .ignorePropertyNotFound()
          .reflectionService(CurioReflectionService.newInstance())
          .newRecordMapperProvider();

  public static SfmRecordMapperProvider sfmRecordMapperProvider() {
    return MAPPER_PROVIDER;
  }

  private DatabaseUtil() {}
}
