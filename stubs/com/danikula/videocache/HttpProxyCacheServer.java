/*
 * Stand-in for HttpProxyCacheServer of the com.danikula:videocache library, which no registry
 * here serves. Written from its one caller, VideoViewActivity: it keeps only the constructor and
 * getProxyUrl. Instead of a local proxy that caches while it streams, it fetches the whole video
 * into the cache file that the activity checks (<external storage>/Android/data/<package>/cache/
 * video-cache/<md5 of the url>.m4v) and hands back that file's address.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File cacheDirectory;

    public HttpProxyCacheServer(Context context) {
        cacheDirectory = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + context.getPackageName() + "/cache/video-cache");
    }

    /**
     * Returns the cached file's address, fetching the video into the cache first when it isn't
     * there; returns the url itself, to be streamed, when the fetch fails.
     */
    public String getProxyUrl(String url) {
        File file = new File(cacheDirectory, md5(url) + ".m4v");
        if (!file.exists()) {
            File partial = new File(cacheDirectory, file.getName() + ".download");
            try {
                // Blocks until the whole video is on disk, whereas the library's getProxyUrl
                // returns a local proxy address without waiting for any download.
                download(url, partial);
                if (!partial.renameTo(file)) {
                    throw new IOException("Can't move " + partial + " to " + file);
                }
            } catch (IOException e) {
                partial.delete();
                return url;
            }
        }
        return Uri.fromFile(file).toString();
    }

    private void download(String url, File target) throws IOException {
        if (!cacheDirectory.isDirectory() && !cacheDirectory.mkdirs()) {
            throw new IOException("Can't create " + cacheDirectory);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
