/*
 * Lazily builds one shared OkHttpClient with 30-second connect, read and write timeouts. Callers
 * use getInstance and then getClient, so every caller reuses the same client.
 */
package app.util2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求共用的 OkHttpClient
 */
public class ValreDexManager {

	private static ValreDexManager instance;

	private final OkHttpClient client;

	private ValreDexManager() {
		client = new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * Synchronized so that two threads making the first call at once cannot each build their own
	 * client.
	 */
	public static synchronized ValreDexManager getInstance() {
		if (instance == null) {
			instance = new ValreDexManager();
		}
		return instance;
	}

	public OkHttpClient getClient() {
		return client;
	}
}
