package app.model;

import app.navigation2.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Navigation action picked by kind; every branch returns Unit.INSTANCE, whatever it does.
 */
public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavController navigator;

    public NavigateAction(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavController navigator = this.navigator;
        // Kinds 0, 1, 3, 4 and 7 to 10 go back, as does any value not listed.
        switch (this.kind) {
            case 0:
                navigator.navigateBack();
                return unit;
            case 1:
                navigator.navigateBack();
                return unit;
            case 2:
                {
                    // Reading routeId only triggers the destination class's initialization. It is
                    // always 0, and the route comes from the string literal.
                    int routeId = QuranSettingsDestination.routeId;
                    NavController.navigateTo(navigator, "quran_settings", null, 6);
                    return unit;
                }
            case 3:
                navigator.navigateBack();
                return unit;
            case 4:
                navigator.navigateBack();
                return unit;
            case 5:
                {
                    int routeId = GoalManagementDestination.routeId;
                    // Kinds 5 and 6 both open goal_management.
                    NavController.navigateTo(navigator, "goal_management", null, 6);
                    return unit;
                }
            case 6:
                {
                    int routeId = GoalManagementDestination.routeId;
                    NavController.navigateTo(navigator, "goal_management", null, 6);
                    return unit;
                }
            case 7:
                navigator.navigateBack();
                return unit;
            case 8:
                navigator.navigateBack();
                return unit;
            case 9:
                navigator.navigateBack();
                return unit;
            case 10:
                navigator.navigateBack();
                return unit;
            case 11:
                {
                    // Here the route is the Quran nav item's label rather than a literal.
                    String route = QuranItem.instance.label;
                    navigator.navigateWithOptions(new NavOptionsBuilder(26), route);
                    return unit;
                }
            case 12:
                {
                    int routeId = DhikrHelperDestination.routeId;
                    NavController.navigateTo(navigator, "dhikr_helper", null, 6);
                    return unit;
                }
            case 13:
                {
                    int routeId = GoalsDestination.routeId;
                    NavController.navigateTo(navigator, "goals", null, 6);
                    return unit;
                }
            case 14:
                {
                    int routeId = DuaExplorerDestination.routeId;
                    NavController.navigateTo(navigator, "dua_explorer", null, 6);
                    return unit;
                }
            case 15:
                {
                    int routeId = MemorizationDestination.routeId;
                    NavController.navigateTo(navigator, "memorization", null, 6);
                    return unit;
                }
            case 16:
                {
                    int routeId = SalaatTrackerDestination.routeId;
                    NavController.navigateTo(navigator, "salaat_tracker", null, 6);
                    return unit;
                }
            case 17:
                {
                    int routeId = AuthDestination.routeId;
                    NavController.navigateTo(navigator, "auth", null, 6);
                    return unit;
                }
            case 18:
                {
                    int routeId = MosqueSettingsDestination.routeId;
                    NavController.navigateTo(navigator, "mosque_settings", null, 6);
                    return unit;
                }
            case 19:
                {
                    int routeId = PrayerSettingsDestination.routeId;
                    NavController.navigateTo(navigator, "prayer_settings", null, 6);
                    return unit;
                }
            default:
                navigator.navigateBack();
                return unit;
        }
    }
}
