package org.brivalix.common.testing.assertj.proto;

/**
 * A node in the tree of results produced by comparing two protos. Each node can list the nodes
 * below it, so a whole comparison can be walked from its root.
 */
abstract class RecursableDiffEntity {

  // Only classes in this package may extend it.
  RecursableDiffEntity() {}

  /**
   * The entities directly below this one, in a stable order. Never null: a leaf returns an empty
   * iterable.
   */
  abstract Iterable<? extends RecursableDiffEntity> childEntities();

  /** A diff entity that carries its own outcome, such as one compared field or element pair. */
  abstract static class WithResultCode extends RecursableDiffEntity {

    /** The outcome of comparing one actual value with one expected value. */
    enum Result {
      /** Actual and expected are equal. */
      MATCHED,
      /** The value was left out of the comparison, so its difference does not count. */
      IGNORED,
      /** The value is present in actual but not in expected. */
      ADDED,
      /** The value is present in expected but not in actual. */
      REMOVED,
      /** Both are present but differ. */
      MODIFIED,
      /** A repeated element matched one at a different index. */
      MOVED_OUT_OF_ORDER,
    }

    WithResultCode() {}

    abstract Result result();
  }
}
