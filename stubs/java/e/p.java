// Stand-in for Retrofit 2's GsonConverterFactory (retrofit2.converter.gson.GsonConverterFactory):
// holds the Gson that e.av uses to turn response bodies into the API methods' result types.
package e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class p {
    private final Gson gson = new Gson();

    private p() {
    }

    /** create() */
    public static p a() {
        return new p();
    }

    Object a(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
