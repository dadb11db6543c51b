package app.ui.settings;

import app.domain.model.ScheduleType;

// Maps ScheduleType ordinals to the case numbers used by switches over it.
public abstract class ScheduleTypeSwitchMap {
    public static final int[] $SwitchMap$app$domain$model$ScheduleType;

    static {
        // The array is sized by the enum's current constants. The catches let the class load even
        // if a listed constant is gone. That slot then stays 0, and a switch treats 0 as its
        // default branch.
        int[] is = new int[ScheduleType.values().length];
        try {
            is[ScheduleType.PRAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleType.CLOCK_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$domain$model$ScheduleType = is;
    }
}
