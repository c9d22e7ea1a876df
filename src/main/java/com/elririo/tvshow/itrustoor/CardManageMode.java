/*
 * Holds a screen open while it reacts to mode broadcasts. A "BackgroundService" mode starts
 * CardMachineService, and an "InspectionMode" mode stops it and closes the screen. The button and
 * the DPAD left key stop the service and close the screen too. The receiver listens only between
 * onResume and onPause.
 */
package com.elririo.tvshow.itrustoor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.elririo.tvshow.itrustoor.service.CardMachineService;

public class CardManageMode extends Activity {
	private ImageButton switchMode;
	/**
	 * Stays null until a BackgroundService broadcast arrives, so stopService is skipped when
	 * nothing was started.
	 */
	private Intent bgServiceIntent;
	private Intent gotoRecordIntent;
	private modeBroadCastReceiver modeReceiver;
	private IntentFilter modeFilter;
	private String TAG = "CardManageMode";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_card_manage_mode);
		modeReceiver = new modeBroadCastReceiver();
		modeFilter = new IntentFilter("com.itrustoor.Service.mode");
		switchMode = (ImageButton) findViewById(R.id.imageButton);

		switchMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bgServiceIntent != null)
					stopService(bgServiceIntent);
				finish();
			}

		});
	}

	class modeBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getStringExtra("Mode").equals("BackgroundService")) {
				// Each BackgroundService broadcast replaces this intent, and later stopService
				// calls use the latest one.
				bgServiceIntent = new Intent(getApplicationContext(),CardMachineService.class);
				startService(bgServiceIntent);
			}
			else if (intent.getStringExtra("Mode").equals("InspectionMode")) {
				if(bgServiceIntent != null)
					stopService(bgServiceIntent);
				finish();
			}
				
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (gotoRecordIntent != null)
			startService(gotoRecordIntent);
		// Paired with unregisterReceiver in onPause; unregistering a receiver that is not
		// registered throws IllegalArgumentException, so the two must stay matched.
		registerReceiver(modeReceiver, modeFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (gotoRecordIntent != null)
			stopService(gotoRecordIntent);
		unregisterReceiver(modeReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (bgServiceIntent != null)
				stopService(bgServiceIntent);
			finish();
			break;
		default:
			break;
		}
		// The DPAD left case still falls through to the default handling, and its result is
		// returned.
		return super.onKeyDown(keyCode, event);
	}

}
