/*
 * ListView adapter for the lottery hall main page, where each row is one section chosen by the key
 * at that position in sectionKeys. Every row inflates the same layout, which holds one ViewStub
 * per section type; getView hides all stubs on a recycled row, then calls the bind method for the
 * row's key. That method inflates its stub on first use, feeds it the data cached in
 * typeKeys.positionCache under the same key and makes it visible. bindDivider then decides whether
 * the row's divider shows, based on the next section's key. setSectionKeys and setDependencies
 * must be called before the list asks for rows, since getCount and getView read them directly.
 */
package com.briderel.adapter.lotteryhall;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.error.FeedbackHandler;
import storage.PreferenceStore;

import com.nibbana.classroom.R;
import com.briderel.adapter.MainBottomIconAdapter;
import com.briderel.adapter.MainIconAdapter;
import com.briderel.application.BetSlipState;
import com.briderel.component.AdvertSliderViewFlipper;
import com.briderel.component.SliderViewFlipper;
import com.briderel.component.lotteryhall.LotteryComponentView;
import com.briderel.component.lotteryhall.LotteryHallBottomFunctionView;
import com.briderel.component.lotteryhall.LotteryHallConvenientBetView;
import com.briderel.component.lotteryhall.LotteryHallInformationView;
import com.briderel.component.lotteryhall.LotteryHallTopFunctionView;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.contansts.LotteryHallSettingManager;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ImageUrl;
import com.briderel.model.IndexInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.util.LotteryCheckUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.List;
import java.util.Map;

