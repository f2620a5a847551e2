// Stand-in for the Flurry SDK: logs the session it would start.
package com.flurry.android;

public class FlurryAgent
{
	public static void onStartSession(android.content.Context context, String apiKey)
	{
		android.util.Log.i("Flurry", "session " + apiKey);
	}
}
