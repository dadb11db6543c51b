/*
 * A QuranEvent subtype with no fields, exposed as fourteen separate static instances. The
 * instances carry no data and the class declares no equals, so the only difference between them is
 * which field one was read from. Each field therefore stands for its own event. A new instance
 * made elsewhere is a different object from all fourteen.
 */
package app.quran.ui;

import event.QuranEvent;

public final class ViewBehaviorHolder extends QuranEvent {
    public static final ViewBehaviorHolder behavior1 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior2 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior3 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior4 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior5 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior6 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior7 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior8 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior9 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior10 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior11 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior12 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior13 = new ViewBehaviorHolder();
    public static final ViewBehaviorHolder behavior14 = new ViewBehaviorHolder();
}
