/*
 * A compound Android view that inflates a basketball odds panel into itself, then fills its text
 * views, two trend arrows and a pie chart from a JdLqPanelBean. Each of the three constructors
 * stores the context and then runs initView, which resolves the layout and every child id by name
 * through ResourceHelper. setValue must come after that; it picks one of three odds kinds by its
 * type string ("ouOdds", "rfOdds" or "dxOdds") and writes opening odds, current odds, percentages,
 * arrows and pie progress for that kind. quFen is the shared helper that turns a flag string into
 * an arrow background. Any exception in setValue is caught, and the pie is reset to its 50 default
 * for that type.
 */
package com.velrevel.componet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ResourceHelper;
import com.velrevel.model.JdLqPanelBean;

/**
 * Because the panel is inflated with this view as root, the inflated children hang directly under
 * this LinearLayout.
 */
public class JdLqAnalysisPanelLayout extends LinearLayout {
    /**
     * Kept so that initView and quFen can resolve resource ids by name after construction.
     */
    private Context context;
    private LayoutInflater layoutInfalter;
    private View view;
    /**
     * Panel title, which setValue rewrites for each odds kind.
     */
    private TextView tv;
    /**
     * 主队初赔
     */
    private TextView homeCOdds;
    /**
     * 客队初赔
     */
    private TextView guestCOdds;
    /**
     * 主队即时
     */
    private TextView homeJOdds;
    /**
     * 客队即时
     */
    private TextView guestJOdds;
    /**
     * 主队，客队百分数
     */
    private TextView homePerName, guestPerName;

    /**
     * 主队、客队赔率趋势箭头
     */
    private ImageView homeJOddsImg, guestJOddsImg;

    /**
     * 盘路分析的圆饼图
     */
    private JdCustomAnalysisPic cyclePer;
    /**
     * 盘路分析里面的主队、客队文字
     */
    private TextView panelHome, panleGuest;

    public JdLqAnalysisPanelLayout(Context context) {
        super(context);
        // The field must be set before initView, because initView reads it to build the inflater
        // and to look up every resource.
        this.context = context;
        initView();
    }

