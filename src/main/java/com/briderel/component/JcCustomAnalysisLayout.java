/*
 * Decides whether a pull-to-refresh gesture may start from this layout by finding the scrollable
 * child on screen and testing whether it rests at its top or bottom edge. canPullDown and
 * canPullUp send a gameCode of "lqexplain" to one mapping of tab, pager page and list index to
 * view ids, and send every other code to a second mapping. Each mapping looks up the view with
 * findViewById on every call and passes it to a test for that widget type. No state is kept
 * between calls. Unmapped positions, null views and caught exceptions fall through to fixed
 * defaults.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.nibbana.classroom.R;
import com.briderel.component.refeshlistview.PullChecker;

/**
 * Acts as the PullChecker for its subtree: the ids it looks up must belong to views inflated
 * inside it, or findViewById returns null.
 */
public class JcCustomAnalysisLayout extends LinearLayout implements PullChecker {

    public JcCustomAnalysisLayout(Context context) {
        super(context);
    }

    public JcCustomAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JcCustomAnalysisLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The literal sits on the left of equals, so a null gameCode does not throw and takes the
     * second branch. The result is the branch's answer unchanged.
     */
    @Override
    public boolean canPullDown(int tabposition, int viewPagerPostion,
                               int listViewID, String gameCode) {
        if ("lqexplain".equals(gameCode)) {
            if (isLqPullDown(tabposition, viewPagerPostion, listViewID)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (isZqPullDown(tabposition, viewPagerPostion, listViewID)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same dispatch as canPullDown but asks the bottom-edge question.
     */
    @Override
    public boolean canPullUp(int tabposition, int viewPagerPostion,
                             int listViewID, String gameCode) {
        if ("lqexplain".equals(gameCode)) {
            if (isLqPullUp(tabposition, viewPagerPostion, listViewID)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (isZqPullUp(tabposition, viewPagerPostion, listViewID)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Mapping: tab 0 uses one expandable list. In tab 1 the pager page 0 to 2 picks listview1 to
     * listview3. In tab 2, pages 0 to 2 let listViewID pick listviewOne or listviewTwo, and page 3
     * uses a scroll view. Tab 3 uses a web view. For example tab 2, page 1, listViewID 1 checks
     * listviewTwo. Tab 1 with page 5 passes null, and the list test answers true for null.
     */
    private boolean isZqPullDown(int tabPosition, int viewPagerPostion, int listViewID) {
        try {
            // 竞彩足球解析
            if (tabPosition == 0) {
                ExpandableListView listView = (ExpandableListView) findViewById(R.id.explain_group_list);
                return isExpandableListPullDown(listView);
            } else if (tabPosition == 1) {
                ListView listView = null;
                if (viewPagerPostion == 0) {
                    listView = (ListView) findViewById(R.id.listview1);
                } else if (viewPagerPostion == 1) {
                    listView = (ListView) findViewById(R.id.listview2);
                } else if (viewPagerPostion == 2) {
                    listView = (ListView) findViewById(R.id.listview3);
                }
                return isListViewPullDown(listView);
            } else if (tabPosition == 2) {
                if (viewPagerPostion == 0 || viewPagerPostion == 1 || viewPagerPostion == 2) {
                    ListView listView = null;
                    if (listViewID == 0) {
                        listView = (ListView) findViewById(R.id.listviewOne);
                    } else if (listViewID == 1) {
                        listView = (ListView) findViewById(R.id.listviewTwo);
                    }
                    return isListViewPullDown(listView);
                } else if (viewPagerPostion == 3) {
                    ScrollView mScrollView = (ScrollView) findViewById(R.id.profitLossScrollView);
                    return isScrollViewPullDown(mScrollView);
                }
            } else if (tabPosition == 3) {
                WebView webView = (WebView) findViewById(R.id.web_zqmf_show);
                return isWebViewPullDown(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for tab 4 or above, or for tab 2 with a page outside 0 to 3, so those positions
        // always allow pulling down.
        return true;
    }

    /**
     * Uses the same mapping as isZqPullDown. An unmapped tab or page still ends in true. A null
     * list inside a mapped tab ends in false, because the list test answers false for null.
     */
    private boolean isZqPullUp(int tabPosition, int viewPagerPostion, int listViewID) {
        try {
            if (tabPosition == 0) {
                ExpandableListView listView = (ExpandableListView) findViewById(R.id.explain_group_list);
                return isExpandableListPullUp(listView);
            } else if (tabPosition == 1) {
                ListView listView = null;
                if (viewPagerPostion == 0) {
                    listView = (ListView) findViewById(R.id.listview1);
                } else if (viewPagerPostion == 1) {
                    listView = (ListView) findViewById(R.id.listview2);
                } else if (viewPagerPostion == 2) {
                    listView = (ListView) findViewById(R.id.listview3);
                }
                return isListViewPullUp(listView);
            } else if (tabPosition == 2) {
                if (viewPagerPostion == 0 || viewPagerPostion == 1 || viewPagerPostion == 2) {
                    ListView listView = null;
                    if (listViewID == 0) {
                        listView = (ListView) findViewById(R.id.listviewOne);
                    } else if (listViewID == 1) {
                        listView = (ListView) findViewById(R.id.listviewTwo);
                    }
                    return isListViewPullUp(listView);
                } else if (viewPagerPostion == 3) {
                    ScrollView mScrollView = (ScrollView) findViewById(R.id.profitLossScrollView);
                    return isScrollViewPullUp(mScrollView);
                }
            } else if (tabPosition == 3) {
                WebView webView = (WebView) findViewById(R.id.web_zqmf_show);
                return isWebViewPullUp(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * There is no null check. A null list, or a first child not yet laid out, raises
     * NullPointerException, which is caught and yields true.
     */
    private boolean isExpandableListPullDown(ExpandableListView listView) {
        try {

            // An empty list counts as being at the top.
            if (listView.getCount() == 0) {
                return true;
            } else if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * A null list is caught here and yields false, the opposite of the pull-down default.
     */
    private boolean isExpandableListPullUp(ExpandableListView listView) {
        try {

            if (listView.getCount() == 0) {
                return true;
            } else if (listView.getLastVisiblePosition() == listView.getCount() - 1
                    && listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()) != null
                    && listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()).getBottom() <= listView.getMeasuredHeight()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null list skips the checks and yields true, so a missing view does not block pulling down.
     */
    private boolean isListViewPullDown(ListView listView) {
        try {
            if (listView != null) {
                if (listView.getCount() == 0) {
                    return true;
                } else if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * A null list yields false, so a missing view blocks pulling up.
     */
    private boolean isListViewPullUp(ListView listView) {
        try {
            if (listView != null) {
                if (listView.getCount() == 0) {
                    return true;
                } else if (listView.getLastVisiblePosition() == listView.getCount() - 1
                        && listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()) != null
                        && listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()).getBottom() <= listView.getMeasuredHeight()) {
                    return true;
                } else {
                    return false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only an exact scroll offset of 0 counts as the top.
     */
    private boolean isWebViewPullDown(WebView webView) {
        try {

            if (webView != null) {
                if (webView.getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A null web view yields false.
     */
    private boolean isWebViewPullUp(WebView webView) {
        try {

            if (webView != null) {
                // Content height is scaled into pixels before the viewport is subtracted. With
                // content 1000, scale 2.0 and view height 800, the bottom is reached once scrollY
                // is at least 1200. The comparison is done in float.
                if (webView.getScrollY() >= webView.getContentHeight() * webView.getScale() - webView.getMeasuredHeight()) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null scroll view yields true, the same default as the list tests.
     */
    private boolean isScrollViewPullDown(ScrollView scrollView) {
        try {

            if (scrollView != null) {
                if (scrollView.getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A scroll view with no child makes getChildAt(0) null, and the caught exception yields false.
     */
    private boolean isScrollViewPullUp(ScrollView scrollView) {
        try {

            if (scrollView != null) {
                // The first child's height minus the viewport is the furthest scroll offset. With
                // a child of 1500 and a view of 600, scrollY must be at least 900.
                if (scrollView.getScrollY() >= scrollView.getChildAt(0).getHeight() - scrollView.getMeasuredHeight()) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Mapping: tabs 0 and 1 each use their own expandable list. In tab 2 the pager page picks one
     * of three expandable lists. In tab 3, pages 0 to 2 let listViewID pick one of two lists. Tab
     * 2 with page 3 passes null to the expandable-list test, which throws and yields true. Tab 3
     * with page 3 or above reaches the final true.
     */
    private boolean isLqPullDown(int tabPosition, int viewPagerPostion, int listViewID) {
        try {

            // 篮球解析
            if (tabPosition == 0) {
                ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.explain_group_list);
                return isExpandableListPullDown(mExpandableListView);
            } else if (tabPosition == 1) {
                ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.explain_group_list1);
                return isExpandableListPullDown(mExpandableListView);
            } else if (tabPosition == 2) {
                ExpandableListView mExpandableListView = null;
                if (viewPagerPostion == 0) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.lRankListView);
                } else if (viewPagerPostion == 1) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.hRankListView);
                } else if (viewPagerPostion == 2) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.gRankListView);
                }
                return isExpandableListPullDown(mExpandableListView);
            } else if (tabPosition == 3) {
                if (viewPagerPostion == 0 || viewPagerPostion == 1 || viewPagerPostion == 2) {
                    ListView mListView = null;
                    if (listViewID == 0) {
                        mListView = (ListView) findViewById(R.id.listviewOne);
                    } else if (listViewID == 1) {
                        mListView = (ListView) findViewById(R.id.listviewTwo);
                    }
                    return isListViewPullDown(mListView);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Uses the same mapping as isLqPullDown. In tab 2, a page outside 0 to 2 passes null to the
     * expandable-list test, which catches the exception and yields false. A tab or page not mapped
     * at all still ends in true.
     */
    private boolean isLqPullUp(int tabPosition, int viewPagerPostion, int listViewID) {
        try {

            if (tabPosition == 0) {
                ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.explain_group_list);
                return isExpandableListPullUp(mExpandableListView);
            } else if (tabPosition == 1) {
                ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.explain_group_list1);
                return isExpandableListPullUp(mExpandableListView);
            } else if (tabPosition == 2) {
                ExpandableListView mExpandableListView = null;
                if (viewPagerPostion == 0) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.lRankListView);
                } else if (viewPagerPostion == 1) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.hRankListView);
                } else if (viewPagerPostion == 2) {
                    mExpandableListView = (ExpandableListView) findViewById(R.id.gRankListView);
                }
                return isExpandableListPullUp(mExpandableListView);
            } else if (tabPosition == 3) {
                if (viewPagerPostion == 0 || viewPagerPostion == 1 || viewPagerPostion == 2) {
                    ListView mListView = null;
                    if (listViewID == 0) {
                        mListView = (ListView) findViewById(R.id.listviewOne);
                    } else if (listViewID == 1) {
                        mListView = (ListView) findViewById(R.id.listviewTwo);
                    }
                    return isListViewPullUp(mListView);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
