/*
 * Resumption state for DecodingCollector. On resume it keeps the value in L$0, sets the sign bit
 * of label, and re-enters emit with a null value and itself.
 */
package app.data.repository;

public final class TransformCollectorContinuation extends E4.c_2 {
    public Object L$0;
    public int label;
    public final DecodingCollector this$0;

    public TransformCollectorContinuation(DecodingCollector decodingCollector, C4.d_2 continuation) {
        super(continuation);
        this.this$0 = decodingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
