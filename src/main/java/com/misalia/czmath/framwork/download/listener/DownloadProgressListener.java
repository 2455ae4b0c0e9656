/*
 * Callback that reports bytes read against the total length, and completion.
 */
package com.misalia.czmath.framwork.download.listener;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
