/*
 * Lets the home fragment ask its host activity to show categories.
 */
package app.ixdemex;

/**
 * The home fragment's host callback (MenuActivity): the bottom navigation's categories item asks
 * the host to show the category dialog.
 */
public interface CallbackRunnable {
    void showCategories();
}
