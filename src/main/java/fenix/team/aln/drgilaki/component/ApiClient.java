/*
 * Builds the Retrofit client on the first getClient call and returns that same instance on every
 * later call, so its address and Gson converter are fixed from then on.
 */
package fenix.team.aln.drgilaki.component;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app's server. Gson maps every field, not only the @Expose ones,
 * because some response fields (status_pay, sms_code, ...) carry no @Expose.
 */
public class ApiClient {

    /** The one server address setting; images, payments and downloads all hang off it. */
    public static final String BASE_URL = "http://127.0.0.1:8765/";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Retrofit accepts a base URL only when it ends with a slash, as BASE_URL does.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
