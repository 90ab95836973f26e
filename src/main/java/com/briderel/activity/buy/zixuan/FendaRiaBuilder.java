/*
 * Draws random lottery numbers for a lottery chosen by a numeric code string, shows each draw as a
 * row in an AddView, and stores a matching bet request in the injected BetSlipState. Each entry
 * point first sets the shared fields (context, lotteryCode, playCode, labels), then calls
 * buildCodes once per wanted bet. buildCodes builds per-lottery rows of candidate numbers with a
 * pick count. buildCodeInfo draws from those rows, formats display text and an internal code list,
 * and turns the list into a ticket code through a per-lottery formatter. start and startFromGift
 * finish with fillBet, which reads the accumulated view into the BetAndGiftPojo; because the class
 * is a singleton, the fields carry over between calls unless an entry point overwrites them.
 */
package com.briderel.activity.buy.zixuan;

import android.content.Context;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.application.BetSlipState;
import com.briderel.constants.LotteryManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;
import fendaria.BonusCalcDs;
import betrules.BigLottoRules;
import app.lottery.bet.BetCalculator;
import app.lottery.fendaria.FendaRiaFormatter;
import app.betting.BetTextFormatter;
import lottery.betformat.BetFormatter;
import fendaria.pl3.Pl3BetCodes;
import fendaria.pl5.Pl5BetCodes;
import app.lottery.format.FendaRiaEncoder;
import fendaria.qlc.QlcTypedBetCodes;
import fendaria.qxc.QxcBetCodes;
import ticket.format.PlayCodeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 随机生成投注号码，填入号码框并生成投注信息
 */
@Singleton
public class FendaRiaBuilder {

    /**
     * Receives the AddView from start and the filled BetAndGiftPojo from fillBet; only start and
     * startFromGift write to it.
     */
    @Inject
    private BetSlipState numberBasket;

    @Inject
    private LotteryManager lotteryManager;

    @Inject
    private LotteryHelper publicMethod;

    /**
     * Public and replaceable: startFromGift swaps in the caller's pojo. fillBet reads getAmt()
     * from whichever pojo is here, so an amount set before generation feeds into the code string.
     */
    public BetAndGiftPojo betAndGift = new BetAndGiftPojo();

    /**
     * Selects the branch in buildCodes, applyTouZhuCode, getCodeText, getHintText and pickNumbers,
     * and is the key into the three default tables; while it is empty no branch or table entry
     * matches.
     */
    private String lotteryCode = "";

    /**
     * An empty value makes getTouZhuType fall back to the touZhuTypes table; start clears this
     * initial value before each run.
     */
    private String touZhuType = "zhixuan";
    /**
     * Empty means the default from playMethodNames is used on first read; getPlayMethod stores the
     * resolved text back here.
     */
    private String playMethod = "";
    /**
     * Read by buildCodes, isGroupPlay, incrementCodes, the sum-play checks and every formatter.
     * When empty, getPlayState fills it from playStates. That happens inside buildCodeInfo, so
     * after start the first buildCodes call builds its rows with an empty playCode, and later
     * calls in the same loop see the table default.
     */
    private String playCode = "";
    /**
     * Default tables keyed by lottery code. Each is filled the first time its getter finds it
     * empty, and then kept for the life of the singleton.
     */
    private HashMap<String, String> playMethodNames = new HashMap<String, String>();
    private HashMap<String, String> touZhuTypes = new HashMap<String, String>();
    private HashMap<String, String> playStates = new HashMap<String, String>();

    /**
     * Needed by buildCodes for colour resources and by getHintText for labels, so every entry
     * point sets it before generating.
     */
    private Context context;

    /**
     * Target of every generated row. start creates it only when absent, startWithView replaces it,
     * and startFromGift uses whatever is already here.
     */
    private AddView addView;

