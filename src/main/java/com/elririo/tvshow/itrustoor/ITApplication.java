package com.elririo.tvshow.itrustoor;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The manifest's application. Hands out the one Volley request queue of the app.
 */
public class ITApplication extends Application {

	private static ITApplication instance;
	private RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static ITApplication getInstance() {
		return instance;
	}

	public synchronized RequestQueue getReQuestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}
}
