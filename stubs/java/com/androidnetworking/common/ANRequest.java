// Stand-in for the networking library's request (ANRequest) and its builders: a form POST
// (PostRequestBuilder) or a file download (DownloadBuilder). ANRequestQueue runs it.
package com.androidnetworking.common;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.HashMap;

public class ANRequest {
    public DownloadProgressListener mDownloadProgressListener;
    public DownloadListener mDownloadListener;
    /** Response type: 1 = the answer as a string. */
    public int mResponseType;
    public StringRequestListener mStringRequestListener;

    public final String mUrl;
    public final boolean mIsDownload;
    public String mDirPath;
    public String mFileName;
    public final HashMap<String, String> mHeadersMap = new HashMap<>();
    public final HashMap<String, String> mBodyParameterMap = new HashMap<>();

    public ANRequest(DownloadBuilder builder) {
        mUrl = builder.mUrl;
        mIsDownload = true;
        mDirPath = builder.mDirPath;
        mFileName = builder.mFileName;
    }

    public ANRequest(PostRequestBuilder builder) {
        mUrl = builder.mUrl;
        mIsDownload = false;
        mHeadersMap.putAll(builder.mHeadersMap);
        mBodyParameterMap.putAll(builder.mBodyParameterMap);
    }

    /** Builds a download of a URL into dirPath/fileName. */
    public static class DownloadBuilder {
        public Priority mPriority;
        public String mTag;
        public final String mUrl;
        public final String mDirPath;
        public final String mFileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            mUrl = url;
            mDirPath = dirPath;
            mFileName = fileName;
        }
    }

    /** Builds a form POST. */
    public static class PostRequestBuilder {
        /** Form fields. */
        public final HashMap<String, String> mBodyParameterMap = new HashMap<>();
        public final String mUrl;
        public final HashMap<String, String> mHeadersMap = new HashMap<>();

        public PostRequestBuilder(String url) {
            mUrl = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            mHeadersMap.put(key, value);
            return this;
        }
    }
}
