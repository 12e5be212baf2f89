/*
 * Extends Delayable with a single callback, onDelayElapsed, which takes a long value in
 * nanoseconds.
 */
package unnamed;

public interface TimedCallback extends Delayable {
  void onDelayElapsed(long resumeTokenNanos);
}
