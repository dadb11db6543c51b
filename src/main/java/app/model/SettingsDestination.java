/*
 * Abstract navigation base with a null label and routeId 0.
 */
package app.model;

public abstract class SettingsDestination extends NavItem {
    public static final int routeId;

    static {
        routeId = 0;
    }

    protected SettingsDestination() {
        super(null, 0);
    }
}
