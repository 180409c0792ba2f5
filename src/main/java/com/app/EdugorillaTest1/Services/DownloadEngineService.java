/*
 * Streams a video from url into the file of videoUri on an OkHttp thread. Only once the file is
 * written does it set the video's status to 1, so getAllNullStatusVideos stops listing it.
 */
package com.app.EdugorillaTest1.Services;

import android.content.Context;
import android.net.Uri;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Retrofit.ApiClient;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class DownloadEngineService {

    /** Fetches the video at url into the file of videoUri and, once complete, marks it downloaded. */
    public static void downloadVideosForSplash(Context context, String url, int videoId, String videoUri) {
        EduGorillaDatabase database = EduGorillaDatabase.getDBInstance(context);
        ApiClient.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed fetch is only passed to br.a_2.b.c, and the row keeps its null status.
                br.a_2.b.c("Download of %s failed: %s", url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // This is thrown before the file is opened, so a partial file stays as it
                        // was.
                        throw new IOException("Download of " + url + " answered " + response.code());
                    }
                    try (BufferedSink file = Okio.buffer(Okio.sink(new File(Uri.parse(videoUri).getPath())))) {
                        file.writeAll(body.source());
                    }
                }
                database.dao().setDownloaded(videoId);
            }
        });
    }
}
