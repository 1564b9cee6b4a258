// Stands for OkHttp's empty request tag map.
package tags;

public final class Tags {
    public static final Tags EMPTY = new Tags();

    private Tags() {
    }
}
