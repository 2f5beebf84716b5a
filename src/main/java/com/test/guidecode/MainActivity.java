/*
 * Shows the menu layout and makes each of five buttons start the activity at the same index in
 * parts, so button1 opens ActivityDes1 and button5 opens ActivityDes5. The two arrays are paired
 * only by position, so both must list their entries in the same order.
 */
package com.test.guidecode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralerex.guide.pokemon.koiking.R;

public class MainActivity extends Activity {

	int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
	Class<?>[] parts = {ActivityDes1.class, ActivityDes2.class, ActivityDes3.class, ActivityDes4.class, ActivityDes5.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// The loop runs over buttons.length, so parts must have at least as many entries, or
		// parts[i] throws.
		for (int i = 0; i < buttons.length; i++) {
			// Copying the class into a final local gives each listener its own target rather than
			// a shared loop variable.
			final Class<?> part = parts[i];
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getBaseContext(), part));
				}
			});
		}
	}
}
