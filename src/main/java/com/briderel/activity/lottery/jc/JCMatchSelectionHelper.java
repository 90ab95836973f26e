/*
 * Keeps one match bean's selected bet positions in step with a shared bean list, and fires a
 * refresh listener after each change. updateSelection applies select (0) or deselect (1) to
 * bean.selectedStateMap, then calls initSelectInfo(selectInfoKey) to rebuild the bean's summary
 * before onRefresh. The two modes use beanList in opposite ways. In single-select mode it holds
 * the beans that have a selection; in multi-select mode a bean leaves the list when it gains a
 * selection and returns once all are cleared.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class JCMatchSelectionHelper {
    private JCAgainstDataBean bean;
    private String selectInfoKey;
    /**
     * The caller's list, mutated in place; getBeanList returns this same reference.
     */
    private List<JCAgainstDataBean> beanList;
    private OnRefreshListener listener;
    /**
     * Set only by the constructor; it picks which of the two list rules updateSelection applies.
     */
    private boolean multiSelect = false;

    public JCMatchSelectionHelper(JCAgainstDataBean bean, String selectInfoKey,
                                  List<JCAgainstDataBean> beanList, OnRefreshListener listener, boolean multiSelect) {
        this.bean = bean;
        this.selectInfoKey = selectInfoKey;
        this.beanList = beanList;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    public List<JCAgainstDataBean> getBeanList(){
        return beanList;
    }

    /**
     * 更新投注项的选中状态
     *
     * @param action   0-选中，1-取消选中
     * @param position 投注项的索引
     */
    public void updateSelection(int action, int position) {
        // Any exception is printed and swallowed, so a failure partway through can leave the map
        // and list partly updated with no refresh.
        try {
            switch (action) {
                case 0:
                    if (multiSelect) {
                        // Selecting a position that is already selected in multi-select mode
                        // changes nothing and sends no refresh.
                        if (!bean.selectedStateMap.containsKey(position)) {
                            bean.selectedStateMap.put(position, true);

                            bean.initSelectInfo(selectInfoKey);
                            if(listener != null) {
                                listener.onRefresh();
                            }
                            // Example: a listed bean gets position 2 selected, so the map becomes
                            // {2=true} and the bean leaves the list.
                            if (beanList.contains(bean)) {
                                beanList.remove(bean);
                            }
                        }

                    } else { // 不可以多选的比赛项
                        // The put is unconditional, so repeating a selection just rewrites true;
                        // the list add is guarded against duplicates.
                        bean.selectedStateMap.put(position, true);
                        if (!beanList.contains(bean)) {
                            beanList.add(bean);
                        }
                    }

                    break;
                case 1:
                    if (multiSelect) {
                        if (bean.selectedStateMap.containsKey(position)) {
                            bean.selectedStateMap.remove(position);
                            // The bean returns to the list only when its last position is
                            // deselected, and clearSelectedState runs first.
                            if (bean.selectedStateMap.size() == 0) {
                                if (!beanList.contains(bean)) {
                                    bean.clearSelectedState();
                                    beanList.add(bean);
                                }
                            }

                            bean.initSelectInfo(selectInfoKey);
                            if(listener != null) {
                                listener.onRefresh();
                            }
                        }
                    } else {
                        // The empty check below runs even when this position was not selected, so
                        // a bean with an empty map is dropped from the list.
                        if (bean.selectedStateMap.containsKey(position)) {
                            bean.selectedStateMap.remove(position);
                        }

                        if (bean.selectedStateMap.size() == 0) {
                            if (beanList.contains(bean)) {
                                bean.clearSelectedState();
                                beanList.remove(bean);
                            }
                        }
                    }

                    break;
            }

            // The single-select refresh runs for every action value, including ones other than 0
            // and 1, but only when a listener exists; the multi-select branches refreshed
            // themselves above.
            if(!multiSelect && listener != null) {
                bean.initSelectInfo(selectInfoKey);
                listener.onRefresh();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notified after the bean's selection info has been rebuilt.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface SelectionListener extends OnRefreshListener {
        void onCheckChanged(com.briderel.component.jc.QmcCheckBox checkBox, JCAgainstDataBean item);
    }
}
