/*
 * Function1 that turns a dua number into a navigation call on the held NavController; both kind
 * values build the same route.
 */
package app.model;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DuaDetailNavigation implements Function1<Object, Unit> {
    public final int kind;
    public final NavController navigator;

    public DuaDetailNavigation(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Integer: null fails on unboxing and other types fail the
                // cast. An argument of 42 leads to the route dua_detail/42.
                int intValue = (Integer) obj;
                this.navigator.navigate("dua_detail/" + intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                this.navigator.navigate("dua_detail/" + intValue2);
                return Unit.INSTANCE;
        }
    }
}
