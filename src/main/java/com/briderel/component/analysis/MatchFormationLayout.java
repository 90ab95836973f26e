/*
 * Inflates a layout holding a home and a guest formation view and fills both from one formation
 * bean. Each side is handled on its own: a flag of "0" puts that view in its default state, and
 * any other value passes that side's formation data to it.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.briderel.model.analysis.FormationBean;
import com.velrevel.R;

/**
 * 足球赛事阵型布局
 */
public class MatchFormationLayout extends LinearLayout {

    private Context mContext;
    private AnalysisMatchFormationView homeFormationView;
    private AnalysisMatchFormationView guestFormationView;

    public MatchFormationLayout(Context context) {
        this(context, null);
    }

    public MatchFormationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchFormationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_match_formation, this);

        homeFormationView = (AnalysisMatchFormationView) findViewById(com.nibbana.classroom.R.id.homeFormation);
        guestFormationView = (AnalysisMatchFormationView) findViewById(com.nibbana.classroom.R.id.guestFormation);
    }

    public void setData(FormationBean dataDtoBean) {
        // Because the comparison starts from the literal, a null flag counts as not "0" and takes
        // the data branch; a null bean would throw.
        if ("0".equals(dataDtoBean.gethFormationFlag())) {
            homeFormationView.setDefaultView();
        } else {
            homeFormationView.setFormationData(dataDtoBean.getHomeFormation());
        }

        if ("0".equals(dataDtoBean.getvFormationFlag())) {
            guestFormationView.setDefaultView();
        } else {
            guestFormationView.setFormationData(dataDtoBean.getVisitFormation());
        }
    }
}
