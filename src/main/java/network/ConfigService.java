/*
 * Declares one Retrofit GET whose encoded path is appended to the base URL, emitting the ad config
 * as an Observable.
 */
package network;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The ad config, a JSON file under the data host. */
public interface ConfigService {

    @GET("{path}")
    Observable<AdTotalBean> getConfig(@Path(value = "path", encoded = true) String path);
}
