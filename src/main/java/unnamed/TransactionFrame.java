package unnamed;

import kotlin.coroutines.Continuation;

/** The resume frame of withTransactionInternal: its step and the locals kept across a suspension. */
public final class TransactionFrame extends ContinuationCallback {
    public int label;
    public Object result;
    public boolean readOnly;
    public Action1 block;
    public Database database;

    public TransactionFrame(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, so withTransactionInternal reads this frame as resumed,
        // not as a new call.
        label |= Integer.MIN_VALUE;
        // Steps 1 and 3 keep no database: the resumed result is the answer.
        if (database == null) {
            RuntimeChecks.checkResult(result);
            return result;
        }
        // Otherwise the transaction goes on with the kept locals, this frame as its continuation.
        return CollectionUtilsKt.withTransactionInternal(database, readOnly, block, this);
    }
}
