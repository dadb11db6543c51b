/*
 * Lets a FlowAdapter be collected through Z4.g_2, with kind choosing how the downstream collector
 * is wrapped. Kind 0 wraps it in DhikrComposables with tag 1, and every other kind uses tag 13.
 */
package app.data.repository;

import app.more.FlowAdapter;

public final class FlowCollectAdapter implements Z4.g_2 {
    public final int kind;
    public final FlowAdapter source;

    public FlowCollectAdapter(FlowAdapter flowAdapter, int kind) {
        this.kind = kind;
        this.source = flowAdapter;
    }

    @Override
    public final Object collect(Z4.h_2 flowCollector, C4.d_2 continuation) {
        switch (this.kind) {
            case 0:
                Object collected = this.source.collect(new DhikrComposables(flowCollector, 1), continuation);
                // When collection suspends, the COROUTINE_SUSPENDED marker passes up unchanged.
                // Any completed result is replaced by y4.A_2.a.
                return collected == D4.a_2.COROUTINE_SUSPENDED ? collected : y4.A_2.a;
            default:
                Object collectedOther = this.source.collect(new DhikrComposables(flowCollector, 13), continuation);
                return collectedOther == D4.a_2.COROUTINE_SUSPENDED ? collectedOther : y4.A_2.a;
        }
    }
}
