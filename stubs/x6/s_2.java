// Stands for OkHttp's Interceptor: a = intercept(chain).
package x6;

import java.io.IOException;

public interface s_2 {
    z_2 a(C6.h_2 chain) throws IOException;
}
