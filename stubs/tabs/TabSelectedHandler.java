// Stands for Material's TabLayout.OnTabSelectedListener (the selection callback the code implements).
package tabs;

public interface TabSelectedHandler {
    void onTabSelected(TabItem tab);
}
