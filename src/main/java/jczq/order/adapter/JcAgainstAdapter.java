/*
 * Abstract expandable-list adapter that shows matches in groups, with one header row per group and
 * one match row per child, and holds the shared list of matches the user has picked. getChildView
 * binds each row to a JcZqAgainstView and a JCMatchSelectionHelper, and hands both the same
 * matchList and this adapter as the selection callback, so selection changes come back through the
 * subclass's onCheckChanged. Replacing the selected list through setMatchList pushes the new size
 * to the host activity, if one was captured at construction. trackSelection sends one analytics
 * event per option toggle, with the event name chosen by an option index and the valreDex flag.
 * Concrete subclasses must supply onCheckChanged, getPlayCount and the abstract
 * BaseExpandableListAdapter callbacks such as group and child counts, and they build headers
 * through buildGroupView.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.lottery.jc.JCBaseActivity;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.component.AgainstListItems;
import com.briderel.component.DetailDialogHelper;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.JcZqBaseAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SelectionListener so the adapter itself can be passed as the callback to every row
 * view and selection helper it creates in getChildView.
 */
public abstract class JcAgainstAdapter extends BaseExpandableListAdapter implements JCMatchSelectionHelper.SelectionListener {

	protected final int maxDisplayCount = 10;
	protected Context context;
	protected LayoutInflater inflater;
	protected List<List<JCAgainstDataBean>> groupedMatches;
	protected JCBaseActivity activity = null;
	protected boolean enabled = true;
	/**
	 * Both stay 0 until loadTextColors runs in the constructor, which fills them from color
	 * resources.
	 */
	protected int rqspfTextColor = 0, spfTextColor = 0;
	/**
	 * lotteryId decides in getChildView whether a detail dialog may be reopened, and it is passed
	 * to each row and helper; selectHintText is read from a string resource at the end of the
	 * constructor.
	 */
	protected String lotteryId = "", selectHintText = "";
	/**
	 * Stays -1 only until the constructor stores the caller's value; it is forwarded unchanged to
	 * each row's initView.
	 */
	protected int dataType = -1;
	protected boolean analysisEnabled = false;
	/**
	 * The selected matches: the same list object is handed to every bound row view and selection
	 * helper, and getMatchCount, hasMatches and getMatchList all read it, so they agree as long as
	 * the reference is not replaced.
	 */
	protected List<JCAgainstDataBean> matchList = new ArrayList<JCAgainstDataBean>();
	protected Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	/**
	 * Chooses between the two event-name variants in trackSelection and is pushed to each row view
	 * on every bind.
	 */
	protected boolean valreDex = false;
	/**
	 * When true, trackSelection returns without sending anything; it is also pushed to each row
	 * view on every bind.
	 */
	protected boolean lotteryMoneyBuy = false;

