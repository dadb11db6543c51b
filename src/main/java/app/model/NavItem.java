/*
 * Base type for navigation entries; allItems fixes the order Qibla, Quran, Deen, AdhanClock,
 * Settings.
 */
package app.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NavItem {
    public static final List allItems = CollectionsKt.listOf(new NavItem[]{QiblaItem.instance, QuranItem.instance, DeenItem.instance, AdhanClockItem.instance, SettingsItem.instance});
    public final String label;

    /**
     * Only the label is kept; the int argument is not stored.
     */
    public NavItem(String str, int i) {
        this.label = str;
    }
}
