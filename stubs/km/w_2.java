// Stand-in for OkHttp's multipart body: hands on to okhttp3.MultipartBody, so Retrofit sends it.
package km;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class w_2 extends RequestBody {
    public static final MediaType f = MultipartBody.FORM;
    private final MultipartBody body;

    w_2(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static class a_2 {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a_2 d(MediaType type) {
            builder.setType(type);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public w_2 c() {
            return new w_2(builder.build());
        }
    }
}
