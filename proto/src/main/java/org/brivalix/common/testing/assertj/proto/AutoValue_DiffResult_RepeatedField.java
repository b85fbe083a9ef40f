/*
 * Caches the superclass's childEntities() result once per instance. Double-checked locking on a
 * volatile field means that, even with concurrent callers, a non-null result is computed only
 * once.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.protobuf.Descriptors;

/**
 * Adds per-instance caching of childEntities(). The superclass computation runs at most once per
 * object.
 */
final class AutoValue_DiffResult_RepeatedField extends $AutoValue_DiffResult_RepeatedField {

  @LazyInit
  private transient volatile Iterable<? extends RecursableDiffEntity> childEntities;

  AutoValue_DiffResult_RepeatedField(
      Descriptors.FieldDescriptor fieldDescriptor,
      ImmutableList<Object> actual,
      ImmutableList<Object> expected,
      ImmutableList<DiffResult.RepeatedField.PairResult> pairResults) {
    super(
        fieldDescriptor,
        actual,
        expected,
        pairResults);
  }

  @Override
  Iterable<? extends RecursableDiffEntity> childEntities() {
    // The unlocked check keeps later calls cheap. The second check inside the lock stops a thread
    // that waited from computing again. A null from the superclass throws NullPointerException and
    // leaves the field null, so a later call tries again.
    if (childEntities == null) {
      synchronized (this) {
        if (childEntities == null) {
          childEntities = super.childEntities();
          if (childEntities == null) {
            throw new NullPointerException("childEntities() cannot return null");
          }
        }
      }
    }
    return childEntities;
  }

}
