package org.brivalix.common.server.framework.database.smf;

import org.simpleflatmapper.reflect.ReflectionService;

/** The reflection service of the framework's record mappers. */
public final class CurioReflectionService {

  public static ReflectionService newInstance() {
    return ReflectionService.newInstance();
  }

  private CurioReflectionService() {}
}
