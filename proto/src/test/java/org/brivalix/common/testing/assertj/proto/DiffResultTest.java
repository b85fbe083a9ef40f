/*
 * Exercises the comparison result types directly through their builders. It checks which of actual
 * and expected a field reports, and the order and content of each node's children. It also checks
 * the required-property checks of the generated builders and the memoized members of a copy made
 * with toBuilder. The descriptors come from well-known protobuf types chosen for their field
 * kinds: an int64, a repeated string, a repeated message and a map.
 */
package org.brivalix.common.testing.assertj.proto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.FieldMask;
import com.google.protobuf.ListValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import org.brivalix.common.testing.assertj.proto.DiffResult.RepeatedField;
import org.brivalix.common.testing.assertj.proto.DiffResult.RepeatedField.PairResult;
import org.brivalix.common.testing.assertj.proto.DiffResult.SingularField;
import org.brivalix.common.testing.assertj.proto.DiffResult.UnknownFieldSetDiff;
import org.brivalix.common.testing.assertj.proto.RecursableDiffEntity.WithResultCode.Result;
import org.junit.jupiter.api.Test;

class DiffResultTest {

  private static final FieldDescriptor SECONDS =
      Timestamp.getDescriptor().findFieldByName("seconds");
  private static final FieldDescriptor LIST_VALUES =
      ListValue.getDescriptor().findFieldByName("values");
  private static final FieldDescriptor STRUCT_FIELDS =
      Struct.getDescriptor().findFieldByName("fields");
  private static final FieldDescriptor MASK_PATHS =
      FieldMask.getDescriptor().findFieldByName("paths");

  /**
   * The package-private constructor allows an anonymous subclass here, and with no children it
   * serves as a leaf breakdown whose identity the child checks compare.
   */
  private static DiffResult leafDiff() {
    return new DiffResult() {
      @Override
      Iterable<? extends RecursableDiffEntity> childEntities() {
        return ImmutableList.of();
      }
    };
  }

  private static UnknownFieldSetDiff leafUnknownsDiff() {
    return new UnknownFieldSetDiff() {
      @Override
      Iterable<? extends RecursableDiffEntity> childEntities() {
        return ImmutableList.of();
      }
    };
  }

  /**
   * Copies the iterable into a list so AssertJ can check its elements in order.
   */
  private static ImmutableList<RecursableDiffEntity> children(RecursableDiffEntity entity) {
    return ImmutableList.copyOf(entity.childEntities());
  }

  /**
   * Sets the two required properties, result and field name, so each test adds only what it
   * checks.
   */
  private static SingularField.Builder secondsField() {
    return SingularField.newBuilder().setResult(Result.MODIFIED).setFieldName("seconds");
  }

  private static PairResult.Builder pair(FieldDescriptor field) {
    return PairResult.newBuilder().setResult(Result.MATCHED).setFieldDescriptor(field);
  }

  @Test
  void singularField_actualOrExpected_prefersActual() {
    // When both are present, actual 1 wins over expected 2; with only expected set, 2 comes back.
    assertThat(secondsField().setActual(1L).setExpected(2L).build().actualOrExpected())
        .isEqualTo(1L);
    assertThat(secondsField().setExpected(2L).build().actualOrExpected()).isEqualTo(2L);
  }

  @Test
  void singularField_actualOrExpected_neitherPresent_throws() {
    SingularField field = secondsField().build();

    // The checkState message is formatted with the field name, so "seconds" appears in it.
    assertThatThrownBy(field::actualOrExpected)
        .isInstanceOf(IllegalStateException.class)
        .hasMessageContaining("seconds");
  }

  @Test
  void singularField_childEntities_areBreakdownThenUnknownsBreakdown() {
    DiffResult breakdown = leafDiff();
    UnknownFieldSetDiff unknowns = leafUnknownsDiff();

    SingularField field =
        secondsField().setBreakdown(breakdown).setUnknownsBreakdown(unknowns).build();

    assertThat(children(field)).containsExactly(breakdown, unknowns);
    assertThat(children(secondsField().build())).isEmpty();
  }

