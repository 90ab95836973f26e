/*
 * Declares an empty package-private class with no fields or behavior of its own.
 */
package com.velrevel.componet.viewpager;

class EmptyViewPagerHolder {
}
