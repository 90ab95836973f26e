/*
 * Shared integer constants: two consecutive request-code values and the state markers -1 and -2.
 */
package com.briderel.util;

public class StatusCodes {
	public static final int REQUEST_CODE_PICK = 1432778632;
	public static final int REQUEST_CODE_CROP = 1432778633;
	
	public static final int STATE_UNSET = -1;
	public static final int STATE_INVALID = 0-2;
	
}