	/**
	 * context is assigned first because initActivity, loadTextColors and the hint-text lookup all
	 * depend on it; groupedMatches is stored as the caller's reference.
	 */
	public JcAgainstAdapter(Context context, List<List<JCAgainstDataBean>> groupedMatches, String lotteryId, int dataType, boolean analysisEnabled) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.groupedMatches = groupedMatches;
		this.lotteryId = lotteryId;
		this.dataType = dataType;
		this.analysisEnabled = analysisEnabled;
		// Called from the constructor, so a subclass override of this protected method runs before
		// the subclass's own field initializers.
		initActivity();
		loadTextColors();
		selectHintText = this.context.getResources().getString(R.string.buy_jc_click_select_text);
	}

	private void loadTextColors() {
		spfTextColor = context.getResources().getColor(R.color.jczq_spf_text_color);
		rqspfTextColor = context.getResources().getColor(R.color.jczq_rqspf_text_color);
	}

	/**
	 * getChildView applies these flags, so rows already on screen keep their old flags until they
	 * are rebound; trackSelection reads the new values at once.
	 */
	public void setBuyModes(boolean valreDex, boolean lotteryMoneyBuy) {
		this.valreDex = valreDex;
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	/** 设置数据列表 */
	public void setGroupedMatches(List<List<JCAgainstDataBean>> groupedMatches) {
		// Only swaps the reference; it does not call notifyDataSetChanged, so the caller must
		// refresh the list for the new groups to appear.
		this.groupedMatches = groupedMatches;
	}

	public List<List<JCAgainstDataBean>> getGroupedMatches() {
		return groupedMatches;
	}

	/** 初始化Activity引用 */
	protected void initActivity() {
		// activity is set only for a ZqMainActivity context, and the cast relies on it being a
		// JCBaseActivity; for any other context it stays null and onCountChanged does nothing.
		if (context instanceof ZqMainActivity) {
			activity = (JCBaseActivity) context;
		}
	}

	/** 更新投注比赛数 */
	protected void onCountChanged(int count) {
		// Guards the null case left by initActivity, so count updates are silently dropped when
		// there is no host activity.
		if (activity != null) {
			activity.updateTeamNum(count);
		}
	}

	/** 是否有选中的比赛 */
	public boolean hasMatches() {
		// True whenever LotteryHelper.calcSelectionState returns anything other than 0 for the
		// current matchList.
		return LotteryHelper.calcSelectionState(matchList) != 0;
	}

	/** 构建分组视图 */
	protected View buildGroupView(int groupPosition, boolean expanded, View convertView) {
		// The group must hold at least one match: the header takes its day and week from the first
		// element, and an empty group would throw IndexOutOfBoundsException there.
		List<JCAgainstDataBean> list = groupedMatches.get(groupPosition);
		AgainstListItems.GroupHolder mHolder;
		// Standard holder pattern: a new header is inflated and its views are cached in the tag
		// once, and a recycled view reuses the cached holder.
		if (convertView == null) {
			mHolder = new AgainstListItems.GroupHolder();
			// Inflated with a null parent, so the layout's root layout parameters are not applied
			// against the list.
			convertView = inflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_new_item_layout, null);
			mHolder.titleIcon = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.buy_jczq_title_icon);
			mHolder.titleText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.buy_jc_textview);
			mHolder.divider = convertView.findViewById(com.nibbana.classroom.R.id.buy_jc_item_divider);
			convertView.setTag(mHolder);
		} else {
			mHolder = (AgainstListItems.GroupHolder) convertView.getTag();
		}
		// The header reads "<formatted day>  <week>  <count><suffix>"; a group of 3 matches gives
		// the formatted day, two spaces, the week, two spaces, then "3" followed by the
		// jc_main_btn_text string.
		StringBuffer title = new StringBuffer();
		String day = LotteryHelper.formatDate8(list.get(0).getDay());
		title.append(day).append("  ").append(list.get(0).getWeek()).append("  ").append(list.size()).append(context.getString(R.string.jc_main_btn_text));
		mHolder.titleText.setText(title.toString());
		// Both branches set the icon because a recycled header may still show the arrow of the
		// group it last displayed.
		if (expanded) {
			mHolder.titleIcon.setImageResource(R.drawable.buy_jczq_title_up);
		} else {
			mHolder.titleIcon.setImageResource(R.drawable.buy_jczq_title_down);
		}
		return convertView;
	}

	/** 构建选项视图 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Indexes straight into the nested lists with no bounds check, so positions must match the
		// counts the subclass reports.
		JCAgainstDataBean item = groupedMatches.get(groupPosition).get(childPosition);
		AgainstListItems.AgainstItemHolder itemHolder;
		// The inflated root is cast to JcZqAgainstView, so the row layout's root element must be
		// that view type or the cast throws ClassCastException.
		if (convertView == null) {
			itemHolder = new AgainstListItems.AgainstItemHolder();
			convertView = inflater.inflate(com.nibbana.classroom.R.layout.buy_jczq_listview_item, null);
			JcZqAgainstView jcZqAgainstView = (JcZqAgainstView) convertView;
			itemHolder.againstView = jcZqAgainstView;
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (AgainstListItems.AgainstItemHolder) convertView.getTag();
			// A recycled row is reset to its default look before it is rebound, so state from the
			// match it showed earlier does not carry over.
			itemHolder.againstView.setDefaultView();
		}

		// Flags are set on every bind, not only at inflation, because the same view object is
		// reused for different rows.
		itemHolder.againstView.setValreDex(valreDex);
		itemHolder.againstView.setLotteryMoneyBuy(lotteryMoneyBuy);
		// The row gets the shared matchList and this adapter as its listener, which is how its
		// selections reach the subclass.
		itemHolder.againstView.initView(lotteryId, item, matchList, analysisEnabled, dataType,this);

		itemHolder.againstView.setAnalyseLayoutStatus();

		// A new helper is built on every bind with the same item, lotteryId, shared matchList and
		// listener, and it is then given to the dialog and the checkbox below.
		JCMatchSelectionHelper helper = new JCMatchSelectionHelper(item, lotteryId, matchList, this, false);

		// The dialog branch runs only when lotteryId equals one of these two literal ids; other
		// ids never reopen the dialog here.
		if ("3011".equals(lotteryId) || "3007".equals(lotteryId)) {
			// An item still flagged as showing its dialog gets it shown again each time its row is
			// bound, anchored to the row's detailBtn and using the shared matchList.
			if (item.isDialogShowing()) {
				DetailDialogHelper.showDetailDialog(context, item, helper, itemHolder.againstView.detailBtn, matchList, false);
			}
		}

		// The checkbox is wired last, after the view has been initialised and any dialog reopened,
		// using the same helper instance.
		itemHolder.againstView.setMyCheckBox(item, helper);

		return convertView;
	}

	/** 绑定分析和让球 */
	public void bindData(JcZqBaseAgainstView againstView, JCAgainstDataBean item) {
		// A null view is skipped without error; the item, however, must be non-null, since its
		// fields are read once the view is present.
		if (againstView != null) {
			againstView.setAnalysisData(item.analysisInfo, item.getHomeTeam(), item.getLetVs_letPoint());
		}
	}

	@Override
	public abstract void onCheckChanged(QmcCheckBox checkBox, JCAgainstDataBean item);

	/**
	 * Size of the selected list, which is not the number of options picked within those matches.
	 */
	public int getMatchCount() {
		return matchList.size();
	}

	/**
	 * Supplied by each subclass; nothing in this class calls it.
	 */
	public abstract int getPlayCount();

	/** 获取选中列表 */
	public List<JCAgainstDataBean> getMatchList() {
		// Returns the live list, not a copy, so changes made by the caller are seen by the adapter
		// and by every row bound with it.
		return matchList;
	}

	/** 设置选中列表 */
	public void setMatchList(List<JCAgainstDataBean> matchList) {
		// Rows bound earlier were handed the previous list object and only receive the new one
		// when getChildView binds them again.
		this.matchList = matchList;
		// Reports the new size to the host activity at once; a null list would throw
		// NullPointerException here, before any count is reported.
		onCountChanged(this.matchList.size());
	}

	/** 统计选择行为 */
	public void trackSelection(QmcCheckBox checkBox, JCAgainstDataBean item, int checkedStateIndex) {
		// Money-buy mode suppresses all selection analytics, whatever the index.
		if (lotteryMoneyBuy) {
			return;
		}

		// The checkbox state at the time of the call picks the value suffix: "selected" when
		// checked, "cancelsed" otherwise.
		boolean isChecked = checkBox.isChecked();
		// Maps an option index to an event name: 0–5 use jczqspf_ names, 6–14 jczqbqc_, 15–22
		// jczqjqs_ and 23–53 jczqzbf_, and valreDex switches each to the same name with a jbp
		// prefix. An index outside 0–53 matches no case and sends nothing.
		switch (checkedStateIndex) {
		// Each case follows the same pattern; with index 0, valreDex false and the box checked,
		// the event is "jczqspf_zs" with value day + teamId + "selected".
		case 0: {
			if (valreDex) {
				// The value joins getDay() and getTeamId() with no separator, so a team id of 12
				// on day D gives D followed by "12selected".
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_zs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_zs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 1: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_zp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_zp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 2: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_zf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_zf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 3: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_rqzs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_rqzs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 4: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_rqp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_rqp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 5: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqspf_rqzf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqspf_rqzf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		// Indices 6 to 14 form the nine jczqbqc_ events, 6 being the first.
		case 6: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_ff", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_ff", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 7: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_fp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_fp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 8: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_fs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_fs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 9: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_pf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_pf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 10: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_pp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_pp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 11: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_ps", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_ps", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 12: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_sf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_sf", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 13: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_sp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_sp", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 14: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqbqc_ss", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqbqc_ss", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		// Indices 15 to 22 form the eight jczqjqs_ events.
		case 15: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_lingq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_lingq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}
			break;
		}
		case 16: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_yiq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_yiq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 17: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_liangq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_liangq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 18: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_sanq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_sanq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 19: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_siq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_siq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 20: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_wuq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_wuq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 21: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_liuq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_liuq", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 22: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqjqs_qiqj", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqjqs_qiqj", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		// Indices 23 to 53 form the jczqzbf_ block, the largest group of options.
		case 23: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_shengqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_shengqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 24: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_yibl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_yibl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 25: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_erbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_erbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 26: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_erby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_erby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 27: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sanbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sanbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 28: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sanby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sanby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 29: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sanbe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sanbe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 30: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sibl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sibl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 31: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_siby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_siby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 32: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sibe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sibe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 33: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_wubl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_wubl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 34: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_wuby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_wuby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 35: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_wube", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_wube", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 36: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_pingqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_pingqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 37: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lingbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lingbl", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 38: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_yiby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_yiby", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 39: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_erbe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_erbe", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 40: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_sanbs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_sanbs", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 41: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_fqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_fqt", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 42: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lbyi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lbyi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 43: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lber", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lber", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 44: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_yber", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_yber", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 45: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lbsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lbsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 46: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ybsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ybsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 47: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ebsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ebsan", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 48: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lbsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lbsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 49: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ybsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ybsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 50: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ebsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ebsi", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 51: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_lbwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_lbwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		case 52: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ybwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ybwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		// 53 is the highest index handled; any larger index falls through the switch with no event
		// sent.
		case 53: {
			if (valreDex) {
				StatisticsHelper.trackEventWithValue(context, "jbpjczqzbf_ebwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			} else {
				StatisticsHelper.trackEventWithValue(context, "jczqzbf_ebwu", item.getDay() + item.getTeamId() + (isChecked ? "selected" : "cancelsed"));
			}

			break;
		}
		}
	}
}
