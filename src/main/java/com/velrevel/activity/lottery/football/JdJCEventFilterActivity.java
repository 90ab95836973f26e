/*
 * Shows a screen where the user picks which league names to keep, from names passed in as one
 * comma-separated intent extra. onCreate builds a grid of toggle buttons, three per row, and marks
 * them from a shared selection list taken from either JdBasketBallActivity or JdJCBaseActivity,
 * depending on lotNo. Three tabs change button states in bulk: select all, the league tab (which
 * uses a RecommendUtil marker test) and invert. Each tab updates hasSelection, which also sets the
 * OK button's look. When hasSelection is true, OK rewrites the shared list in place, returns the
 * active tab and saves the sort mode to preferences before closing; when it is false, a toast is
 * shown and the screen stays open.
 */
package com.velrevel.activity.lottery.football;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.SharedPrefsHelper;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.componet.JdMyButton;

import java.util.List;

public class JdJCEventFilterActivity extends ReBaseActivity implements View.OnClickListener {

    Context context = this;
    /**
     * Starts empty rather than null, so the loops and index lookups below work when no league
     * string was passed.
     */
    private String[] eventNames = new String[0];
    private Button okButton;
    private Button cancelButton;
    private TextView leagueText;
    private View leagueLine;
    private LayoutInflater inflater;
    /**
     * Holds the same list object as the static selectedLeagues field it is read from, so clearing
     * and refilling it on OK changes what that class sees.
     */
    private List<String> selectedEvents;
    private LinearLayout buttonContainer;
    /**
     * Kept parallel to eventNames: button i shows eventNames[i], and OK reads the name back by
     * that index.
     */
    private JdMyButton[] eventButtons = new JdMyButton[0];
    private int[] buttonBgIds;
    private String lotNo;
    private int screenWidth = 0;
    private int buttonWidth = 0;
    private int buttonHeight = 0;
    private int horizontalMargin = 0;
    private int topMargin = 0;
    private int bottomMargin = 0;
    private int textSize = 14;
    private TextView cancelSelectText, selectAllText;
    private View cancelSelectLine, selectAllLine;
    private TextView[] tabTexts = new TextView[3];
    private View[] tabLines = new View[3];
    private int selectedTab = 0; // 选中状态: 0=全选, 1=联赛, 2=反选
    
    boolean hasSelection = true; // 是否有选中的事件

    private int normalTextColor = 0;
    /**
     * Index 0 holds the normal text color and index 1 the orange one; each button gets the pair
     * through setPaintColorArray.
     */
    private int[] textColors = new int[2];

    private RadioGroup sortRadioGroup;
    private RadioButton defaultSortButton;
    private RadioButton hotSortButton;
    private RelativeLayout filterPanel;
    private ActivityStack eventManager;
    private SharedPrefsHelper playCache;
    /**
     * Either "jczqdef" or "jczqhot", the two values this class checks; it is read from and written
     * to the "jczqsort" preference key.
     */
    String sortMode = "jczqdef";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup order below matters. findViews must run before readLotNo, which writes to
        // leagueText. readLotNo must run before initSelectedEvents, which depends on lotNo. The
        // inflater, dimensions and colors must be ready before addEventButtons uses them.
        setContentView(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_event_filter_layout"));
        initManagers();
        findViews();
        inflater = LayoutInflater.from(this);

        Intent intent = getIntent();
        readLotNo();
        String strKey = intent.getStringExtra(JdJCBaseActivity.LEAGUE_KEY);
        // The same key is sent back in the result on OK, so the caller can reopen the screen on
        // the last tab. A value outside 0 to 2 leaves every tab unhighlighted.
        selectedTab = intent.getIntExtra("selectedEventIndex", 0);
        initSelectedEvents();
        initDimensions();
        initColors();

        // With no league string, eventButtons stays empty and no buttons are built.
        if (!TextUtils.isEmpty(strKey)) {
            eventNames = strKey.split(",");
            eventButtons = new JdMyButton[eventNames.length];
            addEventButtons(buttonContainer, eventButtons);
        }
        bindListeners();
        initSortOption();
        adjustPanelHeight();
        // Paired with removeActivity in onDestroy.
        eventManager.addActivity(this);
    }

    private void initManagers() {
        this.eventManager = ActivityStack.getInstance();
        this.playCache = SharedPrefsHelper.getInstance().init(context);
    }

