/*
 * Maps the numbered built-in actions to their API names, so that JsBridgeModule.G can run its
 * permission check by name rather than by number. The table is filled in the static initializer
 * and read through getActionName, which turns any missing id into "unknown". Each id from 1
 * through 102 is put exactly once. The entries are listed alphabetically by name, not by id.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import java.util.Hashtable;

public class ApiNameTable {

	// 接口编号到接口名的映射，用于权限检查
	static final Hashtable<Integer, String> actionNames = new Hashtable<Integer, String>();

	static {
		// The order of these puts has no effect on lookup. Putting an id that is already present
		// replaces its earlier name, so a new action needs an unused id, for example 103.
		actionNames.put(92, "accessNative");
		actionNames.put(65, "actionSheet");
		actionNames.put(27, "addEventListener");
		actionNames.put(41, "ajax");
		actionNames.put(31, "alert");
		actionNames.put(20, "animation");
		actionNames.put(78, "appInstalled");
		actionNames.put(17, "bringFrameToFront");
		actionNames.put(43, "call");
		actionNames.put(42, "cancelAjax");
		actionNames.put(64, "cancelDownload");
		actionNames.put(70, "cancelNotification");
		actionNames.put(66, "clearCache");
		actionNames.put(96, "closeDrawerPane");
		actionNames.put(19, "closeFrame");
		actionNames.put(24, "closeFrameGroup");
		actionNames.put(10, "closeSlidPane");
		actionNames.put(13, "closeToWin");
		actionNames.put(5, "closeWidget");
		actionNames.put(12, "closeWin");
		actionNames.put(32, "confirm");
		actionNames.put(63, "download");
		actionNames.put(14, "execScript");
		actionNames.put(90, "getCacheSize");
		actionNames.put(91, "getFreeDiskSpace");
		actionNames.put(6, "getFsWidgets");
		actionNames.put(54, "getLocation");
		actionNames.put(100, "getPhoneNumber");
		actionNames.put(40, "getPicture");
		actionNames.put(37, "getPrefs");
		actionNames.put(101, "getTotalSpace");
		actionNames.put(35, "hideProgress");
		actionNames.put(75, "historyBack");
		actionNames.put(76, "historyForward");
		actionNames.put(84, "imageCache");
		actionNames.put(2, "installApp");
		actionNames.put(102, "loadData");
		actionNames.put(39, "loadSecureValue");
		actionNames.put(72, "lockSlidPane");
		actionNames.put(30, "log");
		actionNames.put(45, "mail");
		actionNames.put(69, "notification");
		actionNames.put(80, "");
		actionNames.put(3, "openApp");
		actionNames.put(59, "openContacts");
		actionNames.put(94, "openDrawerLayout");
		actionNames.put(95, "openDrawerPane");
		actionNames.put(15, "openFrame");
		actionNames.put(21, "openFrameGroup");
		actionNames.put(62, "openPicker");
		actionNames.put(8, "openSlidLayout");
		actionNames.put(9, "openSlidPane");
		actionNames.put(60, "openVideo");
		actionNames.put(4, "openWidget");
		actionNames.put(7, "openWin");
		actionNames.put(82, "pageDown");
		actionNames.put(85, "pageScrollBy");
		actionNames.put(86, "pageScrollTo");
		actionNames.put(83, "pageUp");
		actionNames.put(33, "prompt");
		actionNames.put(46, "readFile");
		actionNames.put(99, "rebootApp");
		actionNames.put(26, "refreshHeaderLoadDone");
		actionNames.put(29, "refreshHeaderLoading");
		actionNames.put(28, "removeEventListener");
		actionNames.put(61, "removeLaunchView");
		actionNames.put(38, "removePrefs");
		actionNames.put(79, "requestFocus");
		actionNames.put(87, "saveMediaToAlbum");
		actionNames.put(77, "sendEvent");
		actionNames.put(18, "sendFrameToBack");
		actionNames.put(89, "setAppIconBadge");
		actionNames.put(97, "setCustomRefreshHeaderInfo");
		actionNames.put(16, "setFrameAttr");
		actionNames.put(98, "setFrameClient");
		actionNames.put(22, "setFrameGroupAttr");
		actionNames.put(23, "setFrameGroupIndex");
		actionNames.put(58, "setFullScreen");
		actionNames.put(74, "setKeepScreenOn");
		actionNames.put(36, "setPrefs");
		actionNames.put(25, "setRefreshHeaderInfo");
		actionNames.put(71, "setScreenOrientation");
		actionNames.put(88, "setScreenSecure");
		actionNames.put(57, "setStatusBarStyle");
		actionNames.put(81, "setTvFocusElement");
		actionNames.put(11, "setWinAttr");
		actionNames.put(68, "showFloatBox");
		actionNames.put(34, "showProgress");
		actionNames.put(44, "sms");
		actionNames.put(52, "startLocation");
		actionNames.put(50, "startPlay");
		actionNames.put(48, "startRecord");
		actionNames.put(55, "startSensor");
		actionNames.put(53, "stopLocation");
		actionNames.put(51, "stopPlay");
		actionNames.put(49, "stopRecord");
		actionNames.put(56, "stopSensor");
		actionNames.put(1, "toLauncher");
		actionNames.put(67, "toast");
		actionNames.put(93, "unInstallApp");
		actionNames.put(73, "unlockSlidPane");
		actionNames.put(47, "writeFile");
	}

	/**
	 * Looks up the id through autoboxing. For example, 41 yields "ajax", while 0, 103 or a
	 * negative id finds no entry and yields "unknown", which isAllowed then checks like any other
	 * name.
	 */
	public static String getActionName(int actionId) {
		String name = actionNames.get(actionId);
		return name == null ? "unknown" : name;
	}

}
