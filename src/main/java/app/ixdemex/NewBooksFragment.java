/*
 * Every load, the first page and each footer tap alike, passes refresh as true.
 */
package app.ixdemex;

public class NewBooksFragment extends BookListFragment {
    @Override
    public final void loadMore() {
        startLoad(true);
    }
}
