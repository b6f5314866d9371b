// Stand-in for the networking library's download progress listener (DownloadProgressListener).
package j.d.e;

public interface c {
    void onProgress(long bytesDownloaded, long totalBytes);
}
