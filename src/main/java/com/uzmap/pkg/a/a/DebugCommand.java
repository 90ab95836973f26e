/*
 * Parses one JSON debug message into a command number and exposes its fields, with empty or null
 * results when parsing failed. Values that name app ids or files are checked by staysInside so
 * they cannot climb above their base folder with .. segments.
 */
package com.uzmap.pkg.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DebugCommand {
	public int command;
	private JSONObject json;
	
	public DebugCommand(String data) {
		parse(data);
	}
	
	public boolean isUnknown() {
		// A failed parse leaves command at 0, so it counts as unknown.
		if (command < 1 || command > 7) {
			return true;
		}
		return false;
	}
	
	public String getAppId() {
		if (json == null) {
			return null;
		}
		String appId = json.optString("appid");
		// A missing appid yields an empty string, which passes here; callers must reject it.
		return staysInside(appId) ? appId : null;
	}
	
	public String getPath() {
		return json != null ? json.optString("path") : null;
	}
	
	public String getPort() {
		return json != null ? json.optString("port") : null;
	}
	
	public boolean isUpdateAll() {
		return json != null ? json.optBoolean("updateAll") : false;
	}
	
	public long getTimestamp() {
		return json != null ? json.optLong("timestamp") : 0l;
	}
	
	public List<String> getFileList() {
		// Only the file sync command carries a file list
		if (command != 3) {
			return null;
		}
		
		if (json == null) {
			return null;
		}
		
		JSONArray array = json.optJSONArray("list");
		if (array == null || array.length() == 0) {
			return null;
		}
		
		int length = array.length();
		
		List<String> files = new ArrayList<String>(length);
		
		for(int i = 0; i < length; ++i) {
			String file = array.optString(i);
			if (!CommonUtils.isEmpty(file) && staysInside(file)) {
				files.add(file);
			}
		}
		
		return files;
	}
	
	/**
	 * Depth counts named segments split on slash or backslash and drops on ..; a/../../b goes 1,
	 * 0, -1 and fails, while a/./b/.. passes.
	 */
	private static boolean staysInside(String path) {
		int depth = 0;
		for (String part : path.split("[/\\\\]")) {
			if (part.length() == 0 || part.equals(".")) {
				continue;
			}
			if (part.equals("..")) {
				if (--depth < 0) {
					return false;
				}
			} else {
				++depth;
			}
		}
		return true;
	}
	
	private void parse(String data) {
		try {
			json = new JSONObject(data);
			command = json.optInt("command");
		} catch(Exception e) {}
	}
	
	@Override
	public String toString() {
		return (json != null) ? json.toString() : "{}";
	}
}
