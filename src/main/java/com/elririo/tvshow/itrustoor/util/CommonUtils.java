package com.elririo.tvshow.itrustoor.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

	private static Dialog loadingDialog;

	/**
	 * Closes the loading dialog, if one is showing.
	 */
	public static void cancelLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	/**
	 * Shows the message in a dialog with an OK button; the listener, if any, is told of the click.
	 */
	public static Dialog showDialog(Context context, String message, String title,
			DialogInterface.OnClickListener listener, boolean cancelable) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, listener).setCancelable(cancelable).show();
	}

	/**
	 * 本机序列号
	 */
	public static String getSN(Context context) {
		return Build.SERIAL;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getStringDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
