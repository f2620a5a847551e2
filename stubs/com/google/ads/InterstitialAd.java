// Stand-in for the AdMob SDK: logs the interstitial ad it would show.
package com.google.ads;

public class InterstitialAd
{
	String unit;

	public InterstitialAd(String unit)
	{
		this.unit = unit;
	}

	public void show()
	{
		android.util.Log.i("AdMob", "interstitial " + unit);
	}
}
