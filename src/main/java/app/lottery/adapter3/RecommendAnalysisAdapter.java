/*
 * Builds the child rows of a four-group expandable list from one analysis data object. The
 * constructor copies schedule lists and count strings out of it in loadData; getChildrenCount and
 * getChildView then switch on the group position: 0 recommendation, 1 head-to-head, 2 recent
 * results, 3 upcoming matches. Groups 2 and 3 show the home team's list followed by the guest
 * team's list in one child range, with a header on the first row of each list. Each builder
 * inflates a fresh row by layout name through ResourceHelper. Text is colored either by a resource
 * color or by HTML font tags parsed with Html.fromHtml.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.model.JdJCAnalysisDataBean;
import com.velrevel.model.JdJCAnalysisItemBean;
import com.velrevel.model.JdRecommendBean;

import java.util.List;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

/**
 * 分析页的可展开列表：心水推荐、历史交锋、近期战绩、未来比赛
 */
public class RecommendAnalysisAdapter extends ExpandableDataAdapter
{
    /**
     * The two pre lists feed group 2, the two after lists feed group 3, and preClashSchedules
     * feeds group 1. All of them stay null when the data object is null.
     */
    private List<JdJCAnalysisItemBean> homePreSchedules;
    private List<JdJCAnalysisItemBean> guestPreSchedules;
    private List<JdJCAnalysisItemBean> homeAfterSchedules;
    private List<JdJCAnalysisItemBean> guestAfterSchedules;
    private List<JdJCAnalysisItemBean> preClashSchedules;
    /**
     * The match being analysed. Its home and guest team names are copied into homeTeam and
     * guestTeam for the header rows and getTeamColor.
     */
    private com.velrevel.model.JdJCAnalysisItemBean schedule;
    /**
     * Assigned to the inherited titles field in the constructor. Their order matches the group
     * positions used by getChildView and getChildrenCount.
     */
    private final String [] tabTitles = {"心水推荐","历史交锋","近期战绩","未来比赛"};
    private JdRecommendBean recommend;

    /**
     * Count strings exactly as the data object gives them. They start empty, so with null data the
     * headers show bare labels and winRate returns "" because every count parses as 0.
     */
    private String guestPreWinCount = "";
    private String guestPreLoseCount = "";
    private String homePreWinCount = "";
    private String homePreLoseCount = "";

    private String homePreStandoffCount = "";
    private String guestPreStandoffCount = "";

    /**
     * Set in loadData to the sum of the team's win, draw and loss counts as a string. For example,
     * 3, 1 and 2 give "6".
     */
    private String guestPreSummary = "";
    private String homePreSummary = "";

    private String homeTeam = "";
    private String guestTeam = "";

    /**
     * Head-to-head counts seen from the home team's side. They appear in the header of group 1's
     * first row.
     */
    private String homePreClashWinCount = "";
    private String homePreClashStandoffCount = "";
    private String homePreClashLoseCount = "";

    /**
     * A type string passed to setColoredText that equals redHighlight is drawn red, and one that
     * equals blueHighlight is drawn blue; see getHighlightColor.
     */
    private String redHighlight;
    private String blueHighlight;

    public RecommendAnalysisAdapter(Context context, JdJCAnalysisDataBean data, String redHighlight, String blueHighlight){
        super(context, data);
        titles = tabTitles;
        this.redHighlight = redHighlight;
        this.blueHighlight = blueHighlight;
        // loadData reads the inherited data field, so it has to run after the super call. This is
        // the only place the list and count fields are assigned.
        loadData();
    }