public class LotteryHallMainAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holder of the row currently being built; getView sets it and every bind method reads it
     * instead of taking it as a parameter, so those methods are only valid inside a getView call
     * for the same row.
     */
    private LotteryHallViewHolder holder = null;
    private UserUtils giftUtils;
    private LotteryManager lotteryConfig;
    private FormatSettingManager typeConfig;
    private LotteryHelper betUtils;
    private LotteryCheckUtil callback;
    private BetSlipState applicationConfig;
    /**
     * topBitmaps feed the icons of both function sections; bottomBitmaps go only to the top
     * function section's adapter through setTopImages.
     */
    private Bitmap[] topBitmaps;
    private Bitmap[] bottomBitmaps;
    private List<Map<String, String>> listData;
    private PersonalInfoService lotteryService;
    private ReturnBean marketInfo;
    private PreferenceStore imageLoader;
    private FeedbackHandler bannerLoader;
    private LotteryHallSettingManager typeKeys;
    /**
     * Order of sections on the page; its length is the row count, and each entry picks which bind
     * method a row gets.
     */
    private String[] sectionKeys;
    /**
     * Passed with bottomBitmaps to the top function adapter; stays true until setBitmaps says
     * otherwise.
     */
    private boolean bitmapsVisible = true;


    public String carouselRequestCode = "carouselFigureRequestCode";
    public String buyActivityKey = "buyActivityMarcket";
    public String lotteryInfoRequestCode = "lotteryHallInfoRequestCode";
    public String buyActivityInfoRequestCode = "buyActivityInfoRequestCode";

    public LotteryHallMainAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next bind of the top function row; nothing is refreshed here.
     */
    public void setBitmaps(Bitmap[] bottomBitmaps, boolean visibleState) {
        this.bottomBitmaps = bottomBitmaps;
        this.bitmapsVisible = visibleState;
    }

    public void setTopBitmaps(Bitmap[] topBitmaps) {
        this.topBitmaps = topBitmaps;
    }

    public void setDependencies(UserUtils giftUtils, LotteryManager lotteryConfig, FormatSettingManager typeConfig, LotteryHelper betUtils, LotteryCheckUtil callback, BetSlipState applicationConfig, PersonalInfoService lotteryService, PreferenceStore imageLoader, FeedbackHandler bannerLoader, LotteryHallSettingManager typeKeys) {
        this.giftUtils = giftUtils;
        this.lotteryConfig = lotteryConfig;
        this.typeConfig = typeConfig;
        this.betUtils = betUtils;
        this.callback = callback;
        this.applicationConfig = applicationConfig;
        this.lotteryService = lotteryService;
        this.imageLoader = imageLoader;
        this.bannerLoader = bannerLoader;
        this.typeKeys = typeKeys;
    }

    @Override
    public int getCount() {
        return sectionKeys.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object; section data comes from typeKeys.positionCache instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row inflates the layout and caches all seven stubs and the divider in a holder
        // stored as its tag.
        if (view == null) {
            holder = new LotteryHallViewHolder();
            view = inflater.inflate(R.layout.lottery_hall_main_list_item_layout, null);

            holder.advertStub = (ViewStub) view.findViewById(R.id.topAdverViewStub);
            holder.topFunctionStub = (ViewStub) view.findViewById(R.id.topFunctionStub);
            holder.convenientBetStub = (ViewStub) view.findViewById(R.id.convenientBetStub);
            holder.lotteryListStub = (ViewStub) view.findViewById(R.id.lotteryListStub);
            holder.bottomAdvertStub = (ViewStub) view.findViewById(R.id.bottomAdverStub);
            holder.bottomFunctionStub = (ViewStub) view.findViewById(R.id.bottomFunctionStub);
            holder.informationStub = (ViewStub) view.findViewById(R.id.informationStub);
            holder.dividerView = (ImageView) view.findViewById(R.id.lotteryHallAdapterDivide);

            view.setTag(holder);
        } else {
            holder = (LotteryHallViewHolder) view.getTag();
            // A recycled row may have shown another section; setting GONE on a stub that was
            // already inflated hides its inflated view, so only the section bound below becomes
            // visible.
            holder.advertStub.setVisibility(View.GONE);
            holder.topFunctionStub.setVisibility(View.GONE);
            holder.convenientBetStub.setVisibility(View.GONE);
            holder.lotteryListStub.setVisibility(View.GONE);
            holder.bottomAdvertStub.setVisibility(View.GONE);
            holder.bottomFunctionStub.setVisibility(View.GONE);
            holder.informationStub.setVisibility(View.GONE);
        }
        // Any exception here, such as a null typeKeys or a cached value that is not a List, is
        // printed and skips both the binding and the divider update, returning the row as it
        // stands.
        try {
            String key = sectionKeys[position];
            // Each branch reads the data stored under the same key and casts it to the list type
            // its section expects; a key that matches no branch binds nothing, which leaves every
            // stub hidden on a recycled row.
            if (typeKeys.topAdvertKey.equals(key)) {
                bindTopAdvert(view, (List<ImageUrl>) typeKeys.positionCache.get(typeKeys.topAdvertKey));
            } else if (typeKeys.topFunctionKey.equals(key)) {
                bindTopFunction(view, (List<FormatIconDataBean>) typeKeys.positionCache.get(typeKeys.topFunctionKey));
            } else if (typeKeys.fastBetKey.equals(key)) {
                bindConvenientBet(view, (List<MarktingAgainstBean>) typeKeys.positionCache.get(typeKeys.fastBetKey));
            } else if (typeKeys.lotteryEnterKey.equals(key)) {
                bindLotteryList(view, (List<Map<String, String>>) typeKeys.positionCache.get(typeKeys.lotteryEnterKey));
            } else if (typeKeys.bottomAdvertKey.equals(key)) {
                bindBottomAdvert(view, (List<ImageUrl>) typeKeys.positionCache.get(typeKeys.bottomAdvertKey));
            } else if (typeKeys.bottomFunctionKey.equals(key)) {
                bindBottomFunction(view, (List<FormatIconDataBean>) typeKeys.positionCache.get(typeKeys.bottomFunctionKey));
            } else if (typeKeys.hotExpressKey.equals(key)) {
                bindInformation(view, (List<IndexInfoBean>) typeKeys.positionCache.get(typeKeys.hotExpressKey));
            }

            bindDivider(holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    protected void bindInformation(View view, List<IndexInfoBean> textList) {
        // Catching inside the bind method keeps a failure in this section from stopping getView,
        // which still runs bindDivider afterwards.
        try {
            // The stub is inflated only once per holder; after inflation it has left its parent,
            // so the parent check stops a second inflate, and the inner view is then looked up
            // from the row.
            if (holder.informationInflated == null) {
                if (holder.informationStub.getParent() != null)
                    holder.informationInflated = holder.informationStub.inflate();
                holder.informationView = (LotteryHallInformationView) view
                        .findViewById(R.id.lotteryInformationView);
            }
            holder.informationView.setInfoMessage(textList);
            // Setting VISIBLE after inflation shows the inflated view again on a row that was
            // hidden when it was recycled.
            holder.informationStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindBottomAdvert(View view, List<ImageUrl> imgUrlList) {
        try {
            if (holder.bottomAdvertInflated == null) {
                if (holder.bottomAdvertStub.getParent() != null)
                    holder.bottomAdvertInflated = holder.bottomAdvertStub.inflate();
                holder.bottomAdvertFlipper = (SliderViewFlipper) view.findViewById(R.id.marketingViewFlipper);
            }
            // The flipper is handed the preference store and rebuilt from the list on every bind,
            // not only when it is first inflated.
            holder.bottomAdvertFlipper.setShellRW(imageLoader);
            holder.bottomAdvertFlipper.initViewFlipper(imgUrlList);
            holder.bottomAdvertStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindConvenientBet(View view, List<MarktingAgainstBean> listBet) {
        try {
            if (holder.convenientBetInflated == null) {
                if (holder.convenientBetStub.getParent() != null)
                    holder.convenientBetInflated = holder.convenientBetStub.inflate();
                holder.convenientBetView = (LotteryHallConvenientBetView) view.findViewById(R.id.lotteryHallConvenientBetView);
            }
            // A null or empty list hides the bet view but still makes the stub visible, so the
            // inflated container stays shown with its content gone.
            if (listBet == null || listBet.size() == 0) {
                holder.convenientBetView.hideBetLayout();
                holder.convenientBetView.setVisibility(View.GONE);
            } else {
                // Each bind passes a new, empty BetAndGiftPojo rather than any shared bet state.
                holder.convenientBetView.setbetAndGiftInfo(applicationConfig, new BetAndGiftPojo(), giftUtils, betUtils, lotteryService, bannerLoader);
                holder.convenientBetView.initData(listBet);
                holder.convenientBetView.setVisibility(View.VISIBLE);
            }
            holder.convenientBetStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindLotteryList(View view, List<Map<String, String>> lotteryList) {
        try {
            if (holder.lotteryListInflated == null) {
                if (holder.lotteryListStub.getParent() != null)
                    holder.lotteryListInflated = holder.lotteryListStub.inflate();
                holder.lotteryComponentView = (LotteryComponentView) view.findViewById(R.id.lotteryComponentView);
            }
            // marketInfo is whatever setMarketInfo last stored, and may be null.
            holder.lotteryComponentView.initData(lotteryConfig, betUtils, callback, giftUtils, lotteryList);
            holder.lotteryComponentView.setMarketMessage(marketInfo);
            holder.lotteryListStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindTopAdvert(View view, List<ImageUrl> imgUrlList) {
        try {
            // Unlike the other sections, the inflated top advert view is tracked in advertView,
            // which doubles as the inflate-once guard.
            if (holder.advertView == null) {
                if (holder.advertStub.getParent() != null)
                    holder.advertView = holder.advertStub.inflate();
                holder.advertFlipper = (AdvertSliderViewFlipper) view.findViewById(R.id.adverViewFlipper);
            }
            holder.advertFlipper.setShellRW(imageLoader);
            holder.advertFlipper.initViewFlipper(imgUrlList);
            holder.advertStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindTopFunction(View view, List<FormatIconDataBean> listIcon) {
        try {
            if (holder.topFunctionInflated == null) {
                if (holder.topFunctionStub.getParent() != null)
                    holder.topFunctionInflated = holder.topFunctionStub.inflate();
                holder.topFunctionView = (LotteryHallTopFunctionView) view.findViewById(R.id.topFunctionView);
            }
            // The view is reinitialised and its icon adapter refilled on every bind, so later
            // changes to the bitmaps or icons show on the next getView.
            holder.topFunctionView.initData(typeConfig, giftUtils, betUtils);
            MainIconAdapter adapter = holder.topFunctionView.getLotteryExtraAdapter();
            adapter.setIconBitmaps(topBitmaps);
            adapter.setTopImages(bottomBitmaps, bitmapsVisible);
            adapter.setItems(listIcon);
            holder.topFunctionStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void bindBottomFunction(View view, List<FormatIconDataBean> listIcon) {
        try {
            if (holder.bottomFunctionInflated == null) {
                if (holder.bottomFunctionStub.getParent() != null)
                    holder.bottomFunctionInflated = holder.bottomFunctionStub.inflate();
                holder.bottomFunctionView = (LotteryHallBottomFunctionView) view.findViewById(R.id.bottomFunctionView);
            }
            holder.bottomFunctionView.initData(typeConfig, giftUtils, betUtils);
            MainBottomIconAdapter adapter = holder.bottomFunctionView.getLotteryBottomExtraAdapter();
            // The bottom function icons get topBitmaps, the same array the top function section
            // uses for its icons.
            adapter.setBitmaps(topBitmaps);
            adapter.setItems(listIcon);
            holder.bottomFunctionStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides the row divider. The first and last rows never show one; a top function, lottery
     * entry or bottom function row shows it only if the next key is top function, lottery entry,
     * bottom function or hot express; a fast bet row leaves the divider to the bet view; any other
     * key hides it. For keys [topAdvertKey, topFunctionKey, lotteryEnterKey, hotExpressKey], rows
     * 1 and 2 show a divider and rows 0 and 3 do not.
     */
    private void bindDivider(LotteryHallViewHolder holder, int position) {
        try {
            // Excluding the last row here is what lets the helpers read sectionKeys[position + 1]
            // without going out of bounds.
            if (position == 0 || position == sectionKeys.length - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else if (position + 1 > sectionKeys.length) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                if (typeKeys.topFunctionKey.equals(sectionKeys[position])) {
                    showDividerBeforeNext(holder, position);
                } else if (typeKeys.lotteryEnterKey.equals(sectionKeys[position])) {
                    showDividerBeforeNext(holder, position);
                } else if (typeKeys.bottomFunctionKey.equals(sectionKeys[position])) {
                    showDividerBeforeNext(holder, position);
                } else if (typeKeys.fastBetKey.equals(sectionKeys[position])) {
                    // For a fast bet row the row's own dividerView is not changed here; the bet
                    // view's divider is handled instead.
                    updateConvenientBetDivide(holder, position);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // On failure, such as a bet view that was never found, the divider is hidden so no
            // stale one shows.
            e.printStackTrace();
            holder.dividerView.setVisibility(View.GONE);
        }

    }

    private void updateConvenientBetDivide(LotteryHallViewHolder holder, int position) {
        if (typeKeys.bottomAdvertKey.equals(sectionKeys[position + 1])) {
            // 下一项为底部广告时隐藏分割线
            holder.convenientBetView.hideDivide();
        } else {
            // Otherwise the bet view decides for itself whether its divider shows.
            holder.convenientBetView.checkShowStatus();
        }
    }

    private void showDividerBeforeNext(LotteryHallViewHolder holder, int position) {
        if (typeKeys.topFunctionKey.equals(sectionKeys[position + 1])) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else if (typeKeys.lotteryEnterKey.equals(sectionKeys[position + 1])) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else if (typeKeys.bottomFunctionKey.equals(sectionKeys[position + 1])) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else if (typeKeys.hotExpressKey.equals(sectionKeys[position + 1])) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * One holder per row view; a section's stub, inflated view and inner view fields stay null
     * until that section is first bound on this row.
     */
    public class LotteryHallViewHolder {

        private ViewStub advertStub;
        private View advertView;

        private ViewStub topFunctionStub;
        private View topFunctionInflated;
        private LotteryHallTopFunctionView topFunctionView;

        private ViewStub convenientBetStub;
        private View convenientBetInflated;
        private LotteryHallConvenientBetView convenientBetView;

        private ViewStub lotteryListStub;
        private View lotteryListInflated;
        private LotteryComponentView lotteryComponentView;

        private ViewStub bottomAdvertStub;
        private View bottomAdvertInflated;
        private SliderViewFlipper bottomAdvertFlipper;

        private ViewStub bottomFunctionStub;
        private View bottomFunctionInflated;
        private LotteryHallBottomFunctionView bottomFunctionView;

        private ViewStub informationStub;
        private View informationInflated;
        private LotteryHallInformationView informationView;

        private ImageView dividerView;

        private AdvertSliderViewFlipper advertFlipper = null;
    }

    /**
     * Read only when the lottery list row is bound, so a call takes effect on the next getView.
     */
    public void setMarketInfo(ReturnBean dataInfo) {
        this.marketInfo = dataInfo;
    }

    /**
     * No notify call is made here; the row count changes when the list next asks getCount.
     */
    public void setSectionKeys(String[] sectionKeys) {
        this.sectionKeys = sectionKeys;
    }
}
