/*
 * DhikrAction value that carries one item index and equals another SelectItem exactly when the
 * indexes match. hashCode is the index itself, and SelectItem(3) prints as "SelectItem(index=3)".
 */
package app.dhikr.ui;

import action.DhikrAction;

public final class SelectItem implements DhikrAction {

    public final int index;

    public SelectItem(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectItem)) {
            return false;
        }
        SelectItem selectItem = (SelectItem) obj;
        // No range check is made: negative or out-of-range indexes compare and hash like any
        // other.
        return this.index == selectItem.index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SelectItem(index=");
        return sb.append(this.index).append(")").toString();
    }
}
