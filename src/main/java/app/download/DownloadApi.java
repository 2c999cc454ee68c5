package app.download;

import j.m0.w;
import j.m0.y;

import okhttp3.ResponseBody;

/**
 * Returns the raw response body, which callers copy to disk themselves.
 */
public interface DownloadApi {
    @j.m0.f_2
    @w
    j.d_2<ResponseBody> downloadFile(@y String url);
}
