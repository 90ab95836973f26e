package com.briderel.component.viewpager;
// SKELETON (part 3a, being written)
public class SelectWindow {
    public interface ItemSelectListener{}
}