    private void findViews() {
        this.okButton = (Button) findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_event_filter_ok"));
        this.cancelButton = (Button) findViewById(ResourceHelper.getInstance(context).getIdResId("cancelButton"));
        this.selectAllText = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_selected_all"));
        this.leagueText = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_league"));
        this.cancelSelectText = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_selected_cancel"));
        this.selectAllLine = findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_selected_all_line"));
        this.cancelSelectLine = findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_selected_cancel_line"));
        this.leagueLine = findViewById(ResourceHelper.getInstance(context).getIdResId("jc_event_league_line"));
        this.buttonContainer = (LinearLayout) this.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_event_filter_layout"));
        this.sortRadioGroup = (RadioGroup) this.findViewById(ResourceHelper.getInstance(context).getIdResId("filterRadioGroup"));
        this.defaultSortButton = (RadioButton) this.findViewById(ResourceHelper.getInstance(context).getIdResId("defaultSortBtn"));
        this.hotSortButton = (RadioButton) this.findViewById(ResourceHelper.getInstance(context).getIdResId("hotSortBtn"));
        this.filterPanel = (RelativeLayout) this.findViewById(ResourceHelper.getInstance(context).getIdResId("filterLayout"));
        
        // The normal drawable comes first and the clicked one second; this pair is handed to every
        // button through initBg.
        this.buttonBgIds = new int[] { ResourceHelper.getInstance(context).getDrawableResId("common_btn_normal"), ResourceHelper.getInstance(context).getDrawableResId("common_btn_click") };
    }

    private void initSelectedEvents() {
        // A lotNo that passes isSpecialStatusCode uses the basketball screen's list; any other
        // value uses the football base list.
        if (RecommendUtil.isSpecialStatusCode(this.lotNo)) {
            this.selectedEvents = JdBasketBallActivity.selectedLeagues;
        } else {
            this.selectedEvents = JdJCBaseActivity.selectedLeagues;
        }
    }

    private void readLotNo() {
        this.lotNo = getIntent().getStringExtra("lotNo");
        if (RecommendUtil.isSpecialStatusCode(this.lotNo)) {
            this.leagueText.setText("NBA");
        }
    }

