/*
 * Abstract navigation base with a null label; routeId is set to 0.
 */
package app.model;

public abstract class CalendarDestination extends NavItem {
    public static final int routeId;

    static {
        routeId = 0;
    }

    protected CalendarDestination() {
        super(null, 0);
    }
}
