/*
 * Every load, the first page and each footer tap alike, passes refresh as false.
 */
package app.ixdemex;

public class PopularBooksFragment extends BookListFragment {
    @Override
    public final void loadMore() {
        startLoad(false);
    }
}
