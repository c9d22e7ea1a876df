package com.baidu.location.d;

import java.util.Map;

/**
 * Owner of an HttpsPostTask: gives the form parameters and is told the answer.
 */
public abstract class HttpsPostOwner {
    /** URL of the request. */
    public String url;
    /** The answer's body, or null after a failure. */
    public String response;
    /** Form parameters. */
    public Map<String, Object> params;

    /** Called before the request. */
    public abstract void a();

    /** Called before the request, after a(). */
    public abstract void b();

    /** Told whether the request succeeded. */
    public abstract void onResult(boolean success);
}
