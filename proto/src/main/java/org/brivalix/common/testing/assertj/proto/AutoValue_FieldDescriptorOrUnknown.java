/*
 * Immutable value pairing an optional protobuf field descriptor with an optional unknown-field
 * descriptor. The constructor rejects null Optional references, and equality, hashing and toString
 * combine both components.
 */
package org.brivalix.common.testing.assertj.proto;

import com.google.common.base.Optional;
import com.google.protobuf.Descriptors;

final class AutoValue_FieldDescriptorOrUnknown extends FieldDescriptorOrUnknown {

  private final Optional<Descriptors.FieldDescriptor> fieldDescriptor;

  private final Optional<UnknownFieldDescriptor> unknownFieldDescriptor;

  AutoValue_FieldDescriptorOrUnknown(
      Optional<Descriptors.FieldDescriptor> fieldDescriptor,
      Optional<UnknownFieldDescriptor> unknownFieldDescriptor) {
    // Only the Optional references are checked; whether one, both or neither value is present is
    // not checked here.
    if (fieldDescriptor == null) {
      throw new NullPointerException("Null fieldDescriptor");
    }
    this.fieldDescriptor = fieldDescriptor;
    if (unknownFieldDescriptor == null) {
      throw new NullPointerException("Null unknownFieldDescriptor");
    }
    this.unknownFieldDescriptor = unknownFieldDescriptor;
  }

  @Override
  Optional<Descriptors.FieldDescriptor> fieldDescriptor() {
    return fieldDescriptor;
  }

  @Override
  Optional<UnknownFieldDescriptor> unknownFieldDescriptor() {
    return unknownFieldDescriptor;
  }

  @Override
  public String toString() {
    return "FieldDescriptorOrUnknown{"
        + "fieldDescriptor=" + fieldDescriptor + ", "
        + "unknownFieldDescriptor=" + unknownFieldDescriptor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FieldDescriptorOrUnknown with equal Optionals is equal, because the comparison reads the
    // other object's accessors.
    if (o instanceof FieldDescriptorOrUnknown) {
      FieldDescriptorOrUnknown that = (FieldDescriptorOrUnknown) o;
      return this.fieldDescriptor.equals(that.fieldDescriptor())
          && this.unknownFieldDescriptor.equals(that.unknownFieldDescriptor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h goes 1, then 1000003, is XORed with the descriptor Optional's hash, is multiplied by
    // 1000003 again, and is finally XORed with the unknown-descriptor hash. Swapping the two
    // values therefore generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= fieldDescriptor.hashCode();
    h *= 1000003;
    h ^= unknownFieldDescriptor.hashCode();
    return h;
  }

}
