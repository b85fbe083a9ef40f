package org.brivalix.common.testing.assertj.proto;

import static com.google.common.base.Preconditions.checkState;

import com.google.auto.value.AutoValue;
import com.google.auto.value.extension.memoized.Memoized;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor.JavaType;

/**
 * The result of comparing two messages. Its children are the results for the messages' fields,
 * which may in turn hold the results of comparing nested messages.
 */
abstract class DiffResult extends RecursableDiffEntity {

  // Only classes in this package may extend it.
  DiffResult() {}

  /** The result of comparing one singular field, known or unknown, of two messages. */
  @AutoValue
  abstract static class SingularField extends RecursableDiffEntity.WithResultCode {

    /** The known field's descriptor or the unknown field's identity, if the caller set it. */
    abstract Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown();

    /** The name under which the field is reported. */
    abstract String fieldName();

    /** The field's value in the actual message, absent if the field is not set there. */
    abstract Optional<Object> actual();

    /** The field's value in the expected message, absent if the field is not set there. */
    abstract Optional<Object> expected();

    /** For a message-typed field, the result of comparing the two nested messages. */
    abstract Optional<DiffResult> breakdown();

    /** For an unknown group field, the result of comparing the two nested unknown field sets. */
    abstract Optional<UnknownFieldSetDiff> unknownsBreakdown();

    /**
     * The actual value if present, else the expected one.
     *
     * @throws IllegalStateException if neither is present
     */
    @Memoized
    Object actualOrExpected() {
      checkState(
          actual().isPresent() || expected().isPresent(),
          "Field %s has neither an actual nor an expected value",
          fieldName());
      return actual().or(expected()).get();
    }

    /** The nested message result, then the nested unknown field set result, each if present. */
    @Memoized
    @Override
    Iterable<? extends RecursableDiffEntity> childEntities() {
      return ImmutableList.<RecursableDiffEntity>builder()
          .addAll(breakdown().asSet())
          .addAll(unknownsBreakdown().asSet())
          .build();
    }

    static Builder newBuilder() {
      return new $AutoValue_DiffResult_SingularField.Builder();
    }

    /** Builds a {@link SingularField}. Result and field name are required. */
    @AutoValue.Builder
    abstract static class Builder {
      abstract Builder setResult(Result result);

      abstract Builder setFieldDescriptorOrUnknown(
          FieldDescriptorOrUnknown fieldDescriptorOrUnknown);

      abstract Builder setFieldName(String fieldName);

      abstract Builder setActual(Object actual);

      abstract Builder setExpected(Object expected);

      abstract Builder setBreakdown(DiffResult breakdown);

      abstract Builder setUnknownsBreakdown(UnknownFieldSetDiff unknownsBreakdown);

      abstract SingularField build();
    }
  }

  /** The result of comparing one repeated field of two messages, element pair by element pair. */
  @AutoValue
  abstract static class RepeatedField extends RecursableDiffEntity {

    abstract FieldDescriptor fieldDescriptor();

    /** The field's elements in the actual message. */
    abstract ImmutableList<Object> actual();

    /** The field's elements in the expected message. */
    abstract ImmutableList<Object> expected();

    /** One result per element pair, or per element left without a partner. */
    abstract ImmutableList<PairResult> pairResults();

    /** The pair results, in order. */
    @Memoized
    @Override
    Iterable<? extends RecursableDiffEntity> childEntities() {
      return pairResults();
    }

    static Builder newBuilder() {
      return new $AutoValue_DiffResult_RepeatedField.Builder();
    }

    /** Builds a {@link RepeatedField}. The pair results default to none. */
    @AutoValue.Builder
    abstract static class Builder {
      abstract Builder setFieldDescriptor(FieldDescriptor fieldDescriptor);

      abstract Builder setActual(Iterable<?> actual);

      abstract Builder setExpected(Iterable<?> expected);

      /** Collects the pair results. Anything added before build() becomes pairResults. */
      abstract ImmutableList.Builder<PairResult> pairResultsBuilder();

      abstract RepeatedField build();
    }

    /**
     * The result of comparing one actual element with one expected element, or of one element
     * that has no partner on the other side.
     */
    @AutoValue
    abstract static class PairResult extends RecursableDiffEntity.WithResultCode {

      abstract FieldDescriptor fieldDescriptor();

      /** The element's index in the actual list, absent if it has no actual side. */
      abstract Optional<Integer> actualFieldIndex();

      /** The element's index in the expected list, absent if it has no expected side. */
      abstract Optional<Integer> expectedFieldIndex();

      abstract Optional<Object> actual();

      abstract Optional<Object> expected();

      /** For message elements, the result of comparing the two messages. */
      abstract Optional<DiffResult> breakdown();

      abstract Builder toBuilder();

      /** Whether the elements are messages, so that they compare field by field. */
      @Memoized
      boolean isMessage() {
        return fieldDescriptor().getJavaType() == JavaType.MESSAGE;
      }

      /** The nested message result, if present. */
      @Memoized
      @Override
      Iterable<? extends RecursableDiffEntity> childEntities() {
        return breakdown().asSet();
      }

      static Builder newBuilder() {
        return new $AutoValue_DiffResult_RepeatedField_PairResult.Builder();
      }

      /** Builds a {@link PairResult}. Result and field descriptor are required. */
      @AutoValue.Builder
      abstract static class Builder {
        abstract Builder setResult(Result result);

        abstract Builder setFieldDescriptor(FieldDescriptor fieldDescriptor);

        abstract Builder setActualFieldIndex(int actualFieldIndex);

        abstract Builder setExpectedFieldIndex(int expectedFieldIndex);

        abstract Builder setActual(Object actual);

        abstract Builder setExpected(Object expected);

        abstract Builder setBreakdown(DiffResult breakdown);

        abstract PairResult build();
      }
    }
  }

  /**
   * The result of comparing two unknown field sets. Its children are the results for the unknown
   * fields.
   */
  abstract static class UnknownFieldSetDiff extends RecursableDiffEntity {

    // Only classes in this package may extend it.
    UnknownFieldSetDiff() {}
  }
}
