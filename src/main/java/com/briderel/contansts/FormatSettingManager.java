/*
 * Supplies the home-page icon grid (four top slots, three bottom slots) and a three-entry cover
 * flow, choosing between built-in defaults and a server-sent layout cached on the device. The save
 * methods parse a ReturnBean and sort the entries by location or order. Only when the count
 * matches (7 icons, 3 cover-flow items) do they sync image files in a cache directory and write
 * every entry as one underscore- and pipe-delimited string into the "formatSetting" preference
 * group. The get methods read that string back and fall back to the defaults when it is missing or
 * has the wrong count. The loadBitmaps methods read the cached files. All of them share the
 * injected PreferenceStore, which must be set before any call.
 */
package com.briderel.contansts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.model.FancyCoverFlowBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.model.lotteryhall.LotteryHallConfigBean;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.JsonUtils;

import app.image.BitmapCache;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FormatSettingManager {
    
    /**
     * The order of these arrays fixes the order of the default icons: top keys 0-3, then bottom
     * keys 0-2. The anonymous maps below read these arrays in their initializers, so the arrays
     * must stay declared above them, because field initializers run top to bottom.
     */
    private String[] topPositionKeys = {"top_position_one", "top_position_two", "top_position_three", "top_position_four"};
    private String[] bottomPositionKeys = {"bottom_position_one", "bottom_position_two", "bottom_position_three"};
    
    @Inject
    private PreferenceStore preferenceStore;
    
    /**
     * Replaced on every getDefaultIcons call, so it holds the most recently built default list,
     * not the saved server icons.
     */
    private List<FormatIconDataBean> formatIconList = new ArrayList<FormatIconDataBean>();
    
    /**
     * Each map below is an anonymous HashMap subclass filled in an instance initializer and keyed
     * by the slot keys. getDefaultIcons looks values up by key, so a slot missing from a map
     * leaves that bean field null. The maps are public and mutable, so a caller's edits change
     * what later getDefaultIcons calls produce.
     */
    public HashMap<String, String> iconContents = new HashMap<String, String>() {
        {
            put(topPositionKeys[0], "全场资讯");
            put(topPositionKeys[1], "开奖");
            put(topPositionKeys[2], "查询");
            put(topPositionKeys[3], "用户中心");
            put(bottomPositionKeys[0], "");
            put(bottomPositionKeys[1], "其他彩种");
            put(bottomPositionKeys[2], "按返水积分");
        }
    };
    
    /**
     * Link codes copied into icon_link. The first and third bottom slots share the same code.
     */
    public HashMap<String, String> iconLinks = new HashMap<String, String>() {
        {
            put(topPositionKeys[0], "qinformation");
            put(topPositionKeys[1], "lotteryOpen");
            put(topPositionKeys[2], "myLottery");
            put(topPositionKeys[3], "quserCenter");
            put(bottomPositionKeys[0], "freeze");
            put(bottomPositionKeys[1], "qOther");
            put(bottomPositionKeys[2], "freeze");
        }
    };
    
    /**
     * Drawable resource ids, set through setIconAddress. Saved server icons instead carry a URL
     * string in icon_address, which is what file syncing and bitmap loading read.
     */
    public HashMap<String, Integer> iconAddresses = new HashMap<String, Integer>() {
        {
            put(topPositionKeys[0], R.drawable.first_page_tongbao);
            put(topPositionKeys[1], R.drawable.first_page_kaijiang_ico);
            put(topPositionKeys[2], R.drawable.first_page_chaxun_ico);
            put(topPositionKeys[3], R.drawable.first_page_geren_ico);
            put(bottomPositionKeys[0], R.drawable.first_page_jingcai_ico_big);
            put(bottomPositionKeys[1], R.drawable.first_page_other);
            put(bottomPositionKeys[2], R.drawable.first_page_dzh_big);
        }
    };
    
    /**
     * Only bottom slots have entries here, and getDefaultIcons sets a description only on bottom
     * beans.
     */
    public HashMap<String, String> descriptions = new HashMap<String, String>() {
        {
            put(bottomPositionKeys[0], "竞彩足球北京单场");
            put(bottomPositionKeys[1], "其他彩种");
            put(bottomPositionKeys[2], "即开型彩票");
        }
    };
    
    /**
     * String flags copied into islogin. Only the third and fourth top slots are "1", and every
     * other slot is "0".
     */
    public HashMap<String, String> loginFlags = new HashMap<String, String>() {
        {
            put(topPositionKeys[0], "0");
            put(topPositionKeys[1], "0");
            put(topPositionKeys[2], "1");
            put(topPositionKeys[3], "1");
            put(bottomPositionKeys[0], "0");
            put(bottomPositionKeys[1], "0");
            put(bottomPositionKeys[2], "0");
        }
    };
    
    /**
     * These match iconContents except for the fourth top slot and the first bottom slot, where
     * iconContents has a different or empty label.
     */
    public HashMap<String, String> shortNames = new HashMap<String, String>() {
        {
            put(topPositionKeys[0], "全场资讯");
            put(topPositionKeys[1], "开奖");
            put(topPositionKeys[2], "查询");
            put(topPositionKeys[3], "会员");
            put(bottomPositionKeys[0], "竞足单场");
            put(bottomPositionKeys[1], "其他彩种");
            put(bottomPositionKeys[2], "按返水积分");
        }
    };
    
    // 组装内置图标列表
    public List<FormatIconDataBean> getDefaultIcons() {
        // Builds new beans on each call. The returned list is this field itself, so the caller and
        // the manager share it until the next call replaces it.
        formatIconList = new ArrayList<FormatIconDataBean>();
        // Top slots are added first, so the result is always seven beans ordered top one..four,
        // then bottom one..three. This matches the size-7 check in getIcons.
        for (int i = 0; i < topPositionKeys.length; i++) {
            String key = topPositionKeys[i];
            FormatIconDataBean dataBean = new FormatIconDataBean();
            dataBean.setIcon_content(iconContents.get(key));
            dataBean.setIconAddress(iconAddresses.get(key));
            dataBean.setPositionType(key);
            dataBean.setIslogin(loginFlags.get(key));
            dataBean.setIsDefault(true);
            dataBean.setIcon_link(iconLinks.get(key));
            dataBean.setIcon_short_name(shortNames.get(key));
            formatIconList.add(dataBean);
        }
        
        // Bottom beans also receive a description, which top beans never do.
        for (int i = 0; i < bottomPositionKeys.length; i++) {
            String key = bottomPositionKeys[i];
            FormatIconDataBean dataBean = new FormatIconDataBean();
            dataBean.setIconAddress(iconAddresses.get(key));
            dataBean.setPositionType(key);
            dataBean.setDescription(descriptions.get(key));
            dataBean.setIcon_content(iconContents.get(key));
            dataBean.setIslogin(loginFlags.get(key));
            dataBean.setIsDefault(true);
            dataBean.setIcon_link(iconLinks.get(key));
            dataBean.setIcon_short_name(shortNames.get(key));
            formatIconList.add(dataBean);
        }
        return formatIconList;
    }
    
    /**
     * Writes the "formatSettingName" label. When formatSettingDefaultType is true, the label is
     * always the standard one and the list is ignored. Otherwise it is chosen from the type of the
     * list's first entry. saveIconConfig passes the sorted seven-entry list, so that entry has the
     * smallest icon_location. A type other than the three checked writes nothing, and the previous
     * label stays. Any exception is caught and printed.
     */
    private void saveFormatSettingName(List<FormatIconDataBean> formatIconDataBeanList){
        try {
            //是否使用标准版标志
            boolean isDefaultType = preferenceStore.getBoolean2("formatSetting",
                    "formatSettingDefaultType", false);
            if(isDefaultType){
                preferenceStore.putString("formatSetting", "formatSettingName","标准版");
            }else{
                FormatIconDataBean formatIconDataBean=formatIconDataBeanList.get(0);
                if(formatIconDataBean!=null){
                    String type=formatIconDataBean.getType();
                    // The three type codes checked here are the same ones the default cover-flow
                    // items use.
                    if("jc".equals(type)){
                        preferenceStore.putString("formatSetting", "formatSettingName","竞彩版");
                    }else if("shuzi".equals(type)){
                        preferenceStore.putString("formatSetting", "formatSettingName","数字版");
                    }else if("standard".equals(type)){
                        preferenceStore.putString("formatSetting", "formatSettingName","综合版");
                    }
                }
            }
            
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    //缓存图标配置文件
    public void saveIconConfig(Context context,ReturnBean returnBean){
        try {
            String filePath = FileUtil.getCacheDirectory(context,
                    "/intelligentPageTopImage/");
            
            LotteryHallConfigBean lotteryHallConfigBean= JsonUtils.parseObject(returnBean.getResult(), LotteryHallConfigBean.class);
            String userICONStyle=lotteryHallConfigBean.getUserIconStyle();

            if(TextUtils.isEmpty(userICONStyle)){
                //删除现有的文件目录
                FileUtil.deleteDirectory(filePath);
                preferenceStore.putString("formatSetting", "formatSettingIcon","");
            }else{
                List<FormatIconDataBean> allList = JsonUtils.parseArray(userICONStyle, FormatIconDataBean.class);
                if(allList==null){
                    //删除现有的文件目录
                    FileUtil.deleteDirectory(filePath);
                    preferenceStore.putString("formatSetting", "formatSettingIcon","");
                }else if(allList.size()==0){
                    //删除现有的文件目录
                    FileUtil.deleteDirectory(filePath);
                    preferenceStore.putString("formatSetting", "formatSettingIcon","");
                }else{
                    //设置为首次打开格式设置
                    preferenceStore.putBoolean("formatSetting","formatSettingFirstShowFlag", false);
                    // Sorts allList in place, so list and allList are the same object.
                    List<FormatIconDataBean> list=sortIconsByLocation(allList);
                    // Any count other than seven changes nothing further: earlier files and the
                    // earlier "formatSettingIcon" string stay as they were.
                    if(list.size()==7){
                        //缓存title名称
                        saveFormatSettingName(list);
                        // listFileNames can return null here; an empty array replaces it so
                        // deleteUnusedIconFiles can loop over it without a null check.
                        String[] firstDirList = FileUtil.listFileNames(filePath);
                        deleteUnusedIconFiles(list,filePath,firstDirList == null ? new String[0] : firstDirList);
                        // Each icon becomes
                        // content_description_islogin_address_link_location_shortname followed by
                        // "|". This order is the index order 0..6 that loadSavedIcons reads back.
                        // Example: "A_B_0_x/i.png_lnk_1_S|". A null field is appended as the text
                        // "null", and a field containing "_" or "|" would shift every later field
                        // when parsed.
                        StringBuffer infoBuffer=new StringBuffer();
                        if(list != null && list.size() !=0){
                            for(int i=0; i<list.size();i++){
                                FormatIconDataBean formatIconDataBean = list.get(i);
                                infoBuffer.append(formatIconDataBean.getIcon_content());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getDescription());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getIslogin());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getIcon_address());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getIcon_link());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getIcon_location());
                                infoBuffer.append("_");
                                infoBuffer.append(formatIconDataBean.getIcon_short_name());
                                infoBuffer.append("|");
                            }
                            if(!TextUtils.isEmpty(infoBuffer.toString())){
                                infoBuffer.substring(0, infoBuffer.length()-1);
                            }
                        }
                        // split("\\|") in loadSavedIcons drops trailing empty strings, so the
                        // final "|" does not produce an empty record.
                        preferenceStore.putString("formatSetting", "formatSettingIcon",infoBuffer.toString());
                    }else{
                        //使用默认配置
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //排序
    private List<FormatIconDataBean> sortIconsByLocation(List<FormatIconDataBean> allList){
        // Collections.sort is stable, so icons with equal icon_location keep the order the server
        // sent them in.
        Collections.sort(allList, new FormatIconComparator());
        return allList;
    }
    
    // 删除未用到的缓存图标
    private void deleteUnusedIconFiles(List<FormatIconDataBean> list,String filePath,String[] firstDirList){
        List<String> needDeleteList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            FormatIconDataBean formatIconDataBean = list.get(i);
            if(formatIconDataBean!=null){
                String fatherUrl = formatIconDataBean.getIcon_address();
                // With no "/", lastIndexOf gives -1, so indexStart is 0 and the whole address
                // becomes the file name.
                int indexStart = fatherUrl.lastIndexOf("/") + 1;
                String son = fatherUrl.substring(indexStart, fatherUrl.length());
                needDeleteList.add(son);
                boolean hasThisFile = false;
                // An empty listing means nothing is cached yet, so every icon is downloaded.
                if (firstDirList == null || firstDirList.length <= 0) {
                    hasThisFile = false;
                } else {
                    for (int j = 0; j < firstDirList.length; j++) {
                        // Blank names in the listing are skipped so they can never match.
                        if (TextUtils.isEmpty(firstDirList[j])) {
                            continue;
                        }
                        if (firstDirList[j].equals(son)) {
                            hasThisFile = true;
                            break;
                        }
                    }
                }
                if (!hasThisFile) {
                    ImageLoader loader = new ImageLoader(filePath);
                    loader.downloadTo(fatherUrl, son);
                }
            }
        }
        
        // firstDirList is the listing taken before downloading, so files downloaded just now are
        // not in it and cannot be deleted by this loop.
        for (int i = 0; i < firstDirList.length; i++) {
            if (!needDeleteList.contains(firstDirList[i])) {
                FileUtil.deleteFile(filePath + firstDirList[i]);
            }

        }
    }
    
    //获取图标数据
    public Bitmap[] loadIconBitmaps(Context context,List<FormatIconDataBean> list) {
        Bitmap[] iconBitmaps = new Bitmap[list.size()];
        try {
            String folderPath = FileUtil.getCacheDirectory(context,
                    "/intelligentPageTopImage/");
            String[] fileStringNames = FileUtil.listFileNames(folderPath);
            if(fileStringNames.length==list.size()){
                if (fileStringNames != null && fileStringNames.length > 0) {
                    for(int i=0; i<iconBitmaps.length;i++){
                        FormatIconDataBean formatIconDataBean = list.get(i);
                        String fatherUrl = formatIconDataBean.getIcon_address();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        // Looks the file up by the same after-last-"/" name that
                        // deleteUnusedIconFiles saved it under.
                        iconBitmaps[i]= loadBitmap(son,folderPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconBitmaps;
    }
    
    /**
     * Returns null instead of throwing when BitmapCache fails, so one bad file does not abort the
     * whole array.
     */
    private Bitmap loadBitmap(String fileName,String folderPath) {
        Bitmap result = null;
        try {
            result = BitmapCache.getInstance().loadFile(folderPath + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    //本地取数据
    private List<FormatIconDataBean> loadSavedIcons(){
        List<FormatIconDataBean> formatIconDataBeanList = new ArrayList<FormatIconDataBean>();
        try {
            String oldFormatSettingIconString = "";
            SharedPreferences formatSettingIconSP = preferenceStore.getPreferences("formatSetting");
            if(formatSettingIconSP!=null){
                oldFormatSettingIconString = formatSettingIconSP.getString("formatSettingIcon", "");
            }
            if(!TextUtils.isEmpty(oldFormatSettingIconString)){
                String[] someCoverFlowInfoGroups = oldFormatSettingIconString.split("\\|");
                for (int i = 0; i < someCoverFlowInfoGroups.length; i++) {
                    String[] formatSettingIconInfoGroup = someCoverFlowInfoGroups[i].split("_");
                    FormatIconDataBean bean = new FormatIconDataBean();
                    bean.setIcon_content(formatSettingIconInfoGroup[0]);
                    bean.setDescription(formatSettingIconInfoGroup[1]);
                    bean.setIslogin(formatSettingIconInfoGroup[2]);
                    bean.setIcon_address(formatSettingIconInfoGroup[3]);
                    bean.setIcon_link(formatSettingIconInfoGroup[4]);
                    // Integer.valueOf throws NumberFormatException if the stored location was
                    // written as "null" or any other non-number.
                    bean.setIcon_location(Integer.valueOf(formatSettingIconInfoGroup[5]));
                    bean.setIcon_short_name(formatSettingIconInfoGroup[6]);
                    // Marks these as server icons, in contrast to the beans from getDefaultIcons.
                    bean.setIsDefault(false);
                    formatIconDataBeanList.add(bean);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return formatIconDataBeanList;
    }
    
    //返回需要显示图标的数据 先判断是否使用标准版 然后判断缓存文件是正常
    public List<FormatIconDataBean> getIcons(){
        List<FormatIconDataBean> formatIconDataBeanList = new ArrayList<FormatIconDataBean>();
        //是否使用标准版标志
        boolean isDefaultType = preferenceStore.getBoolean2("formatSetting",
                "formatSettingDefaultType", false);
        //1) 使用标准版
        if(isDefaultType){
            formatIconDataBeanList = getDefaultIcons();
        }
        //2）判断版本
        else {
            //本地缓存不完整或没有缓存
            formatIconDataBeanList = loadSavedIcons();
            if (formatIconDataBeanList==null||formatIconDataBeanList.size()==0||formatIconDataBeanList.size()!=7){
                formatIconDataBeanList = getDefaultIcons();
            }
        }
        return formatIconDataBeanList;
    }

    // 缓存缓动图配置文件
    public void saveCoverFlowConfig(Context context, ReturnBean returnBean) {
        try {
            String folderPath = FileUtil.getCacheDirectory(context, "/formatSetting/");

            //动画配置信息缓存到本地
            if (returnBean != null && "1001".equals(returnBean.getErrorCode())) {
                // 删除现有的文件目录
                FileUtil.deleteDirectory(folderPath);
            } else {

                if(returnBean==null) {
                    preferenceStore.putString("formatSetting",
                            "formatSettingData","");
                }else{
                    // Parsed before the size check, so a result that fails to parse ends in the
                    // catch block and changes nothing.
                    List<FancyCoverFlowBean> allList = JsonUtils.parseArray(returnBean.getResult(), FancyCoverFlowBean.class);

                    // Sorts in place by orderLocation, ascending.
                    List<FancyCoverFlowBean> list = sortCoverFlowByOrder(allList);
                    // Any other count keeps the previous files and saved string, and
                    // getCoverFlowItems keeps returning whatever was there before.
                    if(list.size()==3) {

                        String[] firstDirList = FileUtil.listFileNames(folderPath);
                        deleteUnusedCoverFiles(list,folderPath,firstDirList == null ? new String[0] : firstDirList);

                        // Each item becomes iconAddress_type_position_name_ followed by "|", where
                        // position is j, its index after sorting (0..2), not its orderLocation.
                        // Example: the second sorted item gives "x/b.png_shuzi_1_N_|". split("_")
                        // drops the trailing empty string, so loadSavedCoverFlow sees four fields.
                        StringBuffer infoBuffer = new StringBuffer();
                        if(list != null && list.size() !=0){
                            for (int j = 0; j < list.size(); j++) {
                                FancyCoverFlowBean fancyCoverFlowBean = list.get(j);

                                infoBuffer.append(fancyCoverFlowBean.getIconAddress());
                                infoBuffer.append("_");
                                infoBuffer.append(fancyCoverFlowBean.getType());
                                infoBuffer.append("_");
                                infoBuffer.append(j);
                                infoBuffer.append("_");
                                infoBuffer.append(fancyCoverFlowBean.getName());
                                infoBuffer.append("_");
                                infoBuffer.append("|");
                            }
                            if(!TextUtils.isEmpty(infoBuffer.toString())){
                                infoBuffer.substring(0, infoBuffer.length()-1);
                            }
                        }
                        preferenceStore.putString("formatSetting",
                                "formatSettingData",infoBuffer.toString());
                    }else{
                        //不做处理使用默认版本图片
                    }

                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    //排序
    private List<FancyCoverFlowBean> sortCoverFlowByOrder(List<FancyCoverFlowBean> allList){
        Collections.sort(allList, new FancyCoverFlowComparator());
        return allList;
    }

    // 删除未用到的缓存图标
    private void deleteUnusedCoverFiles(List<FancyCoverFlowBean> list,String filePath,String[] firstDirList){
        List<String> needDeleteList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            FancyCoverFlowBean fancyCoverFlowBean = list.get(i);
            if(fancyCoverFlowBean!=null){
                String fatherUrl = fancyCoverFlowBean.getIconAddress();
                int indexStart = fatherUrl.lastIndexOf("/") + 1;
                String son = fatherUrl.substring(indexStart, fatherUrl.length());
                needDeleteList.add(son);
                boolean hasThisFile = false;
                if (firstDirList == null || firstDirList.length <= 0) {
                    hasThisFile = false;
                } else {
                    for (int j = 0; j < firstDirList.length; j++) {
                        if (TextUtils.isEmpty(firstDirList[j])) {
                            continue;
                        }
                        if (firstDirList[j].equals(son)) {
                            hasThisFile = true;
                            break;
                        }
                    }
                }
                if (!hasThisFile) {
                    ImageLoader loader = new ImageLoader(filePath);
                    loader.downloadTo(fatherUrl, son);
                }
            }
        }

        // Only names from the listing taken before downloading are considered, so new downloads
        // survive.
        for (int i = 0; i < firstDirList.length; i++) {
            if (!needDeleteList.contains(firstDirList[i])) {
                FileUtil.deleteFile(filePath + firstDirList[i]);
            }
        }
    }

    //获取图标数据
    public Bitmap[] loadCoverFlowBitmaps(Context context,List<FancyCoverFlowBean> list) {
        Bitmap[] iconBitmaps = new Bitmap[list.size()];
        try {
            String folderPath = FileUtil.getCacheDirectory(context, "/formatSetting/");
            String[] fileStringNames = FileUtil.listFileNames(folderPath);
            if(fileStringNames.length==list.size()){
                if (fileStringNames != null && fileStringNames.length > 0) {
                    for(int i=0; i<iconBitmaps.length;i++){
                        FancyCoverFlowBean fancyCoverFlowBean = list.get(i);
                        String fatherUrl = fancyCoverFlowBean.getIconAddress();
                        int indexStart = fatherUrl.lastIndexOf("/") + 1;
                        String son = fatherUrl.substring(indexStart, fatherUrl.length());
                        iconBitmaps[i]= loadBitmap(son,folderPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconBitmaps;
    }

    //本地取数据
    private List<FancyCoverFlowBean> loadSavedCoverFlow(){
        List<FancyCoverFlowBean> fancyCoverFlowBeanList = new ArrayList<FancyCoverFlowBean>();
        try {
            String oldFormatSettingInfoString = "";
            SharedPreferences formatSettingSP = preferenceStore.getPreferences("formatSetting");
            if(formatSettingSP!=null){
                oldFormatSettingInfoString = formatSettingSP.getString("formatSettingData", "");
            }
            if(!TextUtils.isEmpty(oldFormatSettingInfoString)){
                String[] someCoverFlowInfoGroups = oldFormatSettingInfoString.split("\\|");
                for (int i = 0; i < someCoverFlowInfoGroups.length; i++) {
                    String[] formatSettingInfoGroup = someCoverFlowInfoGroups[i].split("_");
                    FancyCoverFlowBean fancyCoverFlowBean = new FancyCoverFlowBean();
                    fancyCoverFlowBean.setIconAddress(formatSettingInfoGroup[0]);
                    fancyCoverFlowBean.setType(formatSettingInfoGroup[1]);
                    fancyCoverFlowBean.setIndex(formatSettingInfoGroup[2]);
                    fancyCoverFlowBean.setName(formatSettingInfoGroup[3]);
                    fancyCoverFlowBeanList.add(fancyCoverFlowBean);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return fancyCoverFlowBeanList;
    }

    //返回需要显示缓动图的数据 先判断是否使用标准版 然后判断缓存文件是正常
    public List<FancyCoverFlowBean> getCoverFlowItems(boolean isDefaultType){
        List<FancyCoverFlowBean> fancyCoverFlowBeanList = new ArrayList<FancyCoverFlowBean>();
        //1) 使用标准版
        if(isDefaultType){
            fancyCoverFlowBeanList = getDefaultCoverFlowItems();
        }else{
            //本地缓存文件不完整或没有缓存
            fancyCoverFlowBeanList = loadSavedCoverFlow();
            if (fancyCoverFlowBeanList==null||fancyCoverFlowBeanList.size()==0||fancyCoverFlowBeanList.size()!=3) {
                fancyCoverFlowBeanList = getDefaultCoverFlowItems();
            }
        }
        return fancyCoverFlowBeanList;
    }

    /**
     * Builds three items whose index strings "0".."2" line up with the positions written into
     * saved records. Their type codes are the same three that saveFormatSettingName turns into a
     * layout label. These items carry a drawable id and no iconAddress.
     */
    private List<FancyCoverFlowBean> getDefaultCoverFlowItems() {
        List<FancyCoverFlowBean> items = new ArrayList<FancyCoverFlowBean>();
        FancyCoverFlowBean jcBean = new FancyCoverFlowBean();
        jcBean.setType("jc");
        jcBean.setIndex("0");
        jcBean.setName("竞彩");
        jcBean.setIconId(R.drawable.format_setting_jc);
        items.add(jcBean);
        FancyCoverFlowBean shuziBean = new FancyCoverFlowBean();
        shuziBean.setType("shuzi");
        shuziBean.setIndex("1");
        shuziBean.setName("数字");
        shuziBean.setIconId(R.drawable.format_setting_shuzi);
        items.add(shuziBean);
        FancyCoverFlowBean standardBean = new FancyCoverFlowBean();
        standardBean.setType("standard");
        standardBean.setIndex("2");
        standardBean.setName("综合");
        standardBean.setIconId(R.drawable.format_setting_zonghe);
        items.add(standardBean);

        return items;
    }

    /**
     * Maps the seven slot keys to display titles. The keys are written out literally rather than
     * taken from topPositionKeys and bottomPositionKeys, so they must be kept in step with those
     * arrays by hand. The manager reference is stored before the puts.
     */
    private static class SlotTitleMap extends HashMap<String, String> {
        final FormatSettingManager manager;

        SlotTitleMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", "\u5f00\u5956\u4fe1\u606f");
            this.put("top_position_two", "\u5929\u5929\u9001\u94b1");
            this.put("top_position_three", "\u8d44\u6599\u5e93");
            this.put("top_position_four", "\u70ed\u95e8\u6d3b\u52a8");
            this.put("bottom_position_one", "\u7ade\u5f69\u8d44\u8baf");
            this.put("bottom_position_two", "\u8db3\u5f69\u5feb\u62a5");
            this.put("bottom_position_three", "\u5927\u795e\u79d8\u7c4d");
        }
    }

    /**
     * The AppConfig values are read once, at construction; changes made to AppConfig afterwards do
     * not reach an existing map.
     */
    private static class SlotLinkMap extends HashMap<String, String> {
        final FormatSettingManager manager;

        SlotLinkMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", "qmcai://noticemain");
            this.put("top_position_two", AppConfig.freebuyUrl);
            this.put("top_position_three", AppConfig.leagueListUrl);
            this.put("top_position_four", "qmcai://actionActivity");
            this.put("bottom_position_one", AppConfig.zixunIndexUrl);
            this.put("bottom_position_two", AppConfig.zcKbUrl);
            this.put("bottom_position_three", AppConfig.caipiaoClassUrl);
        }
    }

    /**
     * Maps each slot key to a drawable resource id.
     */
    private static class SlotIconMap extends HashMap<String, Integer> {
        final FormatSettingManager manager;

        SlotIconMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", R.drawable.image_jchd);
            this.put("top_position_two", R.drawable.lottery_give_money);
            this.put("top_position_three", R.drawable.image_kjxx);
            this.put("top_position_four", R.drawable.image_hot_active);
            this.put("bottom_position_one", R.drawable.lottery_hall_bottom_bg_one);
            this.put("bottom_position_two", R.drawable.lottery_hall_bottom_bg_two);
            this.put("bottom_position_three", R.drawable.lottery_hall_bottom_bg_three);
        }
    }

    /**
     * The four top slots map to empty strings, and only the bottom slots have subtitle text.
     */
    private static class SlotSubtitleMap extends HashMap<String, String> {
        final FormatSettingManager manager;

        SlotSubtitleMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", "");
            this.put("top_position_two", "");
            this.put("top_position_three", "");
            this.put("top_position_four", "");
            this.put("bottom_position_one", "\u6d1e\u6089\u7ade\u5f69\u5148\u673a");
            this.put("bottom_position_two", "\u6d77\u91cf\u6570\u636e\u89e3\u6790");
            this.put("bottom_position_three", "\u5f69\u7968\u4fee\u70bc\u6307\u5357");
        }
    }

    /**
     * Every slot maps to "0", unlike loginFlags, where two top slots are "1".
     */
    private static class SlotLoginFlagMap extends HashMap<String, String> {
        final FormatSettingManager manager;

        SlotLoginFlagMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", "0");
            this.put("top_position_two", "0");
            this.put("top_position_three", "0");
            this.put("top_position_four", "0");
            this.put("bottom_position_one", "0");
            this.put("bottom_position_two", "0");
            this.put("bottom_position_three", "0");
        }
    }

    /**
     * Maps each slot key to a short code string.
     */
    private static class SlotShortCodeMap extends HashMap<String, String> {
        final FormatSettingManager manager;

        SlotShortCodeMap(FormatSettingManager manager) {
            this.manager = manager;
            this.put("top_position_one", "jsjc");
            this.put("top_position_two", "ttsq");
            this.put("top_position_three", "kjxx");
            this.put("top_position_four", "rmhd");
            this.put("bottom_position_one", "szctc");
            this.put("bottom_position_two", "lcjd");
            this.put("bottom_position_three", "dsmj");
        }
    }

}
