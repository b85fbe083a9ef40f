/*
 * Extends the pair-result record with per-instance caches for childEntities and isMessage. Each is
 * computed from the superclass on its first call and reused afterwards, using double-checked
 * locking on the instance with volatile fields. The caches are transient, so Java serialization
 * skips them and a deserialized copy recomputes them.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.base.Optional;
import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.protobuf.Descriptors;

final class AutoValue_DiffResult_RepeatedField_PairResult
    extends $AutoValue_DiffResult_RepeatedField_PairResult {

  /**
   * A separate flag records whether isMessage has been computed, because a boolean has no null
   * state to mean "not yet" and false is a valid cached answer.
   */
  @LazyInit
  private transient volatile boolean isMessageMemoized;

  @LazyInit
  private transient volatile boolean isMessage;

  @LazyInit
  private transient volatile Iterable<? extends RecursableDiffEntity> childEntities;

  AutoValue_DiffResult_RepeatedField_PairResult(
      RecursableDiffEntity.WithResultCode.Result result,
      Descriptors.FieldDescriptor fieldDescriptor,
      Optional<Integer> actualFieldIndex,
      Optional<Integer> expectedFieldIndex,
      Optional<Object> actual,
      Optional<Object> expected,
      Optional<DiffResult> breakdown) {
    super(
        result,
        fieldDescriptor,
        actualFieldIndex,
        expectedFieldIndex,
        actual,
        expected,
        breakdown);
  }

  @Override
  Iterable<? extends RecursableDiffEntity> childEntities() {
    // Null means "not computed". If the superclass returns null, the field stays null after the
    // exception, so the next call tries again.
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

  @Override
  boolean isMessage() {
    if (!isMessageMemoized) {
      synchronized (this) {
        if (!isMessageMemoized) {
          isMessage = super.isMessage();
          isMessageMemoized = true;
        }
      }
    }
    return isMessage;
  }

}
