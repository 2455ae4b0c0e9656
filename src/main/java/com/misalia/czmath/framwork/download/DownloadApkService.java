/*
 * Runs at most one download at a time. onStartCommand starts one only when no subscription is
 * live, and onDestroy cancels the kept Disposable. An OkHttp network interceptor wraps each
 * response body in ProgressResponseBody, whose reads call showProgress on the IO thread while
 * writeFile copies the body to the app's external files folder. On success, the main thread
 * removes the notification, opens the installer through FileProvider and stops the service. On any
 * error, it removes the notification, shows a toast and stops.
 */
package com.misalia.czmath.framwork.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.download.listener.DownloadProgressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads the new APK of the current platform (started by the me tabs once storage may be
 * written), shows the progress in a notification and hands the file to the package installer.
 */
public class DownloadApkService extends Service {

    /**
     * Serves both as the file name on the device and as the path added to the base URL.
     */
    public static final String APK_NAME = "czmath.apk";
    private static final String CHANNEL_ID = "download";
    /**
     * One fixed id, so each notify replaces the same notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 1001;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private Disposable disposable;
    /**
     * Starts at -1 so the first computed percent, even 0, differs from it and gets drawn.
     */
    private int lastPercent = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while the download is still running does not begin a second one.
        if (disposable == null || disposable.isDisposed()) {
            download();
        }
        // If the process is killed, the system does not restart the service or the download.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request and drops the result callbacks if the service is destroyed before
        // they run.
        if (disposable != null) disposable.dispose();
    }

    private void download() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Older devices use the builder without one.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // Shows a determinate bar at 0 of 100. Ongoing means the user cannot swipe it away
        // mid-download.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setProgress(100, 0, false)
                .setOngoing(true);
        notificationManager.notify(NOTIFY_ID, builder.build());

        // Uses a fixed name, so each download overwrites the APK left by the previous one.
        final File apk = new File(getExternalFilesDir(null), APK_NAME);
        final DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                showProgress(bytesRead, contentLength);
            }
        };
        // The 30 s limits apply to each connect and each read, not to the whole transfer, so a
        // slow but steady download is not cut off.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The body is wrapped before Retrofit hands it on, so every chunk the
                        // writeFile loop pulls passes through ProgressResponseBody.
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                    }
                })
                .build();
        // The request, and the map step after it, run on the IO thread. The requested address is
        // the base URL followed by APK_NAME.
        disposable = new Retrofit.Builder().baseUrl(BaseUrlHolder.baseUrl).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadApiService.class)
                .download(BaseUrlHolder.baseUrl + APK_NAME)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // Writes the file on the IO thread, so the disk work stays off the main
                        // thread.
                        return writeFile(body, apk);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Removes the progress notification first, because it is ongoing and would
                        // otherwise stay after the service stops.
                        notificationManager.cancel(NOTIFY_ID);
                        install(file);
                        stopSelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        notificationManager.cancel(NOTIFY_ID);
                        Toast.makeText(DownloadApkService.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        stopSelf();
                    }
                });
    }

    // called on the download thread; the notification is redrawn once per percent
    private void showProgress(long bytesRead, long contentLength) {
        // With an unknown length (-1) no percent can be computed, so the bar stays at 0.
        if (contentLength <= 0) return;
        // Multiplies before dividing, in long. For example, 1,500,000 of 3,000,000 bytes gives
        // 150,000,000 / 3,000,000 = 50, while dividing first would give 0 until the very end.
        int percent = (int) (bytesRead * 100 / contentLength);
        // Skips every read that stays within the same percent, so a whole download posts at most
        // 101 updates rather than one per read.
        if (percent == lastPercent) return;
        lastPercent = percent;
        builder.setProgress(100, percent, false).setContentText(percent + "%");
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    private static File writeFile(ResponseBody body, File file) throws IOException {
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies through an 8 KB buffer until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Closing in finally also closes both streams when a write throws partway.
            out.close();
            in.close();
        }
        return file;
    }

    private void install(File file) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", with this folder in its paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task to start into. READ_URI
        // permission lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Counts the bytes as they are read and tells the listener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        /**
         * Built once and cached, so every read goes through the same forwarding source and one
         * running total.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // Delegates to the wrapped body, so showProgress gets the server's length, or -1 when
            // it sent none.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Holds the running byte count for this one body.
                    long total = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // The -1 returned at the end of the stream is not added, so the final call
                        // reports the full total with done true.
                        total += read != -1 ? read : 0;
                        listener.update(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
