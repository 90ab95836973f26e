/*
 * Turns a bet string into display entries on a shared AddView and into a BetAndGiftPojo stored in
 * the injected BetSlipState, and can then open HighOrderDetail. Both public entry points call
 * parseBet, which splits the string on "!" and runs each item through parseItem, computeFields,
 * handleEmpty and dispatchBet; saveBasket runs once at the end. Per-item data travels only through
 * instance fields, so the compute methods depend on call order: playCode and displayCode must be
 * set before state, mode and touZhuType are derived. Because the class is a singleton, these
 * fields and the AddView persist from one call to the next.
 */
package com.briderel.activity.buy.zixuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.lottery.bet.BetCalculator;
import app.lottery.fendaria.FendaRiaFormatter;
import lottery.betformat.BetFormatter;
import app.betting.BetTextFormatter;
import betrules.BigLottoRules;
import fendaria.BonusCalcDs;
import app.lottery.format.FendaRiaEncoder;
import ticket.format.PlayCodeFormatter;
import app.toast.ToastUtil;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.buy.high.HighOrderDetail;
import com.briderel.activity.buy.zixuan.AddView.CodeInfo;
import com.briderel.application.BetSlipState;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;

import java.util.HashMap;

import javax.inject.Singleton;

/**
 * One instance serves every caller, so a call sees field values that the previous call left behind
 * wherever the current item does not overwrite them.
 */
@Singleton
public class ZixuanBetHelper {

    /**
     * The same object is refilled by each saveBasket and handed to the basket; its getAmt() value
     * is multiplied by each entry's note count to get that entry's amount.
     */
    public BetAndGiftPojo betInfo = new BetAndGiftPojo();
    private String lotoNo;
    private String playCode;
    private String displayCode;
    /**
     * Raw text of the current "!" item, stored unchanged on the CodeInfo, while displayCode is the
     * copy that the format helpers reshape for display.
     */
    private String touZhuCode;
    private String state;
    /**
     * Set per lottery family by computeMode; addSingleInfo, formatDoubleCode and formatCode treat
     * 1 separately from every other value, and lottery 2001 uses 2 to choose index-based
     * colouring.
     */
    private int mode;
    private AddView addView;
    private int multiple;
    private String playMethod;
    private Context context;
    private String touZhuType = "";
    private boolean complete = false;
    // Lookup used by mapCodes to translate each code part
    private HashMap<String, String> codeMap = new HashMap<String, String>() {
        {
            put("01", "0");
            put("02", "1");
            put("03", "2");
            put("04", "3");
            put("05", "4");
            put("06", "5");
            put("07", "6");
            put("08", "7");
            put("09", "8");
            put("10", "9");
        }
    };

    /**
     * Supplies an AddView that was kept from an earlier screen, if there is one, and receives the
     * AddView and the filled betInfo in saveBasket.
     */
    @Inject
    private BetSlipState numberBasket;

