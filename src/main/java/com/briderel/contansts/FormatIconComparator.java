/*
 * Gives the ordering FormatSettingManager uses to sort server icon entries before caching them.
 * The raw Comparator casts both arguments, so any object that is not a FormatIconDataBean makes
 * compare throw ClassCastException.
 */
package com.briderel.contansts;

import com.briderel.model.format.FormatIconDataBean;

import java.util.Comparator;

/**
 * Sorts icons by icon_location, ascending. It returns 0 when two locations are equal.
 */
class FormatIconComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        FormatIconDataBean euu1 = (FormatIconDataBean) object1;
        FormatIconDataBean euu2 = (FormatIconDataBean) object2;
        return compareByLocation(euu1, euu2);
    }

    public int compareByLocation(FormatIconDataBean euu1, FormatIconDataBean euu2) {
        // Relational comparisons give -1, 0 or 1 directly, so large or negative locations cannot
        // overflow the way subtracting them could.
        return euu1.getIcon_location() > euu2.getIcon_location() ? 1 : (euu1.getIcon_location() < euu2.getIcon_location() ? -1 : 0);
    }
}
