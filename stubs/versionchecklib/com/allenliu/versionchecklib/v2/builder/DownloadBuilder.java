// Stand-in for AllenVersionChecker's DownloadBuilder: executeMission downloads the URL on a plain thread into the app's external files (Download) folder.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private final UIData uiData;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /**
     * Unlike the library's executeMission, no dialog, notification or install follows: the APK is
     * only written to target, and a failed download is just logged.
     */
    public void executeMission(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        File target = new File(dir != null ? dir : context.getFilesDir(), name != null ? name : "update.apk");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.w("AllenVersionChecker", "Download failed: " + uiData.downloadUrl, e);
            }
        }, "version-download").start();
    }
}
