/*
 * Holds an immutable result for one singular field of a protobuf comparison. It carries a result
 * code, an optional descriptor-or-unknown reference, the field name, optional actual and expected
 * values, an optional nested diff and an optional unknown-field-set diff. Result and fieldName are
 * required; the other components are Optionals that stay absent unless their builder setter runs.
 * equals, hashCode and toString cover all seven components. build hands them to the concrete
 * subclass, which adds cached derived values.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.base.Optional;

abstract class $AutoValue_DiffResult_SingularField extends DiffResult.SingularField {

  private final RecursableDiffEntity.WithResultCode.Result result;

  /**
   * Unlike the repeated-field records, the descriptor here is optional, so a field can be
   * represented with only its name present.
   */
  private final Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown;

  private final String fieldName;

  private final Optional<Object> actual;

  private final Optional<Object> expected;

  private final Optional<DiffResult> breakdown;

  private final Optional<DiffResult.UnknownFieldSetDiff> unknownsBreakdown;

  /**
   * Every argument, including each Optional reference, is null-checked before storing, so
   * accessors can return fields without further checks.
   */
  $AutoValue_DiffResult_SingularField(
      RecursableDiffEntity.WithResultCode.Result result,
      Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown,
      String fieldName,
      Optional<Object> actual,
      Optional<Object> expected,
      Optional<DiffResult> breakdown,
      Optional<DiffResult.UnknownFieldSetDiff> unknownsBreakdown) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
    if (fieldDescriptorOrUnknown == null) {
      throw new NullPointerException("Null fieldDescriptorOrUnknown");
    }
    this.fieldDescriptorOrUnknown = fieldDescriptorOrUnknown;
    if (fieldName == null) {
      throw new NullPointerException("Null fieldName");
    }
    this.fieldName = fieldName;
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
    if (unknownsBreakdown == null) {
      throw new NullPointerException("Null unknownsBreakdown");
    }
    this.unknownsBreakdown = unknownsBreakdown;
  }

  @Override
  RecursableDiffEntity.WithResultCode.Result result() {
    return result;
  }

  @Override
  Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown() {
    return fieldDescriptorOrUnknown;
  }

  @Override
  String fieldName() {
    return fieldName;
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
  Optional<DiffResult.UnknownFieldSetDiff> unknownsBreakdown() {
    return unknownsBreakdown;
  }

  @Override
  public String toString() {
    return "SingularField{"
        + "result=" + result + ", "
        + "fieldDescriptorOrUnknown=" + fieldDescriptorOrUnknown + ", "
        + "fieldName=" + fieldName + ", "
        + "actual=" + actual + ", "
        + "expected=" + expected + ", "
        + "breakdown=" + breakdown + ", "
        + "unknownsBreakdown=" + unknownsBreakdown
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DiffResult.SingularField with equal components compares equal, because the other side is
    // read through its accessors.
    if (o instanceof DiffResult.SingularField) {
      DiffResult.SingularField that = (DiffResult.SingularField) o;
      return this.result.equals(that.result())
          && this.fieldDescriptorOrUnknown.equals(that.fieldDescriptorOrUnknown())
          && this.fieldName.equals(that.fieldName())
          && this.actual.equals(that.actual())
          && this.expected.equals(that.expected())
          && this.breakdown.equals(that.breakdown())
          && this.unknownsBreakdown.equals(that.unknownsBreakdown());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven rounds of multiplying by 1000003 and XORing in a component hash. For example, two
    // records that differ only in fieldName diverge at the third round, and the differing hash is
    // then carried through the remaining multiplications.
    int h = 1;
    h *= 1000003;
    h ^= result.hashCode();
    h *= 1000003;
    h ^= fieldDescriptorOrUnknown.hashCode();
    h *= 1000003;
    h ^= fieldName.hashCode();
    h *= 1000003;
    h ^= actual.hashCode();
    h *= 1000003;
    h ^= expected.hashCode();
    h *= 1000003;
    h ^= breakdown.hashCode();
    h *= 1000003;
    h ^= unknownsBreakdown.hashCode();
    return h;
  }

  static class Builder extends DiffResult.SingularField.Builder {
    private RecursableDiffEntity.WithResultCode.Result result;
    /**
     * Absent by default, so a field known only by name can still be built without a descriptor.
     */
    private Optional<FieldDescriptorOrUnknown> fieldDescriptorOrUnknown = Optional.absent();
    private String fieldName;
    private Optional<Object> actual = Optional.absent();
    private Optional<Object> expected = Optional.absent();
    private Optional<DiffResult> breakdown = Optional.absent();
    private Optional<DiffResult.UnknownFieldSetDiff> unknownsBreakdown = Optional.absent();
    Builder() {
    }
    @Override
    DiffResult.SingularField.Builder setResult(RecursableDiffEntity.WithResultCode.Result result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setFieldDescriptorOrUnknown(
        FieldDescriptorOrUnknown fieldDescriptorOrUnknown) {
      // Optional.of rejects null, so passing null here throws instead of leaving the descriptor
      // absent.
      this.fieldDescriptorOrUnknown = Optional.of(fieldDescriptorOrUnknown);
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setFieldName(String fieldName) {
      // Rejects null at the setter, so the error surfaces at the bad call rather than later in
      // build, where a null name would be reported as missing.
      if (fieldName == null) {
        throw new NullPointerException("Null fieldName");
      }
      this.fieldName = fieldName;
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setActual(Object actual) {
      this.actual = Optional.of(actual);
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setExpected(Object expected) {
      this.expected = Optional.of(expected);
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setBreakdown(DiffResult breakdown) {
      this.breakdown = Optional.of(breakdown);
      return this;
    }
    @Override
    DiffResult.SingularField.Builder setUnknownsBreakdown(
        DiffResult.UnknownFieldSetDiff unknownsBreakdown) {
      this.unknownsBreakdown = Optional.of(unknownsBreakdown);
      return this;
    }
    @Override
    DiffResult.SingularField build() {
      // With only result set, the message is "Missing required properties: fieldName". The
      // optional components need no check because they default to absent.
      if (result == null
          || fieldName == null) {
        StringBuilder missing = new StringBuilder();
        if (result == null) {
          missing.append(" result");
        }
        if (fieldName == null) {
          missing.append(" fieldName");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DiffResult_SingularField(
          result,
          fieldDescriptorOrUnknown,
          fieldName,
          actual,
          expected,
          breakdown,
          unknownsBreakdown);
    }
  }

}
