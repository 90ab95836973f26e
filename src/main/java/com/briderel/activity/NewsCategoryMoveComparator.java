/*
 * Orders NewsCategoryBean items ascending by their move value, so a sort puts the smallest move
 * first. compare casts both raw arguments to NewsCategoryBean, so any other type throws
 * ClassCastException, and then delegates to compareMove.
 */
package com.briderel.activity;

import com.briderel.model.NewsCategoryBean;

import java.util.Comparator;

/**
 * 按新闻分类的移位值排序
 */
class NewsCategoryMoveComparator implements Comparator {

    final InformationActivity informationActivity;

    NewsCategoryMoveComparator(InformationActivity informationActivity) {
        this.informationActivity = informationActivity;
    }

    @Override
    public int compare(Object objectOne, Object objectTwo) {
        return compareMove((NewsCategoryBean) objectOne, (NewsCategoryBean) objectTwo);
    }

    public int compareMove(NewsCategoryBean newsCategoryBeanOne, NewsCategoryBean newsCategoryBeanTwo) {
        // Uses explicit comparisons: moves 2 and 5 give -1, 5 and 2 give 1, and equal moves give
        // 0.
        if (newsCategoryBeanOne.getMove() < newsCategoryBeanTwo.getMove()) {
            return -1;
        } else if (newsCategoryBeanOne.getMove() > newsCategoryBeanTwo.getMove()) {
            return 1;
        } else {
            return 0;
        }
    }
}
