/*
 * Declares no members of its own, so it carries only what JdBaseBean provides.
 */
package com.velrevel.model;

public class JdMarketBean extends JdBaseBean {


}
