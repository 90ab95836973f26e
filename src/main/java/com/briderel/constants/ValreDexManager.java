/*
 * Supplies the lottery list for the gold-activity winning hall. loadLotteryList returns beans
 * rebuilt from a colon-separated code list cached in the "valreDexHallData" preferences, or beans
 * built from defaultLotNos when that list is empty. parseAndCacheLotteries turns a server
 * ReturnBean into beans keyed by code, records them in lotteryBeans and overwrites the cached code
 * list, so its result shapes the next loadLotteryList call. Every bean built here takes its icon
 * and name from the lookup maps by code.
 */
package com.briderel.constants;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briderel.R;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.model.ValreDexBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 金彩活动中奖大厅涉及的类
 */
@Singleton
public class ValreDexManager {

    /**
     * Backs both the cache write in parseAndCacheLotteries and the read in readCachedLotteryList;
     * it is set by Guice field injection rather than through a constructor.
     */
    @Inject
    private PreferenceStore shellRW;

    /**
     * Key of the colon-separated code list inside the "valreDexHallData" preferences, shared by
     * the write in parseAndCacheLotteries and the read in readCachedLotteryList.
     */
    private String cacheTypeKey = "valreDexHallCacheType";

    /**
     * 存储请求到的彩种信息
     */
    public Map<String, ValreDexBean> lotteryBeans = new LinkedHashMap<String, ValreDexBean>();

