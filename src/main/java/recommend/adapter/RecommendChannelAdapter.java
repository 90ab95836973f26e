/*
 * Binds recommended channel cards in a RecyclerView and turns a card click into navigation plus a
 * statistics report. onBindViewHolder picks between a full image card and a text card with
 * background, icon and optional corner badge, then attaches a listener holding that row's bean.
 * The listener calls handleLink, which may divert to login and park the link in extra, then
 * reportItemClick. The context must be a RecommendChannelActivity, because the login path casts
 * it.
 */
package recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.RecommendChannelActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.GlideHelper;
import com.briderel.model.recommend.RecommendChannelBean;
import com.briderel.util.DrawableViewTarget;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.net.URLEncoder;
import java.util.List;

/**
 * Binds channel cards and routes clicks: either to a login screen first, to an in-app web page, or
 * through LotteryHelper.
 */
public class RecommendChannelAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RecommendChannelBean> channels;
    private LotteryHelper urlNavigator;
    private UserUtils userSession;
    /**
     * Link held back by handleLink while the user logs in, exposed through getExtra; it starts as
     * an empty string.
     */
    private String extra  ="";

    public RecommendChannelAdapter(Context context, LotteryHelper urlNavigator, UserUtils userSession) {
        this.context = context;
        this.urlNavigator = urlNavigator;
        this.userSession = userSession;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference only. getItemCount treats null as no rows, and the RecyclerView
     * needs a notify call to pick up the change.
     */
    public void setChannels(List<RecommendChannelBean> channels) {
        this.channels = channels;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendChannelViewHolder holder = new RecommendChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_channel_recycle_list_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendChannelViewHolder recommendChannelViewHolder = (RecommendChannelViewHolder) holder;
        final RecommendChannelBean recommendChannelBean = channels.get(position);
        // Title and description are set as plain text first. The text-card branch below overwrites
        // both with the Html-rendered title and content, while the image card keeps the plain
        // describe field.
        recommendChannelViewHolder.titleView.setText(recommendChannelBean.getTitle());
        recommendChannelViewHolder.describeView.setText(recommendChannelBean.getDescribe());
        recommendChannelViewHolder.iconView.setBackgroundResource(recommendChannelBean.getBgId());
        // imageSize "2" gives a full image card: the picture loads with the default big picture as
        // placeholder and error image, and the background layout is hidden. Any other value,
        // including null, builds the text card.
        if ("2".equals(recommendChannelBean.getImageSize())) {
            recommendChannelViewHolder.imageView.setVisibility(View.VISIBLE);
            recommendChannelViewHolder.backgroundLayout.setVisibility(View.GONE);
            GlideHelper.getRequestManager(context).load(recommendChannelBean.getImageUrl()).placeholder(com.briderel.R.drawable.sstd_default_big_pic).error(com.briderel.R.drawable.sstd_default_big_pic).into(recommendChannelViewHolder.imageView);
        } else {
            recommendChannelViewHolder.imageView.setVisibility(View.GONE);
            recommendChannelViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
            recommendChannelViewHolder.titleView.setText(Html.fromHtml(recommendChannelBean.getTitle()));
            recommendChannelViewHolder.describeView.setText(Html.fromHtml(recommendChannelBean.getContent()));
            if (!TextUtils.isEmpty(recommendChannelBean.getBackgroundUrl())) {
                // Glide loads the background into a DrawableViewTarget bound to the layout instead
                // of an ImageView. An exception here is printed, and the card keeps its current
                // background.
                try {
                    DrawableViewTarget imageViewTarget = new DrawableViewTarget();
                    imageViewTarget.setView(recommendChannelViewHolder.backgroundLayout);
                    GlideHelper.getRequestManager(context).load(recommendChannelBean.getBackgroundUrl()).into(imageViewTarget);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a URL, the background is set to white rather than left as is, which
                // matters when the row is recycled.
                recommendChannelViewHolder.backgroundLayout.setBackgroundResource(com.briderel.R.color.white);
            }
            // Default channels load a local resource id. Other channels load the image URL, with
            // the default icon as placeholder and error image.
            if(recommendChannelBean.isDefault()){
                GlideHelper.getRequestManager(context).load(recommendChannelBean.getResId()).into(recommendChannelViewHolder.iconView);
            }else {
                GlideHelper.getRequestManager(context).load(recommendChannelBean.getImageUrl()).placeholder(com.briderel.R.drawable.sstd_default_icon).error(com.briderel.R.drawable.sstd_default_icon).into(recommendChannelViewHolder.iconView);
            }
            if (!TextUtils.isEmpty(recommendChannelBean.getCornerImageUrl())) {
                recommendChannelViewHolder.cornerIconView.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(context).load(recommendChannelBean.getCornerImageUrl()).into(recommendChannelViewHolder.cornerIconView);
            }else {
                // Hiding the badge explicitly keeps a recycled row from showing another card's
                // corner image.
                recommendChannelViewHolder.cornerIconView.setVisibility(View.GONE);
            }
        }
        // A new listener is made on every bind, so a click always acts on the bean now shown in
        // this row.
        recommendChannelViewHolder.itemLayout.setOnClickListener(new RecommendChannelClickListener(this ,recommendChannelBean));

    }

    /**
     * Empty links do nothing. When isNeedLogin is "1" and no user is logged in, login starts with
     * request code 1001 and the method returns without navigating. Otherwise, http and https links
     * open in ActionDetailActivity under the linkUrl extra, unless they contain toQmjd=true. Those
     * links and all other schemes go to handleSchemeUrl; for example, an https link containing
     * toQmjd=true takes the scheme path.
     */
    public void handleLink(String icontLinkUrl , String isNeedLogin ){

        if (!TextUtils.isEmpty(icontLinkUrl)) {
            if ("1".equals(isNeedLogin) && !userSession.isLoggedIn()) {
                Intent loginActivity = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((RecommendChannelActivity) context).startActivityForResult(loginActivity, 1001);
                // remember the link so it can be opened after login
                setExtra(icontLinkUrl);
                return;
            }
            if ((icontLinkUrl.startsWith("http://") || icontLinkUrl.startsWith("https://")) && !icontLinkUrl.contains("toQmjd=true")) {
                Intent intent = new Intent(context , ActionDetailActivity.class);
                intent.putExtra("linkUrl", icontLinkUrl);
                context.startActivity(intent);
            } else {
                urlNavigator.handleSchemeUrl(icontLinkUrl, false);
            }
        }
    }

    void reportItemClick(RecommendChannelBean bean) {
        try {
        	
            // Empty or null URLs become empty fields. URLEncoder turns commas into %2C, so a URL
            // can't add fields to the comma-joined id,image,link condition.
            String encodedImageUrl = TextUtils.isEmpty(bean.getImageUrl()) ? "" : URLEncoder.encode(bean.getImageUrl(), "UTF-8");
            String encodedLinkUrl = TextUtils.isEmpty(bean.getLinkUrl()) ? "" : URLEncoder.encode(bean.getLinkUrl(), "UTF-8");

            String condition = bean.getId() + "," + encodedImageUrl + "," + encodedLinkUrl;
            StatisticsHelper.report(context, "tjpd", condition, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }


    public class RecommendChannelViewHolder extends RecyclerView.ViewHolder
            {

        RelativeLayout backgroundLayout;
        ImageView iconView;
        ImageView cornerIconView;
        TextView titleView;
        TextView describeView;
        ImageView imageView;
        LinearLayout itemLayout;

        public RecommendChannelViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.functionIconView);
            titleView = (TextView) itemView.findViewById(R.id.functionTitleView);
            describeView = (TextView) itemView.findViewById(R.id.functionDescribeView);
            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.functionLayout);
            imageView = (ImageView) itemView.findViewById(R.id.imageItem);
            cornerIconView = (ImageView) itemView.findViewById(R.id.cornerIcon);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.itemLayout);
        }
    }


}
