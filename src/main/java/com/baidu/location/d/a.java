package com.baidu.location.d;

/**
 * Log tag and network timeouts (ms).
 */
class a {
    static final String a = "HttpsPostTask";
    static final int b = 12000;
    static final int c = 12000;
}
