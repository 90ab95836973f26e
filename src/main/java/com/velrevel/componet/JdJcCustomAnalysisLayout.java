/*
 * Answers, for a pull-to-refresh container, whether the analysis page now showing is scrolled to
 * its top (pull down allowed) or its bottom (pull up allowed). canPullDown and canPullUp pick a
 * basketball or football branch from playType. Each branch uses the tab, sub-page and sub-content
 * indexes to find one scrollable child by resource name through ResourceHelper. A per-widget check
 * then compares that view's scroll position with its edges. Views are looked up again on every
 * call, so the answer follows whatever child is laid out at that moment, and every private check
 * catches its own exceptions and returns its starting default.
 */
package com.velrevel.componet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import app.util2.ResourceHelper;
import com.velrevel.componet.refeshlistview.PullCheckable;

/**
 * 竞彩-自定义-分析
 * **/
public class JdJcCustomAnalysisLayout extends LinearLayout implements PullCheckable{
	/**
	 * Context kept from the constructor; every lookup passes it to ResourceHelper.getInstance to
	 * turn a view id name into a resource id.
	 */
	private Context mContext;

	/**
	 * All three constructors only store the context; no child view is resolved until a pull check
	 * runs.
	 */
	public JdJcCustomAnalysisLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}
	
	public JdJcCustomAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
	
	public JdJcCustomAnalysisLayout(Context context) {
        super(context);
        this.mContext = context;
    }
	
	/**
	 * 是否可以下拉
	 * **/
	@Override
	public boolean canPullDown(int index, int currentItem,int lastItem,String playType) {
		// index, currentItem and lastItem are passed on as tab, sub-page and sub-content. Only the
		// exact string "lqexplain" selects the basketball checks; any other value, null included,
		// goes to the football ones.
		boolean isPullDonw = true;
		if("lqexplain".equals(playType)){//篮球玩法
			isPullDonw = isLqPullDown(index, currentItem,lastItem);
		}else{
			isPullDonw = isZqPullDown(index, currentItem,lastItem);
		}
		return isPullDonw;
	}

	/**
	 * Same routing by playType as canPullDown, but both branches end in the bottom-edge checks.
	 */
	@Override
	public boolean canPullUp(int index, int currentItem,int lastItem,String playType) {
		boolean isPullUp = true;
		if("lqexplain".equals(playType)){//篮球玩法
			isPullUp = isLqPullUp(index, currentItem,lastItem);
		}else{
			isPullUp = isZqPullUp(index, currentItem,lastItem);
		}
		return isPullUp;
	}
	
	/**
	 * 足球-判断是否可以下拉
	 * @param i 哪个tab页
	 * @param j 当前分页
	 * @param h 某分页，子对应内容
	 * **/
	private boolean isZqPullDown(int i, int j,int h){
		// Starts as true, so a tab index outside 0 to 3 or an exception leaves pulling down
		// allowed. Example: i = 1, j = 1 checks listview2, and i = 2, j = 3 checks
		// profitLossScrollView whatever h is.
		boolean isPull = true;
		try{
			ListView listView = null;
			// Tab 0 always checks the expandable group list, ignoring j and h.
			if(i == 0){//情报对
				ExpandableListView expListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list"));
				isPull = isExpandableListPullDown(expListView);
			}else if(i == 1){//水位变化
				if(j == 0){//进球分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview1"));
				}else if(j==1){//赔率分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview2"));
				}else if(j==2){//水位分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview3"));
				}
				// If j is not 0, 1 or 2, listView stays null, and isListViewPullDown counts null
				// as being at the top, so the result is true.
				isPull = isListViewPullDown(listView);
			}else if(i == 2){//澳彩初盘
				if(j == 0){//主队
					// Sub-pages 0, 1 and 2 look up the same two ids, listviewOne for h = 0 and
					// listviewTwo for h = 1. Any other h leaves listView null, which counts as at
					// the top.
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}
					isPull = isListViewPullDown(listView);
				}else if(j == 1){//客队
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}
					isPull = isListViewPullDown(listView);
				}else if(j == 2){//两队共同
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}
					isPull = isListViewPullDown(listView);
				}else if(j==3){//盈亏
					// The profit and loss sub-page is a ScrollView, so it uses the scroll-offset
					// check instead of the list check.
					ScrollView scrollView = (ScrollView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("profitLossScrollView"));
					isPull = isScrollViewPullDown(scrollView);
				}	
			}else if(i == 3){
				// Tab 3 is a WebView, judged only by its vertical scroll offset.
				WebView wv = (WebView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("web_zqmf_show"));
				isPull = isWebViewPullDown(wv);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 足球-判断是否可以上拉
	 * @param i 哪个tab页
	 * @param j 当前分页
	 * @param h 某分页，子对应内容
	 * **/
	private boolean isZqPullUp(int i, int j,int h){
		// Same lookup as isZqPullDown, ending in the pull-up checks. An unmatched tab index or an
		// exception keeps the default true. Inside a matched list branch, though, an unmatched j
		// or h passes null and gives false, because isListViewPullUp rejects null.
		boolean isPull = true;
		try{
			ListView listView = null;
			if(i == 0){//情报对
				ExpandableListView expListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list"));
				isPull = isExpandableListPullUp(expListView);
			}else if(i == 1){//水位变化
				if(j == 0){//进球分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview1"));
				}else if(j==1){//赔率分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview2"));
				}else if(j==2){//水位分析
					listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listview3"));
				}
				isPull = isListViewPullUp(listView);
			}else if(i == 2){//澳彩初盘
				if(j == 0){//主队
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}					
					isPull = isListViewPullUp(listView);
				}else if(j == 1){//客队
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}					
					isPull = isListViewPullUp(listView);
				}else if(j == 2){//两队共同
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}					
					isPull = isListViewPullUp(listView);
				}else if(j==3){//盈亏
					ScrollView scrollView = (ScrollView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("profitLossScrollView"));
					isPull = isScrollViewPullUp(scrollView);
				}
			}else if(i == 3){
				WebView wv = (WebView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("web_zqmf_show"));
				isPull = isWebViewPullUp(wv);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	/**
	 * 判断ExpandableListView是否可以下拉刷新
	 * @param mExpandableListView
	 * ***/
	private boolean isExpandableListPullDown(ExpandableListView mExpandableListView){
		// An empty list counts as at the top. Otherwise the first adapter position must be on
		// screen and the first child's top must not be above the list's top edge. For example, a
		// first child with top -12 means the list is scrolled 12 px into the first row, so the
		// result is false. A null list throws inside the try, and the default true is returned.
		boolean isPull = true;
		try{
			if(mExpandableListView.getCount() == 0){
				isPull =  true;
			}else if(mExpandableListView.getFirstVisiblePosition() == 0			
					&& mExpandableListView.getChildAt(0).getTop() >= 0){
				isPull =  true;
			}else{
				isPull =  false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	/**
	 * 判断ExpandableListView是否可以上拉加载
	 * @param mExpandableListView
	 * ***/
	private boolean isExpandableListPullUp(ExpandableListView mExpandableListView){
		// Default false, so an exception, including one from a null list, disallows pulling up. An
		// empty list allows it. Otherwise the last adapter position must be visible, and the last
		// on-screen child must end at or above the measured height. That child is at index last
		// minus first visible because getChildAt counts only on-screen children. Example: 10 items
		// with positions 5 to 9 visible picks child 4.
		boolean isPull = false;
		try{
			if(mExpandableListView.getCount() == 0){
				isPull =  true;
			}else if(mExpandableListView.getLastVisiblePosition() == mExpandableListView.getCount()-1){
				View lastChildView = mExpandableListView.getChildAt(mExpandableListView.getLastVisiblePosition()- mExpandableListView.getFirstVisiblePosition());
				if(lastChildView != null && lastChildView.getBottom() <= mExpandableListView.getMeasuredHeight()){
					isPull = true;
				}else{
					isPull = false;
				}
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断ListView是否可以下拉刷新
	 * */
	private boolean isListViewPullDown(ListView listView){
		// Same rule as isExpandableListPullDown, but null is checked explicitly and allows the
		// pull.
		boolean isPull = true;
		try{
			if(listView == null || listView.getCount() == 0){
				isPull = true;
			}else if(listView.getFirstVisiblePosition() == 0			
					&& listView.getChildAt(0).getTop() >= 0){
				isPull = true;
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断ListView是否可以上拉加载
	 * */
	private boolean isListViewPullUp(ListView listView){
		// Same rule as isExpandableListPullUp, but null is checked explicitly and yields false
		// without raising an exception.
		boolean isPull = false;
		try{
			if(listView != null && listView.getCount() == 0){
				isPull = true;
			}else if(listView != null && listView.getLastVisiblePosition() == listView.getCount()-1){
				View lastChildView = listView.getChildAt(listView.getLastVisiblePosition()- listView.getFirstVisiblePosition());
				if(lastChildView != null && lastChildView.getBottom() <= listView.getMeasuredHeight()){
					isPull = true;
				}else{
					isPull = false;
				}
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断WebView是否可以下拉刷新
	 * */
	private boolean isWebViewPullDown(WebView webView){
		// A null WebView, or one with no vertical scroll, counts as at the top.
		boolean isPull = true;
		try{
			if(webView==null||webView.getScrollY()==0){
				isPull = true;
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断WebView是否可以上拉
	 * */
	private boolean isWebViewPullUp(WebView webView){
		// The bottom is reached once scrollY is at least the content height scaled to screen
		// pixels minus the visible height. Example: content 1000 at scale 1.5 in a 600 px view
		// needs a scrollY of at least 900. A null WebView gives false.
		boolean isPull = false;
		try{
			if(webView!=null&&webView.getScrollY()>=(webView.getContentHeight()*webView.getScale()-webView.getMeasuredHeight())){
				isPull = true;
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断ScrollView是否可以下拉刷新
	 * */
	private boolean isScrollViewPullDown(ScrollView scrollView){
		// A null ScrollView, or one with no vertical scroll, counts as at the top.
		boolean isPull = true;
		try{
			if(scrollView==null||scrollView.getScrollY()==0){
				isPull = true;
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 判断ScrollView是否可以上拉
	 * */
	private boolean isScrollViewPullUp(ScrollView scrollView){
		// Uses the height of the ScrollView's first child as the content height. Example: an 1800
		// px child in a 700 px ScrollView is at the bottom once scrollY reaches 1100. A ScrollView
		// with no child throws inside the try, and the default false is returned.
		boolean isPull = false;
		try{
			if(scrollView!=null&&scrollView.getScrollY()>=(scrollView.getChildAt(0).getHeight()-scrollView.getMeasuredHeight())){
				isPull = true;
			}else{
				isPull = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	
	/**
	 * 篮球-判断是否可以下拉
	 * @param i 哪个tab页
	 * @param j 当前分页
	 * @param h 某分页，子对应内容
	 * **/
	private boolean isLqPullDown(int i, int j,int h){
		// Basketball tabs: 0 and 1 use two different expandable group lists, 2 picks one of three
		// rank lists by j, and 3 picks listviewOne or listviewTwo by h for sub-pages 0 to 2. Every
		// unmatched index keeps or passes on a result of true, because the down checks treat null
		// as at the top.
		boolean isPull = true;
		try{
			ExpandableListView mExpandableListView = null;
			if(i == 0){
				mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list"));
				isPull = isExpandableListPullDown(mExpandableListView);
			}else if(i == 1){//基本面
				mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list1"));
				isPull = isExpandableListPullDown(mExpandableListView);
			}else if(i == 2){
				ListView  listView  = null;
				if(j == 0){
					listView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("lRankListView"));
				}else if(j==1){
					listView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("hRankListView"));
				}else if(j==2){
					listView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("gRankListView"));
				}
				isPull = isListViewPullDown(listView);
			}else if(i == 3){//3: 竟彩玩法
				if(j == 0 || j == 1 || j == 2){
					ListView  listView = null;
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}					
					isPull = isListViewPullDown(listView);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}
	/**
	 * 篮球-判断是否可以上拉
	 * @param i 哪个tab页
	 * @param j 当前分页
	 * @param h 某分页，子对应内容
	 * **/
	private boolean isLqPullUp(int i, int j,int h){
		// Same routing as isLqPullDown, but tab 2's rank lists go through isExpandableListPullUp.
		// There an unmatched j passes null, the caught exception returns false, and tab 3 with an
		// unmatched h also gives false through isListViewPullUp's null check.
		boolean isPull = true;
		try{
			ExpandableListView mExpandableListView = null;
			ListView listView = null;
			if(i == 0){
				mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list"));
				isPull = isExpandableListPullUp(mExpandableListView);
			}else if(i == 1){//基本面
				mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("explain_group_list1"));
				isPull = isExpandableListPullUp(mExpandableListView);
			}else if(i == 2){//积分排名
				if(j == 0){
					mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("lRankListView"));
				}else if(j==1){
					mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("hRankListView"));
				}else if(j==2){
					mExpandableListView = (ExpandableListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("gRankListView"));
				}
				isPull = isExpandableListPullUp(mExpandableListView);
			}else if(i == 3){
				if(j == 0 || j == 1 || j == 2){
					if(h == 0){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewOne"));
					}else if(h == 1){
						listView = (ListView)findViewById(ResourceHelper.getInstance(mContext).getIdResId("listviewTwo"));
					}					
					isPull = isListViewPullUp(listView);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return isPull;
	}


}
