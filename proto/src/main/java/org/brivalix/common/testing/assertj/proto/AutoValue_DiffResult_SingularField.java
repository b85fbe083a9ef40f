/*
 * Extends the singular-field record with per-instance caches for actualOrExpected and
 * childEntities. Each is taken from the superclass on its first call and then reused, guarded by
 * double-checked locking on the instance with volatile, transient fields.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.base.Optional;
import com.google.errorprone.annotations.concurrent.LazyInit;

final class AutoValue_DiffResult_SingularField extends $AutoValue_DiffResult_SingularField {

  @LazyInit
  private transient volatile Iterable<? extends RecursableDiffEntity> childEntities;

  /**
   * Caches the superclass's actualOrExpected result; null here only means the value has not been
   * computed yet.
   */
  @LazyInit
  private transient volatile Object actualOrExpected;

  AutoValue_DiffResult_SingularField(
      RecursableDiffEntity.WithResultCode.Result result,
      Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown,
      String fieldName,
      Optional<Object> actual,
      Optional<Object> expected,
      Optional<DiffResult> breakdown,
      Optional<DiffResult.UnknownFieldSetDiff> unknownsBreakdown) {
    super(
        result,
        fieldDescriptorOrUnknown,
        fieldName,
        actual,
        expected,
        breakdown,
        unknownsBreakdown);
  }

  @Override
  Object actualOrExpected() {
    // The unsynchronized read skips the lock once a value is cached. The second check inside the
    // lock stops two threads that both saw null from each calling the superclass.
    if (actualOrExpected == null) {
      synchronized (this) {
        if (actualOrExpected == null) {
          actualOrExpected = super.actualOrExpected();
          if (actualOrExpected == null) {
            throw new NullPointerException("actualOrExpected() cannot return null");
          }
        }
      }
    }
    return actualOrExpected;
  }

  @Override
  Iterable<? extends RecursableDiffEntity> childEntities() {
    // If the superclass yields null, the exception leaves the cache empty, so each later call
    // retries the computation.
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
