/*
 * Score-market odds cell. It inflates its own layout into the base cell and wires the odds, marker
 * and score views. On initData it shows a score and its odds only when lotNo is "3026".
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

/**
 * 即使竞猜-比分
 */
public class InstantQuessBfOddsLayout extends InstantQuessBaseOddsLayout {

    public InstantQuessBfOddsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.instant_quess_bf_odds_layout, this);
        playOddsView = (ShapeTextView)findViewById(R.id.playOddsView);
        playLiftFlagView = (ImageView)findViewById(R.id.playLiftFlagView);
        scoreTextView = (TextView)findViewById(R.id.scoreTextView);
        this.mContext = context;

    }


    /**
     * Base copying runs first so lotNo is available for the check; exceptions from either step are
     * logged and swallowed.
     */
    @Override
    public void initData(InstantQuessBean instantQuessBean, OddsBean oddsBean, OddsTransmitBean oddsTransmitBean) {

        try {

            super.initData(instantQuessBean,oddsBean,oddsTransmitBean);
            // 仅彩种 3026 显示比分数据
            if("3026".equals(lotNo)){
                setBfData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当比分盘口为null的时候，所有view都不显示
     */
    private void setBfData(){
        // A non-null bean shows the score and stores and displays its odds, with the dash
        // placeholder for empty values. It then passes the bean's up/down flag to setPlayLiftFlag,
        // which also restyles the views and resets the background.
        if(oddsBean != null){
            scoreTextView.setVisibility(View.VISIBLE);
            playOddsView.setVisibility(View.VISIBLE);
            scoreTextView.setText(oddsBean.getScore());
            this.odds = this.oddsBean.getOdds();
            playOddsView.setText(checkString(odds));
            setPlayLiftFlag(this.oddsBean.getUd());

        }else{
            scoreTextView.setVisibility(View.GONE);
            playOddsView.setVisibility(View.GONE);
            playLiftFlagView.setVisibility(View.GONE);
        }


    }
}
