/*
 * Recycler holder that adds a mutable long position to BaseHolder and passes the item view type
 * through.
 */
package app.ui.model;

import recycler.BaseHolder;

public final class PositionHolder extends BaseHolder {
    public long position;

    public PositionHolder(int itemViewType) {
        super(itemViewType);
    }
}
