/*
 * Service that checks the stored H5 version on each start. It builds its component, injects
 * dependency, reads the stored "h5_info" value and subscribes to dependency.fetch(""). A changed
 * value is saved and the WebView databases and cache folders are wiped through clearWebCache; both
 * the success action and the error action call stopSelf(1). The subscription field is shared so a
 * repeated start or onDestroy can cancel the pending fetch.
 */
package com.vellavio.app.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.b.a.d_2;
import com.vellavio.NetworkLoader;
import com.vellavio.app.di.component.CatchServiceComponent;
import com.vellavio.app.di.component.CatchServiceComponentImpl;
import com.vellavio.app.di.module.ServiceModule;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.app.util.PrefsUtil;

import rx.Subscription;

import java.io.File;

public class CatchService extends Service {


    NetworkLoader dependency;
    private CatchServiceComponent component;
    private Subscription subscription;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        component = CatchServiceComponentImpl.builder().setCatchServiceModule(new ServiceModule(this))
                .build();
        component.inject(this);

        // The previous value is read before fetching so H5VersionUpdateAction can compare it with
        // the fetched one.
        String v = PrefsUtil.getString(AppContextUtil.getContext(), "h5_info");
        d_2.a("旧版 h5_version = " + v, new Object[0]);


        // A repeated start cancels the earlier fetch first, so only one result handler is live at
        // a time.
        if (subscription != null) subscription.unsubscribe();
        subscription = dependency.fetch("").doOnError(new StopServiceOnErrorAction(this)).subscribe(new H5VersionUpdateAction(this, v));

        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    /**
     * Database deletion errors are caught and printed so the cache directories are still removed.
     */
    final void clearWebCache() {
        //清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File webviewCacheDir = new File(getFilesDir().getAbsolutePath() + "appcatch");
        //删除webview 缓存目录
        File appCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        // The existence checks keep deleteFile from reaching its missing-file branch.
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
    }

    /**
     * Deletes depth-first: a directory's children are removed before the directory itself, because
     * a non-empty directory cannot be deleted.
     */
    public void deleteFile(File file) {

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            // Runs after either branch, removing a directory once its contents are gone.
            file.delete();
        } else {
            d_2.b("delete file no exists " + file.getAbsolutePath(), new Object[0]);
        }
    }
}