    /**
     * Generates type random bets into the shared view, then fills and stores the bet request for
     * issueNumber. With type 0 no rows are added, but fillBet still runs. Any exception is printed
     * and swallowed, so a failure mid-loop keeps the rows already added and skips fillBet.
     */
    public void start(Context context, String lotteryNo, String issueNumber, int type) {
        try {
            this.context = context;

            // Clearing these makes the getters fall back to the per-lottery defaults instead of
            // values left over from the previous call.
            playMethod = "";
            playCode = "";
            touZhuType = "";

            lotteryCode = lotteryNo;
            // An existing view is reused, not replaced, so this method does not start a fresh view
            // when one is already set.
            if (addView == null) {
                addView = new AddView(context);
            }
            for (int i = 0; i < type; i++) {
                buildCodes();
            }
            // The view is handed over before fillBet, and fillBet then stores the pojo on the same
            // basket.
            numberBasket.setAddView(addView);

            fillBet(issueNumber, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds exactly one random bet to the caller's view, using the caller's labels and play code.
     * It does not call fillBet or touch numberBasket, so nothing is stored as a bet request.
     */
    public void startWithView(Context context, AddView addView, String lotteryNo,
                              String touZhuType, String playMethod, String playcode) {
        try {
            this.context = context;
            lotteryCode = lotteryNo;
            this.addView = addView;
            this.touZhuType = touZhuType;
            this.playMethod = playMethod;
            this.playCode = playcode;
            buildCodes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Regenerates ballCount bets for a gift pojo. ballType only chooses the labels through the
     * per-lottery helpers. This method never creates addView, so start or setAddView must have set
     * it; otherwise the exception is printed and nothing is stored.
     */
    public void startFromGift(Context context, String lotteryNo, int ballType,
                              String method, String issueNumber, int ballCount, BetAndGiftPojo betAndGiftPojo) {
        try {
            this.context = context;
            lotteryCode = lotteryNo;
            playCode = method;
            betAndGift = betAndGiftPojo;
            // playCode must be assigned before these two calls because both helpers read it. Their
            // results are non-empty defaults, which stops the getters from using the tables.
            playMethod = getHintText(context, ballType);
            touZhuType = getCodeText(ballType);

            for (int i = 0; i < ballCount; i++) {
                buildCodes();
            }

            fillBet(issueNumber, ballCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row: a pool "1".."poolSize" plus a one-element array holding the pick count. For
     * example, buildCodeList(33, {"6"}) gives ["1".."33"] and ["6"].
     */
    private List<String[]> buildCodeList(int poolSize, String[] ranges) {
        List<String[]> balls = new ArrayList<String[]>();
        balls.add(numberRange(poolSize));
        balls.add(ranges);
        return balls;
    }

    /**
     * Same row shape with an explicit pool. Every consumer reads get(0) as the pool and parses
     * get(1)[0] with Integer.valueOf, so the count text must be numeric.
     */
    private List<String[]> pairCodes(String[] codes, String[] amounts) {
        List<String[]> balls = new ArrayList<String[]>();
        balls.add(codes);
        balls.add(amounts);
        return balls;
    }

    /**
     * 把生成的投注号码存入投注信息
     *
     * @param issueNumber 期数
     * @param type        注数
     */
    private void fillBet(String issueNumber, int type) {
        // Fixed request fields: sell way "0", multiplier "1", batch count "1".
        betAndGift.setSellway("0");
        betAndGift.setLotno(lotteryCode);
        // The code string comes from the rows accumulated in addView, with the pojo's current
        // amount times 100 as the second argument.
        betAndGift.setBet_code(addView.buildCodeString(1, betAndGift.getAmt() * 100));
        int zhushu = addView.getTotalZhuShu();
        // Amount is a flat 200 per bet. For example, 5 bets gives zhushu "5" and amount "1000".
        betAndGift.setAmount(String.valueOf(zhushu * 200));
        betAndGift.setZhushu(String.valueOf(zhushu));
        betAndGift.setBatchcode(issueNumber);
        betAndGift.setLotmulti("1");
        betAndGift.setBatchnum("1");
        numberBasket.setBetAndGift(betAndGift);
    }

    /**
     * One-based labels: size 3 gives "1","2","3", and size 0 gives an empty array.
     */
    private String[] numberRange(int size) {
        String[] temp = new String[size];
        for (int i = 0; i < size; i++) {
            temp[i] = String.valueOf(i + 1);
        }
        return temp;
    }

    /**
     * 构造一注号码并加入号码框
     */
    private void buildCodeInfo(List<List<String[]>> codeLists, int textColorRed, int textColorLan) {
        // Outside lotteries 1002 and 2002 the row counts as one bet. For those two, calcBetCount
        // draws a number, and the play code decides how many bets the row is worth: ZU_3F doubles,
        // and the sum plays use the FuCai3D count for that drawn value.
        int singleZhuShu = 0;
        int totalZhuShu = 1;
        if ("1002".equals(lotteryCode) || "2002".equals(lotteryCode)) {
            singleZhuShu = calcBetCount(codeLists);
            if ("ZU_3F".equals(playCode)) {
                totalZhuShu *= 2;
            } else if ("ZX_3H".equals(playCode) || "ZX_HE".equals(playCode)) {
                totalZhuShu *= FuCai3D.countTripleSum(singleZhuShu);
            } else if ("ZU_3H".equals(playCode)) {
                totalZhuShu *= FuCai3D.countPairSum(singleZhuShu);
            } else if ("ZU_6H".equals(playCode)) {
                totalZhuShu *= FuCai3D.countDistinctSum(singleZhuShu);
            }
        }
        // The first argument is twice the bet count and the second the bet count; with ZU_3F that
        // gives 4 and 2.
        AddView.CodeInfo codeInfo = addView.newCodeInfo(
                2 * totalZhuShu, totalZhuShu);

        codeInfo.setLotoNo(lotteryCode);
        codeInfo.setPlayMethod(getPlayMethod());
        codeInfo.setTouZhuType(getTouZhuType());
        // getPlayState may write a default into playCode here, which changes what isGroupPlay and
        // incrementCodes see for the rest of this call.
        codeInfo.setState(getPlayState());

        // Three text layouts: twosamedan rows joined by "#" with wrap at 6, the sum plays as a
        // single two-digit value, and all other plays row by row.
        List<String> touzhuCodeList = null;
        String sameDan = "twosamedan";
        if (sameDan.equals(codeInfo.getTouZhuType())) {
            touzhuCodeList = addSameDanCodes(codeLists, codeInfo, -65536,
                    -65536, "#", 6);
        } else if (!"ZX_HE".equals(playCode) && !"ZU_3H".equals(playCode) &&
                !"ZU_6H".equals(playCode) && !"ZX_3H".equals(playCode)) {
            touzhuCodeList = addNormalCodes(codeLists, codeInfo, textColorRed,
                    textColorLan);
        } else {
            touzhuCodeList = addSingleCode(codeInfo, textColorRed, textColorLan,
                    singleZhuShu);
        }

        // The ticket code is derived from the plain text list before the row is added, so
        // applyTouZhuCode must be able to handle this lottery code or the row is added without
        // one.
        applyTouZhuCode(codeInfo, touzhuCodeList);
        addView.addCodeInfo(codeInfo);
    }

    /**
     * Draws once from every row and concatenates that row's picked strings; the count ends as the
     * integer of the last row's concatenation, and earlier rows are overwritten. For example, a
     * last-row pick of "1" then "5" gives 1, then 15. These draws are separate from the ones shown
     * to the user. Empty codeLists returns 0.
     */
    private int calcBetCount(List<List<String[]>> codeLists) {
        int codeCount = 0;
        for (int i = 0; i < codeLists.size(); i++) {
            String[] distinctCodes = pickNumbers(codeLists.get(i).get(0),
                    Integer.valueOf(codeLists.get(i).get(1)[0]));
            String temDistinctCodes = "";
            for (int j = 0; j < distinctCodes.length; j++) {
                temDistinctCodes += distinctCodes[j];
                if (!"".equals(temDistinctCodes)) {
                    codeCount = Integer.valueOf(temDistinctCodes);
                }
            }
        }
        return codeCount;
    }

    /**
     * Only for ZU_3D and PT_X2LZI: when a value in a row equals a value in the previous row, the
     * later row's value is raised by one; for ZU_3D 9 becomes "00", for PT_X2LZI 20 becomes "01".
     * Only neighbouring rows are compared,
     * and the arrays are changed in place.
     */
    private List<String[]> incrementCodes(List<String[]> balls) {
        // Values that are not numeric throw inside Integer.valueOf; the exception is printed and
        // the list is returned with whatever replacements were already made.
        try {
            if ("ZU_3D".equals(playCode) || "PT_X2LZI".equals(playCode)) {
                for (int i = 0; i < balls.size() - 1; i++) {
                    String[] codeArray1 = balls.get(i);
                    String[] codeArray2 = balls.get(i + 1);
                    for (int j = 0; j < codeArray1.length; j++) {
                        for (int k = 0; k < codeArray2.length; k++) {
                            if (codeArray1[j].equals(codeArray2[k])) {
                                int temCodeArray = Integer.valueOf(codeArray2[k]);
                                if ("PT_X2LZI".equals(playCode)) {
                                    // Wraps within 1..20: 7 becomes 8 and 20 becomes 1, then
                                    // padded to two digits.
                                    codeArray2[k] = LotteryHelper.padTwoDigits(temCodeArray % 20 + 1) + "";
                                } else if (temCodeArray + 1 > 9) {
                                    codeArray2[k] = "00";
                                } else {
                                    temCodeArray += 1;
                                    codeArray2[k] = LotteryHelper.padTwoDigits(temCodeArray) + "";
                                }
                                LogUtils.logInvocation("codeArray2[k]", "codeArray2[k]==" + codeArray2[k]);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return balls;
    }

    /**
     * One pickNumbers draw per row, in row order, then adjacent-row collisions are adjusted. Row
     * i+1 is compared against row i after row i's own adjustment.
     */
    private List<String[]> expandCodes(List<List<String[]>> codeLists) {
        List<String[]> ballData = new ArrayList<String[]>();
        for (int i = 0; i < codeLists.size(); i++) {
            ballData.add(pickNumbers(codeLists.get(i).get(0),
                    Integer.valueOf(codeLists.get(i).get(1)[0])));
        }
        return incrementCodes(ballData);
    }

    /**
     * Builds two strings per row. The single-spaced one goes into the returned list for the ticket
     * code; the other is display text, drawn in the first colour for row 0 and the second colour
     * for later rows. For example, a row "01","05","09" shows "01  05  09" as one area and lists
     * "01 05 09". For group plays each number becomes its own area with no spacing.
     */
    private List<String> addNormalCodes(List<List<String[]>> codeLists, AddView.CodeInfo codeInfo,
                                        int textColorRed, int textColorLan) {
        List<String> touzhuCodeList = new ArrayList<String>();
        List<String[]> ballData = expandCodes(codeLists);
        String temCodeArrayStr = "";
        String temCodeArrayStr2 = "";

        int temBetNumber = 0;
        for (int i = 0; i < ballData.size(); i++) {
            String[] codeArray = ballData.get(i);
            temCodeArrayStr = "";
            temCodeArrayStr2 = "";
            for (int j = 0; j < codeArray.length; j++) {
                // temBetNumber keeps the last value of row 0. In later rows a value equal to it is
                // raised by one, and 9 becomes "0". For example, row 0 "3" and row 1 "3" give "4".
                // Only the display and list text change, not the array.
                if ("three_star_zu_dan".equals(playCode)) {
                    String temCodeArray = codeArray[j];
                    if (i == 0) {
                        temBetNumber = Integer.valueOf(temCodeArray);
                    } else {
                        int temCodeArray2 = Integer.valueOf(temCodeArray);

                        if (temBetNumber == temCodeArray2) {
                            if (temCodeArray2 + 1 > 9) {
                                temCodeArray = "0";
                            } else {
                                temCodeArray2 += 1;
                                temCodeArray = temCodeArray2 + "";
                            }
                        }
                    }
                    temCodeArrayStr2 += temCodeArray;
                    temCodeArrayStr += temCodeArray;
                } else {
                    temCodeArrayStr2 += codeArray[j];
                    temCodeArrayStr += codeArray[j];
                }
                if (j != codeArray.length - 1) {
                    // Group plays get no gap because the display string is cleared after each
                    // number and added as a separate area.
                    temCodeArrayStr2 += isGroupPlay() ? "" : "  ";
                    temCodeArrayStr += " ";
                }

                if (j == codeArray.length - 1 || isGroupPlay()) {
                    if (i == 0) {
                        addCode(codeInfo, temCodeArrayStr2, textColorRed);
                    } else {
                        addCode(codeInfo, temCodeArrayStr2, textColorLan);
                    }
                }

                if (isGroupPlay()) {
                    temCodeArrayStr2 = "";
                }
            }

            touzhuCodeList.add(temCodeArrayStr);
        }
        return touzhuCodeList;
    }

    /**
     * Shows the drawn sum as two digits: 7 gives "07" and 15 gives "15". The same text goes to the
     * view and to the code list.
     */
    private List<String> addSingleCode(AddView.CodeInfo codeInfo, int textColorRed,
                                       int textColorLan, int singleZhuShu) {
        List<String> touzhuCodeList = new ArrayList<String>();
        String temSingleCodeArrayStr = "";
        String temSingleCodeArrayStr2 = "";
        if (singleZhuShu < 10) {
            temSingleCodeArrayStr = "0" + singleZhuShu;
            temSingleCodeArrayStr2 = "0" + singleZhuShu;
        } else {
            temSingleCodeArrayStr = singleZhuShu + "";
            temSingleCodeArrayStr2 = singleZhuShu + "";
        }
        addCode(codeInfo, temSingleCodeArrayStr, textColorRed);
        touzhuCodeList.add(temSingleCodeArrayStr2);
        return touzhuCodeList;
    }

    /**
     * Joins the rows' text with symbol into one area, added once after the last row when the type
     * is twosamedan. Row 0's value is read after dropping its first character, so "05" gives 5. A
     * later row equal to it is raised by one, and values above allBallNumber become "01".
     */
    private List<String> addSameDanCodes(List<List<String[]>> codeLists,
                                         AddView.CodeInfo codeInfo, int textColorRed, int textColorLan,
                                         String symbol, int allBallNumber) {
        List<String> touzhuCodeList = new ArrayList<String>();
        String temStr = "";

        String temSingleCodeArrayStr2 = "";
        int temCodeArrayStr3 = 0;
        for (int i = 0; i < codeLists.size(); i++) {
            String temSingleCodeArrayStr = pickNumbersText(
                    codeLists.get(i).get(0),
                    Integer.valueOf(codeLists.get(i).get(1)[0]));

            if (i == 0) {
                temCodeArrayStr3 = Integer.valueOf(temSingleCodeArrayStr.substring(1));
            } else {
                int temCodeArray2 = Integer.valueOf(temSingleCodeArrayStr);
                if (temCodeArrayStr3 == temCodeArray2) {
                    if (temCodeArray2 + 1 > allBallNumber) {
                        temSingleCodeArrayStr = "01";
                    } else {
                        temCodeArray2 += 1;
                        temSingleCodeArrayStr = LotteryHelper.padTwoDigits(temCodeArray2) + "";
                    }
                }
            }
            temStr += temSingleCodeArrayStr;

            // Builds the list string from row 0's number, then places each later row around it.
            // For example, with row 0 "05", a row "06" gives "5 5 06", and a row "03" gives "03 5
            // 5 ".
            if (i == 0) {
                temSingleCodeArrayStr2 += Integer.valueOf(temSingleCodeArrayStr
                        .substring(1));
            } else {
                if (Integer.valueOf(temSingleCodeArrayStr) > Integer
                        .valueOf(temSingleCodeArrayStr2)) {
                    temSingleCodeArrayStr2 += " " + temSingleCodeArrayStr2 + " "
                            + temSingleCodeArrayStr;
                } else {
                    temSingleCodeArrayStr2 = temSingleCodeArrayStr + " "
                            + temSingleCodeArrayStr2 + " " + temSingleCodeArrayStr2
                            + " ";
                }
            }

            if ("twosamedan".equals(codeInfo.getTouZhuType())
                    && i == codeLists.size() - 1) {
                addCode(codeInfo, temStr, textColorRed);
            } else {
                temStr += symbol;
            }
        }
        touzhuCodeList.add(temSingleCodeArrayStr2);
        return touzhuCodeList;
    }

    /**
     * Draws and adjusts rows the same way as addSameDanCodes, but lists row 0 followed by " X "
     * for each later row, and adds the joined area after the last row whatever the type. For
     * example, rows "05" and "05" with limit 6 give the area "05" + symbol + "06" and the list "05
     * 06 ".
     */
    private List<String> addDanCodes(List<List<String[]>> codeLists,
                                     AddView.CodeInfo codeInfo, int textColorRed, int textColorLan,
                                     String symbol, int allBallNumber) {
        List<String> touzhuCodeList = new ArrayList<String>();
        String temSingleCodeArrayStr2 = "";
        int temCodeArrayStr3 = 0;
        String temStr = "";
        for (int i = 0; i < codeLists.size(); i++) {
            String temSingleCodeArrayStr = pickNumbersText(
                    codeLists.get(i).get(0),
                    Integer.valueOf(codeLists.get(i).get(1)[0]));

            if (i == 0) {
                temCodeArrayStr3 = Integer.valueOf(temSingleCodeArrayStr.substring(1));
            } else {
                int temCodeArray2 = Integer.valueOf(temSingleCodeArrayStr);
                if (temCodeArrayStr3 == temCodeArray2) {
                    if (temCodeArray2 + 1 > allBallNumber) {
                        temSingleCodeArrayStr = "01";
                    } else {
                        temCodeArray2 += 1;
                        temSingleCodeArrayStr = LotteryHelper.padTwoDigits(temCodeArray2) + "";
                    }
                }
            }
            temStr += temSingleCodeArrayStr;

            if (i == 0) {
                temSingleCodeArrayStr2 += temSingleCodeArrayStr;
            } else {
                temSingleCodeArrayStr2 += " " + temSingleCodeArrayStr + " ";
            }

            if (i == codeLists.size() - 1) {
                addCode(codeInfo, temStr, textColorRed);
            } else {
                temStr += symbol;
            }
        }
        touzhuCodeList.add(temSingleCodeArrayStr2);
        return touzhuCodeList;
    }

    /**
     * The single point where text and colour reach the view row.
     */
    private void addCode(AddView.CodeInfo codeInfo, String temStr, int textColor) {
        codeInfo.addAreaCode(temStr, textColor);
    }

    /**
     * Picks a formatter by lottery code; this list of codes matches the ones in buildCodes,
     * getCodeText and getHintText, so a new lottery needs a branch in all four. A code that
     * matches no branch leaves the row without a ticket code. The dice check runs only after the
     * fixed 1001, 2001 and 2xxx/28xx codes have failed to match.
     */
    private void applyTouZhuCode(AddView.CodeInfo codeInfo, List<String> touZhuCodeList) {
        if ("1001".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(PlayCodeFormatter.buildCodeFromList(touZhuCodeList));
        } else if ("2001".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(BigLottoRules.buildCodeFromList(touZhuCodeList));
        } else if ("2007".equals(lotteryCode) ||
                "2006".equals(lotteryCode) ||
                "2802".equals(lotteryCode) ||
                "2800".equals(lotteryCode) ||
                "2801".equals(lotteryCode) ||
                "2803".equals(lotteryCode) ||
                "2804".equals(lotteryCode) ||
                "2806".equals(lotteryCode) ||
                "2805".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(BetCalculator.formatListBet(touZhuCodeList, playCode, lotteryCode));
        } else if (LotteryTypeUtil.isDiceLottery(lotteryCode)) {
            codeInfo.setTouZhuCode(BonusCalcDs.buildTouZhuCode(touZhuCodeList, playCode, lotteryCode));
        } else if ("1007".equals(lotteryCode) ||
                "1013".equals(lotteryCode) ||
                "1014".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(BetFormatter.formatSelection(touZhuCodeList, playCode, lotteryCode));
        } else if ("1804".equals(lotteryCode) ||
                "1805".equals(lotteryCode) ||
                "1806".equals(lotteryCode) ||
                "1807".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(BetTextFormatter.formatListSelection(touZhuCodeList, playCode, lotteryCode));// 选1数投
        } else if ("1002".equals(lotteryCode)) {
            codeInfo
                    .setTouZhuCode(FendaRiaFormatter.buildTicketCode(touZhuCodeList,
                            playCode, lotteryCode));
        } else if ("2002".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(Pl3BetCodes.buildListFendaRia(touZhuCodeList, playCode, lotteryCode));
        } else if ("2003".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(Pl5BetCodes.buildListFendaRia(touZhuCodeList, playCode, lotteryCode));
        } else if ("2004".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(QxcBetCodes.buildListFendaRia(touZhuCodeList, playCode, lotteryCode));
        } else if ("1003".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(QlcTypedBetCodes.buildListFendaRia(touZhuCodeList, playCode, lotteryCode));
        } else if ("2009".equals(lotteryCode)) {
            codeInfo.setTouZhuCode(FendaRiaEncoder.buildJoinedCode(touZhuCodeList, playCode, lotteryCode));
        }
    }

    /**
     * 往购买号码框内添加号码
     */
    private void buildCodes() {
        // Each entry is one row: a pool and a one-element pick count. Row 0 gets the first colour
        // passed to buildCodeInfo and later rows the second. A lottery code that matches no branch
        // adds nothing to the view.
        List<List<String[]>> codeLists = new ArrayList<List<String[]>>();

        if ("1001".equals(lotteryCode)) {
            // Two rows: 6 of 1..33 in red, then 1 of 1..16 in the second colour.
            String[] temCodeArray = {"6"};
            String[] temBlueCodeArray = {"1"};
            codeLists.add(buildCodeList(33, temCodeArray));
            codeLists.add(buildCodeList(16, temBlueCodeArray));

            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(R.color.blue_lan1));
        } else if ("2001".equals(lotteryCode)) {
            // Two rows: 5 of 1..35, then 2 of 1..12.
            String[] temCodeArray = {"5"};
            String[] temBlueCodeArray = {"2"};
            codeLists.add(buildCodeList(35, temCodeArray));
            codeLists.add(buildCodeList(12, temBlueCodeArray));

            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(R.color.blue_lan1));
        } else if ("2007".equals(lotteryCode) ||
                "2006".equals(lotteryCode) ||
                "2802".equals(lotteryCode) ||
                "2800".equals(lotteryCode) ||
                "2801".equals(lotteryCode) ||
                "2803".equals(lotteryCode) ||
                "2804".equals(lotteryCode) ||
                "2806".equals(lotteryCode) ||
                "2805".equals(lotteryCode)) {
            // One row from 1..11. The count comes from mapPlayCode and must parse as an integer in
            // pickNumbers.
            codeLists.add(buildCodeList(11, new String[]{BetCalculator.mapPlayCode(playCode)}));
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if (LotteryTypeUtil.isDiceLottery(lotteryCode)) {
            String[] temCodeArray = {BonusCalcDs.getSelectCount(playCode)};
            codeLists.add(pairCodes(BonusCalcDs.getNumberOptions(playCode), temCodeArray));
            // PT_2T adds a second row picking one value from 1..6.
            if ("PT_2T".equals(playCode)) {
                codeLists.add(pairCodes(new String[]{"1", "2", "3",
                        "4", "5", "6"}, new String[]{"1"}));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("1804".equals(lotteryCode) ||
                "1805".equals(lotteryCode) ||
                "1806".equals(lotteryCode) ||
                "1807".equals(lotteryCode)) {
            String[] temCodeArray = {BetTextFormatter.describeRule(playCode)};
            codeLists.add(pairCodes(BetTextFormatter.getOptionsFor(playCode), temCodeArray));
            // PT_X2LZI adds one pick from 1..20; incrementCodes raises it by one when it equals a
            // value from the first row.
            if ("PT_X2LZI".equals(playCode)) {
                codeLists.add(pairCodes(new String[]{"1", "2", "3",
                        "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
                        "15", "16", "17", "18", "19", "20"}, new String[]{"1"}));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("2009".equals(lotteryCode)) {
            String[] temCodeArray = {FendaRiaEncoder.mapCodeName(playCode)};
            codeLists.add(pairCodes(FendaRiaEncoder.getSlotLabels(playCode), temCodeArray));
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("1007".equals(lotteryCode) ||
                "1013".equals(lotteryCode) ||
                "1014".equals(lotteryCode)) {
            String[] temCodeArray = {BetFormatter.getPlayGroup(playCode)};
            String[] zhiXuanBallArray = BetFormatter
                    .getDigitOptions(playCode);
            // The same pool and count are repeated once per position, so each position is drawn
            // independently.
            for (int i = 0; i < BetFormatter.getPositionCount(playCode); i++) {
                codeLists.add(pairCodes(zhiXuanBallArray, temCodeArray));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("1002".equals(lotteryCode)) {
            String[] temCodeArray = {FendaRiaFormatter
                    .typeDigit(playCode)};
            String[] zhiXuanBallArray = FendaRiaFormatter
                    .numberRange(playCode);
            for (int i = 0; i < FendaRiaFormatter.pickCount(playCode); i++) {
                codeLists.add(pairCodes(zhiXuanBallArray, temCodeArray));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("2002".equals(lotteryCode)) {
            String[] temCodeArray = {Pl3BetCodes
                    .getPlayTypeCode(playCode)};
            String[] zhiXuanBallArray = Pl3BetCodes
                    .getNumberOptions(playCode);
            for (int i = 0; i < Pl3BetCodes.getSelectCount(playCode); i++) {
                codeLists.add(pairCodes(zhiXuanBallArray, temCodeArray));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("2003".equals(lotteryCode)) {
            // Five independent rows, each one digit from 0..9.
            for (int i = 0; i < 5; i++) {
                String[] temCodeArray = {"1"};
                String[] zhiXuanBallArray = {"0", "1", "2", "3", "4", "5",
                        "6", "7", "8", "9"};
                codeLists.add(pairCodes(zhiXuanBallArray, temCodeArray));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("2004".equals(lotteryCode)) {
            // Seven independent rows, each one digit from 0..9.
            for (int i = 0; i < 7; i++) {
                String[] temCodeArray = {"1"};
                String[] zhiXuanBallArray = {"0", "1", "2", "3", "4", "5",
                        "6", "7", "8", "9"};
                codeLists.add(pairCodes(zhiXuanBallArray, temCodeArray));
            }
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        } else if ("1003".equals(lotteryCode)) {
            // A single row of 7 numbers from 1..30.
            String[] temCodeArray = {"7"};
            String[] zhiXuanBallArray30 = {"1", "2", "3", "4", "5", "6", "7",
                    "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
                    "18", "19", "20", "21", "22", "23", "24", "25", "26", "27",
                    "28", "29", "30"};
            codeLists.add(pairCodes(zhiXuanBallArray30, temCodeArray));
            buildCodeInfo(
                    codeLists,
                    context.getResources().getColor(
                            R.color.common_item_text_red_color),
                    context.getResources().getColor(
                            R.color.common_item_text_red_color));
        }
    }

    private void initPlayNames() {
        // Default display names, used only when playMethod is empty. Codes missing here leave
        // playMethod empty.
        playMethodNames.put("1001", "双色球");
        playMethodNames.put("2001", "大乐透");
        playMethodNames.put("2007", "任选五");
        playMethodNames.put("2006", "任选五");
        playMethodNames.put("2800", "任选五");
        playMethodNames.put("2801", "任选五");
        playMethodNames.put("2802", "任选五");
        playMethodNames.put("1008", "和值");
        playMethodNames.put("1009", "和值");
        playMethodNames.put("1011", "和值");
        playMethodNames.put("1010", "和值");
        playMethodNames.put("1012", "和值");
        playMethodNames.put("1015", "和值");
        playMethodNames.put("1016", "和值");
        playMethodNames.put("2009", "任选一");
        playMethodNames.put("1007", "一星直选");
        playMethodNames.put("1013", "一星直选");
        playMethodNames.put("1014", "一星直选");

        playMethodNames.put("1804", "选一数投");
        playMethodNames.put("1805", "选一数投");
        playMethodNames.put("1806", "选一数投");
        playMethodNames.put("1807", "选一数投");

        playMethodNames.put("1002", "直选");
        playMethodNames.put("2002", "直选三");
        playMethodNames.put("2003", "直选");
        playMethodNames.put("2004", "七星彩");
        playMethodNames.put("1003", "七乐彩");
        playMethodNames.put("2803", "任选五");
        playMethodNames.put("2804", "任选五");
        playMethodNames.put("2806", "任选五");
        playMethodNames.put("2805", "任选五");
    }

    private void initTouZhuTypes() {
        // Default bet types, used only when touZhuType is empty. None of them is "twosamedan", so
        // that layout is reached only through a caller-supplied type.
        touZhuTypes.put("1001", "zhixuan");
        touZhuTypes.put("2001", "zhixuan");
        touZhuTypes.put("2007", "zhixuan");
        touZhuTypes.put("2006", "zhixuan");
        touZhuTypes.put("2800", "zhixuan");
        touZhuTypes.put("2801", "zhixuan");
        touZhuTypes.put("2802", "zhixuan");
        touZhuTypes.put("1008", "hezhi");
        touZhuTypes.put("1009", "hezhi");
        touZhuTypes.put("1010", "hezhi");
        touZhuTypes.put("1011", "hezhi");
        touZhuTypes.put("1012", "hezhi");
        touZhuTypes.put("1015", "hezhi");
        touZhuTypes.put("1016", "hezhi");
        touZhuTypes.put("2009", "happy_poker_rx");
        touZhuTypes.put("1007", "one_star_zhi");
        touZhuTypes.put("1013", "one_star_zhi");
        touZhuTypes.put("1014", "one_star_zhi");

        touZhuTypes.put("1804", "zhixuan");
        touZhuTypes.put("1805", "zhixuan");
        touZhuTypes.put("1806", "zhixuan");
        touZhuTypes.put("1807", "zhixuan");

        touZhuTypes.put("1002", "zhixuan");
        touZhuTypes.put("2002", "zhixuan");
        touZhuTypes.put("2003", "zhixuan");
        touZhuTypes.put("2004", "zhixuan");
        touZhuTypes.put("1003", "zhixuan");
        touZhuTypes.put("2803", "zhixuan");
        touZhuTypes.put("2804", "zhixuan");
        touZhuTypes.put("2806", "zhixuan");
        touZhuTypes.put("2805", "zhixuan");
    }

    // 初始化玩法类型
    private void initPlayStates() {
        // Default play codes copied into playCode by getPlayState. For 1001 and 2001 the entry is
        // empty, so playCode stays empty and the table is looked up again on each call.
        playStates.put("1001", "");
        playStates.put("2001", "");
        playStates.put("2007", "PT_R5");
        playStates.put("2006", "PT_R5");
        playStates.put("2800", "PT_R5");
        playStates.put("2801", "PT_R5");
        playStates.put("2802", "PT_R5");
        playStates.put("1008", "PT_HZ");
        playStates.put("1009", "PT_HZ");
        playStates.put("1011", "PT_HZ");
        playStates.put("1010", "PT_HZ");
        playStates.put("1012", "PT_HZ");
        playStates.put("1015", "PT_HZ");
        playStates.put("1016", "PT_HZ");
        playStates.put("2009", "R1");
        playStates.put("1007", "one_star_zhi");
        playStates.put("1013", "one_star_zhi");
        playStates.put("1014", "one_star_zhi");

        playStates.put("1804", "PT_X1ST");
        playStates.put("1805", "PT_X1ST");
        playStates.put("1806", "PT_X1ST");
        playStates.put("1807", "PT_X1ST");

        playStates.put("1002", "ZX");
        playStates.put("2002", "ZX_3");
        playStates.put("2003", "ZX");
        playStates.put("2004", "ZX");
        playStates.put("1003", "ZX");
        playStates.put("2803", "PT_R5");
        playStates.put("2804", "PT_R5");
        playStates.put("2806", "PT_R5");
        playStates.put("2805", "PT_R5");
    }

    /**
     * Resolves the display name lazily and stores it in the field, so later calls return the same
     * text.
     */
    private String getPlayMethod() {
        try {
            if (TextUtils.isEmpty(playMethod)) {
                if (playMethodNames.size() == 0) {
                    initPlayNames();
                }
                if (playMethodNames.containsKey(lotteryCode)) {
                    playMethod = playMethodNames.get(lotteryCode);
                }
            } else {
                // For 2009, a caller-supplied name containing "包选" has its last two characters
                // replaced by "单选", and the result is kept in the field.
                if ("2009".equals(lotteryCode) &&
                        playMethod.contains("包选")) {
                    playMethod = playMethod.substring(0,
                            playMethod.length() - 2)
                            + "单选";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playMethod;
    }

    /**
     * Fills touZhuType from the table only when it is empty; an unknown lottery code leaves it
     * empty.
     */
    private String getTouZhuType() {
        try {
            if (TextUtils.isEmpty(touZhuType)) {
                if (touZhuTypes.size() == 0) {
                    initTouZhuTypes();
                }
                if (touZhuTypes.containsKey(lotteryCode)) {
                    touZhuType = touZhuTypes.get(lotteryCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return touZhuType;

    }

    /**
     * Besides returning it, this writes the default into playCode, so every later playCode check
     * in the same run uses the default.
     */
    private String getPlayState() {
        try {
            if (TextUtils.isEmpty(playCode)) {
                if (playStates.size() == 0) {
                    initPlayStates();
                }
                if (playStates.containsKey(lotteryCode)) {
                    playCode = playStates.get(lotteryCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playCode;
    }

    /**
     * Draws amount distinct indices in 0..length-1 through UiUtils, sorts them ascending with an
     * exchange sort, and maps them to pool values. For an ascending pool, index order is value
     * order: indices 12,0,4 on "1".."33" give 1,5,13. For 2009, 1007, 1013 and 1014 the raw pool
     * strings are kept; for other lotteries each value is parsed as an int and passed through
     * padZero, so the pool must be numeric.
     */
    private String[] pickNumbers(String[] ballConstants, int amount) {

        int[] selectedNumberArray = UiUtils.randomDistinctNumbers(
                amount, 0, ballConstants.length - 1);
        for (int i = 0; i < selectedNumberArray.length - 1; i++) {
            for (int j = i + 1; j < selectedNumberArray.length; j++) {
                if (selectedNumberArray[i] > selectedNumberArray[j]) {
                    int tem = selectedNumberArray[i];
                    selectedNumberArray[i] = selectedNumberArray[j];
                    selectedNumberArray[j] = tem;
                }
            }
        }

        String[] selectedNumberStrArray = new String[selectedNumberArray.length];
        for (int i = 0; i < selectedNumberArray.length; i++) {
            if ("2009".equals(lotteryCode) ||
                    "1007".equals(lotteryCode) ||
                    "1013".equals(lotteryCode) ||
                    "1014".equals(lotteryCode)) {
                selectedNumberStrArray[i] = ballConstants[selectedNumberArray[i]];
            } else {
                selectedNumberStrArray[i] = UiUtils.padZero(Integer
                        .valueOf(ballConstants[selectedNumberArray[i]]));
            }
        }
        return selectedNumberStrArray;
    }

    /**
     * Same draw and sort as pickNumbers, but returns one string with single spaces between the
     * values. It applies padZero for every lottery, so the pool must be numeric.
     */
    private String pickNumbersText(String[] ballConstants, int amount) {

        int[] selectedNumberArray = UiUtils.randomDistinctNumbers(
                amount, 0, ballConstants.length - 1);
        for (int i = 0; i < selectedNumberArray.length - 1; i++) {
            for (int j = i + 1; j < selectedNumberArray.length; j++) {
                if (selectedNumberArray[i] > selectedNumberArray[j]) {
                    int tem = selectedNumberArray[i];
                    selectedNumberArray[i] = selectedNumberArray[j];
                    selectedNumberArray[j] = tem;
                }
            }
        }

        String selectedNumberStrArray = "";
        for (int i = 0; i < selectedNumberArray.length; i++) {
            selectedNumberStrArray += UiUtils
                    .padZero(Integer.valueOf(ballConstants[selectedNumberArray[i]]));

            if (i != selectedNumberArray.length - 1) {
                selectedNumberStrArray += " ";
            }
        }
        return selectedNumberStrArray;
    }

    private boolean isGroupPlay() {
        // Play codes whose numbers are shown as separate areas with no spacing in addNormalCodes.
        return "PT_QZ2".equals(playCode) ||
                "PT_QZ3".equals(playCode) ||
                "ZX".equals(playCode)
                || "PT_LX2".equals(playCode) ||
                "PT_LX3".equals(playCode);
    }

    /**
     * 在添加到购物篮并显示的逻辑中需获得的内部号码文本
     */
    private String getCodeText(int ballType) {
        // Label from ballType for the current lottery and play code; an unmatched lottery returns
        // "". startFromGift stores it as touZhuType.
        String touZhuCode = "";
        if ("1001".equals(lotteryCode)) {
            touZhuCode = PlayCodeFormatter.getPlayModeName(ballType, playCode);
        } else if ("2001".equals(lotteryCode)) {
            touZhuCode = BigLottoRules.getPlayModeName(ballType, playCode);
        } else if ("2007".equals(lotteryCode) ||
                "2006".equals(lotteryCode) ||
                "2802".equals(lotteryCode) ||
                "2800".equals(lotteryCode) ||
                "2801".equals(lotteryCode) ||
                "2803".equals(lotteryCode) ||
                "2804".equals(lotteryCode) ||
                "2806".equals(lotteryCode) ||
                "2805".equals(lotteryCode)) {
            touZhuCode = BetCalculator.formatByCount(ballType, playCode);
        } else if (LotteryTypeUtil.isDiceLottery(lotteryCode)) {
            touZhuCode = BonusCalcDs.getCodeText(ballType, playCode);
        } else if ("1804".equals(lotteryCode) ||
                "1805".equals(lotteryCode) ||
                "1806".equals(lotteryCode) ||
                "1807".equals(lotteryCode)) {
            touZhuCode = BetTextFormatter.selectLabel(ballType, playCode);// 选1数投
        } else if ("2009".equals(lotteryCode)) {
            touZhuCode = FendaRiaEncoder.labelFor(ballType, playCode);
        } else if ("1007".equals(lotteryCode) ||
                "1013".equals(lotteryCode) ||
                "1014".equals(lotteryCode)) {
            touZhuCode = BetFormatter.passThrough(ballType, playCode);
        } else if ("1002".equals(lotteryCode)) {
            touZhuCode = FendaRiaFormatter.pickValue(ballType, playCode);
        } else if ("2002".equals(lotteryCode)) {
            touZhuCode = Pl3BetCodes.pickOption(ballType, playCode);
        } else if ("2003".equals(lotteryCode)) {
            touZhuCode = Pl5BetCodes.pickOption(ballType, playCode);
        } else if ("2004".equals(lotteryCode)) {
            touZhuCode = QxcBetCodes.pickOption(ballType, playCode);
        } else if ("1003".equals(lotteryCode)) {
            touZhuCode = QlcTypedBetCodes.pickOption(ballType, playCode);
        }
        return touZhuCode;
    }

    /**
     * 拼接清单头上需要显示的文本（彩种名称+玩法类型）
     */
    private String getHintText(Context context, int ballType) {
        // This local shadows the field; startFromGift assigns the returned value to the field. The
        // 1001 and 2001 branches pass "" and ignore ballType.
        String playMethod = "";
        if ("1001".equals(lotteryCode)) {
            playMethod = PlayCodeFormatter.getLotteryName("");
        } else if ("2001".equals(lotteryCode)) {
            playMethod = BigLottoRules.getLotteryName("");
        } else if ("2007".equals(lotteryCode) ||
                "2006".equals(lotteryCode) ||
                "2802".equals(lotteryCode) ||
                "2800".equals(lotteryCode) ||
                "2801".equals(lotteryCode) ||
                "2803".equals(lotteryCode) ||
                "2804".equals(lotteryCode) ||
                "2806".equals(lotteryCode) ||
                "2805".equals(lotteryCode)) {
            playMethod = BetCalculator.getStakeLabel(context, playCode);
        } else if (LotteryTypeUtil.isDiceLottery(lotteryCode)) {
            playMethod = BonusCalcDs.getPlayName(context, playCode, ballType);
        } else if ("1804".equals(lotteryCode) ||
                "1805".equals(lotteryCode) ||
                "1806".equals(lotteryCode) ||
                "1807".equals(lotteryCode)) {
            playMethod = BetTextFormatter.getChooseTypeName(context, playCode);// 选1数投
        } else if ("2009".equals(lotteryCode)) {
            playMethod = FendaRiaEncoder.lookupLabel(context, playCode, ballType);
        } else if ("1007".equals(lotteryCode) ||
                "1013".equals(lotteryCode) ||
                "1014".equals(lotteryCode)) {
            playMethod = BetFormatter.getPlayTypeName(context, playCode);
        } else if ("1002".equals(lotteryCode)) {
            playMethod = FendaRiaFormatter.getTypeName(context, playCode);
        } else if ("2002".equals(lotteryCode)) {
            playMethod = Pl3BetCodes
                    .getChooseTypeLabel(context, playCode);
        } else if ("2003".equals(lotteryCode)) {
            playMethod = Pl5BetCodes.getChooseTypeLabel(context, playCode);
        } else if ("2004".equals(lotteryCode)) {
            playMethod = QxcBetCodes.getChooseTypeLabel(context,
                    playCode);
        } else if ("1003".equals(lotteryCode)) {
            playMethod = QlcTypedBetCodes.getChooseTypeLabel(
                    context, playCode);
        }
        return playMethod;
    }

    public AddView getAddView() {
        return addView;
    }

    /**
     * Lets a caller supply the view that startFromGift and fillBet work on.
     */
    public void setAddView(AddView addView) {
        this.addView = addView;
    }

}
