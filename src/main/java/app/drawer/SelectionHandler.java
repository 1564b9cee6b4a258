/*
 * handleItemClick notifies an enabled listener and selects a selectable item by identifier,
 * returning false, and returns true for any other item. The set methods return this so calls can
 * be chained.
 */
package app.drawer;

import app.drawer.item.DrawerItem;
import app.drawer.listener.SelectionListener;

public class SelectionHandler {
	private SelectionListener selectionListener;

	public boolean handleItemClick(DrawerItem item) {
		if (item.isSelectable()) {
			if (selectionListener != null && selectionListener.isSelectionEnabled()) {
				selectionListener.onSelectionChanged();
			}
			//select the current Item
			selectItemById(item.getIdentifier());

			return false;
		} else {
			return true;
		}
	}

	public SelectionHandler setSelectable(boolean selectable) {
		return this;
	}

	public void selectItemById(long id) {
		throw null;
	}

	public SelectionHandler setListener(DrawerEvents itemClickListener) {
		return this;
	}

	public SelectionHandler setHeader(DrawerHeader draggableItem) {
		return this;
	}
}
