/*
 * Collects bet entries (CodeInfo) and derives totals from them: the entry count, summed zhuShu, an
 * amount weighted by each entry's state, and a submission string joining every entry's code with
 * "!". TextViews registered through addTextView receive the entry count from refreshCounts.
 * CodeInfo holds one entry's code areas with a color per area, its amounts and lottery fields. It
 * parcels those fields for CodeInfoCreator and renders the areas as spaced, bracketed or colored
 * text whose separators depend on the lottery code and play type.
 */
package com.briderel.activity.buy.zixuan;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.briderel.model.BaseBean;
import com.briderel.util.LotteryTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class AddView {

    private TextView textView;
    /**
     * Views that refreshCounts overwrites with the entry count; filled only through addTextView.
     */
    private List<TextView> textViews;
    /**
     * 投注内容
     **/
    private List<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
    /**
     * 上下文
     **/
    private Context context;
    private View dialogView;
    private AlertDialog dialog;
    private boolean enabled = true;
    private String text = "";// 追加的投注号码文本

    public AddView(Context context) {
        this.context = context;
        textViews = new ArrayList<TextView>();
    }

    public AddView(TextView textView, Context context, boolean enabled) {
        this.enabled = enabled;
        this.context = context;
        this.textView = textView;
        textViews = new ArrayList<TextView>();
        // textViews was just created empty, so this call updates nothing until views are added and
        // refreshCounts runs again.
        refreshCounts();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 刷新注数
     */
    public void refreshCounts() {
        int size = textViews.size();
        if (size != 0) {
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).setText("" + getCount());
            }
        }

    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public TextView getTextView() {
        return textView;
    }

    public void addTextView(TextView textView) {
        textViews.add(textView);
    }

    public String getText() {
        return text;
    }

    public void appendText(String text) {
        this.text += text;
    }

    /**
     * Replaces each entry's amt with zhuShu times multiple, discarding the previous amt: zhuShu 4
     * with multiple 3 gives 12. getTotalAmount applies its state factors on top of this.
     */
    public void setMultiple(int multiple) {
        for (CodeInfo codeInfo : codeInfos) {
            codeInfo.setAmt(codeInfo.zhuShu * multiple);
        }
    }

    /**
     * Puts "!" between entries and none after the last: codes a, b, c give "a!b!c", one entry
     * gives its code alone, and an empty list gives "". Both flags are passed on to each entry's
     * getTouZhuCode.
     */
    public String buildCodeString(int isOpenBetDuplicate, int isOpenDistinctbetCode) {

        String code = "";
        for (int i = 0; i < codeInfos.size(); i++) {

            code += codeInfos.get(i).getTouZhuCode(isOpenBetDuplicate, isOpenDistinctbetCode);

            if (i != codeInfos.size() - 1) {
                code += "!";
            }
        }

        return code;
    }

    public String emptyText() {
        StringBuffer buffer = new StringBuffer();
        return buffer.toString();
    }

    public int getTotalZhuShu() {
        int zhuShu = 0;
        for (CodeInfo codeInfo : codeInfos) {
            zhuShu += codeInfo.getZhuShu();
        }
        return zhuShu;
    }

    /**
     * Adds each entry's amt scaled by its state: PT_LX2 and PT_LX3 times 3, PT_LX4 times 5, PT_LX5
     * times 7, and any other or null state times 1. Entries of amt 200 in PT_LX4 and 100 with no
     * state give 1000 + 100 = 1100.
     */
    public long getTotalAmount() {
        long amt = 0l;

        for (CodeInfo codeInfo : codeInfos) {
            if ("PT_LX2".equals(codeInfo.getState()) || "PT_LX3".equals(codeInfo.getState())) {
                amt += codeInfo.getAmt() * 3;
            } else if ("PT_LX4".equals(codeInfo.getState())) {
                amt += codeInfo.getAmt() * 5;
            } else if ("PT_LX5".equals(codeInfo.getState())) {
                amt += codeInfo.getAmt() * 7;
            } else {
                amt += codeInfo.getAmt();
            }
        }
        return amt;
    }

    public int getCount() {
        return codeInfos.size();
    }

    /**
     * 创建方法
     */
    public CodeInfo newCodeInfo(int amt, int zhuShu) {
        return new CodeInfo(amt, zhuShu);
    }

    /**
     * 添加code
     */
    public void addCodeInfo(CodeInfo codeInfo) {
        codeInfos.add(codeInfo);
    }

    public List<CodeInfo> getCodeInfos() {
        return codeInfos;
    }

    /**
     * Keeps the caller's list object itself, so later addCodeInfo and clearCodeInfos calls change
     * that list too.
     */
    public void setCodeInfos(List<CodeInfo> codeInfos) {
        this.codeInfos = codeInfos;
    }

    public void clearCodeInfos() {
        codeInfos.clear();
    }

    public void showDialog() {
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
    }

    /**
     * One bet entry. codes and colors are parallel lists kept the same length by addAreaCode, and
     * the render methods read the color of area i at index i.
     */
    public static class CodeInfo extends BaseBean {
        String touZhuCode;
        List<String> codes = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        /**
         * Amount of the entry; setMultiple recomputes it as zhuShu times the multiple.
         */
        int amt;
        int zhuShu;
        /**
         * Read by setSpecialSeparator for dantuo entries, independently of the lotoCode argument
         * the render methods receive.
         */
        String lotoNo;
        String touZhuType;
        String playMethod;
        String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPlayMethod() {
            return playMethod;
        }

        public void setPlayMethod(String playMethod) {
            this.playMethod = playMethod;
        }

        public String getLotoNo() {
            return lotoNo;
        }

        public void setLotoNo(String lotoNo) {
            this.lotoNo = lotoNo;
        }

        public String getTouZhuType() {
            return touZhuType;
        }

        public void setTouZhuType(String touZhuType) {
            this.touZhuType = touZhuType;
        }

        public CodeInfo(int amt, int zhuShu) {
            this.amt = amt;
            this.zhuShu = zhuShu;
        }

        public CodeInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(touZhuCode);
            dest.writeList(codes);
            dest.writeList(colors);
            dest.writeInt(amt);
            dest.writeInt(zhuShu);
            dest.writeString(lotoNo);
            dest.writeString(touZhuType);
            dest.writeString(playMethod);
            dest.writeString(state);
        }

        public static final Parcelable.Creator<CodeInfo> CREATOR = new CodeInfoCreator();

        /**
         * Returns the stored code unchanged; neither flag is read.
         */
        public String getTouZhuCode(int isOpenBetDuplicate, int isOpenDistinctbetCode) {
            return touZhuCode;
        }

        public String getTouZhuCode() {
            return touZhuCode;
        }

        public void setTouZhuCode(String touZhuCode) {
            this.touZhuCode = touZhuCode;
        }

        public int getAmt() {
            return amt;
        }

        public void setAmt(int amt) {
            this.amt = amt;
        }

        public int getZhuShu() {
            return zhuShu;
        }

        public void setZhuShu(int zhuShu) {
            this.zhuShu = zhuShu;
        }

        /**
         * Adds an area and its color together so both lists stay aligned by index.
         */
        public void addAreaCode(String code, int color) {

            codes.add(code);
            colors.add(color);

        }

        public List<String> getCodes() {
            return codes;
        }

        public List<Integer> getColors() {
            return colors;
        }

        /**
         * Builds the display text area by area: optional placeholders, the area with any dantuo
         * brackets, a color span over the area, then a separator unless it is the last area. For a
         * lotoCode in none of the listed groups, areas "1" and "2" become "1 | 2".
         */
        public void setTextCodeColor(TextView textView, String lotoCode, String playType) {

            SpannableStringBuilder style = new SpannableStringBuilder();
            // Offset where the next area's span starts; it moves past the separator each round, so
            // separators fall outside the per-area spans.
            int start = 0;

            for (int i = 0; i < getCodes().size(); i++) {

                String str = getCodes().get(i);

                if ("1007".equals(lotoCode) || "1013".equals(lotoCode)
                        || "1014".equals(lotoCode)) {

                    setSscCodeStatus(style, playType);
                }

                str = setSpecialSeparator(str, playType, i);
                style.append(str);

                style.setSpan(new ForegroundColorSpan(getColors().get(i)),
                        start, start + str.length(),
                        256);
                // An area that is still empty after setSpecialSeparator gets no separator after
                // it.
                if (!TextUtils.isEmpty(str)) {
                    addSeparator(lotoCode, playType, style, i);
                }
                start = style.length();
            }

            // For these three codes a span in the first area's color is laid over the whole text;
            // this needs at least one area, since get(0) throws on an empty list.
            if ("1007".equals(lotoCode) || "1013".equals(lotoCode)
                    || "1014".equals(lotoCode)) {

                style.setSpan(
                        new ForegroundColorSpan(getColors().get(0)),
                        0,
                        style.length(), 256);
            }

            textView.setText(style, TextView.BufferType.EDITABLE);

        }


        /**
         * Changes text only for the dantuo play type, and then reads this entry's lotoNo, which
         * must be non-null.
         */
        private String setSpecialSeparator(String str, String playType, int index) {

            if ("dantuo".equals(playType)) {
                if (lotoNo.equals("2006") || lotoNo.equals("2007")
                        || lotoNo.equals("2801") || lotoNo.equals("2802")
                        || lotoNo.equals("2803") || lotoNo.equals("2804")
                        || lotoNo.equals("2806") || lotoNo.equals("2805")
                        || lotoNo.equals("1805") || lotoNo.equals("1806")
                        || lotoNo.equals("1807") || lotoNo.equals("1804")
                        || LotteryTypeUtil.isSpecialLotNo(lotoNo)
                        || lotoNo.equals("2009") || lotoNo.equals("1003")
                        || lotoNo.equals("1001")) {
                    // For the listed numbers the first area is bracketed and the rest get two
                    // trailing spaces: areas "01 02" and "05" give "[01 02] " and "05  ".
                    if (index == 0) {
                        str = "[" + str + "] ";
                    } else {
                        str += "  ";
                    }
                } else if ("2001".equals(lotoNo)) {
                    // For 2001 the second area is bracketed as well; an empty second area becomes
                    // two spaces, keeping a gap in its place.
                    if (index == 0) {
                        str = "[" + str + "] ";
                    } else if (index == 1) {
                        if (TextUtils.isEmpty(str)) {
                            str += "  ";
                        } else {
                            str = "[" + str + "] ";
                        }
                    } else {
                        str += "  ";
                    }
                }
            }

            return str;
        }

        /**
         * Runs the same steps as setTextCodeColor but returns plain text. toString drops every
         * span, so only the characters matter, and the same get(0) rule applies to the three
         * listed codes.
         */
        public String getTextCode(String lotoCode, String playType) {

            SpannableStringBuilder style = new SpannableStringBuilder();
            int start = 0;

            for (int i = 0; i < getCodes().size(); i++) {

                String str = getCodes().get(i);

                if ("1007".equals(lotoCode) || "1013".equals(lotoCode)
                        || "1014".equals(lotoCode)) {

                    setSscCodeStatus(style, playType);
                }

                str = setSpecialSeparator(str, playType, i);
                style.append(str);
                style.setSpan(new ForegroundColorSpan(getColors().get(i)),
                        start, start + str.length(),
                        256);
                if (!TextUtils.isEmpty(str)) {
                    addSeparator(lotoCode, playType, style, i);
                }
                start = style.length();
            }

            if ("1007".equals(lotoCode) || "1013".equals(lotoCode)
                    || "1014".equals(lotoCode)) {

                style.setSpan(
                        new ForegroundColorSpan(getColors().get(0)),
                        0,
                        style.length(), 256);
            }
            return style.toString();

        }

        /**
         * 按玩法在号码前补齐占位符
         *
         * @param style
         * @param playType
         */
        private void setSscCodeStatus(SpannableStringBuilder style, String playType) {

            if (!style.toString().contains("-")) {
                if ("one_star_zhi".equals(playType)) {
                    style.append("- - - - ");
                } else if ("two_star_zhi".equals(playType)) {
                    style.append("- - - ");
                } else if ("three_star_zhi".equals(playType)
                        || "three_star_zu_dan".equals(playType)) {
                    style.append("- - ");
                } else if ("four_star_zhi".equals(playType)) {
                    style.append("- ");
                }
            }
        }

        /**
         * Adds nothing after the last area. Otherwise a null lotoCode or playType gives " # ", and
         * 1007, 1013 and 1014 give two spaces. The next two groups give two spaces and " | "
         * respectively, or nothing for dantuo, and every other code gives " | ".
         */
        private void addSeparator(String lotoCode, String playType, SpannableStringBuilder style, int i) {

            if (i != getCodes().size() - 1) {

                if (lotoCode != null && playType != null) {

                    if (lotoCode.equals("1007") || "1013".equals(lotoCode)
                            || "1014".equals(lotoCode)) {
                        style.append("  ");
                    } else if ("1001".equals(lotoCode)
                            || "2001".equals(lotoCode)
                            || LotteryTypeUtil.isSpecialLotNo(lotoCode)
                            || lotoCode.equals("2009")
                            || lotoCode.equals("1003")) {

                        if (!playType.equals("dantuo")) {
                            style.append("  ");
                        }

                    } else if (lotoCode.equals("1805")
                            || lotoCode.equals("1806")
                            || lotoCode.equals("1807")
                            || lotoCode.equals("1804")
                            || lotoCode.equals("2006")
                            || lotoCode.equals("2007")
                            || lotoCode.equals("2801")
                            || lotoCode.equals("2802")
                            || lotoCode.equals("2803")
                            || lotoCode.equals("2804")
                            || lotoCode.equals("2806")
                            || lotoCode.equals("2805")) {

                        if (!playType.equals("dantuo")) {
                            style.append(" | ");
                        }
                    } else {
                        style.append(" | ");
                    }


                } else {
                    style.append(" # ");
                }

            }

        }

    }

}
