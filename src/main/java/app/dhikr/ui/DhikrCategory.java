/*
 * Six shared instances of a CursorUtil subclass, used as command tokens; SelectCategoryAction
 * passes one of them to DhikrViewModel.b for each button kind.
 */
package app.dhikr.ui;

import app.goal.CursorUtil;

public final class DhikrCategory extends CursorUtil {

    public static final DhikrCategory increment = new DhikrCategory();

    public static final DhikrCategory decrement = new DhikrCategory();

    public static final DhikrCategory reset = new DhikrCategory();

    public static final DhikrCategory toggleSound = new DhikrCategory();

    public static final DhikrCategory nextItem = new DhikrCategory();

    public static final DhikrCategory previousItem = new DhikrCategory();
}
