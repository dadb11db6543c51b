/*
 * Abstract navigation base with a null label; its routeId is always 0.
 */
package app.model;

public abstract class NotificationsDestination extends NavItem {
    public static final int routeId;

    static {
        routeId = 0;
    }

    protected NotificationsDestination() {
        super(null, 0);
    }
}
