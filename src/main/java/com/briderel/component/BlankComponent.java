/*
 * Empty package-private class with no members or behavior.
 */
package com.briderel.component;

class BlankComponent {

}