    private void loadData(){
        // With null data every list stays null and every count string stays empty.
        if(data != null){
            schedule = data.getSchedule();
            recommend = data.getRecommend();
            homePreSchedules = data.getHomePreSchedules();
            guestPreSchedules = data.getGuestPreSchedules();
            homeAfterSchedules = data.getHomeAfterSchedules();
            guestAfterSchedules = data.getGuestAfterSchedules();
            preClashSchedules = data.getPreClashSchedules();
            // This is the same object as schedule. When it is null, homeTeam and guestTeam keep
            // "", so getTeamColor can only return its default color.
            JdJCAnalysisItemBean bean = data.getSchedule();
            if( bean != null ){
                homeTeam = bean.getHomeTeam();
                guestTeam = bean.getGuestTeam();
            }
            guestPreWinCount = data.getGuestPreWinCount();
            guestPreLoseCount = data.getGuestPreLoseCount();
            guestPreStandoffCount = data.getGuestPreStandoffCount();

            homePreWinCount = data.getHomePreWinCount();
            homePreLoseCount = data.getHomePreLoseCount();
            homePreStandoffCount = data.getHomePreStandoffCount();

            homePreClashWinCount = data.getHomePreClashWinCount();
            homePreClashStandoffCount = data.getHomePreClashStandoffCount();
            homePreClashLoseCount = data.getHomePreClashLoseCount();

            // Sums each team's three counts. For example, guest counts "3", "1" and "2" give
            // guestPreSummary "6". A failure is only printed, so the constructor still completes
            // and the summary keeps its earlier value.
            try {
                int guestPreWinCountI = parseIntOrZero(guestPreWinCount);
                int guestPreStandoffCountI = parseIntOrZero(guestPreStandoffCount);
                int guestPreLoseCountI = parseIntOrZero( guestPreLoseCount);
                int guestPreSummaryI = guestPreWinCountI + guestPreStandoffCountI + guestPreLoseCountI;
                guestPreSummary = guestPreSummaryI+"";

                int homePreWinCountI = parseIntOrZero( homePreWinCount );
                int homePreStandoffCountI = parseIntOrZero( homePreStandoffCount );
                int homePreLoseCountI = parseIntOrZero( homePreLoseCount );
                int homePreSummaryI = homePreWinCountI + homePreStandoffCountI + homePreLoseCountI;
                homePreSummary = homePreSummaryI+"";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * {@inheritDoc}
     * @param groupPosition The group position number.
     * @param childPosition The child position number.
     * @param isLastChild Is this the last child element in the group?
     * @param convertView Null or a view to convert.
     * @param parent The view parent.
     * @return A View holding the data for this child and group combination.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        // Every builder inflates a new view and ignores convertView. If a builder throws, an
        // empty view is returned.
        convertView = new View(context);
        // A group position outside 0 to 3 matches no case, and the blank View is returned.
        switch (groupPosition) {
            case 0:
                try {
                    convertView = buildRecommendView(groupPosition, childPosition, convertView, isLastChild );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    convertView = buildPreClashView(groupPosition, childPosition, convertView, isLastChild );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    convertView = buildPreScheduleView(groupPosition, childPosition, convertView, isLastChild );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    convertView = buildAfterScheduleView(groupPosition, childPosition, convertView, isLastChild );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return convertView;
    }

    /**
     * Looks up the view by id, sets the plain text, and colors it through getHighlightColor. If no
     * view has that id, nothing is set and null is returned. Callers pass "" as the type to get
     * the gray default.
     */
    private TextView setColoredText(View view, int id ,String text, String type  ){
        TextView tv = (TextView) view.findViewById( id );
        if( tv != null ){
            tv.setText( text );
            int colorResId = getHighlightColor( type );
            tv.setTextColor( context.getResources().getColor( colorResId ) );
        }
        return tv;
    }

    /**
     * Turns a W/D/L string into colored labels with formatResultsHtml and shows the parsed HTML.
     * Null text produces an empty string, so the view is cleared.
     */
    private TextView setHtmlText(View view, int id , String text  ){
        TextView tv = (TextView) view.findViewById( id );
        String htmlText = formatResultsHtml(text );
        Spanned spanned = Html.fromHtml(htmlText);
        tv.setText( spanned);
        return tv;
    }

    /**
     * Picks among three color resources. Red is tested first, so when both highlight strings are
     * equal, a matching type comes out red. A null or empty type always gets gray2.
     */
    private  int getHighlightColor( String type ){
        int colorResId = ResourceHelper.getInstance(context).getColorResId("gray2");

        if( type != null && !"".equals( type ) ) {
            if (type.equals(redHighlight)) {
                colorResId = ResourceHelper.getInstance(context).getColorResId("common_item_text_red_color");
            } else if (type.equals(blueHighlight)) {
                colorResId = ResourceHelper.getInstance(context).getColorResId("blue_lan1");
            }
        }

        return colorResId;
    }

    /**
     * Follows the same pattern as getHighlightColor, but compares a team id against the homeTeam
     * and guestTeam names stored by loadData, with jc_xi_data_text as the fallback.
     */
    private int getTeamColor( String teamId ){
        int colorResId = ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text");
        if( teamId != null && !"".equals(teamId) ){
            if( teamId.equals(homeTeam)){
                colorResId = ResourceHelper.getInstance(context).getColorResId("jczq_explain_hometeam_color");
            }else if( teamId.equals(guestTeam)){
                colorResId = ResourceHelper.getInstance(context).getColorResId("jczq_explain_guestteam_color");
            }
        }

        return colorResId;
    }

    /**
     * Group 0 has exactly one child, and this method builds it from the recommendation and the
     * schedule bean.
     */
    private View buildRecommendView(int groupPosition, int childPosition, View convertView, boolean isLastChild  ){
        View view = inflater.inflate( ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_analysis_recommended"), null );
        JdRecommendBean recommend = this.recommend;
        JdJCAnalysisItemBean bean = this.schedule;
        LinearLayout analysisView = (LinearLayout) view.findViewById( ResourceHelper.getInstance(context).getIdResId("layout_analysisView") );
        TextView textTishi = (TextView) view.findViewById( ResourceHelper.getInstance(context).getIdResId("text_Tishi") );
        // Without a recommendation or a confidence value, the hint text is shown and the analysis
        // layout is hidden. The method returns before any bean field is read.
        if(  recommend == null || recommend.getConfidence() == null ){
            textTishi.setVisibility( View.VISIBLE );
            analysisView.setVisibility( View.GONE );
            return view ;
        }


        // Ids of the five star image views, indexed from 0. The star loop below uses the rounded
        // confidence as the count of slots it touches.
        int [] startResId = {ResourceHelper.getInstance(context).getIdResId("star_1") , ResourceHelper.getInstance(context).getIdResId("star_2"), ResourceHelper.getInstance(context).getIdResId("star_3"), ResourceHelper.getInstance(context).getIdResId("star_4"), ResourceHelper.getInstance(context).getIdResId("star_5")};
        TextView leagueName = (TextView) view.findViewById( ResourceHelper.getInstance(context).getIdResId("leagueName") );
        // This reads the schedule bean without a null check. A failure here is caught in
        // getChildView, which then returns a blank view.
        leagueName.setText( bean.getLeagueName() );

        setColoredText( view, ResourceHelper.getInstance(context).getIdResId("textHomeTeamName"), recommend.getHome(), "");

        setHtmlText( view , ResourceHelper.getInstance(context).getIdResId("text_homeTeamTrend"), recommend.getHomeRecent() );

        setHtmlText( view , ResourceHelper.getInstance(context).getIdResId("text_homeTeamPanTrend"), recommend.getHomePanLv() );

        setColoredText( view, ResourceHelper.getInstance(context).getIdResId("textGuestTeamName"), recommend.getGuest(), "" );

        //guestTeamTrend
        setHtmlText( view , ResourceHelper.getInstance(context).getIdResId("text_guestTeamTrend"), recommend.getGuestRecent() );

        setHtmlText( view , ResourceHelper.getInstance(context).getIdResId("text_guestTeamPanTrend"), recommend.getGuestPanLv() );
        //对战结果
        setColoredText( view, ResourceHelper.getInstance(context).getIdResId("text_againstResult"), recommend.getWarMark(), "" );

        //text_reviews
        setColoredText( view , ResourceHelper.getInstance(context).getIdResId("text_reviews"), recommend.getContent(), "" );

        //tuiJian
        String result = recommend.getResult();
        // Result codes 1, 2 and 3 become the home team, guest team and draw labels. Any other
        // value is shown as it is.
        if (result.equals("1")) {
            result = "主队";
        } else if (result.equals("2")) {
            result = "客队";
        } else if(result.equals("3")){
            result = "和局";
        }
        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("tuiJian"), result, "");

        // The confidence is rounded to a star count; startResId has five slots. "3.5" gives 4
        // stars, and because it was rounded up, the last of them gets the half-star image. "3"
        // gives three full stars.
        String confidence = recommend.getConfidence();
        if (confidence != null) {
            // Double.valueOf accepts strings such as "3.5". Math.round rounds halves up, so "3.5"
            // gives 4 and "2.4" gives 2.
            int starCount = (int)Math.round( Double.valueOf(confidence));
            for (int i = 0; i < starCount; i++) {
                ImageView star = (ImageView) view.findViewById(startResId[i]);
                star.setVisibility( View.VISIBLE );
                if (Double.valueOf(confidence) < starCount) {
                    ImageView starHalf = (ImageView) view.findViewById( startResId[starCount -1] );
                    starHalf.setImageResource( ResourceHelper.getInstance(context).getDrawableResId("star_half") );
                }
            }
        }
        return view ;
    }

    /**
     * Maps each character W, D and L to a win, draw or loss label wrapped in a font color by
     * RecommendUtil.wrapFontColor; every other character is dropped. For example, "WXL" gives a
     * colored win label followed by a colored loss label. Null input gives "".
     */
    private String formatResultsHtml(String resultsOfGame){
        String resultsHtml = "";
        if(resultsOfGame != null){
            for (int i = 0; i < resultsOfGame.length(); i++) {
                String result = String.valueOf(resultsOfGame.charAt(i));
                if ("W".equals(result)) {
                    resultsHtml += RecommendUtil.wrapFontColor("胜","#f2384b" );
                } else if ("D".equals(result)) {
                    resultsHtml += RecommendUtil.wrapFontColor("平","#3589d7" );
                } else if ("L".equals(result)) {
                    resultsHtml += RecommendUtil.wrapFontColor("负","#1ac139" );
                }
            }
        }
        return resultsHtml;
    }

    /**
     * Only the names "red", "blue" and "green" are recognised, each with the same hex value
     * formatResultsHtml uses for W, D and L. Any other name returns "", so the text disappears
     * instead of showing uncolored.
     */
    private String colorText( String text, String color  ){
        String colorText = "";
        if( "red".equals(color) ){
            colorText = RecommendUtil.wrapFontColor( text, "#f2384b" );
        }else if( "blue".equals( color ) ){
            colorText = RecommendUtil.wrapFontColor( text, "#3589d7" );
        }else if( "green".equals( color ) ){
            colorText = RecommendUtil.wrapFontColor( text, "#1ac139" );
        }
        return colorText;
    }

    /**
     * The child position runs over the home list and then the guest list. With 3 home matches and
     * 2 guest matches, positions 0 to 2 read the home list and positions 3 and 4 read the guest
     * list at offsets 0 and 1.
     */
    private View buildPreScheduleView(int groupPosition, int childPosition, View convertView, boolean isLastChild  ){
        View view = inflater.inflate( ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_preschedules_item"), null );
        View firstView = view.findViewById(  ResourceHelper.getInstance(context).getIdResId("firstView" ) );
        View lastView = view.findViewById( ResourceHelper.getInstance(context).getIdResId("lastView") );
        // firstView is hidden by default and shown only on the row at position 0, the first row of
        // the whole group.
        firstView.setVisibility( View.GONE );
        if( isLastChild ){
            lastView.setVisibility( View.VISIBLE );
        }else{
            lastView.setVisibility( View.GONE );
        }

        // A header row opens each team's block: position 0 for the home team and position
        // countItems(homePreSchedules) for the guest team. When the home list is empty, both
        // conditions fall on position 0, and the guest branch below handles it.
        if( childPosition == 0 || childPosition == countItems(homePreSchedules) ){
            //表头 (近期战绩
            View titleLayout = view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_title_layout"));
            titleLayout.setVisibility( View.VISIBLE );

            String infoText = null;

            // The home team's header is always at position 0, so firstView is shown. The info line
            // lists the team's wins, draws and losses in red, blue and green, followed by the win
            // rate.
            if( childPosition < countItems(homePreSchedules) ){
                setColoredText( view , ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam"), homeTeam, "");

                infoText = colorText(homePreWinCount + "胜  ", "red" ) +
                        colorText( homePreStandoffCount + "平  " , "blue" ) +
                        colorText( homePreLoseCount + "负  ", "green" ) +
                        colorText( " 胜率：" +  winRate( homePreWinCount, homePreStandoffCount, homePreLoseCount), "red" );
                firstView.setVisibility( View.VISIBLE );
            }else {

                setColoredText( view , ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam"), guestTeam, "");
                // The guest header sits at position 0 only when the home list is empty. Otherwise
                // it falls in the middle of the group, and all margins of its title layout are set
                // to zero.
                if( childPosition == 0 ){
                    firstView.setVisibility( View.VISIBLE );
                }else{
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleLayout.getLayoutParams();
                    layoutParams.setMargins(0,0,0,0 );
                    titleLayout.setLayoutParams(layoutParams);
                }

                infoText = colorText( guestPreWinCount + "胜  ", "red" ) +
                        colorText( guestPreStandoffCount + "平  " , "blue" ) +
                        colorText( guestPreLoseCount + "负  ", "green" ) +
                        colorText( " 胜率：" +  winRate( guestPreWinCount, guestPreStandoffCount, guestPreLoseCount), "red" );
            }

            // The info line is set only if the layout contains that view.
            TextView infoView = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_info") );

            if( infoView != null ){
                infoView.setText( Html.fromHtml( infoText ) );
            }
        }

        JdJCAnalysisItemBean bean = null;
        // Uses the same offset as the header test: positions before the home count read the home
        // list, and the rest read the guest list.
        if( childPosition < countItems(homePreSchedules) ){
            bean = homePreSchedules.get(childPosition);
        }else{
            bean = guestPreSchedules.get(childPosition - countItems(homePreSchedules));
        }

        setColoredText( view , ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_saishi"), bean.getLeagueName(), "");
        String matchTime = trimDate( bean.getMatchTime() );
        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_time"), matchTime, "");


        // The team id is passed as the type, so a team name turns red or blue only when its id
        // equals redHighlight or blueHighlight, and otherwise stays gray.
        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_homeTeam"), bean.getHomeTeam(), bean.getHomeTeamId());

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_score"), bean.getScore(), "");

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_guestteam"), bean.getGuestTeam(), bean.getGuestTeamId());
        TextView resultView = (TextView) view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_results") );

        setMatchResult(resultView, bean);

        return view ;
    }



    /**
     * Shows the half-time label followed by the full-time label. For example, half "1" and full
     * "3" give a blue draw label then a red win label. If either value is null, "--" is shown. A
     * null bean leaves the view untouched.
     */
    private void setMatchResult( TextView resultView , JdJCAnalysisItemBean bean  ){
        if( bean != null ){
            if( bean.getMatchResultHalf() != null && bean.getMatchResult() != null  ) {
                String resultText = resultLabel(bean.getMatchResultHalf() ) + resultLabel( bean.getMatchResult() );
                resultView.setText(Html.fromHtml(resultText));
            }else{
                resultView.setText( "--" );
            }
        }
    }

    /**
     * Maps result codes 3, 1 and 0 to the win, draw and loss labels. Any other code, including
     * null, gives "".
     */
    private String resultLabel( String result ){
        String htmlResult = "";
        if( "3".equals( result) ){
            htmlResult = colorText( "胜", "red" );
        }else if( "1".equals( result )){
            htmlResult = colorText( "平", "blue" );
        }else if( "0".equals( result )){
            htmlResult =  colorText( "负", "green" );
        }
        return htmlResult;
    }



    private String winRate(String winCount,String standoffCount, String loseCount  ){
        //胜率，保留整数；和局记入总局数；如0胜5平0负，则胜率为0；如5胜5平0负，胜率为50%；如1胜1平2负，胜率为25%；
        try {
            int winCountI = 0;
            int standoffCountI = 0;
            int loseCountI = 0;
            // Each count is parsed on its own, so one bad or null value counts as 0 without
            // discarding the other two.
            try {
                winCountI = Integer.valueOf(winCount);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                standoffCountI = Integer.valueOf(standoffCount);
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            try {
                loseCountI = Integer.valueOf(loseCount);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            int totalCount = winCountI +  standoffCountI + loseCountI;
            // A zero total returns "" before the division, which would otherwise divide by zero.
            if( totalCount == 0 ){
                return "";
            }

            // Integer division truncates. For example, 2 wins out of 3 games gives 66%.
            int winRate = winCountI * 100 /  totalCount ;
            return winRate + "%";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same home-then-guest indexing as group 2, but the header has no count summary, and
     * each row shows the days until the match.
     */
    private View buildAfterScheduleView(int groupPosition, int childPosition, View convertView, boolean isLastChild  ){
        View view = inflater.inflate( ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_afterschedules"), null );
        View firstView = view.findViewById(  ResourceHelper.getInstance(context).getIdResId("firstView" ) );
        View lastView = view.findViewById( ResourceHelper.getInstance(context).getIdResId("lastView") );
        firstView.setVisibility( View.GONE );
        if( isLastChild ){
            lastView.setVisibility( View.VISIBLE );
        }else{
            lastView.setVisibility( View.GONE );
        }

        if( childPosition == 0 || childPosition == countItems(homeAfterSchedules) ){
            //表头
            View titleLayout = view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_title_layout"));
            titleLayout.setVisibility( View.VISIBLE );

            // At position 0, the header names the guest team when the home list is empty, because
            // that row is then the first guest row.
            if( childPosition == 0 ){
                firstView.setVisibility( View.VISIBLE );
                if(countItems(homeAfterSchedules) == 0 ){
                    setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam"), guestTeam, "");
                }else{
                    setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam"), homeTeam, "");
                }
            }else {
                // This is the guest header in the middle of the group, so its title layout's
                // margins are set to zero.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleLayout.getLayoutParams();
                layoutParams.setMargins(0,0,0,0 );
                titleLayout.setLayoutParams(layoutParams);
                setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam"), guestTeam, "");
            }
        }

        JdJCAnalysisItemBean bean = null;
        if( childPosition < countItems(homeAfterSchedules) ){
            bean = homeAfterSchedules.get(childPosition);
        }else{
            // The guest list is only indexed once the home list is exhausted. The offset is the
            // position minus the home count, matching getChildrenCount.
            bean = guestAfterSchedules.get(childPosition - countItems(homeAfterSchedules));
        }

        // The league name comes from getSclassName here, while group 2 uses getLeagueName.
        setColoredText( view , ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_saishi"), bean.getSclassName(), "");

        String matchTime = trimDate( bean.getMatchTime() );
        setColoredText(view , ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_time"), matchTime, "");

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_homeTeam"), bean.getHomeTeam(), bean.getHomeTeamId());
        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_guestTeam"), bean.getGuestTeam(), bean.getGuestTeamId());

        // The id "zq_explain_matches_item_guestteam", with a lowercase t, receives the interval in
        // days. The guest team name goes to "zq_explain_matches_item_guestTeam".
        setColoredText( view ,ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_guestteam"), bean.getIntervalDays() + "天", "" );


        return view ;
    }

    /**
     * Builds one row per head-to-head match. Only the first row carries the header, which names
     * the home team and gives its head-to-head wins, draws, losses and win rate.
     */
    private View buildPreClashView(int groupPosition, int childPosition, View convertView, boolean isLastChild  ){
        View view = inflater.inflate( ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_preclashschedules"), null );
        // childPosition stays below countItems(preClashSchedules), because that is the child count
        // getChildrenCount reports for this group.
        JdJCAnalysisItemBean bean = preClashSchedules.get(childPosition);

        View titleLayout = view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout") );
        View firstView = view.findViewById(  ResourceHelper.getInstance(context).getIdResId("firstView" ) );
        View lastView = view.findViewById( ResourceHelper.getInstance(context).getIdResId("lastView") );
        LinearLayout titleTextLayout =  (LinearLayout)view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt_layout") );

        if( childPosition == 0 ){
            titleLayout.setVisibility( View.VISIBLE );
            firstView.setVisibility( View.VISIBLE );
            titleTextLayout.setVisibility( View.VISIBLE );
            setColoredText( view, ResourceHelper.getInstance(context).getIdResId("zq_explain_Hometeam"), homeTeam, "");
            String infoText = colorText(homePreClashWinCount + "胜  ", "red" ) +
                        colorText( homePreClashStandoffCount + "平  " , "blue" ) +
                        colorText( homePreClashLoseCount + "负  ", "green" ) +
                        colorText( " 胜率：" +  winRate( homePreClashWinCount, homePreClashStandoffCount, homePreClashLoseCount), "red" );

            TextView infoView = (TextView) view.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_info") );

            if( infoView != null ){
                infoView.setText( Html.fromHtml( infoText ) );
            }

        }else {
            // Rows after the first set the title, firstView and title text layout to GONE, so only
            // one header shows in the group.
            titleLayout.setVisibility( View.GONE );
            firstView.setVisibility( View.GONE );
            titleTextLayout.setVisibility( View.GONE );
        }

        // lastView is shown only on the group's last child.
        if( isLastChild ){
            lastView.setVisibility( View.VISIBLE );
        }else{
            lastView.setVisibility( View.GONE );
        }
        setColoredText( view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_saishi"), bean.getSclassName(), "");

        String matchTime = trimDate( bean.getMatchTime() );

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_time"), matchTime, "");

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_homeTeam"), bean.getHomeTeam(), bean.getHomeTeamId());

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_score"), bean.getScore(), "");

        setColoredText(view, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_guestteam"), bean.getGuestTeam(), bean.getGuestTeamId());


        // The half-result view receives both the half-time and full-time labels, through
        // setMatchResult.
        TextView halfResultView = (TextView)view.findViewById( ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_halfresult") );

        setMatchResult( halfResultView, bean  );

        return view ;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition The group position.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 always reports one child, even when there is no recommendation; that child then
        // shows the hint text. Groups 2 and 3 add the home and guest list sizes, which the
        // builders split again by the home count. Any other group has no children.
        int count = 0;
        switch (groupPosition) {
            case 0:
                count = 1;
                break;
            case 1:
                count = countItems(preClashSchedules);
                break;
            case 2:
                count = countItems(homePreSchedules) + countItems(guestPreSchedules);
                break;
            case 3:
                count = countItems(homeAfterSchedules) + countItems(guestAfterSchedules);
                break;
            default:
                break;
        }
        return count;
    }
}
