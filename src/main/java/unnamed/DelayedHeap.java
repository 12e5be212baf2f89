/*
 * A binary min-heap in an array. place keeps each task's heapIndex equal to its slot, and setHeap
 * ties a task to this heap while it is inside.
 */
package unnamed;

/**
 * The heap of a queue's delayed tasks, earliest due first. baseTime is the queue's clock: it only
 * moves up, and a task due before it is clamped to it.
 */
public final class DelayedHeap {
    public DelayedTask[] items;
    public long baseTime;
    private int size;

    public void add(DelayedTask task) {
        // The array starts with 4 slots and doubles when full, so a fifth add grows it to 8.
        if (items == null) {
            items = new DelayedTask[4];
        } else if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        task.setHeap(this);
        place(task, size++);
        siftUp(size - 1);
    }

    public void removeAt(int index) {
        DelayedTask removed = items[index];
        DelayedTask last = items[--size];
        items[size] = null;
        // The last task fills the hole, but it may belong higher or lower, so both sifts run, and
        // siftDown starts wherever siftUp left it.
        if (index < size) {
            place(last, index);
            siftUp(index);
            siftDown(last.heapIndex);
        }
        removed.setHeap(null);
        removed.heapIndex = -1;
    }

    private void place(DelayedTask task, int index) {
        items[index] = task;
        task.heapIndex = index;
    }

    private void siftUp(int index) {
        // The parent of slot i is (i - 1) / 2, so slot 5's parent is slot 2.
        while (index > 0 && items[index].compareTo(items[(index - 1) / 2]) < 0) {
            swap(index, (index - 1) / 2);
            index = (index - 1) / 2;
        }
    }

    private void siftDown(int index) {
        while (2 * index + 1 < size) {
            int child = 2 * index + 1;
            if (child + 1 < size && items[child + 1].compareTo(items[child]) < 0) {
                child++;
            }
            if (items[index].compareTo(items[child]) <= 0) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask task = items[i];
        place(items[j], i);
        place(task, j);
    }
}
