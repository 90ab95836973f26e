/*
 * Builds the list of default recommend channels from four keyed tables, or loads a channel list
 * from a JSON file. Each inner map is filled in its constructor from the manager's code fields.
 * buildChannels walks the shortNames array and looks up title, content, drawable and link for each
 * code. The channels field is only a holder that callers fill through the setter.
 */
package com.briderel.contansts;

import android.content.Context;

import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.model.recommend.RecommendChannelBean;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * With Guice injection this gives one shared instance per injector.
 */
@Singleton
public class DynamicFunctionManager {

    /**
     * The four codes are the shared keys of every inner map and the entries of shortNames.
     */
    public String ptlzCode = "ptlz";
    public String lcjdCode = "lcjd";
    public String qdtjCode = "qdtj";
    public String zckbCode = "zckb";

    /**
     * Declared after the code fields so it captures their values. Moved above them, it would hold
     * four nulls.
     */
    private String[] shortNames = {ptlzCode, lcjdCode, qdtjCode, zckbCode};

    public List<RecommendChannelBean> getChannels() {
        return channels;
    }

    /**
     * Stores whatever list the caller passes. Neither buildChannels nor loadChannels writes to
     * this field.
     */
    public void setChannels(List<RecommendChannelBean> channels) {
        this.channels = channels;
    }

    private List<RecommendChannelBean> channels;

    /**
     * The maps are built in declaration order after the code fields, so their constructors see
     * non-null keys through the manager reference.
     */
    private HashMap<String, String> titleMap = new ChannelTitleMap(this);

    private HashMap<String, String> contentMap = new ChannelContentMap(this);

    private HashMap<String, Integer> resIdMap = new ChannelResIdMap(this);

    private HashMap<String, String> linkUrlMap = new ChannelLinkUrlMap(this);

    public List<RecommendChannelBean> buildChannels() {
        List<RecommendChannelBean> channels = new ArrayList<RecommendChannelBean>();
        // The loop bound is the title map's size (four), but lookups go through shortNames[i].
        // Both must keep the same count, and a fifth title without a fifth short name would index
        // past the array.
        for (int i = 0; i < titleMap.size(); i ++ ) {
            RecommendChannelBean bean = new RecommendChannelBean();
            // Output order follows the shortNames array, e.g. index 0 is ptlz, not the HashMap's
            // iteration order.
            bean.setShortName(shortNames[i]);
            bean.setTitle(titleMap.get(shortNames[i]));
            bean.setContent(contentMap.get(shortNames[i]));
            bean.setResId(resIdMap.get(shortNames[i]));
            bean.setLinkUrl(linkUrlMap.get(shortNames[i]));
            // Every bean built here is marked as a default channel.
            bean.setDefault(true);
            channels.add(bean);
        }
        return channels;
    }

    public List<RecommendChannelBean> loadChannels(Context context, String fileName) {
        List<RecommendChannelBean> channelList = new ArrayList<RecommendChannelBean>();
        // The list created above is discarded, and the method returns whatever parseArray yields
        // for this file content.
        String content = FileUtil.readFile(context, fileName);
        channelList = JsonUtils.parseArray(content, RecommendChannelBean.class);

        return channelList;
    }

    private static class ChannelTitleMap extends HashMap<String, String> {
        final DynamicFunctionManager manager;

        ChannelTitleMap(DynamicFunctionManager manager) {
            this.manager = manager;
            // Title strings are stored as Unicode escapes and keyed by code.
            this.put(this.manager.ptlzCode, "\u51ed\u6295\u8bba\u8db3");
            this.put(this.manager.lcjdCode, "\u4e34\u573a\u8350\u5355");
            this.put(this.manager.qdtjCode, "\u5f3a\u80c6\u63a8\u8350");
            this.put(this.manager.zckbCode, "\u8db3\u5f69\u5feb\u62a5");
        }
    }

    private static class ChannelContentMap extends HashMap<String, String> {
        final DynamicFunctionManager manager;

        ChannelContentMap(DynamicFunctionManager manager) {
            this.manager = manager;
            this.put(this.manager.ptlzCode, "\u7f8e\u5973\u4e3b\u64ad\u804a\u7403\uff0c\u70ed\u95e8\u8d5b\u4e8b\u63a8\u8350");
            this.put(this.manager.lcjdCode, "\u7ade\u8db3\u7cbe\u51c6\u8350\u5355\uff0c\u8d5b\u524d\u667a\u80fd\u4f18\u9009");
            this.put(this.manager.qdtjCode, "\u4e13\u5bb6\u6df1\u5ea6\u9884\u6d4b\uff0c\u9760\u8c31\u8ddf\u5355\u9009\u62e9");
            this.put(this.manager.zckbCode, "\u6d77\u91cf\u6570\u636e\u89e3\u6790\uff0c\u72ec\u5bb6\u7ade\u5f69\u63a8\u8350");
        }
    }

    private static class ChannelResIdMap extends HashMap<String, Integer> {
        final DynamicFunctionManager manager;

        ChannelResIdMap(DynamicFunctionManager manager) {
            this.manager = manager;
            // Drawable resource ids. Two codes map to drawables whose names differ from the code.
            this.put(this.manager.ptlzCode, R.drawable.recommend_channel_ptlz);
            this.put(this.manager.lcjdCode, R.drawable.recommend_channel_lcyx);
            this.put(this.manager.qdtjCode, R.drawable.recommend_channel_qdtj);
            this.put(this.manager.zckbCode, R.drawable.recommend_channel_zqkb);
        }
    }

    private static class ChannelLinkUrlMap extends HashMap<String, String> {
        final DynamicFunctionManager manager;

        ChannelLinkUrlMap(DynamicFunctionManager manager) {
            this.manager = manager;
            // Links are read from AppConfig when the manager is constructed, so later changes to
            // those fields are not reflected.
            this.put(this.manager.ptlzCode, AppConfig.videoRecordingUrl);
            this.put(this.manager.lcjdCode, AppConfig.dataJdUrl);
            this.put(this.manager.qdtjCode, AppConfig.zjjdUrl);
            this.put(this.manager.zckbCode, AppConfig.zcKbUrl);
        }
    }
}
