// Stand-in for Fresco's image pipeline (com.facebook.imagepipeline.f.c_2): fetches and decodes an
// image on a background thread and delivers it on the main thread.
package com.facebook.imagepipeline.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.c.f_2;
import com.facebook.common.i.a_2;
import com.facebook.imagepipeline.b.a.PipelineConfig;
import com.facebook.imagepipeline.i.b_2;
import com.facebook.imagepipeline.m.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-pipeline");
        thread.setDaemon(true);
        return thread;
    });

    public c_2(PipelineConfig config) {
        this.context = config.context;
    }

    /** Starts fetching the request's image; the data source tells its subscribers on the main thread. */
    public f_2<a_2<b_2>> b(ImageRequest request, Object callerContext) {
        // There is no memory or disk cache, so every request fetches and decodes again, unlike the
        // library's pipeline.
        f_2<a_2<b_2>> dataSource = new f_2<>();
        background.execute(() -> {
            try {
                a_2<b_2> reference = new a_2<>(new b_2(fetch(request)));
                mainHandler.post(() -> dataSource.deliverResult(reference));
            } catch (Throwable t) {
                mainHandler.post(() -> dataSource.deliverFailure(t));
            }
        });
        return dataSource;
    }

    private Bitmap fetch(ImageRequest request) throws IOException {
        Bitmap bitmap;
        try (InputStream in = open(request.uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + request.uri);
        }
        if (request.resizeOptions != null) {
            float scale = Math.min((float) request.resizeOptions.width / bitmap.getWidth(),
                    (float) request.resizeOptions.height / bitmap.getHeight());
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + uri);
            }
            return connection.getInputStream();
        }
        if ("android.resource".equals(scheme) || "file".equals(scheme) || "content".equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
        throw new IOException("unsupported image uri: " + uri);
    }
}
