/*
 * Empty subclass of BaseBean that adds no fields and inherits requestCode and its parcel handling.
 */
package com.briderel.model;

public class HomeSummary extends BaseBean {


}
