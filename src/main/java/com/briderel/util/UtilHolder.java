/*
 * Declares an empty public class with no fields or methods.
 */
package com.briderel.util;

public class UtilHolder {
}
