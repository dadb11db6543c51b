/*
 * Abstract navigation base with a null label; its routeId is always 0.
 */
package app.model;

public abstract class DhikrHelperDestination extends NavItem {
    public static final int routeId;

    static {
        routeId = 0;
    }

    protected DhikrHelperDestination() {
        super(null, 0);
    }
}
