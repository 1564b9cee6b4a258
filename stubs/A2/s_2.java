// Stand-in for the image loader's builder (Context, E = downloader, a() = build).
package A2;

import android.content.Context;

public class s_2 {
    public final Context context;
    public Object E;

    public s_2(Context context) {
        this.context = context;
    }

    /** The image loader with the downloader set (a plain HTTP one when none is). */
    public D5.w_2 a() {
        return new D5.w_2(context.getApplicationContext(), E != null ? (A5.d_2) E : new A5.d_2(new app.net.HttpClient(new app.net.HttpClientBuilder())));
    }
}
