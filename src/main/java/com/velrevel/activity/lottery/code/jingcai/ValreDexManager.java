/*
 * Answers string codes with name maps or small integers, using HashMap fields built by the
 * JdJCPrizeGroupCode$N classes together with fixed tables written into each method. Most lookups
 * turn a key into a table index through an intMap field, and intMap19 always supplies the last
 * index into a three-entry row. getPrizeName goes through getPrizeMap, which picks a map by code
 * and, for "3006", by a signed integer string. getHandicapValue reuses the three-entry rows of the
 * "3006" branch of getMultiplier. Every method except getMultiplier catches exceptions, prints the
 * trace and returns a fallback.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.text.TextUtils;

import java.util.HashMap;

public class ValreDexManager {
    /**
     * These fields are public and mutable, and getPrizeMap hands out these same instances, so a
     * change made through one caller is seen by every later lookup.
     */
    public HashMap<String, String> map3010 = new JdJCPrizeGroupCode$1(this);
    public HashMap<String, String> map3006Minus1 = new JdJCPrizeGroupCode$2(this);
    public HashMap<String, String> map3006Below = new JdJCPrizeGroupCode$3(this);
    public HashMap<String, String> map3006Plus1 = new JdJCPrizeGroupCode$4(this);
    public HashMap<String, String> map3006Above = new JdJCPrizeGroupCode$5(this);
    public HashMap<String, String> map3006Zero = new JdJCPrizeGroupCode$6(this);
    public HashMap<String, String> map3009 = new JdJCPrizeGroupCode$7(this);
    public HashMap<String, String> map3008 = new JdJCPrizeGroupCode$8(this);
    public HashMap<String, String> map3007 = new JdJCPrizeGroupCode$9(this);
    public HashMap<String, String> stringMap10 = new JdJCPrizeGroupCode$10(this);
    public HashMap<String, String> stringMap11 = new JdJCPrizeGroupCode$11(this);
    public HashMap<String, String> stringMap12 = new JdJCPrizeGroupCode$12(this);
    public HashMap<String, String> stringMap13 = new JdJCPrizeGroupCode$13(this);
    public HashMap<String, String> stringMap14 = new JdJCPrizeGroupCode$14(this);
    public HashMap<String, String> stringMap15 = new JdJCPrizeGroupCode$15(this);
    public HashMap<String, String> stringMap16 = new JdJCPrizeGroupCode$16(this);
    public HashMap<String, String> stringMap17 = new JdJCPrizeGroupCode$17(this);
    /**
     * intMap18, intMap20, intMap21 and intMap26 give the first index into the 12-block, 14-block,
     * 9-row and 31-row tables below. A value past a table's size makes the lookup fall back to 0.
     */
    public HashMap<String, Integer> intMap18 = new JdJCPrizeGroupCode$18(this);
    /**
     * A key missing from intMap19 unboxes null and throws NullPointerException.
     */
    public HashMap<String, Integer> intMap19 = new JdJCPrizeGroupCode$19(this);
    public HashMap<String, Integer> intMap20 = new JdJCPrizeGroupCode$20(this);
    public HashMap<String, Integer> intMap21 = new JdJCPrizeGroupCode$21(this);
    public HashMap<String, Integer> intMap22 = new JdJCPrizeGroupCode$22(this);
    public HashMap<String, Integer> intMap23 = new JdJCPrizeGroupCode$23(this);
    public HashMap<String, Integer> intMap24 = new JdJCPrizeGroupCode$24(this);
    public HashMap<String, Integer> intMap25 = new JdJCPrizeGroupCode$25(this);
    public HashMap<String, Integer> intMap26 = new JdJCPrizeGroupCode$26(this);

    /**
     * Looks up str in the map that getPrizeMap picks for code str2 and handicap str3. A missing
     * key, or an unsupported code that gets the empty map, yields null, not "". The "" default
     * survives only when the lookup itself throws.
     */
    public String getPrizeName(String str, String str2, String str3) {
        String str4 = "";
        try {
            str4 = (String) getPrizeMap(str2, str3).get(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str4;
    }

    /**
     * Returns the shared field, not a copy. For "3006", every "+" is removed before parsing: "+2"
     * gives map3006Above, "-1" gives map3006Minus1, and null, empty or "0" gives map3006Zero. Text
     * such as "1.5" throws NumberFormatException, which is caught, and a new empty map is
     * returned; the same empty map comes back for any other code, including null.
     */
    public HashMap<String, String> getPrizeMap(String str, String str2) {
        HashMap<String, String> hashMap = new HashMap();
        try {
            if ("3010".equals(str)) {
                return this.map3010;
            }
            if ("3006".equals(str)) {
                int i = 0;
                if (!(TextUtils.isEmpty(str2) || "0".equals(str2))) {
                    i = Integer.valueOf(str2.replace("+", "")).intValue();
                }
                if (i == 0) {
                    return this.map3006Zero;
                }
                if (i == 1) {
                    return this.map3006Plus1;
                }
                if (i == -1) {
                    return this.map3006Minus1;
                }
                if (i > 1) {
                    return this.map3006Above;
                }
                return i < -1 ? this.map3006Below : hashMap;
            } else if ("3009".equals(str)) {
                return this.map3009;
            } else {
                if ("3008".equals(str)) {
                    return this.map3008;
                }
                return "3007".equals(str) ? this.map3007 : hashMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return hashMap;
        }
    }

    /**
     * i matters only for "3006", where i = 0 gives 0; an unlisted code also gives 0. For example,
     * "3007" with index 1 gives 5, and "3006" with i = 2 and index 2 gives 3. Nothing is caught
     * here, so a missing intMap19 key or an index outside 0 to 2 throws to the caller.
     */
    public int getMultiplier(String str, String str2, int i) {
        if ("3010".equals(str)) {
            return new int[]{1, 1, 1}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if ("3008".equals(str)) {
            return new int[]{7, 5, 7}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if ("3007".equals(str)) {
            return new int[]{13, 5, 13}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if ("3009".equals(str)) {
            return new int[]{3, 3, 3}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if (!"3006".equals(str)) {
            return 0;
        }
        if (i == 1) {
            return new int[]{1, 1, 2}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if (i == -1) {
            return new int[]{2, 1, 1}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        if (i < -1) {
            return new int[]{3, 1, 1}[((Integer) this.intMap19.get(str2)).intValue()];
        }
        return i > 1 ? new int[]{1, 1, 3}[((Integer) this.intMap19.get(str2)).intValue()] : 0;
    }

    /**
     * Indexes a 12 by 3 by 3 table as [intMap18(str)][intMap19(str2)][intMap19(str3)]. Entry
     * [a][b] of block k equals [2 - a][2 - b] of block k + 6, so editing one block means editing
     * its partner. Example: block 6 at [0][1] is 5. A failed lookup returns 0, which is also a
     * real table value, so callers cannot tell the two apart.
     */
    public int getTripleValue(String str, String str2, String str3) {
        try {
            return new int[][][]{new int[][]{new int[]{10, 0, 0}, new int[]{4, 0, 0}, new int[]{0, 5, 13}}, new int[][]{new int[]{7, 0, 0}, new int[]{4, 0, 0}, new int[]{3, 5, 13}}, new int[][]{new int[]{4, 0, 0}, new int[]{4, 0, 0}, new int[]{6, 5, 13}}, new int[][]{new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{9, 5, 13}}, new int[][]{new int[]{1, 0, 0}, new int[]{2, 0, 0}, new int[]{12, 5, 13}}, new int[][]{new int[]{1, 0, 0}, new int[]{1, 0, 0}, new int[]{13, 5, 13}}, new int[][]{new int[]{13, 5, 0}, new int[]{0, 0, 4}, new int[]{0, 0, 10}}, new int[][]{new int[]{13, 5, 3}, new int[]{0, 0, 4}, new int[]{0, 0, 7}}, new int[][]{new int[]{13, 5, 6}, new int[]{0, 0, 4}, new int[]{0, 0, 4}}, new int[][]{new int[]{13, 5, 9}, new int[]{0, 0, 3}, new int[]{0, 0, 2}}, new int[][]{new int[]{13, 5, 12}, new int[]{0, 0, 2}, new int[]{0, 0, 1}}, new int[][]{new int[]{13, 5, 13}, new int[]{0, 0, 1}, new int[]{0, 0, 1}}}[((Integer) this.intMap18.get(str)).intValue()][((Integer) this.intMap19.get(str2)).intValue()][((Integer) this.intMap19.get(str3)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same layout, but with 14 blocks chosen by intMap20, and block k + 7 mirrors block k. For
     * example, block 0 at [2][2] and block 7 at [0][0] are both 6.
     */
    public int getTripleValueAlt(String str, String str2, String str3) {
        try {
            return new int[][][]{new int[][]{new int[]{7, 5, 0}, new int[]{0, 0, 4}, new int[]{0, 0, 6}}, new int[][]{new int[]{7, 5, 4}, new int[]{0, 0, 4}, new int[]{0, 0, 5}}, new int[][]{new int[]{7, 5, 7}, new int[]{0, 0, 3}, new int[]{0, 0, 4}}, new int[][]{new int[]{7, 5, 7}, new int[]{0, 0, 3}, new int[]{0, 0, 3}}, new int[][]{new int[]{7, 5, 7}, new int[]{0, 0, 2}, new int[]{0, 0, 2}}, new int[][]{new int[]{7, 5, 7}, new int[]{0, 0, 2}, new int[]{0, 0, 1}}, new int[][]{new int[]{7, 5, 7}, new int[]{0, 0, 1}, new int[]{0, 0, 1}}, new int[][]{new int[]{6, 0, 0}, new int[]{4, 0, 0}, new int[]{0, 5, 7}}, new int[][]{new int[]{5, 0, 0}, new int[]{4, 0, 0}, new int[]{4, 5, 7}}, new int[][]{new int[]{4, 0, 0}, new int[]{3, 0, 0}, new int[]{7, 5, 7}}, new int[][]{new int[]{3, 0, 0}, new int[]{3, 0, 0}, new int[]{7, 5, 7}}, new int[][]{new int[]{2, 0, 0}, new int[]{2, 0, 0}, new int[]{7, 5, 7}}, new int[][]{new int[]{1, 0, 0}, new int[]{2, 0, 0}, new int[]{7, 5, 7}}, new int[][]{new int[]{1, 0, 0}, new int[]{1, 0, 0}, new int[]{7, 5, 7}}}[((Integer) this.intMap20.get(str)).intValue()][((Integer) this.intMap19.get(str2)).intValue()][((Integer) this.intMap19.get(str3)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rows 0–2 are non-zero only in column 0, rows 3–5 only in column 1, and rows 6–8 only in
     * column 2. Row 8 − r is row r reversed. Row 2, column 0 gives 8.
     */
    public int getPairValue(String str, String str2) {
        try {
            return new int[][]{new int[]{13, 0, 0}, new int[]{13, 0, 0}, new int[]{8, 0, 0}, new int[]{0, 4, 0}, new int[]{0, 5, 0}, new int[]{0, 4, 0}, new int[]{0, 0, 8}, new int[]{0, 0, 13}, new int[]{0, 0, 13}}[((Integer) this.intMap21.get(str)).intValue()][((Integer) this.intMap19.get(str2)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same shape and symmetry as getPairValue but with smaller values: row 2, column 0 gives 5.
     */
    public int getPairValueAlt(String str, String str2) {
        try {
            return new int[][]{new int[]{7, 0, 0}, new int[]{7, 0, 0}, new int[]{5, 0, 0}, new int[]{0, 4, 0}, new int[]{0, 5, 0}, new int[]{0, 4, 0}, new int[]{0, 0, 5}, new int[]{0, 0, 7}, new int[]{0, 0, 7}}[((Integer) this.intMap21.get(str)).intValue()][((Integer) this.intMap19.get(str2)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each of the 31 rows has exactly one non-zero entry: column 0 for rows 0–12, column 1 for
     * rows 13–17 and column 2 for rows 18–30. For example, row 13, column 1 gives 1.
     */
    public int getSingleValue(String str, String str2) {
        try {
            return new int[][]{new int[]{2, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{3, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{3, 0, 0}, new int[]{2, 0, 0}, new int[]{3, 0, 0}, new int[]{3, 0, 0}, new int[]{3, 0, 0}, new int[]{0, 1, 0}, new int[]{0, 3, 0}, new int[]{0, 3, 0}, new int[]{0, 3, 0}, new int[]{0, 3, 0}, new int[]{0, 0, 2}, new int[]{0, 0, 2}, new int[]{0, 0, 3}, new int[]{0, 0, 2}, new int[]{0, 0, 3}, new int[]{0, 0, 3}, new int[]{0, 0, 2}, new int[]{0, 0, 3}, new int[]{0, 0, 3}, new int[]{0, 0, 2}, new int[]{0, 0, 3}, new int[]{0, 0, 3}, new int[]{0, 0, 3}}[((Integer) this.intMap26.get(str)).intValue()][((Integer) this.intMap19.get(str2)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * i is used directly as the row, so it must be 0 to 7; any other value is caught and gives 0.
     * Row 0 is {0, 1, 0} here and in both variants below.
     */
    public int getRowValue(int i, String str) {
        try {
            return new int[][]{new int[]{0, 1, 0}, new int[]{1, 0, 1}, new int[]{1, 1, 1}, new int[]{1, 0, 1}, new int[]{1, 1, 1}, new int[]{1, 0, 1}, new int[]{1, 1, 1}, new int[]{1, 1, 1}}[i][((Integer) this.intMap19.get(str)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Larger values than getRowValue: i = 3 with column 0 gives 3, where getRowValue gives 1.
     */
    public int getRowValueAlt(int i, String str) {
        try {
            return new int[][]{new int[]{0, 1, 0}, new int[]{2, 0, 2}, new int[]{2, 3, 2}, new int[]{3, 0, 3}, new int[]{3, 3, 3}, new int[]{3, 0, 3}, new int[]{3, 3, 3}, new int[]{3, 3, 3}}[i][((Integer) this.intMap19.get(str)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Here i = 5 with column 0 gives 3, and column 1 is 0 in rows 1, 3 and 5.
     */
    public int getRowValueAlt2(int i, String str) {
        try {
            return new int[][]{new int[]{0, 1, 0}, new int[]{1, 0, 1}, new int[]{1, 1, 1}, new int[]{2, 0, 2}, new int[]{2, 1, 2}, new int[]{3, 0, 3}, new int[]{2, 1, 2}, new int[]{2, 1, 2}}[i][((Integer) this.intMap19.get(str)).intValue()];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The checks run in order. i2 == 0 gives 1 for any i. i2 == 7 uses the "3006" rows of
     * getMultiplier even when |i| is above 7, so i = 9 gives {1, 1, 3} rather than 1. Otherwise,
     * i2 < |i|, including any negative i2, gives 1.
     */
    public int getHandicapValue(int i, String str, int i2) {
        try {
            int abs = Math.abs(i);
            if (i2 == 0) {
                return 1;
            }
            if (i2 == 7) {
                if (i == 1) {
                    return new int[]{1, 1, 2}[((Integer) this.intMap19.get(str)).intValue()];
                } else if (i == -1) {
                    return new int[]{2, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                } else if (i > 1) {
                    return new int[]{1, 1, 3}[((Integer) this.intMap19.get(str)).intValue()];
                } else {
                    if (i < -1) {
                        return new int[]{3, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                    }
                    return 0;
                }
            } else if (i2 < abs) {
                return 1;
            } else {
                // Only |i| of 3 or more tilts the row: i = 3 gives {1, 1, 2}, i = -3 gives {2, 1,
                // 1}, and -2 to 2 gives {1, 1, 1}.
                if (i2 == abs) {
                    if (i > 2) {
                        return new int[]{1, 1, 2}[((Integer) this.intMap19.get(str)).intValue()];
                    } else if (i < -2) {
                        return new int[]{2, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                    } else {
                        return new int[]{1, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                    }
                } else if (i2 <= abs) {
                    return 0;
                } else {
                    // Here i2 is greater than |i|. When |i| + i2 is even, the rows match the i2 ==
                    // 7 case, so i = 1, i2 = 3 gives {1, 1, 2}. When it is odd, the row is one
                    // step flatter, so i = 2, i2 = 3 gives {1, 1, 2}. i = 0 returns 0 on both
                    // paths.
                    if ((abs + i2) % 2 == 0) {
                        if (i == 1) {
                            return new int[]{1, 1, 2}[((Integer) this.intMap19.get(str)).intValue()];
                        } else if (i == -1) {
                            return new int[]{2, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                        } else if (i > 1) {
                            return new int[]{1, 1, 3}[((Integer) this.intMap19.get(str)).intValue()];
                        } else {
                            if (i < -1) {
                                return new int[]{3, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                            }
                            return 0;
                        }
                    } else if (i == 1) {
                        return new int[]{1, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                    } else if (i == -1) {
                        return new int[]{1, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                    } else if (i > 1) {
                        return new int[]{1, 1, 2}[((Integer) this.intMap19.get(str)).intValue()];
                    } else {
                        if (i < -1) {
                            return new int[]{2, 1, 1}[((Integer) this.intMap19.get(str)).intValue()];
                        }
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
