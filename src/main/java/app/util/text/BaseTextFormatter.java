/*
 * Base for text formatters that build summary strings from BallRowHolder rows. Subclasses
 * implement buildSummary. The class provides static helpers that pad numbers and join number
 * strings into comma-separated groups split by "|". The value and flag fields are static, yet they
 * are set through instance setters, so a write from any instance is seen by all formatters.
 */
package app.util.text;

import com.briderel.component.pojo.BallRowHolder;

import java.util.List;

public abstract class BaseTextFormatter {

    private static String value;

    public int index = -1;

    private static boolean flag = false;

    public static String getValue() {
        return value;
    }

    public void setValue(String value1) {
        // Writes the shared static field, replacing the value for every instance and for getValue.
        BaseTextFormatter.value = value1;
    }

    public static boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag1) {
        BaseTextFormatter.flag = flag1;
    }


    // 不足两位时前面补零
    public static StringBuffer padTwoDigits(int value) {
        // For example, 7 gives "07" and 12 gives "12". Negative numbers are also below 10, so -5
        // gives "0-5".
        StringBuffer result = new StringBuffer();
        if (value < 10) {
            result.append(0).append(value);
        } else {
            result.append(value);
        }
        return result;
    }

    public static int[] parseIntArray(String[] arr) {
        int[] numbers = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // A null or non-integer element throws NumberFormatException, and no partial array is
            // returned.
            numbers[i] = Integer.parseInt(arr[i]);
        }
        return numbers;
    }

    protected static String joinInts(int[] arr) {
        // For example, [1, 2, 3] gives "1,2,3", and an empty array gives "".
        String s = "";
        for (int i = 0; i < arr.length; i++) {
            if (i != arr.length - 1) {
                s = s + arr[i] + ",";
            } else {
                s = s + arr[i];
            }
        }
        return s;
    }

    protected static String joinSpacedGroups(List<String> lines) {
        String s = "";
        for (int i = 0; i < lines.size(); i++) {
            String[] arr = lines.get(i).split(" ");
            // Each line becomes one comma-joined group, and "|" goes before every group after the
            // first. For example, ["1 2", "3 4"] gives "1,2|3,4".
            s = i > 0 ? s + "|" : s;
            for (int j = 0; j < arr.length; j++) {
                s = s + arr[j];
                if (j != arr.length - 1) {
                    s = s + ",";
                }
            }
        }
        return s;
    }

    protected static String joinSpacedGroupsInt(List<String> lines) {
        String s = "";
        try {
            for (int i = 0; i < lines.size(); i++) {
                String[] arr = lines.get(i).split(" ");
                s = i > 0 ? s + "|" : s;
                for (int j = 0; j < arr.length; j++) {
                    // Integer.valueOf drops leading zeros, so "07 12" gives "7,12". A non-numeric
                    // token stops the loop, and the string built up to that point is returned.
                    s = s + Integer.valueOf(arr[j]);
                    if (j != arr.length - 1) {
                        s = s + ",";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Builds the summary text for the given rows; implemented by subclasses.
     */
    public abstract String buildSummary(BallRowHolder[] rowArr, int count, int reds);


}
