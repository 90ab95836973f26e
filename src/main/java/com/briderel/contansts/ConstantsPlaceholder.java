/*
 * Empty package-private class with no members or behaviour.
 */
package com.briderel.contansts;

class ConstantsPlaceholder {
}
