package app.model;

/** The Home tab of the bottom bar; its label is the tab's route. */
public final class QiblaItem extends NavItem {
    public static final QiblaItem instance = new QiblaItem("home", 0);

    public QiblaItem(String str, int i) {
        super(str, i);
    }
}
