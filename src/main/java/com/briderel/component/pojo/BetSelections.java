/*
 * Keeps selected-number groups and their display colors in two parallel Vectors; subclasses supply
 * bet encoding, reset and copying.
 */
package com.briderel.component.pojo;

import java.util.Vector;

public abstract class BetSelections {

    Vector selections = new Vector();
    Vector colors = new Vector();

    //return _index_第几组选中的 比如第一组选中的 第二组选中的
    public int[] getSelection(int _index_) {
        return (int[]) selections.get(_index_);
    }

    public Vector<int[]> getSelections() {
        return selections;
    }

    public Vector<String> getColors() {
        return colors;
    }

    /**
     * Appends to both Vectors together so index i of selections matches index i of colors; a null
     * color is stored as red.
     */
    public void addSelection(int[] _selection, String _color) {
        selections.add(_selection);
        if (_color == null) {
            colors.add("red");
        } else {
            colors.add(_color);
        }
    }

    /**
     * Joins the group with commas and no trailing comma, e.g. {3, 7, 12} gives 3,7,12; an empty
     * group gives an empty string.
     */
    public String formatSelection(int selectionIndex) {
        int[] selectedArray = getSelection(selectionIndex);
        String format = "";
        for (int i = 0; i < selectedArray.length; i++) {
            format += selectedArray[i];
            if (i != selectedArray.length - 1)
                format += ",";
        }
        return format;
    }

    /**
     * Produces the same text as formatSelection.
     */
    public String formatSelectionList(int selectionIndex) {
        int[] selectedArray = getSelection(selectionIndex);
        String format = "";
        for (int i = 0; i < selectedArray.length; i++) {
            format += selectedArray[i];
            if (i != selectedArray.length - 1)
                format += ",";
        }
        return format;
    }

    public abstract String encodeBets(Vector<BetSelections> selections, int singleBetLines);

    public abstract void reset();

    public abstract BetSelections copy();
}
