// Stand-in for Retrofit's service builder: hands on to retrofit2.Retrofit, with text bodies and
// calls as b_2.
package yq;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class c0_2 {
    private final Retrofit retrofit;

    public c0_2(String baseUrl, OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        if (getRawType(returnType) != b_2.class) return null;
                        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, b_2<Object>>() {
                            @Override public Type responseType() { return bodyType; }
                            @Override public b_2<Object> adapt(Call<Object> call) { return new b_2<>(call); }
                        };
                    }
                })
                .build();
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
