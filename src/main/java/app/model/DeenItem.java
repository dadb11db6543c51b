/*
 * Defines the single navigation entry whose route label is deen, reachable through instance and
 * listed in NavItem.allItems.
 */
package app.model;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MosqueKt;

public final class DeenItem extends NavItem {
    public static final DeenItem instance;

    static {
        MosqueKt.getMosque(Icons.Filled.INSTANCE);
        androidx.compose.material.icons.outlined.MosqueKt.getMosque(Icons.Outlined.INSTANCE);
        instance = new DeenItem("deen", 0);
    }

    public DeenItem(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality holds for any DeenItem, which matches the fixed hashCode so that equal items
        // hash alike.
        return this == obj || (obj instanceof DeenItem);
    }

    @Override
    public final int hashCode() {
        return 1300104885;
    }

    @Override
    public final String toString() {
        return "Deen";
    }
}
