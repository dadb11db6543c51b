package app.model;

/** The More tab of the bottom bar; its label is the tab's route. */
public final class SettingsItem extends NavItem {
    public static final SettingsItem instance = new SettingsItem("more", 0);

    public SettingsItem(String str, int i) {
        super(str, i);
    }
}
