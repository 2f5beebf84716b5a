/*
 * Presents the activity_des3 description text, scrollable and with links made clickable, under the
 * inflated layout and above a smart banner whose unit id comes from SplashActivity's shared field.
 */
package com.test.guidecode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bralerex.guide.pokemon.koiking.R;

public class ActivityDes3 extends Activity {
	
		AdView adView;
	 TextView textView3;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // With a null parent the root's own layout params are not applied, and the cast throws
	        // ClassCastException unless the root of activity_des3 is a LinearLayout.
	        LinearLayout mainView = (LinearLayout)((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_des3, null);
			
			// Create banner

			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(SplashActivity.bannerAdUnitId);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			// Size and unit id are both set before loadAd, since the request is made with them.
			adView.loadAd(adRequest);

			mainView.addView(adView);
			setContentView(mainView);

	        textView3 = findViewById(R.id.textdes3);
	        textView3.setMovementMethod(new ScrollingMovementMethod());
	        // Linkify.ALL marks web URLs, email addresses, phone numbers and map addresses.
	        Linkify.addLinks(textView3 , Linkify.ALL); 
	    }

}
