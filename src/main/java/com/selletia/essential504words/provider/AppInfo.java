/*
 * Static helpers that build connection and identification strings for the app. Server path and
 * host come from bytes returned by ByteDecoder, written into a ByteArrayOutputStream and turned
 * into text with the platform default charset. The user agent joins two such decoded pieces with
 * the app version name and device build fields. Version code and name come from the package
 * manager for the app's own package.
 */
package com.selletia.essential504words.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class AppInfo {
	/**
	 * Appended to the decoded server path by getServerPath; it is package-private and not final,
	 * so other classes in this package can change it.
	 */
	static String versionSuffix = "1";

	public static String getServerPath() {
		String result = "";
		try {
			byte[] array = ByteDecoder.decode("");
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			b.write(array);
			result = b.toString();
		} catch (IOException e) {
			// On IOException the stack trace is printed and result keeps its initial value.
			e.printStackTrace();
		}
		return result + versionSuffix;
	}
	
	public static String getDetailedUserAgent(Context context) {
		String suffix = "";
		String prefix = "";
		try {
			byte[] array = ByteDecoder.decode("");
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			b.write(array); 
			prefix = b.toString();
			
			array = ByteDecoder.decode("");
			b = new ByteArrayOutputStream();
			b.write(array);
			suffix = b.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Layout: prefix, version name, " (Android <release>; <model> Build/<build id>) ", then
		// the suffix; if decoding fails the device part is still built.
		return prefix + getVersionName(context) + " (Android " + Build.VERSION.RELEASE + "; " +
				Build.MODEL + " Build/" + Build.ID + ") " + suffix;
	}
	
	public static int getVersionCode(Context context) {
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
			    context.getPackageName(), 0);
		    return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 stands for a version code that cannot be read.
			return 0;
		}
	}
	
	public static String getServerHost() {
		String result = "";
		try {
			byte[] array = ByteDecoder.decode("");
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			b.write(array);
			result = b.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String getVersionName(Context context) {
		PackageInfo packageInfo;
		try {
	        packageInfo = context.getPackageManager().getPackageInfo(
	                context.getPackageName(), 0);
	        return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "unknown";
		}
	}
}
