/*
 * Queues analytics event hits and posts them in batches of up to 20 from a background thread.
 * addHit appends under the object lock; flush returns unless hits are pending, the network is up
 * and no send is running, then a worker drains the queue, posts each batch as newline-separated
 * form lines, and puts hits from failed batches back for a later flush. The sending flag, set and
 * cleared under the lock, keeps one worker at a time.
 */
package com.uzmap.pkg.a.a;

import com.uzmap.pkg.a.d.StringDecoder;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzkit.request.APICloudHttpClient;
import com.uzmap.pkg.uzkit.request.HttpParams;
import com.uzmap.pkg.uzkit.request.HttpPost;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsBatcher {
	static final String spareValue = StringDecoder.decode("");
	/**
	 * Endpoint every batch is posted to; trackingId goes into each payload line as tid.
	 */
	static final String postUrl = StringDecoder.decode("");
	static final String trackingId = StringDecoder.decode("");
	
	/**
	 * Running total of hits added; draining does not reset it.
	 */
	int hitCount;
	List<Hit> pendingHits = new ArrayList<Hit>();
	List<Hit> failedHits = new ArrayList<Hit>();
	boolean sending;
	
	class Hit {
		public String category;
		public String action;
		public String label;
		public String appType;
		
		public String appInfo;
		
		public String toPayload() {
			StringBuilder b = new StringBuilder();
			b.append("&ec=").append(category);
			b.append("&ea=").append(action);
			b.append("&el=").append(label);
			b.append("&cd1=").append(appType);
			b.append("&cd2=").append(appInfo);
			
			return b.toString();
		}
	}
	
	/**
	 * Note the argument order: the caller in RemoteDebugger passes appKey as category and allowAll
	 * as diy.
	 */
	public final synchronized void addHit(String action, String label, String appInfo, String category, boolean diy) {
		Hit hit = new Hit();
		hit.category = category;
		hit.action = action;
		hit.label = label;
		hit.appInfo = appInfo;
		if (!diy) {
			hit.appType = "android-apploader";
		} else {
			hit.appType = "android-diy-apploader";
		}
		++hitCount;	
		pendingHits.add(hit);
	}

	private boolean networkEnabled() {
		return UZCoreUtil.networkEnable();
	}

	final synchronized List<List<Hit>> drainBatches() {
		ArrayList<Hit> list = new ArrayList<Hit>();
		for(Hit hit: pendingHits) {
			list.add(hit);
		}
		pendingHits.clear();
		// Partitioning a fresh copy keeps the sublists valid after pendingHits is cleared; e.g. 45
		// hits give batches of 20, 20 and 5.
		return partition(list, 20);
	}
	
	private static <T> List<List<T>> partition(List<T> list, int partitionSize) {
		List<List<T>> partitions = new ArrayList<List<T>>();
		
		// A list of at most partitionSize, even an empty one, comes back as one partition; a null
		// list or non-positive size gives none.
		if (list != null && partitionSize > 0) {
			int n = list.size();
			
			if (n > partitionSize) {
				int size = n / partitionSize;
				int z = n % partitionSize;
				int from, to;
				
				for (int i = 0; i < size; ++i) {
					from = i * partitionSize;
					to = from + partitionSize;
					partitions.add(list.subList(from, to));
				}
				
				if (z > 0) {
					from = n - z;
					to = n;
					partitions.add(list.subList(from, to));
				}
			} else {
				partitions.add(list);
			}
		}
		
		return partitions;
	}
	
	public synchronized void flush() {
		if (pendingHits.size() == 0) {
			return;
		}
		
		if (!networkEnabled()) {
			return;
		}
		
		if (sending) {
			return;
		}
		
		sending = true;
		
		new Thread("##Thread-Tracker##") {
			@Override
			public void run() {
				String clientId = UZCoreUtil.getDeviceId();
				List<List<Hit>> partitions = drainBatches();
				for(List<Hit> hits : partitions) {
					String playload = buildPayload(hits, clientId);
					HttpParams params = new HttpParams();
					params.setBody(playload);
					HttpPost post = new HttpPost(postUrl, params);
					post.addHeader("Content-Type", "application/x-www-form-urlencoded");
					// A failed batch is kept whole, so all its hits are retried together.
					if (!APICloudHttpClient.instance().doRequest(post).success()) {
						failedHits.addAll(hits);
					}
				}
				
				synchronized (AnalyticsBatcher.this) {
					pendingHits.addAll(failedHits);
					failedHits.clear();
					sending = false;
				}
			}
		}.start();
	}

	private String buildPayload(List<Hit> hits, String clientId) {
		String payload = "";
		for(Hit hit : hits) {
			payload += ("v=1&t=event&tid="+trackingId+"&cid="+clientId + hit.toPayload() + "\n");
		}
		return payload;
	}
}
