// Stands for Material's NavigationBarView.OnItemSelectedListener (a top-level type here).
package com.google.android.material.navigation;

import android.view.MenuItem;

public interface OnItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
