package com.briderel.contansts;

import android.content.Context;

import com.google.inject.Singleton;
import com.briderel.model.recommend.RecommendChannelBean;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Guice Singleton, so all injection points share one instance, its maps and its channel list.
 */
@Singleton
public class DynamicFunctionManager {

    public String ptlzCode = "ptlz";
    public String lcjdCode = "lcjd";
    public String qdtjCode = "qdtj";
    public String zckbCode = "zckb";

    /**
     * Order of this array sets the order of buildChannels. It must list one code for each title
     * map entry.
     */
    private String[] shortNames = {ptlzCode, lcjdCode, qdtjCode, zckbCode};

    public List<RecommendChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(List<RecommendChannelBean> channels) {
        this.channels = channels;
    }

    private List<RecommendChannelBean> channels;

    /**
     * Field initialisers run in order. These maps come after the code fields, so those codes are
     * already assigned when the maps read them.
     */
    private HashMap<String, String> titleMap = new DynamicFunctionManager$1(this);

    private HashMap<String, String> contentMap = new DynamicFunctionManager$2(this);

    private HashMap<String, Integer> resIdMap = new DynamicFunctionManager$3(this);

    private HashMap<String, String> linkUrlMap = new DynamicFunctionManager$4(this);

    public List<RecommendChannelBean> buildChannels() {
        List<RecommendChannelBean> channels = new ArrayList<RecommendChannelBean>();
        // The loop bound is the title map size, but the index goes into shortNames. Each map needs
        // exactly these four codes, or the index overflows the array or a lookup returns null.
        for (int i = 0; i < titleMap.size(); i ++ ) {
            RecommendChannelBean bean = new RecommendChannelBean();
            bean.setShortName(shortNames[i]);
            bean.setTitle(titleMap.get(shortNames[i]));
            bean.setContent(contentMap.get(shortNames[i]));
            bean.setResId(resIdMap.get(shortNames[i]));
            bean.setLinkUrl(linkUrlMap.get(shortNames[i]));
            // Marks the bean as built from the local defaults, not loaded from a file.
            bean.setDefault(true);
            channels.add(bean);
        }
        return channels;
    }

    public List<RecommendChannelBean> loadChannels(Context context, String fileName) {
        List<RecommendChannelBean> channelList = new ArrayList<RecommendChannelBean>();
        String content = FileUtil.readFile(context, fileName);
        // Replaces the empty list made above, so what the caller receives is whatever parseArray
        // returns for this content.
        channelList = JsonUtils.parseArray(content, RecommendChannelBean.class);

        return channelList;
    }
}
