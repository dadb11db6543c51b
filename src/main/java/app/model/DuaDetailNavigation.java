package app.model;

import app.navigation2.NavController;
import text.Joiner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Both kinds build the same route and navigate the same way.
 */
public final class DuaDetailNavigation implements Function1 {
    public final int kind;
    public final NavController navigator;

    public DuaDetailNavigation(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be an Integer: another type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = (Integer) obj;
                // The route is joined from the "dua_detail/" prefix and the id.
                NavController.navigateTo(this.navigator, Joiner.join(intValue, "dua_detail/"), null, 6);
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                NavController.navigateTo(this.navigator, Joiner.join(intValue2, "dua_detail/"), null, 6);
                return Unit.INSTANCE;
        }
    }
}
