/*
 * An iterator base whose remove always throws UnsupportedOperationException, for every kind. kind
 * is only stored, for subclasses to read.
 */
package unnamed;

import java.util.Iterator;

public abstract class NoRemoveIterator implements Iterator {
  public final int kind;

    public NoRemoveIterator(int kind) {
        this.kind = kind;
    }

  @Override
  public final void remove() {
      switch (kind) {
          case 0:
              throw new UnsupportedOperationException();
          default:
              throw new UnsupportedOperationException();
      }
  }
}
