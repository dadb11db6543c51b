/*
 * Defines the single navigation entry whose route label is adhan_clock, exposed through instance
 * and listed in NavItem.allItems.
 */
package app.model;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.TvKt;

public final class AdhanClockItem extends NavItem {
    public static final AdhanClockItem instance;

    static {
        TvKt.getTv(Icons.Filled.INSTANCE);
        androidx.compose.material.icons.outlined.TvKt.getTv(Icons.Outlined.INSTANCE);
        instance = new AdhanClockItem("adhan_clock", 0);
    }

    public AdhanClockItem(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any AdhanClockItem counts as equal, and the constant hashCode below keeps equal objects
        // hashing alike.
        return this == obj || (obj instanceof AdhanClockItem);
    }

    @Override
    public final int hashCode() {
        return 1502817575;
    }

    @Override
    public final String toString() {
        return "AdhanClock";
    }
}
