package org.brivalix.common.server.framework.auth.ssl;

import java.util.Set;

/**
 * Provides the set of allowed SSL common names.
 */
@FunctionalInterface
public interface SslCommonNamesProvider {

  /**
   * Returns the allowed names; as the only abstract method, it can be supplied by a lambda.
   */
  Set<String> get();
}
