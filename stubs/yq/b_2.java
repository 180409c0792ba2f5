// Stand-in for Retrofit's call: hands on to a retrofit2.Call; y enqueues it and tells the callback
// on the main thread, as on a phone.
package yq;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {
    private final Call<T> call;

    b_2(Call<T> call) {
        this.call = call;
    }

    public void y(d_2<T> callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                mainThread.post(() -> callback.onResponse(b_2.this, new a0_2<>(response.body())));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                mainThread.post(() -> callback.onFailure(b_2.this, t));
            }
        });
    }
}
