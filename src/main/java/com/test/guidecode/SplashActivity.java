/*
 * Shows a splash screen for five seconds while AdConfigTask fetches ad unit ids in the background,
 * then opens MainActivity, first showing an interstitial if one loaded and the splash is still
 * visible.
 */
package com.test.guidecode;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bralerex.guide.pokemon.koiking.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SplashActivity extends Activity {

	/**
	 * Shared with the description screens; only AdViews created after onPostExecute updates them
	 * get the new values.
	 */
	public static String bannerAdUnitId = "";
	public static String interstitialAdUnitId = "";

	private InterstitialAd interstitial;
	private boolean isRunning;


	@Override
	protected void onStart() {
		super.onStart();
		this.isRunning = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.isRunning = false;
	}


	String userAgent = "Pokemon_Magicarpe";
	String url="aHR0cDovL251bGxlZGwuY29tL2Fkcy5waHA=";
	/**
	 * Decoded as the instance is constructed, before onCreate turns these bytes into the address
	 * string.
	 */
	byte[] urlBytes = Base64.decode(url, Base64.DEFAULT);
	String expectedMarker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		interstitial = new InterstitialAd(SplashActivity.this);

		url = new String(urlBytes);
		new AdConfigTask().execute(url);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
				// Goes straight to MainActivity if the splash was stopped or no interstitial
				// loaded within the 5000 ms delay.
				if (isRunning && interstitial.isLoaded()){
					interstitial.show();

					// The listener is attached after show, and MainActivity opens only once the ad
					// is closed.
					interstitial.setAdListener(new AdListener() {


						@Override
						public void onAdClosed() {
							startActivity(new Intent(getBaseContext(),MainActivity.class));
						}

					});
				}else{
					startActivity(new Intent(getBaseContext(),MainActivity.class));
				}
			}
		}, 5000);
	}

	private class AdConfigTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... uri){
			HttpURLConnection urlConnection = null;
			BufferedReader reader = null;

			try {
				URL url = new URL(uri[0]);

				urlConnection = (HttpURLConnection) url.openConnection();

				urlConnection.setRequestProperty("User-Agent", userAgent);

				urlConnection.connect();
				InputStream stream = urlConnection.getInputStream();

				reader = new BufferedReader(new InputStreamReader(stream));

				StringBuffer buffer = new StringBuffer();

				String line = "";
				while((line = reader.readLine()) != null){
					// Every line, the last included, gets a trailing newline, since readLine
					// strips line terminators.
					buffer.append(line + "\n");
				}
				return buffer.toString();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(urlConnection != null){
					urlConnection.disconnect();
				}
				if(reader != null){
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Reached only after an exception; onPostExecute treats null as no configuration.
			return null;
		}

		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			// Base64.DEFAULT ends the encoding with a newline, which is why both sides are trimmed
			// before the contains check.
			expectedMarker = Base64.encodeToString("92Y7ESHJLn".getBytes(),Base64.DEFAULT);
			// Only use the ad unit ids if the response carries the expected marker
			if(result != null && result.trim().contains(expectedMarker.trim())){
				// For a response such as "B;I;..." the first piece becomes the banner id and the
				// second the interstitial id.
				String[] adUnitIds = result.split(";");
				bannerAdUnitId = adUnitIds[0];
				interstitialAdUnitId = adUnitIds[1];

				interstitial.setAdUnitId(interstitialAdUnitId);

				AdRequest adRequest = new AdRequest.Builder()
				.build();

				interstitial.loadAd(adRequest);
			}
		}


	}

}
