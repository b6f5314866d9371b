// Stand-in for the networking library's request (ANRequest) and its builders: a form POST
// (PostRequestBuilder, e_2) or a file download (DownloadBuilder, c). j.d.f.a runs it.
package j.d.a;

import java.util.HashMap;

public class d_2 {
    /** Download progress listener. */
    public j.d.e.c A;
    /** Download listener. */
    public j.d.e.b B;
    /** Response type: 1 = the answer as a string. */
    public int j_3;
    /** Listener of a string answer. */
    public j.d.e.e_2 z_2;

    public final String mUrl;
    public final boolean mIsDownload;
    public String mDirPath;
    public String mFileName;
    public final HashMap<String, String> mHeadersMap = new HashMap<>();
    public final HashMap<String, String> mBodyParameterMap = new HashMap<>();

    public d_2(c builder) {
        mUrl = builder.mUrl;
        mIsDownload = true;
        mDirPath = builder.mDirPath;
        mFileName = builder.mFileName;
    }

    public d_2(e_2 builder) {
        mUrl = builder.mUrl;
        mIsDownload = false;
        mHeadersMap.putAll(builder.mHeadersMap);
        mBodyParameterMap.putAll(builder.f);
    }

    /** Builds a download of a URL into dirPath/fileName. */
    public static class c {
        /** Priority. */
        public g_2 a;
        /** Tag. */
        public String c;
        public final String mUrl;
        public final String mDirPath;
        public final String mFileName;

        public c(String url, String dirPath, String fileName) {
            mUrl = url;
            mDirPath = dirPath;
            mFileName = fileName;
        }
    }

    /** Builds a form POST. */
    public static class e_2 {
        /** Body parameters (form fields). */
        public final HashMap<String, String> f = new HashMap<>();
        public final String mUrl;
        public final HashMap<String, String> mHeadersMap = new HashMap<>();

        public e_2(String url) {
            mUrl = url;
        }

        /** Adds a header. */
        public e_2 b(String name, String value) {
            mHeadersMap.put(name, value);
            return this;
        }
    }
}