    /**
     * parseBet catches all of its own exceptions, so openDetail still runs when parsing stopped
     * early, for example after handleEmpty cleared the entries.
     */
    public void confirmAndOpenDetail(String lotNo, String code, String multiple, Context context) {
        try {
            this.parseBet(lotNo, code, multiple, context);
            this.openDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and basket update as confirmAndOpenDetail, but it does not navigate.
     */
    public void addBetQuietly(String lotNo, String code, String multiple, Context context) {
        try {
            this.parseBet(lotNo, code, multiple, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with lotNo "1001", the code "100107-01,02,03^!100108-04^" yields two items; each
     * one is parsed, checked and added in turn, and the basket is written once after both are
     * done.
     */
    private void parseBet(String lotNo, String code, String multiple, Context context) {
        try {
            this.lotoNo = lotNo;
            this.context = context;
            // A non-numeric multiple throws NumberFormatException into the catch below, so nothing
            // is added and nothing is saved.
            this.multiple = Integer.valueOf(multiple);
            // Preference order: the basket's AddView first, then the one this singleton kept from
            // an earlier call; a new AddView is built only when neither exists.
            if (this.numberBasket.getAddView() != null) {
                this.addView = this.numberBasket.getAddView();
            } else if (this.addView == null) {
                this.addView = new AddView(context);
            }
            // Drop previous entries that belong to another lottery
            if (this.addView.getCodeInfos() != null && this.addView.getCodeInfos().size() > 0) {
                // Only the first entry is compared, which relies on all entries in the list
                // sharing one lottery number; a mismatch clears them all before the new items are
                // added.
                CodeInfo codeInfo = this.addView.getCodeInfos().get(0);
                if (!lotNo.equals(codeInfo.getLotoNo())) {
                    this.addView.getCodeInfos().clear();
                }
            }
            String temp = "";
            String[] info = code.split("!");
            for (int i = 0; i < info.length; i++) {
                this.touZhuCode = info[i];
                temp = info[i];
                this.parseItem(temp);
                // Returning here skips saveBasket, and handleEmpty has already cleared every
                // entry, including those added by earlier items of this same call.
                if (this.handleEmpty()) return;
                this.dispatchBet();
            }
            // Totals come from the whole AddView, so entries kept from earlier calls for the same
            // lottery are counted together with the new ones.
            this.saveBasket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to bet-calc lotteries: when computeState produced a null or empty state, the
     * whole AddView is cleared and a toast is shown, and true tells parseBet to stop.
     */
    private boolean handleEmpty() {
        if (LotteryTypeUtil.isBetCalcType(this.lotoNo) && TextUtils.isEmpty(this.state)) {
            if (this.addView != null) {
                this.addView.clearCodeInfos();
            }
            ToastUtil.showToast(this.context, "");
            return true;
        }
        return false;
    }

    private void parseItem(String str) {
        // A malformed item throws to parseBet, which stops, so no bet is built from the previous
        // item's fields.
        if (!TextUtils.isEmpty(str)) {
            String[] betInfo = str.split("-");
            if (betInfo != null && betInfo.length != 0) {
                // The play code is the text after the lottery number in the first "-" part.
                // Example: "100107".split("1001") gives ["", "07"], so playCode is "07"; a part
                // that does not contain lotoNo gives a one-element array and throws here.
                this.playCode = betInfo[0].split(this.lotoNo)[1];
                // For lottery 2009 this early call passes the previous item's displayCode;
                // computeFields runs computeState again after displayCode is set, and that later
                // value is the one kept.
                this.computeState();
                if (betInfo.length == 3) { // a play whose numbers carry a "-" themselves
                    this.displayCode = betInfo[1] + "-" + betInfo[2].substring(0, betInfo[2].length() - 1);
                } else {
                    // The last character of the part is dropped. Example: "01,02,03^" becomes
                    // "01,02,03".
                    this.displayCode = betInfo[1].substring(0, betInfo[1].length() - 1);
                }
                this.computeFields();
            }
        }
    }

    /**
     * playMethod and mode are computed before touZhuType because the 2009 branch of
     * computeTouZhuType reads this.mode, and the bonus-calc branch reads multiple, which parseBet
     * sets first.
     */
    private void computeFields() {
        this.computeState();
        this.computePlayMethod();
        this.computeMode();
        this.computeTouZhuType();
    }

    /**
     * Branches are tested in order and the first match wins; when no branch matches, state keeps
     * the previous item's value. The same holds for the three compute methods below.
     */
    private void computeState() {
        if (LotteryTypeUtil.isBetCalcType(this.lotoNo)) {
            this.state = BetCalculator.resolveOptionCode(playCode);
        } else if ("1001".equals(this.lotoNo)) {
            this.state = PlayCodeFormatter.getCodePrefix(playCode);
        } else if ("2001".equals(this.lotoNo)) {
            this.state = BigLottoRules.getCodePrefix(playCode);
        } else if (LotteryTypeUtil.isBonusCalcType(lotoNo)) {
            this.state = BonusCalcDs.getStakeMultiplier(playCode);
        } else if ("1002".equals(this.lotoNo)) {
            this.state = FendaRiaFormatter.codeToType(playCode);
        } else if ("2009".equals(this.lotoNo)) {
            this.state = FendaRiaEncoder.normalizeCode(playCode, displayCode);
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            this.state = BetTextFormatter.getPlayLabel(playCode);
        } else if (LotteryTypeUtil.isBetFormatType(lotoNo)) {
            this.state = BetFormatter.decodePlayType(playCode);
        }
    }

    /**
     * Picks the formatter that matches the lottery family; the result drives the mode-dependent
     * formatting and counting further on.
     */
    private void computeMode() {
        if (LotteryTypeUtil.isBetCalcType(this.lotoNo)) {
            this.mode = BetCalculator.getStakeMultiplier(playCode);
        } else if ("1001".equals(this.lotoNo)) {
            this.mode = PlayCodeFormatter.getBetTypeCount(playCode);
        } else if ("2001".equals(this.lotoNo)) {
            this.mode = BigLottoRules.getBetTypeCount(playCode);
        } else if (LotteryTypeUtil.isBonusCalcType(lotoNo)) {
            this.mode = BonusCalcDs.getBonusLimit(playCode);
        } else if ("1002".equals(this.lotoNo)) {
            this.mode = FendaRiaFormatter.defaultLevel(playCode);
        } else if ("2009".equals(this.lotoNo)) {
            this.mode = FendaRiaEncoder.countSegments(playCode);
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            this.mode = BetTextFormatter.getMinCount(playCode);
        } else if (LotteryTypeUtil.isBetFormatType(lotoNo)) {
            this.mode = BetFormatter.getDefaultUnit();
        }
    }

    /**
     * The result becomes the entry's play method text; in addSingleInfo and addGroupedInfo, a mode
     * other than 1 routes it through a concatenation first.
     */
    private void computePlayMethod() {
        if (LotteryTypeUtil.isBetCalcType(this.lotoNo)) {
            this.playMethod = BetCalculator.resolveGroupCode(playCode);
        } else if ("1001".equals(this.lotoNo)) {
            this.playMethod = PlayCodeFormatter.getLotteryName(playCode);
        } else if ("2001".equals(this.lotoNo)) {
            this.playMethod = BigLottoRules.getLotteryName(playCode);
        } else if (LotteryTypeUtil.isBonusCalcType(lotoNo)) {
            this.playMethod = BonusCalcDs.getDisplayLabel(playCode);
        } else if ("1002".equals(this.lotoNo)) {
            this.playMethod = FendaRiaFormatter.codeToName(playCode);
        } else if ("2009".equals(this.lotoNo)) {
            this.playMethod = FendaRiaEncoder.cleanCode(playCode, displayCode);
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            this.playMethod = BetTextFormatter.describeSpecial(playCode);
        } else if (LotteryTypeUtil.isBetFormatType(lotoNo)) {
            this.playMethod = BetFormatter.getPlayTypeLabel(playCode);
        }
    }

    /**
     * For 2009 the label depends on the mode set just before, and for bonus-calc lotteries on
     * multiple.
     */
    private void computeTouZhuType() {
        if (LotteryTypeUtil.isBetCalcType(this.lotoNo)) {
            this.touZhuType = BetCalculator.getDisplayLabel(playCode);
        } else if ("1001".equals(this.lotoNo)) {
            this.touZhuType = PlayCodeFormatter.getPlayMode(playCode);
        } else if ("2001".equals(this.lotoNo)) {
            this.touZhuType = BigLottoRules.getPlayMode(playCode);
        } else if (LotteryTypeUtil.isBonusCalcType(lotoNo)) {
            this.touZhuType = BonusCalcDs.computeBonusUnits(playCode, this.multiple);
        } else if ("1002".equals(this.lotoNo)) {
            this.touZhuType = FendaRiaFormatter.playTypeKey(playCode);
        } else if ("2009".equals(this.lotoNo)) {
            this.touZhuType = FendaRiaEncoder.pickLabel(playCode, this.mode, this.displayCode);
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            this.touZhuType = BetTextFormatter.getAlternateLabel(playCode);
        } else if (LotteryTypeUtil.isBetFormatType(lotoNo)) {
            this.touZhuType = BetFormatter.mapCodeToType(playCode);
        }
    }

    /**
     * Number of notes for the current item, taken from the family's counter; it stays 0 when no
     * family matches, which makes that entry's amount 0 as well.
     */
    private int countNotes() {
        int number = 0;

        if (LotteryTypeUtil.isBetCalcType(this.lotoNo)) {
            number = BetCalculator.countBetUnits(displayCode, this.mode, this.lotoNo, this.state);
        } else if ("1001".equals(this.lotoNo)) {
            number = PlayCodeFormatter.countBets(this.mode, displayCode);
        } else if ("2001".equals(this.lotoNo)) {
            number = BigLottoRules.countBets(this.mode, displayCode);
        } else if (LotteryTypeUtil.isBonusCalcType(this.lotoNo)) {
            number = BonusCalcDs.countBonusUnits(displayCode, this.mode, this.lotoNo, this.state, playCode);
        } else if ("1002".equals(this.lotoNo)) {
            number = FendaRiaFormatter.countBets(displayCode, this.lotoNo, this.state, playCode);
        } else if ("2009".equals(this.lotoNo)) {
            number = FendaRiaEncoder.computeCount(displayCode, this.mode, this.lotoNo, this.state, this.playCode);
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            number = BetTextFormatter.computeBetCount(displayCode, mode, lotoNo, state);
        } else if (LotteryTypeUtil.isBetFormatType(this.lotoNo)) {
            number = BetFormatter.countBets(displayCode, state);
        }
        return number;
    }

    /**
     * Lotteries in the bonus-calc, bet-text and bet-format families, plus the one lottery number
     * tested last, are built by addSingleInfo; every other lottery is built by addGroupedInfo.
     */
    private void dispatchBet() {
        if (!LotteryTypeUtil.isBonusCalcType(this.lotoNo) && !LotteryTypeUtil.isBetTextType(this.lotoNo) && !LotteryTypeUtil.isBetFormatType(this.lotoNo) && !"".equals(this.lotoNo)) {
            this.addGroupedInfo();
        } else {
            this.addSingleInfo();
        }
    }

    /**
     * Amount equals betInfo.getAmt() times the note count. Example: an amount of 2 per note and 5
     * notes gives an entry amount of 10.
     */
    private void addSingleInfo() {
        int number = this.countNotes();
        CodeInfo codeInfo = this.addView.newCodeInfo(this.betInfo.getAmt() * number, number);
        codeInfo.setLotoNo(this.lotoNo);
        codeInfo.setState(this.state);
        codeInfo.setTouZhuType(this.touZhuType);
        if (this.mode == 1) {
            codeInfo.setPlayMethod(this.playMethod);
        } else {
            codeInfo.setPlayMethod(this.playMethod + "");
        }
        codeInfo.setTouZhuCode(touZhuCode);
        // The displayCode formatter is chosen by the lottery family and, for bonus-calc lotteries,
        // by state; when no branch matches, displayCode keeps its parsed form.
        if (LotteryTypeUtil.isBonusCalcType(lotoNo)) {
            if ("".equals(this.state)) {
                this.displayCode = this.formatTouZhuCode(codeInfo, this.displayCode);
            } else if ("".equals(this.state)) {
                this.displayCode = this.formatDouble(displayCode);
            } else if ("".equals(this.state) || "".equals(this.state)) {
                this.displayCode = this.formatMixed(codeInfo, this.displayCode);
            } else if ("".equals(this.state) || "".equals(this.state)) {
                this.displayCode = this.formatPairs(displayCode);
            } else if ("".equals(this.state)) {
                this.displayCode = this.formatSingle(displayCode);
            }
        } else if (LotteryTypeUtil.isBetTextType(this.lotoNo)) {
            this.formatDoubleCode();
        } else if (LotteryTypeUtil.isBetFormatType(this.lotoNo)) {
            this.formatTwoCode();
        } else if ("".equals(this.lotoNo)) {
            this.formatCode();
        }
        // When the separator is present, each piece becomes its own area; otherwise the whole
        // displayCode is a single area.
        String[] buhuo1 = null;
        if (this.displayCode.contains("")) {
            buhuo1 = this.displayCode.split("");
        } else {
            buhuo1 = new String[1];
            buhuo1[0] = this.displayCode;
        }
        for (int i = 0; i < buhuo1.length; i++) {
            // Every area added by this method uses the red colour; only addGroupedInfo uses blue.
            codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.common_item_text_red_color));
        }
        this.addView.addCodeInfo(codeInfo);
    }

    /**
     * Exceptions are caught here, so displayCode keeps whatever the last completed step wrote.
     */
    private void formatDoubleCode() {
        try {
            if (this.mode == 1) {
                if ("".equals(this.state)) {
                    if (!TextUtils.isEmpty(displayCode) && displayCode.contains("")) {
                        this.displayCode = this.displayCode.replace("", "");
                        this.displayCode = this.displayCode.replaceAll("", "  ");
                    }
                } else {
                    this.displayCode = this.displayCode.replaceAll("", "  ");
                }
            } else {
                // Modes other than 1 are laid out by formatPairs.
                this.displayCode = this.formatPairs(displayCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void formatTwoCode() {
        try {
            if ("".equals(this.state) || "".equals(this.state)) {
                this.displayCode = this.displayCode.replaceAll("", "  ");
            } else {
                if (!TextUtils.isEmpty(displayCode) && this.displayCode.contains("")) {
                    if ("".equals(this.state)) {
                        this.displayCode = this.displayCode.replaceAll("", "  ");

                        this.stripMarks();
                    } else {

                        this.displayCode = this.displayCode.replace("", "  ");
                        this.displayCode = this.displayCode.replaceAll("", "");
                    }
                } else {
                    if ("".equals(this.state)) {
                        String[] ds = this.displayCode.split("");

                        // This needs at least three parts; with fewer, the
                        // ArrayIndexOutOfBoundsException is caught and displayCode keeps its
                        // previous value.
                        this.displayCode = ds[0] + "  " + ds[2];
                    }
                    this.displayCode = this.displayCode.replaceAll("", "  ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 is handled by one helper chosen from state; every other mode goes through
     * formatPairs, and the marks are then stripped.
     */
    private void formatCode() {
        try {
            if (this.mode == 1) {
                if ("".equals(this.state) || "".equals(this.state)) {
                    this.formatFallback();
                } else {
                    if ("".equals(this.state)) {
                        this.formatRemoveMarks();
                    } else if ("".equals(this.state)) {
                        this.formatRemoveMarksAlt();
                    } else if ("".equals(this.state)) {
                        this.formatMapped();
                    } else {
                        this.displayCode = this.displayCode.replaceAll("", "  ");
                        this.stripAllMarks();
                    }
                }
            } else {
                displayCode = this.formatPairs(displayCode);
                this.stripAllMarks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header fields are built as in addSingleInfo; the difference is how displayCode is split into
     * areas and coloured.
     */
    private void addGroupedInfo() {
        int number = this.countNotes();
        CodeInfo codeInfo = this.addView.newCodeInfo(this.betInfo.getAmt() * number, number);
        codeInfo.setLotoNo(this.lotoNo);
        codeInfo.setState(this.state);
        codeInfo.setTouZhuType(this.touZhuType);
        if (this.mode == 1) {
            codeInfo.setPlayMethod(this.playMethod);
        } else {
            codeInfo.setPlayMethod(this.playMethod + "");
        }
        codeInfo.setTouZhuCode(touZhuCode);
        if ("".equals(this.state)) {
            displayCode = this.trimSingle(displayCode);
        } else {
            // Commas become two spaces, which the two-space split further down relies on.
            this.displayCode = this.displayCode.replaceAll(",", "  ");
        }
        String[] buhuo1 = null;
        // With both "#" and "|", lottery 2001 uses the four-slot layout of splitCodeParts; other
        // lotteries turn "#" into "|" first. Example: "01  02#03|04" becomes "01  02|03|04" and
        // splits into ["01  02", "03", "04"].
        if (this.displayCode.contains("#") && this.displayCode.contains("|")) {
            if ("2001".equals(this.lotoNo)) {
                buhuo1 = this.splitCodeParts(displayCode);
            } else {
                this.displayCode = this.displayCode.replaceAll("#", "|");
                // The pipe is escaped because split takes a regular expression, in which an
                // unescaped "|" means alternation.
                buhuo1 = this.displayCode.split("\\|");
            }
        } else if (this.displayCode.contains("|")) {
            buhuo1 = this.displayCode.split("\\|");
        } else if (this.displayCode.contains("")) {
            buhuo1 = this.displayCode.split("");
        } else if (this.displayCode.contains("")) {
            buhuo1 = this.displayCode.split("");
        } else if (this.displayCode.contains("")) {
            buhuo1 = this.displayCode.split("");
        } else if ("".equals(this.state) || "".equals(this.state) ||
                "".equals(this.state) || "".equals(this.state) ||
                "".equals(this.state) || "".equals(this.state)) {
            buhuo1 = this.displayCode.split("  ");
        } else {
            buhuo1 = new String[1];
            buhuo1[0] = this.displayCode;
        }

        // Colouring: lottery 2001 in mode 2 colours by slot index; lottery 2001 in other modes and
        // lottery 1001 make the last area blue. Example: three areas for 1001 give red, red, blue;
        // every other lottery is all red.
        for (int i = 0; i < buhuo1.length; i++) {
            if ("2001".equals(lotoNo)) {
                if (this.mode == 2) {
                    this.addAreaCodeByIndex(i, buhuo1, codeInfo, i);
                } else {
                    this.addAreaCodeFlag(i, buhuo1, codeInfo, i == buhuo1.length - 1);
                }
            } else if ("1001".equals(lotoNo)) {
                this.addAreaCodeFlag(i, buhuo1, codeInfo, i == buhuo1.length - 1);
            } else {
                codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.common_item_text_red_color));
            }
        }
        this.addView.addCodeInfo(codeInfo);
    }

    /**
     * The flag b picks blue over red; i only selects the area to add.
     */
    private void addAreaCodeFlag(int i, String[] buhuo1, CodeInfo codeInfo, boolean b) {
        if (b) {
            codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.blue_lan1));
        } else {
            codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.common_item_text_red_color));
        }
    }

    // Reorders three or four split parts into a fixed four-slot layout
    private String[] splitCodeParts(String str) {
        // Slots stay null when the split yields neither three nor four parts, or when it throws,
        // and addAreaCodeByIndex then receives those nulls.
        String temp[] = new String[4];
        try {
            str = str.replaceAll("", "");
            String temp2[] = str.split("");
            // Example: parts [a, b, c] become [a, fixed filler, b, c], and parts [a, b, c, d]
            // become [a, c, b, d], so slots 1 and 3 line up with the blue indices in
            // addAreaCodeByIndex.
            if (temp2.length == 3) {
                temp[0] = temp2[0];
                temp[1] = "";
                temp[2] = temp2[1];
                temp[3] = temp2[2];
            } else if (temp2.length == 4) {
                temp[0] = temp2[0];
                temp[1] = temp2[2];
                temp[2] = temp2[1];
                temp[3] = temp2[3];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Slots 1 and 3 are blue and all others red; s is not read.
     */
    private void addAreaCodeByIndex(int i, String[] buhuo1, CodeInfo codeInfo, int s) {
        if (i == 1 || i == 3) {
            codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.blue_lan1));
        } else {
            codeInfo.addAreaCode(buhuo1[i], this.context.getResources().getColor(R.color.common_item_text_red_color));
        }
    }

    /**
     * Must run after every item has been added, because the bet code, amount and note count are
     * read from the whole AddView.
     */
    private void saveBasket() {
        this.numberBasket.setAddView(this.addView);
        this.betInfo.setSellway("");
        this.betInfo.setLotno(this.lotoNo);
        // The per-note amount is scaled by 100 before being passed to buildCodeString.
        this.betInfo.setBet_code(this.addView.buildCodeString(this.multiple, this.betInfo.getAmt() * 100));
        // The 100L literal makes the multiplication long arithmetic. Example: a total of 6 is
        // stored as "600".
        this.betInfo.setAmount("" + this.addView.getTotalAmount() * 100L);
        int zhushu = this.addView.getTotalZhuShu();
        // When the AddView reports zero notes, the multiple is stored as the note count instead.
        if (zhushu != 0) {
            this.betInfo.setZhushu("" + zhushu);
        } else {
            this.betInfo.setZhushu("" + this.multiple);
        }
        this.betInfo.setBatchcode("");
        this.betInfo.setLotmulti("");
        this.betInfo.setBatchnum("");
        this.numberBasket.setBetAndGift(betInfo);
    }

    /**
     * Uses the context from the most recent parseBet call, and marks the start with isContinueBuy
     * set to true.
     */
    private void openDetail() {
        Intent intent = new Intent();
        intent.setClass(this.context, HighOrderDetail.class);
        intent.putExtra("isContinueBuy", true);
        this.context.startActivity(intent);
    }

    /**
     * Only these two accessors touch complete; parsing neither reads nor changes it.
     */
    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }


    /**
     * Only a three-part split is changed: the first part is dropped and the other two are joined
     * with the fixed joiner; any other input is returned unchanged.
     */
    private String trimSingle(String str) {
        String[] value1 = str.split("");
        if (str.contains("") && value1.length == 3) {
            str = value1[1] + "" + value1[2];
        }
        return str;
    }

    /**
     * The touZhuCode parameter receives the display code. The input is returned unchanged when no
     * branch applies or when a step throws.
     */
    private String formatTouZhuCode(CodeInfo codeInfo, String touZhuCode) {
        try {
            if (touZhuCode.contains("")) {
                touZhuCode = touZhuCode.replace("", "  ");
                touZhuCode = touZhuCode.replace("", "");
            } else if (touZhuCode.contains("")) {
                touZhuCode = touZhuCode.replace("", "");
            } else if ("".equals(codeInfo.getTouZhuType())) {
                touZhuCode = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return touZhuCode;
    }

    /**
     * touzhuCode is reassigned only after a branch finishes, so a non-numeric part
     * (NumberFormatException) or a missing part returns the input unchanged.
     */
    private String formatDouble(String touzhuCode) {
        try {
            if ("".equals(playCode) || "".equals(playCode)) {
                if (touzhuCode.contains("") && touzhuCode.contains("")) {
                    String d[] = touzhuCode.split("");
                    String value1 = d[0];
                    String value2 = d[1];
                    String[] temp1 = value1.split("");
                    String[] temp2 = value2.split("");
                    String code1 = "";
                    // Each part of the first group is written twice. Example: ["1", "2"] gives "11
                    // 22" with no trailing spaces, and the second group is then zero-padded
                    // through UiUtils.padZero.
                    for (int i = 0; i < temp1.length; i++) {
                        if (i != temp1.length - 1) {
                            code1 += temp1[i] + temp1[i] + "  ";
                        } else {
                            code1 += temp1[i] + temp1[i];
                        }
                    }
                    String code2 = "";
                    for (int j = 0; j < temp2.length; j++) {
                        if (j != temp2.length - 1) {
                            code2 += UiUtils.padZero(Integer.parseInt(temp2[j])) + "  ";
                        } else {
                            code2 += UiUtils.padZero(Integer.parseInt(temp2[j]));
                        }
                    }
                    touzhuCode = code1 + "" + code2;
                } else {

                    String d[] = touzhuCode.split("");
                    if (d.length == 3) {
                        // A three-part code puts the matching pair first and the padded odd one
                        // after it. Example: [5, 5, 7] gives "55", the joiner, then padZero(7); a
                        // code with no matching pair is left unchanged.
                        if (d[0].equals(d[1])) {
                            touzhuCode = d[1] + d[0] + "" + UiUtils.padZero(Integer.parseInt(d[2]));
                        } else if (d[2].equals(d[1])) {
                            touzhuCode = d[1] + d[2] + "" + UiUtils.padZero(Integer.parseInt(d[0]));
                        }
                    }
                }
            } else {
                // Every part is written twice
                String d[] = touzhuCode.split("");
                String code = "";
                for (int i = 0; i < d.length; i++) {
                    code += d[i] + d[i] + "";
                }
                touzhuCode = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return touzhuCode;
    }

    /**
     * The result holds each padded part followed by two spaces; it stays at its initial value when
     * the separator is absent, and it is replaced when touZhuType matches the tested value.
     */
    private String formatMixed(CodeInfo codeInfo, String touzhuCode) {
        String code = "";
        try {
            if (touzhuCode.contains("")) {
                String[] code1 = touzhuCode.split("");
                for (int m = 0; m < code1.length; m++) {
                    code += UiUtils.padZero(Integer.parseInt(code1[m])) + "  ";
                }
            }
            if ("".equals(codeInfo.getTouZhuType())) {
                code = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the unformatted input is returned instead of a partial result.
            code = touzhuCode;
        }
        return code;
    }

    /**
     * This needs at least two groups; otherwise temp1[1] throws, the exception is caught and the
     * input is returned unchanged.
     */
    private String formatPairs(String touzhuCode) {
        try {
            if (touzhuCode.contains("")) {
                String[] temp1 = touzhuCode.split("");
                String value1 = temp1[0];
                String value2 = temp1[1];
                String[] value3 = null;
                if (value1.contains("")) {
                    value3 = value1.split("");
                } else {
                    value3 = new String[1];
                    value3[0] = value1;
                }
                String code1 = "";
                for (int i = 0; i < value3.length; i++) {
                    if (i == value3.length - 1) {
                        code1 += UiUtils.padZero(Integer.parseInt(value3[i]));
                    } else {
                        code1 += UiUtils.padZero(Integer.parseInt(value3[i])) + "  ";
                    }
                }
                String[] value4 = null;
                if (value2.contains("")) {
                    value4 = value2.split("");
                } else {
                    value4 = new String[1];
                    value4[0] = value2;
                }
                String code2 = "";
                // Unlike the first group, every second-group number, including the last, is
                // followed by two spaces.
                for (int i = 0; i < value4.length; i++) {
                    code2 += UiUtils.padZero(Integer.parseInt(value4[i])) + "  ";
                }
                touzhuCode = code1 + "" + code2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return touzhuCode;
    }

    /**
     * A code with no separator is treated as a single number and padded; a non-numeric code is
     * returned as it was.
     */
    private String formatSingle(String touzhuCode) {
        String code = "";
        try {
            if (touzhuCode.contains("")) {
                String[] a1 = touzhuCode.split("");
                for (int j = 0; j < a1.length; j++) {
                    code += UiUtils.padZero(Integer.parseInt(a1[j])) + "  ";
                }
            } else {
                code = UiUtils.padZero(Integer.parseInt(touzhuCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = touzhuCode;
        }
        return code;
    }

    /**
     * Uses replace, which matches literal text; each marker is removed only when it is present,
     * and the markers are handled in the order written.
     */
    private void stripMarks() {
        try {
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replace("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replace("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replace("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replace("", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When playCode matches the tested value, the whole displayCode is replaced; otherwise the
     * markers are removed and the separator widened to two spaces.
     */
    private void formatRemoveMarks() {
        try {
            if ("".equals(playCode)) {
                this.displayCode = "";
            } else {
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                this.displayCode = this.displayCode.replaceAll("", "  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as formatRemoveMarks, with its own marker set, for the state tested just before
     * formatMapped in formatCode.
     */
    private void formatRemoveMarksAlt() {
        try {
            if ("".equals(playCode)) {
                this.displayCode = "";
            } else {
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                if (this.displayCode.contains("")) {
                    this.displayCode = this.displayCode.replaceAll("", "");
                }
                this.displayCode = this.displayCode.replaceAll("", "  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When playCode matches and displayCode contains neither marker, displayCode is left
     * unchanged.
     */
    private void formatFallback() {
        try {
            if ("".equals(playCode)) {
                if (this.displayCode.contains("")) {
                    this.displayCode = "";
                } else if (this.displayCode.contains("")) {
                    this.displayCode = "";
                }
            } else {
                // repeatDigits also strips the marks from the field itself before it returns the
                // expanded code.
                this.displayCode = this.repeatDigits();
                this.displayCode = this.displayCode.replaceAll("", "  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parts are translated through codeMap and then spaced with two spaces; if mapCodes fails,
     * displayCode becomes its fallback value.
     */
    private void formatMapped() {
        try {
            if ("".equals(playCode)) {
                this.displayCode = "";
            } else {
                this.displayCode = this.mapCodes();
                this.displayCode = this.displayCode.replaceAll("", "  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each part is looked up in codeMap; a part with no key makes get return null, and
     * StringBuffer.append writes that null as the text "null".
     */
    private String mapCodes() {
        String[] codes = null;
        StringBuffer sb = new StringBuffer();
        String codeTemp = "";
        try {
            codes = this.displayCode.split("");
            for (int i = 0; i < codes.length; i++) {
                codeTemp = codeMap.get(codes[i]);
                sb.append(codeTemp);
                sb.append("");
            }
            String cAll = sb.toString();
            // Drops the last character of the joined text; if that throws, for example on empty
            // text, the catch returns the fallback value.
            codeTemp = cAll.substring(0, cAll.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            codeTemp = "";
        }
        return codeTemp;
    }

    /**
     * Each part is doubled or tripled according to state. Example: "7" becomes "77" or "777";
     * parts are left unchanged when state matches neither value.
     */
    private String repeatDigits() {
        String code = "";
        StringBuffer sb = new StringBuffer();
        String[] codes = null;
        try {
            // This changes displayCode even if a later step throws, so the caller's field stays
            // stripped in every case.
            this.stripAllMarks();
            codes = this.displayCode.split("");
            for (int i = 0; i < codes.length; i++) {
                if ("".equals(state)) {
                    codes[i] = codes[i] + codes[i];
                } else if ("".equals(state)) {
                    codes[i] = codes[i] + codes[i] + codes[i];
                }
                sb.append(codes[i]);
                sb.append("");
            }
            code = sb.toString();
            code = code.substring(0, code.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Twelve guarded removals run in the order written; replaceAll treats each pattern as a
     * regular expression, so any marker that contains regex metacharacters has to be escaped.
     */
    private void stripAllMarks() {
        try {
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
            if (this.displayCode.contains("")) {
                this.displayCode = this.displayCode.replaceAll("", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
