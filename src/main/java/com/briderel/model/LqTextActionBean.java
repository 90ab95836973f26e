/*
 * Declares no members, so it adds nothing beyond BaseBean.
 */
package com.briderel.model;

public class LqTextActionBean extends BaseBean {


}
