/*
 * Routes a value to a ResultSink in one of two ways, chosen by mode. Mode 0 expects a ResultEvent
 * and delivers its payload. Any other mode expects a ResultStream, emits its conversion and then
 * finishes it.
 */
package unnamed;

public final class ResultHandler implements UnaryAction {

    public final ResultSink target;
    public final int mode;

    public ResultHandler(ResultSink sink, int mode) {
        this.mode = mode;
        this.target = sink;
    }

    @Override
    public final Object apply(Object value) {
        kotlin.Unit unit = VoidResult.INSTANCE;
        ResultSink sink = this.target;
        switch (this.mode) {
            // A value of the wrong type for the mode throws ClassCastException at the cast.
            case 0:
                ResultEvent event = (ResultEvent) value;
                sink.deliver(event.payload, ResultMarkers.DEFAULT_MARKER);
                return unit;
            case 1:
                ResultStream stream = (ResultStream) value;
                sink.emit(ResultConversions.convert(stream, false));
                // The stream is finished only after its converted form has been emitted to the
                // sink.
                stream.finish();
                return unit;
            default:
                ResultStream stream2 = (ResultStream) value;
                sink.emit(ResultConversions.convert(stream2, false));
                stream2.finish();
                return unit;
        }
    }
}
