/*
 * Empty subclass of BaseBean; it adds no fields and inherits requestCode and its parcel handling.
 */
package com.briderel.model;

public class CouponBean extends BaseBean {


}
