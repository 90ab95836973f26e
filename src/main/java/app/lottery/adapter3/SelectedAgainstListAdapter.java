/*
 * Base list adapter for the matches chosen on an order page. It holds the match list, the shared
 * selection list and the dan (胆) rules, while subclasses supply row layouts and the code and odds
 * builders. The constructor resolves the nine check-box ids and the text colours. It also keeps
 * the hosting Context as JdJCOrdersActivity and as SelectionListener when the context is of those
 * types. Rows use updateDanVisibility, updateDanColor, bindCheckBoxes and ItemClickListener.
 * Setting a dan goes through canAddDan and canSubmitDan, and changes are reported back through
 * ordersActivity.onSelectionChanged.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.velrevel.activity.lottery.code.jingcai.MixCodeBuilder;
import com.velrevel.activity.lottery.football.JdJCOrdersActivity;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.RecommendBuyDialog;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdJCAgainstDataBean;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选中对阵Adapter
 */
public abstract class SelectedAgainstListAdapter extends BaseAdapter {
	protected Context context = null;
	/**
	 * This is the caller's list and removeAgainst changes it in place. countSelected, countDan and
	 * hasSelection all walk it.
	 */
	protected List<JdJCAgainstDataBean> againstList = null;
	protected String lotno = "";
	/**
	 * Subclasses that limit bankers by play type set and return it from getDanLimit.
	 */
	protected int maxCount = 10;
	protected boolean showDan = true;
    /**
     * Nine ids in display order. Subclasses index it by box position, so a row can use at most
     * nine boxes.
     */
    public int[] checkBoxIds;
	protected int rqspfTextColor = 0;
	protected int spfTextColor = 0;
	protected LayoutInflater inflater;//布局填充器
	protected JdJCOrdersActivity ordersActivity=null;//调用Adapter的Activity
	protected MixCodeBuilder codeBuilder;
	protected OrdersSelectionManager.SelectionListener selectionListener;
	protected String defaultBtnText = "";
	/**
	 * 是否允许变更选值
	 */
	protected boolean readOnly = false;
	/**
	 * 设胆的最大场次
	 */
	protected int danLimit = 4;
	/**
	 * Rewritten by each validateBoxes call. BetBoxClickListener reads it right after a failed
	 * check.
	 */
	protected String tipMessage = "";
	
	/**
	 * Every OrdersSelectionManager created by the subclasses and by the detail dialog gets this
	 * same list.
	 */
	protected List<JdJCAgainstDataBean> selectedList = new ArrayList<JdJCAgainstDataBean>();//选择结果列表

	public SelectedAgainstListAdapter(Context context, List<JdJCAgainstDataBean> againstList, boolean showDan, String lotno, boolean readOnly) {
		super();
		this.context = context;
		this.againstList = againstList;
		this.lotno = lotno;
		this.showDan = showDan;
		this.inflater = LayoutInflater.from(context);
		this.readOnly = readOnly;
		checkBoxIds = new int[] { ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check01"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check02"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check03"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check04"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check05"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check06"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check07"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check08"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check09")
                };
		// These run inside the superclass constructor, before a subclass constructor assigns its
		// own danLimit or builder.
		initTextColors();
		bindOrdersActivity();
		bindBetActivity();
		defaultBtnText = this.context.getResources().getString(ResourceHelper.getInstance(context).getStringResId("recommend_buy_jc_click_select_text"));
	}

    private void bindBetActivity() {
		// If the context does not implement the listener, selectionListener stays null and
		// refreshBet does nothing.
		if (context instanceof OrdersSelectionManager.SelectionListener) {
			selectionListener = (OrdersSelectionManager.SelectionListener)context;
		}
    }
	
	protected void initTextColors(){
		this.spfTextColor = context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jczq_spf_text_color"));
		this.rqspfTextColor = context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jczq_rqspf_text_color"));
	}
	/**
	 * 调用Adapter的OrdersActivity
	 * 判断是否为JdJCOrdersActivity调用，是则赋值
	 */
	protected void bindOrdersActivity(){
		if (context instanceof JdJCOrdersActivity) {
			ordersActivity = (JdJCOrdersActivity) context;
		}
	}