    public JdLqAnalysisPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public JdLqAnalysisPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflation comes first so the findViewById lookups below have children to search. An id that
     * is not in the layout gives a null field, and the first setText on it inside setValue throws,
     * which that method's catch handles.
     */
    private void initView() {
        layoutInfalter = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // view is this layout itself.
        view = layoutInfalter.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_panel_detail"), this);
        tv = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("oddsName"));
        cyclePer = (JdCustomAnalysisPic) view.findViewById(ResourceHelper.getInstance(context).getIdResId("oddsPerCycle"));
        guestPerName = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("guestPerName"));
        homePerName = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("homePerName"));
        guestCOdds = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("guestCOdds"));
        homeCOdds = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("homeCOdds"));
        guestJOdds = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("guestJOdds"));
        homeJOdds = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("homeJOdds"));
        guestJOddsImg = (ImageView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("guestJOddsImg"));
        homeJOddsImg = (ImageView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("homeJOddsImg"));
        panelHome = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("panelHome"));
        panleGuest = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("panleGuest"));
        
    }

    /**
     * A null bean makes the first getter throw, and the catch then only resets the pie. A type
     * matching none of the three strings changes nothing. In every branch TextUtils.isEmpty treats
     * null and "" alike and shows "--" instead.
     */
    public void setValue(String type, JdLqPanelBean bean) {
        try {
            // panelHome and panleGuest are written only in the dxOdds branch, so this branch
            // leaves whatever captions those views already hold.
            if ("ouOdds".equals(type)) {
                if (TextUtils.isEmpty(bean.getOddsStartHo())) {
                    // For example, getOddsStartHo "1.85" shows "初赔:1.85", while null or "" shows
                    // "初赔:--".
                    homeCOdds.setText("初赔:--");
                } else {
                    String oddsStartHo = bean.getOddsStartHo();
                    homeCOdds.setText("初赔:" + oddsStartHo);
                }
                if (TextUtils.isEmpty(bean.getOddsStartAo())) {
                    guestCOdds.setText("初赔:--");
                } else {
                    String oddsStartAo = bean.getOddsStartAo();
                    guestCOdds.setText("初赔:" + oddsStartAo);
                }
                if (TextUtils.isEmpty(bean.getOddsNowHo())) {
                    homeJOdds.setText("即赔:--");
                } else {
                    String oddsNowHo = bean.getOddsNowHo();
                    homeJOdds.setText("即赔:" + oddsNowHo);
                }
                if (TextUtils.isEmpty(bean.getOddsNowAo())) {
                    guestJOdds.setText("即赔:--");
                } else {
                    String oddsNowAo = bean.getOddsNowAo();
                    guestJOdds.setText("即赔:" + oddsNowAo);
                }
                if (TextUtils.isEmpty(bean.getOddsHoPre())) {
                    homePerName.setText("--");
                } else {
                    // The percentage text is shown as given, so "62.8" reads "62.8%" even though
                    // the pie below receives 62.
                    homePerName.setText(bean.getOddsHoPre() + "%");
                }
                if (TextUtils.isEmpty(bean.getOddsAoPre())) {
                    guestPerName.setText("--");
                } else {
                    guestPerName.setText(bean.getOddsAoPre() + "%");
                }
                tv.setText("欧赔盘路");
                // The guest arrow follows the Ao flag and the home arrow follows the Ho flag, as
                // quFen maps them.
                quFen(bean.getOddsAoFlag(), guestJOddsImg);
                quFen(bean.getOddsHoFlag(), homeJOddsImg);
                // The pie falls back to 50 only when all six odds and percentage fields are empty.
                // The flags play no part in this test.
                if (TextUtils.isEmpty(bean.getOddsNowHo()) && TextUtils.isEmpty(bean.getOddsNowAo()) && TextUtils.isEmpty(bean.getOddsStartHo())
                        && TextUtils.isEmpty(bean.getOddsStartAo()) && TextUtils.isEmpty(bean.getOddsHoPre()) && TextUtils.isEmpty(bean.getOddsAoPre())) {
                    cyclePer.setProgress(50, "胜负");
                } else {
                    // Reached when at least one of the six fields is non-empty; an empty
                    // getOddsHoPre() gives the pie 50. The cast truncates, e.g. "62.8" becomes 62.
                    cyclePer.setProgress(TextUtils.isEmpty(bean.getOddsHoPre()) ? 50 : (int) Double.parseDouble(bean.getOddsHoPre()), "胜负");
                }
            } else if ("rfOdds".equals(type)) {
                // Same field handling as ouOdds, using the rf getters; the percentages are written
                // after the arrows here, which changes nothing since they touch different views.
                if (TextUtils.isEmpty(bean.getRfStartHo())) {
                    homeCOdds.setText("初赔:--");
                } else {
                    String rfStartHo = bean.getRfStartHo();
                    homeCOdds.setText("初赔:" + rfStartHo);
                }
                if (TextUtils.isEmpty(bean.getRfNowHo())) {
                    homeJOdds.setText("即赔:--");
                } else {
                    String rfNowHo = bean.getRfNowHo();
                    homeJOdds.setText("即赔:" + rfNowHo);
                }
                if (TextUtils.isEmpty(bean.getRfStartAo())) {
                    guestCOdds.setText("初赔:--");
                } else {
                    String rfStartAo = bean.getRfStartAo();
                    guestCOdds.setText("初赔:" + rfStartAo);
                }
                if (TextUtils.isEmpty(bean.getRfNowAo())) {
                    guestJOdds.setText("即赔:--");
                } else {
                    String rfNowAo = bean.getRfNowAo();
                    guestJOdds.setText("即赔:" + rfNowAo);
                }
                // These calls run only when the flag is empty, where quFen clears the arrow; the
                // unconditional calls after the title are the ones that set the arrows.
                if (TextUtils.isEmpty(bean.getRfAoFlag())) {
                    quFen(bean.getRfAoFlag(), guestJOddsImg);
                }
                if (TextUtils.isEmpty(bean.getRfHoFlag())) {
                    quFen(bean.getRfHoFlag(), homeJOddsImg);
                }
                tv.setText("让分盘路");
                quFen(bean.getRfAoFlag(), guestJOddsImg);
                quFen(bean.getRfHoFlag(), homeJOddsImg);
                if (TextUtils.isEmpty(bean.getRfHoPre())) {
                    homePerName.setText("--");
                } else {
                    homePerName.setText(bean.getRfHoPre() + "%");
                }
                if (TextUtils.isEmpty(bean.getRfAoPre())) {
                    guestPerName.setText("--");
                } else {
                    guestPerName.setText(bean.getRfAoPre() + "%");
                }
                if (TextUtils.isEmpty(bean.getRfStartHo()) && TextUtils.isEmpty(bean.getRfNowHo()) && TextUtils.isEmpty(bean.getRfStartAo())
                        && TextUtils.isEmpty(bean.getRfNowAo()) && TextUtils.isEmpty(bean.getRfHoPre()) && TextUtils.isEmpty(bean.getRfAoPre())) {
                    // The rf and dx branches use the setProgress overload with two captions, one
                    // for current and one for opening values, while ouOdds passes a single
                    // caption.
                    cyclePer.setProgress(50, "即:主--", "初:主--");
                } else {
                    // Same rule as the ouOdds branch: a blank getRfHoPre() gives the pie 50, and
                    // the pie text comes from getRfNow() and getRfStart(), not from the odds shown
                    // in the text views.
                    cyclePer.setProgress(TextUtils.isEmpty(bean.getRfHoPre()) ? 50 : (int) Double.parseDouble(bean.getRfHoPre()), "即:主" + bean.getRfNow(), "初:主" + bean.getRfStart());
                }
            } else if ("dxOdds".equals(type)) {
                // For totals the home-side views hold the "small" (Uo) values and the guest-side
                // views hold the "big" (Oo) values, matching the 小/大 captions set in this
                // branch.
                if (TextUtils.isEmpty(bean.getDxStartUo())) {
                    homeCOdds.setText("初赔:--");
                } else {
                    String dxStartUo = bean.getDxStartUo();
                    homeCOdds.setText("初赔:" + dxStartUo);
                }
                if (TextUtils.isEmpty(bean.getDxNowUo())) {
                    homeJOdds.setText("即赔:--");
                } else {
                    String dxNowUo = bean.getDxNowUo();
                    homeJOdds.setText("即赔:" + dxNowUo);
                }
                if (TextUtils.isEmpty(bean.getDxStartOo())) {
                    guestCOdds.setText("初赔:--");
                } else {
                    String dxStartOo = bean.getDxStartOo();
                    guestCOdds.setText("初赔:" + dxStartOo);
                }
                if (TextUtils.isEmpty(bean.getDxNowOo())) {
                    guestJOdds.setText("即赔:--");
                } else {
                    String dxNowOo = bean.getDxNowOo();
                    guestJOdds.setText("即赔:" + dxNowOo);
                }
                tv.setText("大小分盘路");
                // These captions replace the side labels for the totals view.
                panelHome.setText("小");
                panleGuest.setText("大");
                if (TextUtils.isEmpty(bean.getDxOoPre())) {
                    guestPerName.setText("--");
                } else {
                    guestPerName.setText(bean.getDxOoPre() + "%");
                }
                // The arrows follow the same pairing: the Oo flag drives the guest arrow and the
                // Uo flag drives the home arrow.
                quFen(bean.getDxOoFlag(), guestJOddsImg);
                quFen(bean.getDxUoFlag(), homeJOddsImg);
                if (TextUtils.isEmpty(bean.getDxUoPre())) {
                    homePerName.setText("--");
                } else {
                    homePerName.setText(bean.getDxUoPre() + "%");
                }
                // The default pie is used only when all six dx fields are empty, matching the rule
                // in the other branches.
                if (TextUtils.isEmpty(bean.getDxStartUo()) && TextUtils.isEmpty(bean.getDxNowUo()) && TextUtils.isEmpty(bean.getDxStartOo())
                        && TextUtils.isEmpty(bean.getDxNowOo()) && TextUtils.isEmpty(bean.getDxOoPre()) && TextUtils.isEmpty(bean.getDxUoPre())) {
                    cyclePer.setProgress(50, "即:--", "初:--");
                } else {
                    // The pie follows the small-side percentage; for example getDxUoPre "45.5"
                    // gives 45, and a blank value gives 50.
                    cyclePer.setProgress(TextUtils.isEmpty(bean.getDxUoPre()) ? 50 : (int) Double.parseDouble(bean.getDxUoPre()), "即:" + bean.getDxNow(), "初:" + bean.getDxStart());
                }
            }
        } catch (Exception e) {
            // Typical causes are a null bean or a percentage string that Double.parseDouble
            // rejects, such as "abc". Text views written before the failure keep their new values;
            // only the pie is reset.
            e.printStackTrace();
            // Each reset uses the same value and captions as that type's all-empty case, so a
            // failed parse looks like missing data.
            if ("ouOdds".equals(type)) {
                cyclePer.setProgress(50, "胜负");
            } else if ("rfOdds".equals(type)) {
                cyclePer.setProgress(50, "即:主--", "初:主--");
            } else if ("dxOdds".equals(type)) {
                cyclePer.setProgress(50, "即:--", "初:--");
            }
        }
    }

    /**
     * Sets a trend arrow from a string flag: "0" gives the down arrow and "2" the up arrow. Any
     * other value, including null, clears the image's background.
     */
    private void quFen(String flag, ImageView view) {
        // Calling equals on the literal lets a null flag fall through to the else branch without
        // throwing.
        if ("0".equals(flag)) {
            view.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
        } else if ("2".equals(flag)) {
            view.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
        } else {
            // Resource id 0 removes the background, so no arrow is shown.
            view.setBackgroundResource(0);
        }
    }
}