    /**
     * 大厅彩种代码，空表示全部彩种
     */
    public String[] hallLotNos = new String[]{"", "2007", "1009", "2009", "1001", "2001", "1804",
            "1007", "2801"};
    /**
     * 可选类型：空或"gq"
     */
    public String[] gqTypes = new String[]{"", "gq"};
    /**
     * 默认彩种列表，同时作为解析服务端数据时的字段列表
     */
    public String[] defaultLotNos = new String[]{"jczq", "jclq", "gq", "jzdg", "2801", "2007",
            "1007", "1001", "2001", "1009", "1804", "2009"};
    /**
     * 彩种代码对应的投注页面（类名）
     */
    public HashMap<String, String> lotteryCodeNames = new HashMap<String, String>() {
        {
            // jczq and jzdg map to the same activity class.
            put("2801", "com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5");
            put("2007", "com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive");
            put("1001", "com.briderel.activity.lottery.ssq.Ssq");
            put("1007", "com.briderel.activity.lottery.ssc.Ssc");
            put("1804", "com.briderel.activity.lottery.kl10f.HappyTenMin");
            put("2001", "com.briderel.activity.lottery.dlt.Dlt");
            put("1009", "com.briderel.activity.lottery.newk3.NewK3");
            put("2009", "com.briderel.activity.lottery.klpk.HappyPoker");
            put("jczq", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");
            put("jclq", "com.briderel.activity.lottery.basketball.BasketBallActivity");
            put("gq", "com.briderel.activity.gold.gunqiu.InstantQuessActivity");
            put("jzdg", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");

        }
    };

    /**
     * 彩种列表图标
     */
    public HashMap<String, Integer> lotteryIconMap = new HashMap<String, Integer>() {
        {
            // Every code in defaultLotNos has an icon here, so default beans always get one; a
            // cached or server code outside this map gets a null icon.
            put("2801", R.drawable.gold_cjdlt_hall_lottery_icon);
            put("2007", R.drawable.gold_ks_hall_lottery_icon);
            put("1001", R.drawable.gold_ssq_hall_lottery_icon);
            put("1007", R.drawable.gold_mj_hall_lottery_icon);
            put("1804", R.drawable.gold_pls_hall_lottery_icon);
            put("2001", R.drawable.gold_dlt_hall_lottery_icon);
            put("1009", R.drawable.gold_ebc_hall_lottery_icon);
            put("2009", R.drawable.gold_shks_hall_lottery_icon);
            put("jczq", R.drawable.gold_jczq_hall_lottery_icon);
            put("jclq", R.drawable.gold_jclq_hall_lottery_icon);
            put("gq", R.drawable.gold_gjbjc_hall_lottery_icon);
            put("jzdg", R.drawable.gold_jczqdg_hall_lottery_icon);
        }
    };
    /**
     * 彩种名称列表
     */
    public HashMap<String, String> lotteryNameMap = new HashMap<String, String>() {
        {
            // Covers all twelve codes of defaultLotNos; the 3020 to 3028 entries below name
            // in-play bet types and have no icon or description entry.
            put("2801", "夜场11选5");
            put("2007", "老11选5");
            put("1001", "双色球");
            put("1007", "时时彩");
            put("1804", "快乐十分");
            put("2001", "大乐透");
            put("1009", "新快三");
            put("2009", "快乐扑克");
            put("jczq", "竞彩足球");
            put("jclq", "竞彩篮球");
            put("gq", "竞猜世界杯");
            put("jzdg", "竞彩单关");
            // 滚球玩法
            put("3020", "让球");
            put("3021", "大小球");
            put("3022", "独赢");
            put("3023", "让球胜平负");
            put("3024", "大小");
            put("3026", "比分");
            put("3027", "单双");
            put("3028", "两队进球");
        }
    };
    /**
     * 列表描述
     */
    public HashMap<String, String> lotteryDescriptionMap = new HashMap<String, String>() {
        {
            // Used only for cached and default beans; beans parsed from the server keep the
            // description they arrived with.
            put("2801", "奖池滚存金额");
            put("2007", "老11选5盈利比例");
            put("1001", "双色球盈利比例");
            put("1007", "时时彩盈利比例");
            put("1804", "快乐十分盈利比例");
            put("2001", "大乐透盈利比例");
            put("1009", "新快三盈利比例");
            put("2009", "快乐扑克盈利比例");
            put("jczq", "竞彩足球盈利比例");
            put("jclq", "竞彩篮球盈利比例");
            put("gq", "竞猜世界杯盈利比例");
            put("jzdg", "竞彩单关盈利比例");
        }
    };
    /**
     * 收入条件
     */
    public HashMap<String, Integer> lotteryLimitMap = new HashMap<String, Integer>() {
        {
            put("2801", 200000);
            put("2007", 200000);
            put("1001", 200000);
            put("1007", 200000);
            put("1804", 200000);
            put("2001", 200000);
            put("1009", 200000);
            put("2009", 200000);
            put("jczq", 200000);
            put("jclq", 200000);
            put("gq", 200000);
            put("jzdg", 200000);
        }
    };

    /**
     * 先从本地缓存读取彩种信息，如果没有则使用默认数据
     *
     * @return 彩种列表
     */
    public List<ValreDexBean> loadLotteryList() {
        // 先从缓存中进行读取，如果没有则使用默认数据
        List<ValreDexBean> list = readCachedLotteryList();
        // The cached list is empty when nothing was cached or the read failed; in either case the
        // default list is returned, so callers never receive an empty list.
        if (list != null && list.size() != 0) {
            return list;
        }
        return buildDefaultLotteryList();
    }

    /**
     * 使用硬编码的默认数据
     *
     * @return 默认彩种列表
     */
    private List<ValreDexBean> buildDefaultLotteryList() {
        // Order follows defaultLotNos, jczq first and 2009 last; status, limit, percentage, image
        // and URL are not set here.
        List<ValreDexBean> list = new ArrayList<ValreDexBean>();
        for (String lotNo : defaultLotNos) {
            ValreDexBean bean = new ValreDexBean();

            bean.setLotNo(lotNo);
            bean.setLotteryIcon(lotteryIconMap.get(lotNo));
            bean.setLotteryName(lotteryNameMap.get(lotNo));
            bean.setDescription(lotteryDescriptionMap.get(lotNo));

            list.add(bean);
        }
        return list;
    }

    /**
     * 解析从服务端返回的报文信息
     *
     * @param bean
     *            报文内容
     *
     * @return 解析内容
     */
    public List<ValreDexBean> parseAndCacheLotteries(ReturnBean bean) {
        // Stays empty when bean is null or parsing fails before the first entry; a failure
        // mid-loop leaves the entries filled so far, while the preferences keep their old value
        // because the write at the end is skipped.
        List<ValreDexBean> list = new ArrayList<ValreDexBean>();

        if (bean != null) {
            try {
                // Parses the result with defaultLotNos as the field list; the map's iteration
                // order sets the order of both the returned list and the cached codes.
                LinkedHashMap<String, ValreDexBean> map = JsonUtils.parseArrayFieldsMap(
                        bean.getResult(), ValreDexBean.class, defaultLotNos);
                Iterator<Map.Entry<String, ValreDexBean>> iterator = map.entrySet().iterator();

                // Collects each code followed by a colon, so jczq then gq gives "jczq:gq:".
                StringBuffer sb = new StringBuffer();
                while (iterator.hasNext()) {
                    String lotNo = iterator.next().getKey();
                    // A null value here makes fillLotteryBean throw a NullPointerException, which
                    // the catch below absorbs.
                    ValreDexBean mBean = map.get(lotNo);

                    sb.append(lotNo).append(":");
                    ValreDexBean newBean = fillLotteryBean(mBean, lotNo);
                    list.add(newBean);
                    // lotteryBeans is never cleared, so codes from earlier responses stay in it; a
                    // repeated code is overwritten by the newest bean.
                    lotteryBeans.put(lotNo, newBean);
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.substring(0, sb.length() - 1);
                }
                // 把彩种代码列表缓存到本地
                shellRW.putString("valreDexHallData", cacheTypeKey, sb.toString());

            } catch (Exception e) {
                // 转化出错
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 将接收到报文挨个填充对应的对象
     *
     * @param mBean
     *            通过对应key(彩种代码)获取的bean
     * @param lotNo
     *            彩种代码
     *
     * @return 填充数据
     */
    private ValreDexBean fillLotteryBean(ValreDexBean mBean, String lotNo) {

        // Works on the passed bean itself rather than a copy, so the object stored in lotteryBeans
        // and in the returned list is the one parsed from the response.
        ValreDexBean bean = mBean;
        bean.setLotNo(lotNo);
        bean.setLotteryIcon(lotteryIconMap.get(lotNo));
        bean.setLotteryName(lotteryNameMap.get(lotNo));
        // Only code, icon and name take new values from the maps; this and the following calls
        // pass each field its own current value.
        bean.setDescription(bean.getDescription());
        bean.setStatus(bean.getStatus());
        bean.setLimit(bean.getLimit());
        bean.setPersent(bean.getPersent());
        bean.setImg(bean.getImg());
        bean.setUrl(bean.getUrl());
        return bean;
    }

    /**
     * 尝试读取缓存，获取到key后，取得GoldLotteryBean，填充数据并返回
     *
     * @return 缓存数据
     */
    private List<ValreDexBean> readCachedLotteryList() {
        List<ValreDexBean> list = new ArrayList<ValreDexBean>();

        try {
            String v = "";
            // Reads the same preferences name and key that parseAndCacheLotteries writes.
            SharedPreferences sharepref = shellRW.getPreferences("valreDexHallData");
            if (sharepref != null) {
                v = sharepref.getString(cacheTypeKey, "");
            }
            if (!TextUtils.isEmpty(v)) {
                // String.split drops trailing empty strings, so "jczq:gq:" yields jczq and gq with
                // no empty code.
                String[] lots = v.split(":");

                for (int i = 0; i < lots.length; i++) {
                    String lotNo = lots[i];
                    // Cached beans carry only code, icon, name and description; fields that came
                    // from the server, such as status or limit, are not restored.
                    ValreDexBean bean = new ValreDexBean();

                    bean.setLotNo(lotNo);
                    bean.setLotteryIcon(lotteryIconMap.get(lotNo));
                    bean.setLotteryName(lotteryNameMap.get(lotNo));
                    bean.setDescription(lotteryDescriptionMap.get(lotNo));

                    list.add(bean);
                }
            }
        } catch (Exception e) {
            // A failure leaves the list as built so far; loadLotteryList turns to the defaults
            // only if it is still empty.
            e.printStackTrace();
        }

        return list;
    }

}
