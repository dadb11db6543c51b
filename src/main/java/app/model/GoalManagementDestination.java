/*
 * Abstract navigation base with a null label; its routeId stays 0.
 */
package app.model;

public abstract class GoalManagementDestination extends NavItem {
    public static final int routeId;

    static {
        routeId = 0;
    }

    protected GoalManagementDestination() {
        super(null, 0);
    }
}
