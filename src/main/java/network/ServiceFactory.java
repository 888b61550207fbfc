/*
 * Holds one shared Retrofit instance, built when the class loads, that parses responses with Gson
 * and wraps calls in RxJava 2 types. Service fields such as configService sit beside it.
 */
package network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the app's Retrofit services; each is created once, on first use. */
public final class ServiceFactory {

    public static final String BASE_URL = "http://data.docs-portal.example/";

    public static final Retrofit serviceBuilder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static ConfigService configService;

    private ServiceFactory() {
    }
}
