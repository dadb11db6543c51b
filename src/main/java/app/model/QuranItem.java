package app.model;

/** The Quran tab of the bottom bar; its label is the tab's route. */
public final class QuranItem extends NavItem {
    public static final QuranItem instance = new QuranItem("quran", 0);

    public QuranItem(String str, int i) {
        super(str, i);
    }
}
