/*
 * A footer for the odds list that inflates a fixed layout into itself; setData ignores the data it
 * is given.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;

import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewFooter;
import com.briderel.model.analysis.OuPeiData;

public class AnalysisOuPeiFooter extends BaseRecyclerViewFooter<OuPeiData> {

    public AnalysisOuPeiFooter(Context context) {
        super(context);
    }

    public static AnalysisOuPeiFooter inflater(Context context) {
        return new AnalysisOuPeiFooter(context);
    }

    @Override
    protected void inflater() {
        // With attachToRoot true, inflate returns the root, so itemView is this footer with the
        // layout's views as its children.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ou_pei_footer, this, true);
    }

    @Override
    public void setData(OuPeiData data) {

    }
}
