package unnamed;

/** A when-branch that no case matched (kotlin's own). */
public final class UnmatchedBranchError extends kotlin.NoWhenBranchMatchedException {}
