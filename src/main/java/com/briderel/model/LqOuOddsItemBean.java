/*
 * Declares no members, so it carries only what BaseBean provides.
 */
package com.briderel.model;

public class LqOuOddsItemBean extends BaseBean {
}
