/*
 * Robolectric tests of SplashActivity's ad-config fetch. Each test serves an answer from a local
 * HttpServer and runs the splash through its delay. It then checks that MainActivity is started
 * and which ad unit ids the static fields hold. The helper leaves the activity in splash and the
 * request's User-Agent in userAgent for the tests' later assertions.
 */
package com.test.guidecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	SplashActivity splash;
	String userAgent;

	@Before
	public void resetIds() {
		// The ids are static and outlive a single test, so known values are set before each test
		// for the "kept" checks to compare against.
		SplashActivity.bannerAdUnitId = "old-banner";
		SplashActivity.interstitialAdUnitId = "old-interstitial";
	}

	// Runs the splash against a loopback ad-config server that answers with answer (none listening when null);
	// tells whether, after the 5 s, the menu waited for the interstitial to close.
	boolean menuWaitedForInterstitial(String answer) throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the URL below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
			byte[] body = answer.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Stopping at once leaves no listener, so the fetch fails, and the handler, which would
		// throw on a null answer, never runs.
		if (answer == null) {
			server.stop(0);
		}
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
		splash = controller.get();
		// Set between build and create so the address is in place before the activity's create and
		// start run.
		splash.urlBytes = ("http://127.0.0.1:" + server.getAddress().getPort() + "/").getBytes();
		controller.create().start();
		CountDownLatch fetched = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so this countdown opens the latch
		// only after every task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
		assertTrue(fetched.await(10, TimeUnit.SECONDS));
		server.stop(0);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// 4999 ms keeps a task due at 5000 ms pending; runOneTask then runs the next main-looper
		// task, which must finish the splash.
		looper.idleFor(Duration.ofMillis(4999));
		assertFalse(splash.isFinishing());
		looper.runOneTask();
		assertTrue(splash.isFinishing());
		// No started activity at finishing means the menu start waits; the stub InterstitialAd
		// posts onAdClosed to the main looper, and idle() below runs it.
		boolean waited = shadowOf(splash).peekNextStartedActivity() == null;
		looper.idle();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		return waited;
	}

	@Test
	public void answerWithMarkerSetsIdsAndShowsInterstitial() throws Exception {
		// The third field is the Base64 of a fixed marker; with it present, the first two fields
		// become the new ids.
		assertTrue(menuWaitedForInterstitial("banner;interstitial;" + Base64.encodeToString("92Y7ESHJLn".getBytes(), Base64.DEFAULT)));
		assertEquals(splash.userAgent, userAgent);
		assertEquals("banner", SplashActivity.bannerAdUnitId);
		assertEquals("interstitial", SplashActivity.interstitialAdUnitId);
	}

	@Test
	public void answerWithoutMarkerKeepsIds() throws Exception {
		// The same ids without the marker are ignored, and the menu starts without waiting.
		assertFalse(menuWaitedForInterstitial("banner;interstitial;"));
		assertEquals("old-banner", SplashActivity.bannerAdUnitId);
		assertEquals("old-interstitial", SplashActivity.interstitialAdUnitId);
	}

	@Test
	public void noServerStillOpensMenu() throws Exception {
		assertFalse(menuWaitedForInterstitial(null));
		assertEquals("old-banner", SplashActivity.bannerAdUnitId);
	}
}
