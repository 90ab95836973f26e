// Stand-in for the Qiyu customer-service SDK robot category message content
// (com.qiyukf.unicorn.protocol.attach.notification.RobotCategoryAttachment): a title and the
// categories to pick from; once one is picked the list no longer expands.
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.model.RobotCategoryItem;

import java.util.ArrayList;
import java.util.List;

public class RobotCategoryAttachment {

    private String title;
    private final List<RobotCategoryItem> categories = new ArrayList<RobotCategoryItem>();
    private boolean selected;
    private boolean shown;

    public String getTitle() {
        return title;
    }

    public List<RobotCategoryItem> getCategories() {
        return categories;
    }

    public boolean canExpand() {
        return !selected && !categories.isEmpty();
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void markShown() {
        shown = true;
    }
}
