/*
 * Shows football matches in a replay list, one reusable JcZqGameReplayView per row, inflated once
 * and found again through the holder stored in its tag. Each getView resets a recycled row and
 * re-initialises it with the match, play type, the shared selected list, the single-select flag
 * and the sort type, then attaches a new JCMatchSelectionHelper that refers back to this adapter.
 * When a helper calls onRefresh, the new selected count goes to the hosting activity through
 * notifyActivity. Odds text and odds tables are delegated to a FootballMixBetBuilder made in the
 * constructor, and getColumnCount reads the option ids held by the selected matches.
 */
package lottery.replay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.replay.GameReplayManager;
import com.briderel.component.AgainstListItems.AgainstItemHolder;
import com.briderel.component.jc.JcZqGameReplayView;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 对阵列表适配器
 */
public class ReplayAgainstAdapter extends BaseReplayAdapter implements JCMatchSelectionHelper.OnRefreshListener {

    /**
     * Both pixel sizes are converted from dp in the constructor, 1 dp for the divider and 16 dp
     * for the item padding.
     */
    private int dividerPx = 0;
    private int itemPaddingPx = 0;
    private boolean hdOnly = false;
    private int columnCount = 8;
    public ReplayAgainstAdapter(Context context, List<JCAgainstDataBean> items, String playTypeParam, int sortType,
            boolean hdOnly) {
        // The hdOnly flag is also passed to the base constructor, where it becomes the
        // singleSelect flag given to each row view.
        super(context, items, playTypeParam, sortType, hdOnly);
        this.calculator = new FootballMixBetBuilder(context);
        this.playType = playTypeParam;
        this.itemPaddingPx = UiUtils.dpToPx(16.0F,this.context);
        this.dividerPx = UiUtils.dpToPx(1.0F,context);
        this.hdOnly = hdOnly;
    }

