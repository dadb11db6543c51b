/*
 * Resume state for a suspended DhikrComposables.emit call. invokeSuspend records the result, ORs
 * Integer.MIN_VALUE into label so its low bits stay, and re-enters emit with null and this object.
 */
package app.data.repository;

public final class FlowEmitContinuationE extends E4.c_2 {
    public Object result;
    public int label;
    public final DhikrComposables flow;

    public FlowEmitContinuationE(DhikrComposables dhikrComposables, C4.d_2 continuation) {
        super(continuation);
        this.flow = dhikrComposables;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
