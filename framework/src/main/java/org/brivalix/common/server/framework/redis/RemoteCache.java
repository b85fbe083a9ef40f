/*
 * Asynchronous get, set with Lettuce SetArgs, and delete by key, each returning a CompletionStage.
 */
package org.brivalix.common.server.framework.redis;

import io.lettuce.core.SetArgs;

import java.util.concurrent.CompletionStage;

interface RemoteCache<K, V> {
  CompletionStage<V> get(K key);

  CompletionStage<String> set(K key, V value, SetArgs args);

  CompletionStage<Long> del(K key);
}
