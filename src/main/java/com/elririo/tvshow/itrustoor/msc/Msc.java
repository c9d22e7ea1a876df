/*
 * Abstract base that stores an Android context and an app ID and exposes both to subclasses, which
 * do their own setup in init().
 */
package com.elririo.tvshow.itrustoor.msc;

import android.content.Context;

/**
 * MSC类：科大讯飞语音库的抽象封装
 */
public abstract class Msc {

	// 上下文
	private Context context;
	// APPID 换为自己在讯飞开放平台注册应用的APPID
	private String appid;

	public Msc(Context context, String appid) {
		this.context = context;
		this.appid = appid;
	}

	/**
	 * Without an app ID argument, uses a fixed default string.
	 */
	public Msc(Context context) {
		this.context = context;
		this.appid = "YOUR_MSC_APPID";
	}

	/**
	 * 返回上下文
	 */
	protected Context getContext() {
		return context;
	}

	/**
	 * 返回APPID
	 */
	protected String getAppid() {
		return appid;
	}

	/**
	 * 初始化工作
	 */
	public abstract void init();

}
