/*
 * Function0 click handler that moves the held NavController, choosing the move by kind at call
 * time. Kinds 0, 1, 3, 4, 7 through 10, every negative kind and every kind above 19 pop the back
 * stack. Kind 11 navigates to the Quran item's label with a configuration builder. All other kinds
 * navigate to a fixed string route.
 */
package app.model;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigateAction implements Function0<Unit> {
    /**
     * Read only inside invoke, so the chosen move is fixed at construction and repeated on every
     * click.
     */
    public final int kind;
    public final NavController navigator;

    public NavigateAction(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        NavController navigator = this.navigator;
        switch (this.kind) {
            case 0:
                // The boolean returned by popBackStack is ignored, so a click with nothing to pop
                // changes no screen and reports nothing.
                navigator.popBackStack();
                return unit;
            case 1:
                navigator.popBackStack();
                return unit;
            case 2:
                {
                    // Routes are plain strings, so each one must match a route registered in the
                    // navigation graph, or navigate throws.
                    navigator.navigate("quran_settings");
                    return unit;
                }
            case 3:
                navigator.popBackStack();
                return unit;
            case 4:
                navigator.popBackStack();
                return unit;
            case 5:
                {
                    // Kinds 5 and 6 both open goal_management; each of the other string routes is
                    // reached by exactly one kind.
                    int routeId = GoalManagementDestination.routeId;
                    navigator.navigate("goal_management");
                    return unit;
                }
            case 6:
                {
                    int routeId = GoalManagementDestination.routeId;
                    navigator.navigate("goal_management");
                    return unit;
                }
            case 7:
                navigator.popBackStack();
                return unit;
            case 8:
                navigator.popBackStack();
                return unit;
            case 9:
                navigator.popBackStack();
                return unit;
            case 10:
                navigator.popBackStack();
                return unit;
            case 11:
                {
                    // The route comes from QuranItem.instance.label, and the NavDestinationConfig
                    // built with 26 is passed as the options builder for this navigation.
                    String route = QuranItem.instance.label;
                    navigator.navigate(route, (kotlin.jvm.functions.Function1) new NavDestinationConfig(26));
                    return unit;
                }
            case 12:
                {
                    int routeId = DhikrHelperDestination.routeId;
                    navigator.navigate("dhikr_helper");
                    return unit;
                }
            case 13:
                {
                    int routeId = GoalsDestination.routeId;
                    navigator.navigate("goals");
                    return unit;
                }
            case 14:
                {
                    int routeId = DuaExplorerDestination.routeId;
                    navigator.navigate("dua_explorer");
                    return unit;
                }
            case 15:
                {
                    navigator.navigate("memorization");
                    return unit;
                }
            case 16:
                {
                    navigator.navigate("salaat_tracker");
                    return unit;
                }
            case 17:
                {
                    int routeId = AuthDestination.routeId;
                    navigator.navigate("auth");
                    return unit;
                }
            case 18:
                {
                    navigator.navigate("mosque_settings");
                    return unit;
                }
            case 19:
                {
                    navigator.navigate("prayer_settings");
                    return unit;
                }
            // Negative kinds and kinds above 19 land here and pop the back stack.
            default:
                navigator.popBackStack();
                return unit;
        }
    }
}
