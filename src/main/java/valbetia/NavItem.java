package valbetia;

/** One drawer row: title, icon and, for items made with one, a counter. */
public class NavItem {

    final String title;
    final int icon;
    final String count;

    public NavItem(String title, int icon, String count) {
        this.title = title;
        this.icon = icon;
        this.count = count;
    }

    public NavItem(String title, int icon) {
        this(title, icon, null);
    }
}
