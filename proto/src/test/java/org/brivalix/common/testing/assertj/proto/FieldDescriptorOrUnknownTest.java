/*
 * Checks that each factory of FieldDescriptorOrUnknown fills exactly one side and rejects null. It
 * also checks that an unknown field descriptor refuses a field number below 1.
 */
package org.brivalix.common.testing.assertj.proto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.google.protobuf.Any;
import com.google.protobuf.Descriptors.FieldDescriptor;
import org.junit.jupiter.api.Test;

class FieldDescriptorOrUnknownTest {

  private static final FieldDescriptor TYPE_URL = Any.getDescriptor().findFieldByName("type_url");

  @Test
  void fromFieldDescriptor_holdsOnlyTheKnownField() {
    FieldDescriptorOrUnknown field = FieldDescriptorOrUnknown.fromFieldDescriptor(TYPE_URL);

    // The known side holds the very descriptor instance passed in, not a copy.
    assertThat(field.fieldDescriptor().get()).isSameAs(TYPE_URL);
    assertThat(field.unknownFieldDescriptor().isPresent()).isFalse();
  }

  @Test
  void fromUnknown_holdsOnlyTheUnknownField() {
    UnknownFieldDescriptor unknown =
        UnknownFieldDescriptor.create(99, UnknownFieldDescriptor.Type.VARINT);

    FieldDescriptorOrUnknown field = FieldDescriptorOrUnknown.fromUnknown(unknown);

    // Compared with equals, which for UnknownFieldDescriptor means the same field number and type.
    assertThat(field.unknownFieldDescriptor().get()).isEqualTo(unknown);
    assertThat(field.fieldDescriptor().isPresent()).isFalse();
  }

  @Test
  void factories_rejectNull() {
    // Guava's Optional.of throws NullPointerException on null, so each factory fails before
    // building anything.
    assertThatThrownBy(() -> FieldDescriptorOrUnknown.fromFieldDescriptor(null))
        .isInstanceOf(NullPointerException.class);
    assertThatThrownBy(() -> FieldDescriptorOrUnknown.fromUnknown(null))
        .isInstanceOf(NullPointerException.class);
  }

  @Test
  void unknownFieldDescriptor_rejectsNonPositiveFieldNumber() {
    // checkArgument formats the rejected number into the message, so the message contains "0".
    assertThatThrownBy(() -> UnknownFieldDescriptor.create(0, UnknownFieldDescriptor.Type.GROUP))
        .isInstanceOf(IllegalArgumentException.class)
        .hasMessageContaining("0");
  }
}
