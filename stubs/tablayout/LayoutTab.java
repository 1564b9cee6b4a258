// Stands for Material's TabLayout.Tab under another name (the same class as tabs.TabItem).
package tablayout;

public class LayoutTab extends tabs.TabItem {
}
