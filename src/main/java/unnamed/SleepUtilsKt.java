package unnamed;

/** Owner of the lockWithoutOwner function that LockWithoutOwnerRef refers to. */
public final class SleepUtilsKt {
}
