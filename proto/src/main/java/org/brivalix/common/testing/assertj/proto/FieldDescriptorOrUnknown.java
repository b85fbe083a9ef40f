package org.brivalix.common.testing.assertj.proto;

import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;
import com.google.protobuf.Descriptors.FieldDescriptor;

/**
 * Either a field the message's descriptor knows, or an unknown field. Exactly one of the two is
 * present.
 */
@AutoValue
abstract class FieldDescriptorOrUnknown {

  /** Wraps a known field. */
  static FieldDescriptorOrUnknown fromFieldDescriptor(FieldDescriptor fieldDescriptor) {
    return new AutoValue_FieldDescriptorOrUnknown(
        Optional.of(fieldDescriptor), Optional.<UnknownFieldDescriptor>absent());
  }

  /** Wraps an unknown field. */
  static FieldDescriptorOrUnknown fromUnknown(UnknownFieldDescriptor unknownFieldDescriptor) {
    return new AutoValue_FieldDescriptorOrUnknown(
        Optional.<FieldDescriptor>absent(), Optional.of(unknownFieldDescriptor));
  }

  /** The known field, absent for an unknown one. */
  abstract Optional<FieldDescriptor> fieldDescriptor();

  /** The unknown field, absent for a known one. */
  abstract Optional<UnknownFieldDescriptor> unknownFieldDescriptor();
}
