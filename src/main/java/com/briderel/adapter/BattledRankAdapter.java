/*
 * Feeds a list view with one row per PersonExpertValueBean, showing an amount with a 元 suffix, a
 * lottery name, a level badge and a strip of rank icons. Each inflated row gets a
 * BattledViewHolder stored as its tag, so recycled rows skip the view lookups. getView shows an
 * image for levels "1" to "3" and plain text for any other level. It parses the JSON rank string
 * into a RankBean and passes its counts to the LotteryHelper given at construction, which draws
 * the icons. setExpertValues replaces the backing list, and nothing in this class calls
 * notifyDataSetChanged.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.PersonExpertValueBean;
import com.briderel.model.RankBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

public class BattledRankAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setExpertValues is called. setExpertValues keeps
     * the caller's reference rather than copying it, so later changes to that list show up here,
     * and the list must not be null.
     */
    private List<PersonExpertValueBean> expertValues = new ArrayList<PersonExpertValueBean>();
    private Context context;
    protected LotteryHelper crownHelper;
    private LayoutInflater inflater;

    /**
     * Builds the LayoutInflater once from the context, so getView reuses it for every row.
     */
    public BattledRankAdapter(Context context, LotteryHelper crownHelper) {
        super();
        this.context = context;
        this.crownHelper = crownHelper;
        inflater = LayoutInflater.from(context);
    }

    public List<PersonExpertValueBean> getExpertValues() {
        return expertValues;
    }

    public void setExpertValues(List<PersonExpertValueBean> expertValues) {
        this.expertValues = expertValues;
    }

    @Override
    public int getCount() {
        return expertValues.size();
    }

    @Override
    public Object getItem(int i) {
        return expertValues.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the slot, not the bean, when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BattledViewHolder holder;
        // Only a freshly inflated view gets its child lookups; a recycled view brings its holder
        // back through the tag.
        if(view == null){
            holder = new BattledViewHolder();
            // With a null root the view is not attached, and its root layout parameters are not
            // resolved against viewGroup.
            view = inflater.inflate(R.layout.person_battled_list_item, null);
            holder.topLayout = (LinearLayout)view.findViewById(R.id.container_top);
            holder.dividerView = (ImageView)view.findViewById(R.id.image_divide);
            holder.endDividerView = (ImageView)view.findViewById(R.id.image_end_divide);
            holder.lotteryNameView = (TextView) view.findViewById(R.id.text_lottery_name);
            holder.crownLayout = (LinearLayout) view.findViewById(R.id.userGainsIconLayout);
            holder.boundsView = (TextView)view.findViewById(R.id.text_bounds);
            holder.levelTextView = (TextView)view.findViewById(R.id.text_level);
            holder.levelImage = (ImageView)view.findViewById(R.id.image_level);
            holder.elevenZongView = (ImageView)view.findViewById(R.id.image_eleven_zong);
            holder.noRankingView = (TextView) view.findViewById(R.id.no_ranking_show);
            view.setTag(holder);
        }else{
            holder = (BattledViewHolder)view.getTag();
        }

        holder.boundsView.setText(expertValues.get(i).getAmount() + "元");//奖金
        holder.lotteryNameView.setText(expertValues.get(i).getLotname());

        // Each branch sets the visibility of both levelImage and levelTextView, because a recycled
        // row may still show the other one from its last item. For example, level "2" shows the
        // second ranking drawable and hides the text, while level "12" hides the image and shows
        // "12" as transparent-backed text.
        if(!TextUtils.isEmpty(expertValues.get(i).getLevel())){
            if (expertValues.get(i).getLevel().equals("1")){
                holder.levelImage.setVisibility(View.VISIBLE);
                holder.levelTextView.setVisibility(View.GONE);
                holder.levelImage.setBackgroundResource(com.briderel.R.drawable.ranking_no_one);//排名
            }else if (expertValues.get(i).getLevel().equals("2")){
                holder.levelImage.setVisibility(View.VISIBLE);
                holder.levelTextView.setVisibility(View.GONE);
                holder.levelImage.setBackgroundResource(com.briderel.R.drawable.ranking_no_two);
            }else if (expertValues.get(i).getLevel().equals("3")){
                holder.levelImage.setVisibility(View.VISIBLE);
                holder.levelTextView.setVisibility(View.GONE);
                holder.levelImage.setBackgroundResource(com.briderel.R.drawable.ranking_no_three);
            }else{
                holder.levelImage.setVisibility(View.GONE);
                holder.levelTextView.setVisibility(View.VISIBLE);
                holder.levelTextView.setText(expertValues.get(i).getLevel());
                holder.levelTextView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.transparent));
            }
        }else {
            // A null or empty level shows "--" in place of a badge.
            holder.levelImage.setVisibility(View.GONE);
            holder.levelTextView.setVisibility(View.VISIBLE);
            holder.levelTextView.setText("--");
        }
        //判断排名, 有星星皇冠图片的就动态给图片
        if(!TextUtils.isEmpty(expertValues.get(i).getRank()) && !"null".equals(expertValues.get(i).getRank())){
            // Reached only when the rank is non-empty and is not the literal text "null". A "null"
            // rank is treated like a missing one, so it shows the no-ranking text and is never
            // parsed.
            holder.noRankingView.setVisibility(View.GONE);
            holder.crownLayout.setVisibility(View.VISIBLE);
            // The rank JSON is parsed again on every bind. Its seven counts go to showBallIcons in
            // the order that method takes, followed by the context and 0.
            RankBean rankBean = JsonUtils.parseObject(expertValues.get(i).getRank(), RankBean.class);
            crownHelper.showBallIcons(holder.crownLayout,
                    rankBean.getGoldcrown(), /*金皇冠*/
                    rankBean.getAlexandritecrown(), /*亚历山大石皇冠*/
                    rankBean.getSun(), /*太阳*/
                    rankBean.getSapphirecrown(), /*蓝宝石皇冠*/
                    rankBean.getMoon(), /*月亮*/
                    rankBean.getCrown(), /*皇冠*/
                    rankBean.getStar(), /*星星*/
                    context, 0);
        }else{
            holder.noRankingView.setVisibility(View.VISIBLE);//没皇冠就说暂无排名
            holder.crownLayout.setVisibility(View.GONE);
        }

        //判断是否是最后一条数据
        if (i == expertValues.size() - 1){
            // Only the last row gets jclq_bet_bg on its end divider, and every other row gets
            // qiu_gray. Both branches set the color, so a recycled view never keeps the previous
            // row's choice.
            holder.endDividerView.setBackgroundResource(com.briderel.R.color.jclq_bet_bg);
        }else {
            holder.endDividerView.setBackgroundResource(com.briderel.R.color.qiu_gray);
        }

        return view;
    }

    /**
     * Caches the row's child views, so binding a recycled row needs no findViewById calls.
     */
    class BattledViewHolder{
        LinearLayout topLayout;
        ImageView dividerView,endDividerView;
        TextView lotteryNameView;
        TextView boundsView;
        TextView levelTextView;
        ImageView levelImage;
        LinearLayout crownLayout; //皇冠xml布局
        TextView noRankingView; //暂无排名 TextView
        ImageView elevenZongView;
    }
}
