/*
 * Shows the latest notice for the username saved in shared preferences. It fetches the notice with
 * a Volley request on the app's shared queue and fills three text views from the first item
 * returned. The refresh button clears the views and fetches again, and the back button closes the
 * screen.
 */
package com.elririo.tvshow.itrustoor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Notice;
import com.elririo.tvshow.itrustoor.api.entity.NoticeResponse;
import com.elririo.tvshow.itrustoor.api.request.NoticeRequest;
import com.elririo.tvshow.itrustoor.util.CommonUtils;
import com.elririo.tvshow.itrustoor.util.Util;

public class NoticeActivity extends Activity{
	
	private ImageButton ibtn_notice_goback;
	private ImageButton ibtn_notice_refresh;
	private TextView tv_notice;
	private TextView tv_notice_schoolname;
	private TextView tv_notice_createdate;
	private SharedPreferences sp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		ibtn_notice_goback = (ImageButton) findViewById(R.id.ibtnNoticeGoBack);
		ibtn_notice_refresh = (ImageButton) findViewById(R.id.ibtnNoticeRefresh);
		tv_notice_schoolname = (TextView)findViewById(R.id.tvNoticeSchName);
		tv_notice_createdate = (TextView)findViewById(R.id.tvNoticeCreateDate);
		tv_notice = (TextView)findViewById(R.id.tvNotice);
		
		checknotice();
		ibtn_notice_goback.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ibtn_notice_refresh.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				// Clears the old text first, so a failed refresh leaves the views empty rather
				// than showing the previous notice.
				tv_notice.setText("");
				tv_notice_createdate.setText("");
				tv_notice_schoolname.setText("");
				checknotice();
			}
		});
	}
	
	//检测有没有新公告的方法
	private void checknotice(){
		// 获取保存的username
		sp  = getSharedPreferences(Util.MODEL, Context.MODE_PRIVATE); 
		// Defaults to "" when no username is saved, which shows the error dialog below and sends
		// no request.
		String sn = sp.getString("username", "");
		NoticeRequest nr = new NoticeRequest(new Response.Listener<APIResponse<NoticeResponse>>() {
			
			@Override
			public void onResponse(APIResponse<NoticeResponse> response) {
				CommonUtils.cancelLoading();
				// The else further down pairs with this outer if, so a null or non-OK response
				// shows the failure dialog.
				if(null!=response && response.isOK())
					if (response.getData().size()>0) {
						NoticeResponse nresponse = response.getData().get(0);
						tv_notice.setText(nresponse.getNotice());
						tv_notice_schoolname.setText(nresponse.getSchName());
						tv_notice_createdate.setText(nresponse.getCreateDate());
					}else {
						CommonUtils.showDialog(NoticeActivity.this, "更新数据失败,请联系客服!", null,null, false);
					}
				else
					CommonUtils.showDialog(NoticeActivity.this, "更新数据失败,请联系客服!", null,null, false);
			}
		}, new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				CommonUtils.cancelLoading();
				CommonUtils.showDialog(NoticeActivity.this, "向服务器请求数据失败!", null,null, false);
			}
		});
		Notice n = new Notice();
		if (!TextUtils.isEmpty(sn)) {
			n.setUsername(sn);
			nr.setRequestBody(n);
			// The request runs asynchronously; the listeners above fire later, after checknotice
			// has returned.
			ITApplication.getInstance().getReQuestQueue().add(nr);
		}else {
			CommonUtils.showDialog(NoticeActivity.this, "无法获取用户信息!", null,null, false);
		}
	}
}
