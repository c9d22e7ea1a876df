package com.elririo.tvshow.itrustoor;

import android.app.Activity;

/**
 * Holds the in/out type that the card machine service gives each swipe.
 */
public class MainActivity extends Activity {

	// 进/出校类型：Consts.POS_IN 或 Consts.POS_OUT
	public static int IN_OUT_SCHOOL_TYPE = Consts.POS_IN;
}
