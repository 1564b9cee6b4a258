/*
 * Checked exception for a page position outside the document; the message names the last valid
 * index, pageCount minus one, while getPageCount returns the raw count.
 */
package sanity.epubreader.exception;

public class OutOfPagesException extends Exception {

    private static final long serialVersionUID = 2607084451614265004L;
    private int pageCount;

    public OutOfPagesException(final int position, final int pageCount) {
        super("Out of bounds at position: " + position + ", max length is: "+ (pageCount-1));
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }
}
