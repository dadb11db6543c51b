/*
 * Resumption state for MappingCollector. On resume it records the value, sets the sign bit of
 * label, and re-enters emit with a null value and itself as the continuation.
 */
package app.data.repository;

public final class MappingCollectorContinuation extends E4.c_2 {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public MappingCollectorContinuation(MappingCollector mappingCollector, C4.d_2 continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
