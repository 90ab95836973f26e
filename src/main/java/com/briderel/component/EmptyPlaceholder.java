/*
 * An empty package-private class with no members, so it holds no state and runs no code.
 */
package com.briderel.component;

class EmptyPlaceholder {
}