  @Test
  void singularField_missingRequired_throwsNamingThem() {
    // Only actual is set, so both required properties are missing, and the builder names them in
    // declaration order.
    assertThatThrownBy(() -> SingularField.newBuilder().setActual(1L).build())
        .isInstanceOf(IllegalStateException.class)
        .hasMessage("Missing required properties: result fieldName");
  }

  @Test
  void repeatedField_childEntities_arePairResults() {
    PairResult first = pair(LIST_VALUES).setActualFieldIndex(0).setExpectedFieldIndex(0).build();
    // The second element of actual, "b", has no partner in expected ["a"], so its pair is ADDED
    // and has only an actual index of 1.
    PairResult second = pair(LIST_VALUES).setResult(Result.ADDED).setActualFieldIndex(1).build();
    RepeatedField.Builder builder =
        RepeatedField.newBuilder()
            .setFieldDescriptor(LIST_VALUES)
            .setActual(ImmutableList.of("a", "b"))
            .setExpected(ImmutableList.of("a"));
    // Pairs added through the collecting builder become pairResults at build time, in the order
    // added.
    builder.pairResultsBuilder().add(first, second);

    assertThat(children(builder.build())).containsExactly(first, second);
  }

  @Test
  void repeatedField_withoutPairs_hasNoChildren() {
    RepeatedField field =
        RepeatedField.newBuilder()
            .setFieldDescriptor(MASK_PATHS)
            .setActual(ImmutableList.of())
            .setExpected(ImmutableList.of())
            .build();

    // pairResultsBuilder was never called, so pairResults defaults to an empty list and there are
    // no children.
    assertThat(children(field)).isEmpty();
  }

  @Test
  void repeatedField_missingRequired_throwsNamingThem() {
    RepeatedField.Builder builder = RepeatedField.newBuilder().setFieldDescriptor(MASK_PATHS);

    // Only the descriptor is set, and pairResults has a default, so actual and expected are the
    // only missing properties named.
    assertThatThrownBy(builder::build)
        .isInstanceOf(IllegalStateException.class)
        .hasMessage("Missing required properties: actual expected");
  }

  @Test
  void pairResult_isMessage_followsFieldType() {
    // ListValue.values holds Value messages and a map field's entries are messages, so both are
    // true. FieldMask.paths holds strings and Timestamp.seconds is an int64, so both are false.
    assertThat(pair(LIST_VALUES).build().isMessage()).isTrue();
    assertThat(pair(STRUCT_FIELDS).build().isMessage()).isTrue();
    assertThat(pair(MASK_PATHS).build().isMessage()).isFalse();
    assertThat(pair(SECONDS).build().isMessage()).isFalse();
  }

  @Test
  void pairResult_childEntities_isBreakdownIfPresent() {
    DiffResult breakdown = leafDiff();

    assertThat(children(pair(LIST_VALUES).setBreakdown(breakdown).build()))
        .containsExactly(breakdown);
    assertThat(children(pair(LIST_VALUES).build())).isEmpty();
  }

  @Test
  void pairResult_toBuilder_keepsComputedMembersInStep() {
    DiffResult breakdown = leafDiff();
    PairResult original = pair(MASK_PATHS).build();

    PairResult changed =
        original.toBuilder().setFieldDescriptor(LIST_VALUES).setBreakdown(breakdown).build();

    // The copy's memoized members come from its own properties: isMessage becomes true with the
    // new descriptor and its children pick up the new breakdown, while the original keeps false.
    assertThat(original.isMessage()).isFalse();
    assertThat(changed.isMessage()).isTrue();
    assertThat(children(changed)).containsExactly(breakdown);
  }

  @Test
  void pairResult_missingFieldDescriptor_throwsNamingIt() {
    PairResult.Builder builder = PairResult.newBuilder().setResult(Result.REMOVED);

    // The result is set, so the field descriptor is the only required property missing.
    assertThatThrownBy(builder::build)
        .isInstanceOf(IllegalStateException.class)
        .hasMessage("Missing required properties: fieldDescriptor");
  }
}
