package org.brivalix.common.testing.assertj.proto;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.errorprone.annotations.Immutable;
import java.util.Objects;

/**
 * Identifies a field that the message's descriptor does not know, by its field number and the
 * kind of value stored under it in the message's unknown field set.
 */
@Immutable
final class UnknownFieldDescriptor {

  /** The kinds of value an unknown field can hold, one per list in an unknown field. */
  enum Type {
    VARINT,
    FIXED32,
    FIXED64,
    LENGTH_DELIMITED,
    GROUP,
  }

  private final int fieldNumber;
  private final Type type;

  private UnknownFieldDescriptor(int fieldNumber, Type type) {
    this.fieldNumber = fieldNumber;
    this.type = type;
  }

  /** Returns the descriptor of unknown field {@code fieldNumber} holding values of {@code type}. */
  static UnknownFieldDescriptor create(int fieldNumber, Type type) {
    checkArgument(fieldNumber > 0, "field number must be positive: %s", fieldNumber);
    return new UnknownFieldDescriptor(fieldNumber, checkNotNull(type, "type"));
  }

  int fieldNumber() {
    return fieldNumber;
  }

  Type type() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnknownFieldDescriptor) {
      UnknownFieldDescriptor that = (UnknownFieldDescriptor) o;
      return fieldNumber == that.fieldNumber && type == that.type;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(fieldNumber, type);
  }

  @Override
  public String toString() {
    return "UnknownFieldDescriptor{fieldNumber=" + fieldNumber + ", type=" + type + "}";
  }
}