	/** 切换当前行的【胆】 */
	public boolean toggleDan(JdJCAgainstDataBean item, ViewHolders.DetailItemHolder holder){
		boolean valid = false;
		// Clearing a dan always succeeds. Setting one needs a selection on this match and passes
		// through canAddDan, then canSubmitDan, and the first check that fails shows its toast.
		// Example: danLimit 4, five selected matches and 2 dans: 2 < 3 passes both checks, so a
		// third dan is set.
		if (item.isDan()){
			item.setDan(false);
			valid = true;
            holder.buyButton.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
		}
		else if (item.selectedStateMap.size()>0 && canAddDan() && canSubmitDan()){
			//加胆
			item.setDan(true);
			valid = true;
			holder.buyButton.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("orange4")));
		}
		return valid;
	}
	
	public void updateDanColor(JdJCAgainstDataBean item, ViewHolders.DetailItemHolder holder){
		if (item.isDan()) {
			holder.buyButton.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("orange4")));
		}else{
			holder.buyButton.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
		}
	}
	
	public void updateDanVisibility(ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean item){
		if(readOnly){
			holder.buyButton.setVisibility(View.GONE);
		}else{
			if(showDan){
				holder.buyButton.setVisibility(View.VISIBLE);
			}else{
				// With dans turned off, this match's flag is also cleared so that countDan ignores
				// it.
				item.setDan(false);
				holder.buyButton.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
				holder.buyButton.setVisibility(View.GONE);
			}
		}
		// This check runs after the branches, so a list of two or fewer matches hides the dan
		// button even when showDan is on.
		if(againstList.size()<=2){
			holder.buyButton.setVisibility(View.GONE);
		}
	}

	/** 检查设胆条件是否满足 */
	public boolean checkDanValid() {
		int danCount = this.countDan();//胆码场次
		int selectedCount = this.countSelected();//选择场次
		// The local limit, selected minus two, hides the field of the same name. Example: 4
		// selected and 3 dans gives a limit of 2, and 3 > 2 shows an alert. With fewer than 3
		// selected, any dan triggers the first branch.
		int danLimit = selectedCount - 2;//围胆场次
		if (selectedCount < 3 && danCount > 0) {
			RecommendUtil.showAlert(context, "不符合设胆条件", "错误");
		} else if (danCount > danLimit && danLimit > 0) {
			RecommendUtil.showAlert(context,
					"胆码不能超过" + danLimit + "个", "错误");
		} else {// 符合设胆条件
			return true;
		}
		return false;
	}
	
	/**判断是否可以增加胆码*/
	public boolean canAddDan(){
		boolean valid = false;
		// The count is taken before the new dan is added. A limit of 4 therefore allows 3 dans,
		// and a limit of 6 allows 5.
		if (countDan() < danLimit - 1) {
			valid = true;
		} else {
			ToastUtil
					.showMessage(
							context,
							"您最多可以选择"+ (danLimit - 1) + "场比赛进行设胆！");
		}
		return valid;
	}
	
	/**判断是否可以提交胆设定条件*/
	public boolean canSubmitDan(){
		boolean valid = false;
		int danCount = this.countDan();//胆码场次
		int selectedCount = this.countSelected();//选择场次
		// The limit is the number of selected matches minus two and is checked before adding. With
		// 5 selected, a dan is added only while fewer than 3 exist, so at most 3 are reached.
		int danLimit = selectedCount - 2;//围胆场次
		if (selectedCount < 3) {
			ToastUtil.showMessage(context,
					"请您至少选择3场比赛，才能设胆");
		} else if (danCount < danLimit) {
			valid = true;
		} else {
			ToastUtil.showMessage(context,
					"胆码不能超过" + danLimit + "个");
		}
		return valid;
	}

	/**获取已选列表大小*/
	public int countSelected() {
		int count = 0;
		for (JdJCAgainstDataBean item : this.againstList) {
			// A match counts as soon as its selectedStateMap has any entry, whatever the stored
			// values are.
			count = item.selectedStateMap.size() > 0 ? count + 1 : count;
		}
		return count;
	}

    public boolean hasSelection(){
        if(this.againstList != null){
            for (JdJCAgainstDataBean item : this.againstList) {
                if (item.selectedStateMap.size()>0) {
                    return true;
                }
            }
        }
        return false;
    }
	
	/**获取当前设胆数量*/
	public int countDan(){
		int count = 0;
		for (JdJCAgainstDataBean item : this.againstList) {
			// A dan flag on a match with no selection is not counted.
			count += item.selectedStateMap.size()>0&&item.isDan() ? 1 : 0;
		}
		return count;
	}
	
	public int getTotalCount(){
		return this.againstList.size();
	}
	
	/**
	 * 获取设胆场次限制
	 */
	public int getDanLimit(){
		return this.danLimit;
	}
	
	public List<JdJCAgainstDataBean> getSelectedList() {
		return this.selectedList;
	}
	

    /**
     * 设置主队与客队名称
     *
     * @param holder
     * @param item
     */
    protected void bindTeamNames(ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean item) {
        // An exception while setting the names is printed, and the rest of the bind continues.
        try
        {
            holder.labelText.setText(item.getHomeTeam());
            holder.unitText.setText(item.getGuestTeam());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

	/** 从选中列表中移除对阵 */
	protected void removeAgainst(JdJCAgainstDataBean item){
        // A bean that is not in the list is left alone. Otherwise its selection state is cleared
        // before it is removed, and the orders activity is told of the change.
        if(this.againstList.contains(item)){
            item.clearSelectedState();
            this.againstList.remove(item);
            if (context instanceof JdJCOrdersActivity) {
                ordersActivity.onSelectionChanged();
			}
        }
	}
	
	/** 清除胆码 */
	private void clearDan(){
		for (JdJCAgainstDataBean item : this.againstList) {
			item.setDan(false);
		}
	}


    protected void bindDetailButton(ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean item) {
        // Uses the bean's own detail text when present, or the resource text loaded in the
        // constructor.
        if (TextUtils.isEmpty(item.detailBtnText)) {
            holder.detailButton.setText(defaultBtnText);
        } else {
            holder.detailButton.setText(item.detailBtnText);
        }
    }

    public int getItemCount() {
        return (this.againstList == null) ? 0
                :this.againstList.size();
    }


    public void setDanEnabled(boolean enabled) {
        this.showDan = enabled;
    }

    public void refreshBet() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }


    public void bindCheckBoxes(ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean item, OrdersSelectionManager handler) {

        // Map keys are box indices. A missing key sets the box to unchecked, which also clears
        // ticks left on a recycled view.
        for (int i = 0; i < holder.optionBoxes.length; i++) {
            holder.optionBoxes[i].setJcDataHandle(handler);
            if (item.selectedStateMap.containsKey(i)) {
                holder.optionBoxes[i].setChecked(item.selectedStateMap.get(i).booleanValue());
            } else {
                holder.optionBoxes[i].setChecked(false);
            }
            // Each box gets a new listener on every bind, tied to the current item and handler.
            holder.optionBoxes[i].setOnClickListener(new BetBoxClickListener(this, holder, item, handler));

        }
    }


    public boolean validateBoxes(JdMyCheckBox[] checkBoxes, JdJCAgainstDataBean item) {
        // Reset on every call so that a message from an earlier failed check is not shown.
        tipMessage = "荐单同一玩法不可包选";
        int left = 0;
        int right = 0;
        int checkCount = 0;

        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                // Indices 0-2 count as the left group and 3 and above as the right group, so left
                // + right always equals checkCount.
                if (i < 3) {
                    left++;
                } else {
                    right++;
                }
                checkCount++;
            }
        }
        // The count already includes the box just checked. "3008" allows up to 7 checked and
        // "3009" up to 8. Example: 8 boxes with 7 already checked under "3008": checking the last
        // gives 8, which is not below 8, so the method returns false.
        if(lotno.equals("3008")){
	        if(checkCount<8){
	        	return true;
	        }
        }else if(lotno.equals("3009")){
	        if(checkCount<9){
	        	return true;
	        }
        }else{
	        // For other lotno values, fewer than 6 boxes must be checked and fewer than 3 in each
	        // group. Example: boxes 0, 1 and 2 give left = 3, which is invalid.
	        boolean valid = checkCount < 6 && left < 3 && right < 3;
	        // This rule applies only to six-box rows when lotno is not "3007". A let point with
	        // "-" refuses boxes 0 and 5 together, and one with "+" refuses boxes 2 and 3.
	        if (!TextUtils.isEmpty(item.getLetVs_letPoint()) && !lotno.equals("3007")&& checkBoxes.length == 6) {
	            if (item.getLetVs_letPoint().contains("-") && checkBoxes[0].isChecked()
	                    && checkBoxes[5].isChecked()) {
	                tipMessage = "不可包选比赛";
	                valid = false;
	            } else if (item.getLetVs_letPoint().contains("+") && checkBoxes[2].isChecked()
	                    && checkBoxes[3].isChecked()) {
	                tipMessage = "不可包选比赛";
	                valid = false;
	            }
	        }
	        // This check replaces the message. Example: boxes 0, 1, 3 and 4 pass the group checks
	        // at 2 each, but a total of 4 > 3 returns false.
	        if(left+right>3){
	            tipMessage = "胜平负玩法选项不可超过3个";
	            return false;
	        }
	        return valid;
        }
        // Reached only when the "3008" or "3009" limit is exceeded.
        return false;
    }

    /**
     * Subclasses return per-match odds arrays built from the selected matches.
     */
    public abstract List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selectedList);

    public abstract List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selectedList);

    public abstract String formatCode(String dynamicExpr, List<JdJCAgainstDataBean> againstList);

    /**
     * Handles the dan button, the delete icon and the detail buttons of one row. The view id picks
     * the action, and any exception is printed rather than thrown.
     */
    public class ItemClickListener implements View.OnClickListener {
        private ViewHolders.DetailItemHolder holder;
        private JdJCAgainstDataBean item;

        public ItemClickListener(ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            try {
                if(v.getId()==ResourceHelper.getInstance(context).getIdResId("jc_older_dan_btn")) {
                    // The orders activity is refreshed only when toggleDan actually changed the
                    // flag.
                    if(toggleDan(item, holder)){
                        if (context instanceof JdJCOrdersActivity) {
                            ordersActivity.onSelectionChanged();
                        }
                    }
                }else if(v.getId()==ResourceHelper.getInstance(context).getIdResId("jc_older_delete_icon")) {
                    // 移除比赛
                    clearDan();
                    // clearDan runs first, so every remaining match loses its dan flag, not only
                    // the match being removed.
                    removeAgainst(item);
                }else if(v.getId()==ResourceHelper.getInstance(context).getIdResId("jc_main_show_detail_button")||v.getId()==ResourceHelper.getInstance(context).getIdResId("showAllPaly")
                		||v.getId()==ResourceHelper.getInstance(context).getIdResId("detailBtn")) {
                    // The dialog is shown on the activity's rootLayout, so nothing opens when the
                    // context is not an orders activity.
                    if (ordersActivity != null) {
                        RecommendBuyDialog.getInstance(context, item, new OrdersSelectionManager(item, lotno,selectedList, selectionListener, true), holder,againstList, true).show(ordersActivity.rootLayout, lotno, readOnly);
                    }
                }
            }catch(Exception ex){
            	ex.printStackTrace();
            }
        }
    }

}
