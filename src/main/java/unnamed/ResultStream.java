package unnamed;

import java.util.List;

/** Result values that stay open until the stream is finished. */
public final class ResultStream {
    public final List<Object> items;
    /**
     * Starts false, and once set, convert refuses the stream unless allowFinished is true.
     */
    public boolean finished;

    public ResultStream(List<Object> items) {
        this.items = items;
    }

    public void finish() {
        this.finished = true;
    }
}
