package com.baidu.location.d;

/**
 * Log tag and network timeouts (ms).
 */
class HttpsPostConfig {
    static final String TAG = "HttpsPostTask";
    static final int CONNECT_TIMEOUT = 12000;
    static final int READ_TIMEOUT = 12000;
}
