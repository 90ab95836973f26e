/*
 * Selectable odds cell made of three text views: an optional let-ball label, a name and the odds.
 * Callers fill it with setOddsItemData and showLetBall, colour it with setTextColor, and toggle
 * selection with setChecked. setChecked swaps between two background resources given through
 * setBgArray.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class MarketingAgainstItemLayout extends LinearLayout {
    private TextView letBallNumber, oddsTextView, let_win_tv;
    private int position;
    private String odds;
    private boolean isChecked = false;
    private Context mContext;
    /**
     * Index 0 is the unchecked background and index 1 the checked one.
     */
    private int bgArray[];

    public MarketingAgainstItemLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MarketingAgainstItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.marketing_agaist_item, this);
        letBallNumber = (TextView) view.findViewById(R.id.let_ball_number);
        oddsTextView = (TextView) view.findViewById(R.id.oddsTextView);
        let_win_tv = (TextView) view.findViewById(R.id.let_win_tv);
    }

    /**
     * Stored only for callers to read back through getPosition; the view itself does not use it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void showLetBall(boolean isShow, String name) {
        if (isShow) {
            letBallNumber.setVisibility(VISIBLE);
            letBallNumber.setText(name);
        } else {
            letBallNumber.setVisibility(GONE);
        }
    }

    public void setTextColor(int letBallColor, int nameColor, int oddsColor) {
        letBallNumber.setTextColor(letBallColor);
        let_win_tv.setTextColor(nameColor);
        oddsTextView.setTextColor(oddsColor);
    }

    /**
     * The raw odds string is kept for getOdds, while null or empty odds display as empty text. So
     * a null oddsStr shows blank, but getOdds returns null.
     */
    public void setOddsItemData(String letBallStr, String oddsStr, String nameStr) {
        this.odds = oddsStr;
        let_win_tv.setText(nameStr);
        oddsTextView.setText(TextUtils.isEmpty(oddsStr) ? "" : oddsStr);
    }

    /**
     * setBgArray must have supplied at least two entries first, since both branches index into
     * bgArray.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        if (isChecked) {
            setBackgroundResource(bgArray[1]);
        } else {
            setBackgroundResource(bgArray[0]);
        }
        invalidate();
    }

    public void setBgArray(int bgArray[]) {
        this.bgArray = bgArray;
    }

    public String getOdds() {
        return odds;
    }
}
