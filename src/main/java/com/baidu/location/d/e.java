package com.baidu.location.d;

import java.util.Map;

/**
 * Owner of an HttpsPostTask: gives the form parameters and is told the answer.
 */
public abstract class e {
    /** URL of the request. */
    public String h_2;
    /** The answer's body, or null after a failure. */
    public String j_2;
    /** Form parameters. */
    public Map<String, Object> k_2;

    /** Called before the request. */
    public abstract void a();

    /** Called before the request, after a(). */
    public abstract void b();

    /** Told whether the request succeeded. */
    public abstract void a(boolean success);
}
