/*
 * Two shared slots. obtainSharedBuffer stores an empty vector in recyclerPool the first time the
 * slot is empty, and later calls return that stored buffer.
 */
package unnamed;

public abstract class SharedPools {
    public static final LocalSlot stringPool = new LocalSlot(28);
    public static final LocalSlot recyclerPool = new LocalSlot(28);

    public static final ObjectVector obtainSharedBuffer() {
        Object buffer = recyclerPool.get();
        if (buffer == null) {
            buffer = new ObjectVector(new ObserverEntry[0]);
            recyclerPool.put(buffer);
        }
        return (ObjectVector) buffer;
    }

    public static final DisposableBinding createBinding(Action receiver) {
        return new DisposableBinding(receiver, null);
    }
}
