// Stand-in for the networking library's download listener (DownloadListener).
package j.d.e;

public interface b {
    void onDownloadComplete();

    void onError(j.d.c.a error);
}
