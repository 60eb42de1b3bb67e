package com.norvetro.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Checks when getAd turns ads on or off, using the stored "ad" answer in prefs "data" and the id
 * record file.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControlTest {
	/**
	 * Relative to the working directory. It is deleted before and after every test, so each test
	 * starts with no record.
	 */
	private static final String RECORD = "mnt/sdcard/abcd.txt";
	private Application app;
	private SharedPreferences prefs;
	private RecordStore store;

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(RECORD).delete();
		app = RuntimeEnvironment.getApplication();
		// Same preferences file the code reads its stored "ad" answer from.
		prefs = app.getSharedPreferences("data", Context.MODE_PRIVATE);
		store = new RecordStore(app);
	}

	@After
	public void removeRecordFile() {
		new File(RECORD).delete();
	}

	@Test
	public void moreThanFiveRecordedIdsTurnAdsOff() {
		// Five ids are already recorded and the stored answer is "true". A new id still gets ads,
		// and a "true" answer adds no entry, so the count stays 5.
		RecordStore.writeFile(RECORD, "a,b,c,d,e,");
		prefs.edit().putString("ad", "true").commit();
		assertTrue(AdControl.getAd(app, 2013, 12, "f", "waps"));
		assertEquals(5, store.countEntries(RECORD));

		// With six ids recorded, the record alone turns ads off, although prefs still say "true".
		RecordStore.writeFile(RECORD, "a,b,c,d,e,f,");
		assertFalse(AdControl.getAd(app, 2013, 12, "g", "waps"));
		assertEquals(6, store.countEntries(RECORD));
	}

	@Test
	public void storedAnswerDecidesAndAnOffIsRecordedOnce() {
		// A stored "false" before the deadline means no ads, and the caller's id is written to the
		// record.
		prefs.edit().putString("ad", "false").commit();
		assertFalse(AdControl.getAd(app, 2100, 12, "id1", "waps"));
		assertFalse(AdControl.getAd(app, 2100, 12, "id1", "waps"));
		// Asking twice with the same id leaves a single "id1," entry.
		assertEquals("id1,", store.readFile(RECORD));
		// A different id is appended, so the count becomes 2.
		store.addEntry(RECORD, "id2");
		assertEquals(2, store.countEntries(RECORD));
	}

	@Test
	public void afterTheDeadlineAdsAreOnWithoutAsking() {
		// Past the 2013/12 deadline, getAd answers true without storing an answer or creating the
		// record file.
		assertTrue(AdControl.getAd(app, 2013, 12, "id1", "waps"));
		assertNull(prefs.getString("ad", null));
		assertFalse(new File(RECORD).exists());
	}

	@Test
	public void beforeTheDeadlineWithoutNetworkAdsAreOff() {
		// No active network before the deadline: ads are off.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(AdControl.getAd(app, 2100, 12, "id1", "waps"));
		// The offline answer is stored as "false" and counted as one record entry.
		assertEquals("false", prefs.getString("ad", null));
		assertEquals(1, store.countEntries(RECORD));
	}

	@Test
	public void beforeTheDeadlineTheRemoteAnswerDecides() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		final StringBuilder asked = new StringBuilder();
		// 本机上的代理代替广告服务器：JVM 的 http.proxyHost 设置把应用的请求指向这里
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Keeps the request URI and answers with an XML body whose ad element is true.
		server.createContext("/", exchange -> {
			asked.append(exchange.getRequestURI());
			byte[] body = "<?xml version=\"1.0\"?><result><ad>true</ad></result>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
		// Set only for this call and cleared in finally, so later tests do not go through a
		// stopped server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			assertTrue(AdControl.getAd(app, 2100, 12, "id1", "waps"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		// The request carries the s and a arguments and version 1.0 as query parameters.
		assertTrue(asked.toString().contains("/adReturn.do?s=waps&a=id1&v=1.0"));
		assertEquals("true", prefs.getString("ad", null));
		// A "true" answer is stored and no record file is created.
		assertFalse(new File(RECORD).exists());
	}
}
