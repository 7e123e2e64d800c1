/*
 * A Runnable that asks the app's server for the newest version and, when the server's version code
 * is above the installed one, posts a notification whose tap opens the URL from the response. The
 * main screen passed in supplies the contexts for the user agent, version lookup and notification
 * service. Any exception, such as a network failure, malformed JSON or a missing key, ends the run
 * with no notification.
 */
package com.selletia.essential504words.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.AppInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** Checks whether an update is available. **/
class UpdateCheckTask implements Runnable {
	final MainActivity mainActivity;

	UpdateCheckTask(MainActivity m) {
		mainActivity = m;
	}

	public void run() {

		String serverHost = AppInfo.getServerHost();
		String sURL = AppInfo.getServerPath() + "/get/update/";

		try {
			HttpClient httpClient = new DefaultHttpClient();
			BasicHttpContext localContext = new BasicHttpContext();
			// Sends the detailed user agent string built from the application context with the
			// request.
			httpClient.getParams().setParameter("http.useragent",
					AppInfo.getDetailedUserAgent(mainActivity.getApplicationContext()));
			HttpHost host = new HttpHost(serverHost, 80, "http");
			HttpGet getMethod = new HttpGet(sURL);
			getMethod.setHeader("Content-Type", "application/json");
			HttpResponse response = httpClient.execute(host, getMethod,
					localContext);
			HttpEntity entity = response.getEntity();
			String jsonData = EntityUtils.toString(entity);

			// getInt and getString throw when a key is missing or has the wrong type, which skips
			// the notification.
			JSONObject data = new JSONObject(jsonData);

			int version = data.getInt("version");
			String message = data.getString("message");
			String url = data.getString("url");

			int myVersion = AppInfo.getVersionCode(mainActivity);
			// Example: installed code 12 and server code 13 post a notification; equal or lower
			// server codes do nothing.
			if (myVersion < version) {
				// send notification to the user
				NotificationManager mNotificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);

                long when = System.currentTimeMillis();
                Notification notification = new Notification(R.drawable.ic_launcher, message, when);
                // Auto-cancel removes the notification once tapped, and no-clear keeps a clear-all
                // from dismissing it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
                
                Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                PendingIntent contentIntent = PendingIntent.getActivity(mainActivity, 0, notificationIntent, 0);
                notification.setLatestEventInfo(mainActivity, "504 Essential Words", message, contentIntent);

                // The fixed id 1 makes a later check replace this notification instead of adding a
                // second one.
                mNotificationManager.notify(1, notification);
			}
		} catch (Exception e) {
		}
	}
}
