/*
 * Holds an immutable record of how a repeated protobuf field differs: its field descriptor, the
 * actual and expected element lists, and a list of per-element pair results. The constructor
 * rejects any null component, and equals, hashCode and toString are computed from those four
 * values. Instances come from the nested builder. Its build step turns the pair-result builder
 * into a list, checks the three required properties, and then calls the concrete subclass's
 * constructor.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.Descriptors;

abstract class $AutoValue_DiffResult_RepeatedField extends DiffResult.RepeatedField {

  private final Descriptors.FieldDescriptor fieldDescriptor;

  private final ImmutableList<Object> actual;

  private final ImmutableList<Object> expected;

  private final ImmutableList<DiffResult.RepeatedField.PairResult> pairResults;

  /**
   * Each argument is checked before it is stored, so a constructed instance never holds a null
   * component and the accessors and equals need no null handling.
   */
  $AutoValue_DiffResult_RepeatedField(
      Descriptors.FieldDescriptor fieldDescriptor,
      ImmutableList<Object> actual,
      ImmutableList<Object> expected,
      ImmutableList<DiffResult.RepeatedField.PairResult> pairResults) {
    if (fieldDescriptor == null) {
      throw new NullPointerException("Null fieldDescriptor");
    }
    this.fieldDescriptor = fieldDescriptor;
    if (actual == null) {
      throw new NullPointerException("Null actual");
    }
    this.actual = actual;
    if (expected == null) {
      throw new NullPointerException("Null expected");
    }
    this.expected = expected;
    if (pairResults == null) {
      throw new NullPointerException("Null pairResults");
    }
    this.pairResults = pairResults;
  }

  @Override
  Descriptors.FieldDescriptor fieldDescriptor() {
    return fieldDescriptor;
  }

  @Override
  ImmutableList<Object> actual() {
    return actual;
  }

  @Override
  ImmutableList<Object> expected() {
    return expected;
  }

  @Override
  ImmutableList<DiffResult.RepeatedField.PairResult> pairResults() {
    return pairResults;
  }

  @Override
  public String toString() {
    return "RepeatedField{"
        + "fieldDescriptor=" + fieldDescriptor + ", "
        + "actual=" + actual + ", "
        + "expected=" + expected + ", "
        + "pairResults=" + pairResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any DiffResult.RepeatedField with equal
    // descriptor, lists and pair results counts as equal, not only instances of this class.
    if (o instanceof DiffResult.RepeatedField) {
      DiffResult.RepeatedField that = (DiffResult.RepeatedField) o;
      return this.fieldDescriptor.equals(that.fieldDescriptor())
          && this.actual.equals(that.actual())
          && this.expected.equals(that.expected())
          && this.pairResults.equals(that.pairResults());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next component's hash, so
    // component order matters. Starting from h = 1, after the first step h is 1000003 ^
    // fieldDescriptor.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= fieldDescriptor.hashCode();
    h *= 1000003;
    h ^= actual.hashCode();
    h *= 1000003;
    h ^= expected.hashCode();
    h *= 1000003;
    h ^= pairResults.hashCode();
    return h;
  }

  static class Builder extends DiffResult.RepeatedField.Builder {
    private Descriptors.FieldDescriptor fieldDescriptor;
    private ImmutableList<Object> actual;
    private ImmutableList<Object> expected;
    private ImmutableList.Builder<DiffResult.RepeatedField.PairResult> pairResultsBuilder$;
    private ImmutableList<DiffResult.RepeatedField.PairResult> pairResults;
    Builder() {
    }
    @Override
    DiffResult.RepeatedField.Builder setFieldDescriptor(Descriptors.FieldDescriptor fieldDescriptor) {
      if (fieldDescriptor == null) {
        throw new NullPointerException("Null fieldDescriptor");
      }
      this.fieldDescriptor = fieldDescriptor;
      return this;
    }
    @Override
    DiffResult.RepeatedField.Builder setActual(Iterable<?> actual) {
      // ImmutableList.copyOf takes a snapshot, so later changes to the caller's iterable do not
      // reach the built record; a null iterable or a null element makes it throw.
      this.actual = ImmutableList.copyOf(actual);
      return this;
    }
    @Override
    DiffResult.RepeatedField.Builder setExpected(Iterable<?> expected) {
      this.expected = ImmutableList.copyOf(expected);
      return this;
    }
    @Override
    ImmutableList.Builder<DiffResult.RepeatedField.PairResult> pairResultsBuilder() {
      // The list builder is created on first request and the same one is returned afterwards, so
      // pair results added across several calls all end up in one list.
      if (pairResultsBuilder$ == null) {
        pairResultsBuilder$ = ImmutableList.builder();
      }
      return pairResultsBuilder$;
    }
    @Override
    DiffResult.RepeatedField build() {
      // If the pair-result builder was never requested, the list defaults to empty, which is why
      // pairResults is not among the required properties checked below.
      if (pairResultsBuilder$ != null) {
        pairResults = pairResultsBuilder$.build();
      } else if (pairResults == null) {
        pairResults = ImmutableList.of();
      }
      if (fieldDescriptor == null
          || actual == null
          || expected == null) {
        // Every missing property is named in one message; with actual and expected unset the text
        // is "Missing required properties: actual expected".
        StringBuilder missing = new StringBuilder();
        if (fieldDescriptor == null) {
          missing.append(" fieldDescriptor");
        }
        if (actual == null) {
          missing.append(" actual");
        }
        if (expected == null) {
          missing.append(" expected");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DiffResult_RepeatedField(
          fieldDescriptor,
          actual,
          expected,
          pairResults);
    }
  }

}
