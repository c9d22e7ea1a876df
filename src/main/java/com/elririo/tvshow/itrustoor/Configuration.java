/*
 * Keeps server base URLs and a sync flag as static fields shared across the app; the non-final
 * ones can be reassigned at runtime.
 */
package com.elririo.tvshow.itrustoor;

/**
 * 服务器配置文件，客户端的相关配置均在该文件
 */
public class Configuration {
	
	//api地址
	public static final String API_TEST_URL = "http://svr.cardhost.example:3001/tvshow/";
	public static final String API_YUBOTEST_URL = "http://svr.cardhost.example:4444/api/chd/stbip/";
	public static String API_TVSHOWSERVER_URL = "http://svr.cardhost.example:8181/api/chd/tvbox/";
	public static String API_CARDLIB_URL = "http://svr.cardhost.example:8989/cardlibrary/v1/";

	public static boolean needSync = false;
}
