/*
 * Holds an immutable result for one pairing of elements in a repeated protobuf field: a result
 * code, the field descriptor, optional indexes into the actual and expected lists, the optional
 * values themselves, and an optional nested diff. Only result and fieldDescriptor are required.
 * The five Optional components start absent in the builder and become present only when their
 * setters run. toBuilder copies every component into a fresh builder, so a changed record is made
 * by building a modified copy. Equality, hashing and toString cover all seven components.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.base.Optional;
import com.google.protobuf.Descriptors;

abstract class $AutoValue_DiffResult_RepeatedField_PairResult
    extends DiffResult.RepeatedField.PairResult {

  private final RecursableDiffEntity.WithResultCode.Result result;

  private final Descriptors.FieldDescriptor fieldDescriptor;

  private final Optional<Integer> actualFieldIndex;

  private final Optional<Integer> expectedFieldIndex;

  private final Optional<Object> actual;

  private final Optional<Object> expected;

  private final Optional<DiffResult> breakdown;

  /**
   * Only the Optional references are checked for null here; an unset component arrives as
   * Optional.absent(), never as null.
   */
  $AutoValue_DiffResult_RepeatedField_PairResult(
      RecursableDiffEntity.WithResultCode.Result result,
      Descriptors.FieldDescriptor fieldDescriptor,
      Optional<Integer> actualFieldIndex,
      Optional<Integer> expectedFieldIndex,
      Optional<Object> actual,
      Optional<Object> expected,
      Optional<DiffResult> breakdown) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
    if (fieldDescriptor == null) {
      throw new NullPointerException("Null fieldDescriptor");
    }
    this.fieldDescriptor = fieldDescriptor;
    if (actualFieldIndex == null) {
      throw new NullPointerException("Null actualFieldIndex");
    }
    this.actualFieldIndex = actualFieldIndex;
    if (expectedFieldIndex == null) {
      throw new NullPointerException("Null expectedFieldIndex");
    }
    this.expectedFieldIndex = expectedFieldIndex;
    if (actual == null) {
      throw new NullPointerException("Null actual");
    }
    this.actual = actual;
    if (expected == null) {
      throw new NullPointerException("Null expected");
    }
    this.expected = expected;
    if (breakdown == null) {
      throw new NullPointerException("Null breakdown");
    }
    this.breakdown = breakdown;
  }

  @Override
  RecursableDiffEntity.WithResultCode.Result result() {
    return result;
  }

  @Override
  Descriptors.FieldDescriptor fieldDescriptor() {
    return fieldDescriptor;
  }

  @Override
  Optional<Integer> actualFieldIndex() {
    return actualFieldIndex;
  }

  @Override
  Optional<Integer> expectedFieldIndex() {
    return expectedFieldIndex;
  }

  @Override
  Optional<Object> actual() {
    return actual;
  }

  @Override
  Optional<Object> expected() {
    return expected;
  }

  @Override
  Optional<DiffResult> breakdown() {
    return breakdown;
  }

  @Override
  public String toString() {
    return "PairResult{"
        + "result=" + result + ", "
        + "fieldDescriptor=" + fieldDescriptor + ", "
        + "actualFieldIndex=" + actualFieldIndex + ", "
        + "expectedFieldIndex=" + expectedFieldIndex + ", "
        + "actual=" + actual + ", "
        + "expected=" + expected + ", "
        + "breakdown=" + breakdown
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison uses the other object's accessors, so any PairResult with the same seven
    // components is equal, whatever its concrete class.
    if (o instanceof DiffResult.RepeatedField.PairResult) {
      DiffResult.RepeatedField.PairResult that = (DiffResult.RepeatedField.PairResult) o;
      return this.result.equals(that.result())
          && this.fieldDescriptor.equals(that.fieldDescriptor())
          && this.actualFieldIndex.equals(that.actualFieldIndex())
          && this.expectedFieldIndex.equals(that.expectedFieldIndex())
          && this.actual.equals(that.actual())
          && this.expected.equals(that.expected())
          && this.breakdown.equals(that.breakdown());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply-and-XOR step runs once per component, seven times in all. An absent Optional
    // still contributes its own hash, so an unset index or value takes part in the result just
    // like a set one.
    int h = 1;
    h *= 1000003;
    h ^= result.hashCode();
    h *= 1000003;
    h ^= fieldDescriptor.hashCode();
    h *= 1000003;
    h ^= actualFieldIndex.hashCode();
    h *= 1000003;
    h ^= expectedFieldIndex.hashCode();
    h *= 1000003;
    h ^= actual.hashCode();
    h *= 1000003;
    h ^= expected.hashCode();
    h *= 1000003;
    h ^= breakdown.hashCode();
    return h;
  }

  @Override
  DiffResult.RepeatedField.PairResult.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends DiffResult.RepeatedField.PairResult.Builder {
    private RecursableDiffEntity.WithResultCode.Result result;
    private Descriptors.FieldDescriptor fieldDescriptor;
    /**
     * These defaults let build pass the Optionals straight to the constructor, which would throw
     * on a null Optional reference.
     */
    private Optional<Integer> actualFieldIndex = Optional.absent();
    private Optional<Integer> expectedFieldIndex = Optional.absent();
    private Optional<Object> actual = Optional.absent();
    private Optional<Object> expected = Optional.absent();
    private Optional<DiffResult> breakdown = Optional.absent();
    Builder() {
    }
    /**
     * The source record and the new builder share the same Optional instances. Setters replace a
     * field rather than mutating it, so changes made through the builder never reach the source.
     */
    private Builder(DiffResult.RepeatedField.PairResult source) {
      this.result = source.result();
      this.fieldDescriptor = source.fieldDescriptor();
      this.actualFieldIndex = source.actualFieldIndex();
      this.expectedFieldIndex = source.expectedFieldIndex();
      this.actual = source.actual();
      this.expected = source.expected();
      this.breakdown = source.breakdown();
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setResult(
        RecursableDiffEntity.WithResultCode.Result result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setFieldDescriptor(
        Descriptors.FieldDescriptor fieldDescriptor) {
      if (fieldDescriptor == null) {
        throw new NullPointerException("Null fieldDescriptor");
      }
      this.fieldDescriptor = fieldDescriptor;
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setActualFieldIndex(int actualFieldIndex) {
      // The int is boxed into an Optional<Integer>. No setter takes an absent value, so once an
      // index is set it cannot be cleared back to absent through this builder.
      this.actualFieldIndex = Optional.of(actualFieldIndex);
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setExpectedFieldIndex(int expectedFieldIndex) {
      this.expectedFieldIndex = Optional.of(expectedFieldIndex);
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setActual(Object actual) {
      // Optional.of throws on null, so null cannot be recorded as the actual value; leaving the
      // setter uncalled is how a missing side is expressed.
      this.actual = Optional.of(actual);
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setExpected(Object expected) {
      this.expected = Optional.of(expected);
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult.Builder setBreakdown(DiffResult breakdown) {
      this.breakdown = Optional.of(breakdown);
      return this;
    }
    @Override
    DiffResult.RepeatedField.PairResult build() {
      // Only result and fieldDescriptor can be missing; with neither set the message reads
      // "Missing required properties: result fieldDescriptor".
      if (result == null
          || fieldDescriptor == null) {
        StringBuilder missing = new StringBuilder();
        if (result == null) {
          missing.append(" result");
        }
        if (fieldDescriptor == null) {
          missing.append(" fieldDescriptor");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DiffResult_RepeatedField_PairResult(
          result,
          fieldDescriptor,
          actualFieldIndex,
          expectedFieldIndex,
          actual,
          expected,
          breakdown);
    }
  }

}
