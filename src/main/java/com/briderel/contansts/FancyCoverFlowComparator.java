package com.briderel.contansts;

import com.briderel.model.FancyCoverFlowBean;

import java.util.Comparator;

/**
 * Sorts cover flow items by order location, ascending. It returns 0 when the order locations are equal.
 */
class FancyCoverFlowComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        FancyCoverFlowBean euu1 = (FancyCoverFlowBean) object1;
        FancyCoverFlowBean euu2 = (FancyCoverFlowBean) object2;
        return compareByOrder(euu1, euu2);
    }

    public int compareByOrder(FancyCoverFlowBean euu1, FancyCoverFlowBean euu2) {
        return euu1.getOrderLocation() > euu2.getOrderLocation() ? 1
                : (euu1.getOrderLocation() < euu2.getOrderLocation() ? -1 : 0);
    }
}