    /**
     * Chooses between the two single-play checks of the match, depending on the flag passed in.
     */
    private boolean hasSfcPlayOnly(boolean hasHD,JCAgainstDataBean item){
        if(hasHD){
            return item.isHDOnlyHasSfcPlay();
        }else{
            return item.isOnlyHasSfcPlay();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position must lie within matches, since get throws for any index outside the list.
        JCAgainstDataBean item = matches.get(position);
        AgainstItemHolder holder ;
        if (convertView == null) {
            holder = new AgainstItemHolder();
            // Inflated without a parent; the holder is stored as the view's tag so a recycled row
            // can be matched to its holder again.
            JcZqGameReplayView againstView = (JcZqGameReplayView) inflater.inflate(R.layout.buy_order_game_replay_listview_item, null);
            holder.replayView = againstView;
            convertView = againstView;
            againstView.setTag(holder);
        }else{
            holder = (AgainstItemHolder) convertView.getTag();
            // A recycled view still shows the previous match, so it is reset to its default state
            // before initView fills it again.
            holder.replayView.setDefaultView();
        }
        holder.replayView.setValreDex(false);
        holder.replayView.setLotteryMoneyBuy(false);
        holder.replayView.initView(playType, item, selectedMatches, singleSelect,sortType,this);
        // A new helper is made on every bind, so it always refers to the match currently shown in
        // this row and reports changes back through onRefresh.
        JCMatchSelectionHelper selectionHelper = new JCMatchSelectionHelper(item,playType, selectedMatches,this,false);
        holder.replayView.setMyCheckBox(item,selectionHelper);
        return convertView;
    }

    /**
     * Styles each checkbox from two flags: whether the user picked that option and whether it was
     * the result. Both set gives the result-and-select background with red text, only the user's
     * pick gives the user-select background with grey text, only the result gives the result
     * background with red text, and neither gives a white background with grey text. In every
     * array the second entry is the same in all four cases.
     */
    private void bindSelection(AgainstItemHolder holder,JCAgainstDataBean item){
        for (int i = 0; i < holder.checkBoxes.length; i++) {
            // The checkbox title is shortened, then mapped to a key that is used in both flag
            // maps.
            String gameType = GameReplayManager.lookupCode(shortenPlayName(holder.checkBoxes[i].getChcekTitle()));

            // The match does not change between iterations, so a null match means no checkbox gets
            // styled.
            if(item == null){
                break;
            }

            boolean flag_me = false;
            boolean flag_result = false;
            // A missing map counts as not selected; the same rule applies to the result map below.
            if(item.getUserSelectedFlagMap() == null){
                flag_me = false ;
            }else{
                flag_me = item.getUserSelectedFlagMap().get(gameType);
            }

            if(item.getResultsFlagMap() == null){
                flag_result = false;
            }else{
                flag_result = item.getResultsFlagMap().get(gameType);
            }
            if(flag_me && flag_result){
                holder.checkBoxes[i].setBgArray(new int[]{
                        com.briderel.R.drawable.order_game_result_and_select,
                        com.briderel.R.color.gamereplay_against_selected_color
                });
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                        Color.WHITE
                });
                holder.checkBoxes[i].setOddsPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                        Color.WHITE
                });
            }else if(flag_me){
                holder.checkBoxes[i].setBgArray(new int[]{
                        com.briderel.R.drawable.order_game_user_select,
                        com.briderel.R.color.gamereplay_against_selected_color
                });
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.jc_hunhe_gray_textcolor),
                        Color.WHITE
                });
                holder.checkBoxes[i].setOddsPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.jc_hunhe_gray_textcolor),
                        Color.WHITE
                });
            }else if(flag_result) {
                holder.checkBoxes[i].setBgArray(new int[]{
                        com.briderel.R.drawable.order_game_result,
                        com.briderel.R.color.gamereplay_against_selected_color
                });
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                        Color.WHITE
                });
                holder.checkBoxes[i].setOddsPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                        Color.WHITE
                });
            }else{
                holder.checkBoxes[i].setBgArray(new int[]{
                        com.briderel.R.color.white,
                        com.briderel.R.color.gamereplay_against_selected_color
                });
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.gray2),
                        Color.WHITE
                });
                holder.checkBoxes[i].setOddsPaintColorArray(new int[]{
                        context.getResources().getColor(com.briderel.R.color.gray_little_color),
                        Color.WHITE
                });
            }
        }
    }

    /**
     * A name containing "(" is cut to its first two characters, for example "ab(cd)" becomes "ab";
     * any other name is returned unchanged.
     */
    private String shortenPlayName(String playName) {
        return playName.contains("(") ? playName.substring(0, 2) : playName;
    }

    @Override
    public List<JCAgainstDataBean> getSelectedMatches() {
        return selectedMatches;
    }

    @Override
    public String getOddsText(String playType, List<JCAgainstDataBean> items) {
        return calculator.buildTicketCode(playType, items);
    }

    @Override
    public List<double[]> getRatioTable(List<JCAgainstDataBean> items) {
        return calculator.getMaxOddsPerGroup(items);
    }

    @Override
    public List<double[]> getProbTable(List<JCAgainstDataBean> items) {
        return calculator.getSelectedOdds(items);
    }

    /**
     * Like getOddsText, but it asks the builder for the ticket code that includes odds.
     */
    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> items) {
        return calculator.buildTicketCodeWithOdds(playType, items);
    }

    /**
     * The ranges are checked in this order and the first hit wins; for example selected ids 16 and
     * 30 miss 6 to 14 but hit 23 to 53, giving 4 even though 16 alone would give 6. With no
     * selection at all the result is 8. The result is also stored in columnCount.
     */
    @Override
    public int getColumnCount() {
        // the column count depends on which range of selected option ids is present
        if(hasSelectionInRange(6,14)){
            columnCount = 4;
        }else if(hasSelectionInRange(23,53)){
            columnCount = 4;
        }else if(hasSelectionInRange(15,22)){
            columnCount = 6;
        }else {
            columnCount = 8;
        }

        return columnCount;
    }

    /**
     * Both bounds are inclusive; for example start 15 and end 22 with keys {3, 18} gives true. The
     * break only leaves the inner loop, so later matches are still scanned, but once the flag is
     * true it stays true.
     */
    private boolean hasSelectionInRange(int start ,int end){
        boolean flag = false;
        for(JCAgainstDataBean bean : selectedMatches){
            for(Integer i:bean.selectedStateMap.keySet()) {
                if(i>=start&&i<=end){
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Called by the selection helpers made in getView after a selection changes.
     */
    @Override
    public void onRefresh() {
        notifyActivity(getSelectedCount());
    }

    /**
     * Stores the holder and match of one row for use when that row is clicked.
     */
    public class ReplayItemClickListener implements View.OnClickListener {

        private AgainstItemHolder holder;
        private JCAgainstDataBean item;

        public ReplayItemClickListener(AgainstItemHolder holder, JCAgainstDataBean item) {
            this.holder = holder;
            this.item = item;

        }

        @Override
        public void onClick(View v) {
        }
    }
}
