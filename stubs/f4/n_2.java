// Stands for Material's NavigationBarView.OnItemSelectedListener.
package f4;

import android.view.MenuItem;

public interface n_2 {
    boolean onNavigationItemSelected(MenuItem item);
}