    /**
     * Only lotNo values that pass isBlockedStatusCode show the sort radio group, and the panel
     * grows from 360dp to 410dp to fit it. A failure, for example a parent that is not a
     * LinearLayout, is printed and the layout stays as it was.
     */
    private void adjustPanelHeight() {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.filterPanel.getLayoutParams();
            if (RecommendUtil.isBlockedStatusCode(this.lotNo)) {
                this.sortRadioGroup.setVisibility(View.VISIBLE);
                layoutParams.height = DensityUtil.dpToPx(410.0F, this);
            } else {
                this.sortRadioGroup.setVisibility(View.GONE);
                layoutParams.height = DensityUtil.dpToPx(360.0F, this);
            }
            this.filterPanel.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initColors() {
        normalTextColor = getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_item_text_bg"));
        textColors[0] = normalTextColor;
        textColors[1] = getResources().getColor(ResourceHelper.getInstance(context).getColorResId("text_orange"));
    }

    private void bindListeners() {
        this.okButton.setOnClickListener(this);
        this.selectAllText.setOnClickListener(this);
        this.cancelSelectText.setOnClickListener(this);
        this.leagueText.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        
        tabTexts[0] = selectAllText;
        tabTexts[1] = leagueText;
        tabTexts[2] = cancelSelectText;
        tabLines[0] = selectAllLine;
        tabLines[1] = leagueLine;
        tabLines[2] = cancelSelectLine;
        updateTabs();
    }

    private void initDimensions() {
        this.screenWidth = RecommendUtil.getScreenWidthPixels(context);
        // Three buttons share the width left after 62dp is taken off the screen width. For
        // example, if dpToPx(62) gives 186 on a 1080 px screen, each button is (1080 - 186) / 3 =
        // 298 px wide.
        this.buttonWidth = (this.screenWidth - RecommendUtil.dpToPx(62.0F, context)) / 3;
        this.horizontalMargin = RecommendUtil.dpToPx(8.0F, context);
        this.topMargin = RecommendUtil.dpToPx(3.0F, context);
        this.bottomMargin = RecommendUtil.dpToPx(8.0F, context);
        this.buttonHeight = RecommendUtil.dpToPx(45.0F, context);
        // The text size is also passed through dpToPx before it reaches setTextSize.
        this.textSize = RecommendUtil.dpToPx(14.0F, context);
    }

    // Lays out the event buttons in rows of three
    private void addEventButtons(LinearLayout container, JdMyButton[] buttons) {
        int count = 0;
        if (this.eventNames != null) {
            count = this.eventNames.length;
        }

        int rows;
        int remainder;
        // Seven names give two full rows of three, then a last row at rowIndex 2 with one button.
        // With fewer than three names, one row holds all of them. With none, an empty row is still
        // added.
        if (count >= 3) {
            rows = count / 3;

            for (int row = 0; row < rows; ++row) {
                LinearLayout rowLayout = this.createButtonRow(3, row, buttons, 3);
                container.addView(rowLayout);
            }

            if (count % 3 > 0) {
                remainder = count % 3;
                LinearLayout lastRow = this.createButtonRow(remainder, rows, buttons, 3);
                container.addView(lastRow);
            }
        } else {
            LinearLayout singleRow = this.createButtonRow(count, 0, buttons, 3);
            container.addView(singleRow);
        }
    }

    /**
     * Button slots are filled at index rowIndex * rowSize + column, so row 2, column 0 writes
     * eventButtons[6] and reads eventNames[6].
     */
    private LinearLayout createButtonRow(int buttonCount, int rowIndex, JdMyButton[] buttons, int rowSize) {
        LinearLayout rowLayout = new LinearLayout(this);

        for (int column = 0; column < buttonCount; ++column) {
            JdMyButton button = (JdMyButton) this.inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_event_filter_btn_layout"), null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.buttonWidth, this.buttonHeight);
            // Only the first row gets a top margin, and only buttons after the first column get a
            // left margin, so the rows line up flush on the left.
            if (rowIndex == 0) {
                if (column == 0) {
                    params.setMargins(0, this.topMargin, 0, this.bottomMargin);
                } else {
                    params.setMargins(this.horizontalMargin, this.topMargin, 0, this.bottomMargin);
                }
            } else if (column == 0) {
                params.setMargins(0, 0, 0, this.bottomMargin);
            } else {
                params.setMargins(this.horizontalMargin, 0, 0, this.bottomMargin);
            }

            button.setLayoutParams(params);
            buttons[rowIndex * rowSize + column] = button;
            String eventName = this.eventNames[rowIndex * rowSize + column];
            // Spaces are stripped only from the shown text. Selection checks and the names saved
            // on OK use the unstripped eventName.
            String buttonText = eventName.replace(" ", "");
            button.setBtnText(buttonText);
            button.setTextSize(this.textSize);
            button.setPaintColorArray(this.textColors);
            button.initBg(this.buttonBgIds);
            if (this.selectedEvents != null) {
                // An empty shared list sends every button through onAction instead of the per-name
                // check. A non-empty list presses only the buttons whose names it contains, and
                // then every button redraws its background. A null list leaves the buttons
                // unmarked.
                if (this.selectedEvents.size() == 0) {
                    button.onAction();
                } else {
                    if (this.selectedEvents.contains(eventName)) {
                        button.setOnClick(true);
                    }
                    button.switchBg();
                }
            }
            button.setOnClickListener(new EventFilterClickListener(this, button));
            rowLayout.addView(button);
        }

        return rowLayout;
    }

    /**
     * Stops at the first pressed button and sets hasSelection, then refreshes the OK button's look
     * from the flag.
     */
    final void refreshSelectionState() {
        JdMyButton[] buttons = this.eventButtons;

        for (JdMyButton button : buttons) {
            if (button.isOnClick()) {
                this.hasSelection = true;
                break;
            }
        }

        this.updateOkButton();
    }

    /**
     * Shows the OK button as enabled or disabled according to hasSelection; a click while it looks
     * disabled still reaches onClick, which shows a toast instead of closing.
     */
    private void updateOkButton() {
        if (this.hasSelection) {
            // The enabled look uses white text. The disabled look uses gray text on a
            // transparent background.
            this.okButton.setTextColor(Color.WHITE);
            this.okButton.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("recommend_dialog_ok_btn_selector"));
        } else {
            this.okButton.setTextColor(this.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
            this.okButton.setBackgroundResource(ResourceHelper.getInstance(context).getColorResId("transparent"));
        }

    }

    @Override
    public void onClick(View view) {
        try {
			if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("jc_event_selected_all")) {
				this.selectedTab = 0;
				this.hasSelection = true;
				JdMyButton[] buttons = this.eventButtons;
				// Each of the three tab branches sets selectedTab for updateTabs, which runs after
				// the chain of branches.
				int length = buttons.length;

				for (int index = 0; index < length; ++index) {
					JdMyButton button = buttons[index];
					button.setOnClick(true);
					button.switchBg();
				}

				this.updateOkButton();
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("jc_event_league")) {
				this.selectedTab = 1;
				// The flag is cleared first; setButtonSelected raises it again if any button
				// passes the test.
				this.hasSelection = false;
				JdMyButton[] buttons = this.eventButtons;
				int length = buttons.length;

				for (int index = 0; index < length; ++index) {
					JdMyButton button = buttons[index];
					boolean selected;
					// The marker test depends on lotNo: the special code uses hasSingleSplitMarker
					// on the stripped button text, and any other code uses hasSplitMarker.
					if (RecommendUtil
							.isSpecialStatusCode(this.lotNo)) {
						selected = RecommendUtil.hasSingleSplitMarker(button
								.getBtnText());
					} else {
						selected = RecommendUtil.hasSplitMarker(button
								.getBtnText());
					}

					this.setButtonSelected(button, selected);
				}

				this.updateOkButton();
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("jc_event_selected_cancel")) {
				this.selectedTab = 2;
				// Inverts each button. hasSelection ends up true only if at least one button is
				// pressed after the swap.
				this.hasSelection = false;
				JdMyButton[] buttons = this.eventButtons;
				int length = buttons.length;

				for (int index = 0; index < length; ++index) {
					JdMyButton button = buttons[index];
					this.setButtonSelected(button, !button.isOnClick());
				}

				this.updateOkButton();
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("buy_jc_event_filter_ok")) {
				try {
					// If there is a selection but no buttons exist, the list is left unchanged and
					// no result is set, but the sort mode is still saved and the screen closes.
					if (this.selectedEvents != null && this.hasSelection && this.eventButtons.length > 0) {
						// The shared list is rebuilt in button order from the pressed buttons, only
						// when a selection is recorded and there are buttons.
						this.selectedEvents.clear();

						for (int index = 0; index < this.eventButtons.length; ++index) {
							if (this.eventButtons[index].isOnClick()) {
								this.selectedEvents.add(this.eventNames[index]);
							}
						}
						// A result is set only when something was chosen, and
						// the caller gets the active tab back as selectedEventIndex.
						if (this.selectedEvents.size() > 0) {
							Intent resultIntent = new Intent();
							resultIntent.putExtra("selectedEventIndex",
									this.selectedTab);
							setResult(RESULT_OK, resultIntent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The sort choice is saved only on a confirmed OK. Cancel and the back key close
				// without writing it.
				if (this.hasSelection) {
					saveSortOption();
					finish();
				} else {
					ToastUtil.showMessage(this, ResourceHelper.getInstance(
							context).getStringResId(
							"recommend_jc_event_filter"));
				}
			} else if (view.getId() == ResourceHelper.getInstance(context)
					.getIdResId("cancelButton")) {
				finish();
			}

            // Runs after every branch, including after finish has been called. Any exception
            // thrown in onClick, such as a layout-params cast failing, is printed and the click is
            // otherwise dropped.
            this.updateTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab i is paired with tabTexts[i] and tabLines[i] in the order set by bindListeners. The
     * selected tab gets a 2dp orange4 underline and text_orange text; the other tabs get a 1dp
     * qiu_gray line and the normal color.
     */
    private void updateTabs() {
        for(int index = 0; index < this.tabTexts.length; ++index) {
            if (index == this.selectedTab) {
                // Assumes each underline sits in a RelativeLayout. The cast is not caught when
                // this runs from onCreate through bindListeners.
                RelativeLayout.LayoutParams selectedParams = (RelativeLayout.LayoutParams)this.tabLines[index].getLayoutParams();
                selectedParams.height = RecommendUtil.dpToPx(2.0F, this.context);
                this.tabLines[index].setLayoutParams(selectedParams);
                this.tabLines[index].setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("orange4"));
                this.tabTexts[index].setTextColor(this.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("text_orange")));
            } else {
                RelativeLayout.LayoutParams normalParams = (RelativeLayout.LayoutParams)this.tabLines[index].getLayoutParams();
                normalParams.height = RecommendUtil.dpToPx(1.0F, this.context);
                this.tabLines[index].setLayoutParams(normalParams);
                this.tabLines[index].setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("qiu_gray"));
                this.tabTexts[index].setTextColor(this.normalTextColor);
            }
        }

    }

    /**
     * Sets hasSelection only when pressing a button, never when releasing one, so callers clear
     * the flag before looping.
     */
    private void setButtonSelected(JdMyButton button, boolean selected) {
        if (selected) {
            button.setOnClick(true);
            this.hasSelection = true;
        } else {
            button.setOnClick(false);
        }

        button.switchBg();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this screen back out of the ActivityStack it joined at the end of onCreate.
        this.eventManager.removeActivity(this);
    }

    private void initSortOption() {
        try {
            // The listener is attached before the saved choice is restored, so the checked-state
            // change made just below goes through it.
            this.sortRadioGroup.setOnCheckedChangeListener(new SortRadioListener(this));
            String defaultSort = "jczqdef";
            this.sortMode = this.playCache.getString3("lottery_play_cache", "jczqsort", defaultSort);
            // Any stored value other than "jczqhot", including the fallback "jczqdef", checks the
            // default sort button.
            if ("jczqhot".equals(this.sortMode)) {
                this.hotSortButton.setChecked(true);
            } else {
                this.defaultSortButton.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveSortOption() {
        try {
            // Writes whatever sortMode holds when OK is pressed; the value is read back by
            // initSortOption the next time this screen opens.
            this.playCache.putString("lottery_play_cache", "jczqsort", this.sortMode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
