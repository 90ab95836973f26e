/*
 * Holds stateless helpers for ball selection: a recursive factorial, a fixed status code, and
 * counting and formatting the numbers selected in a BallRowHolder's controller.
 */
package com.briderel.controller.service;

import com.google.inject.Singleton;
import com.briderel.component.pojo.BallRowHolder;

/** 通用的格式化服务 */
@Singleton
public class NumberFormatter {

    /** 阶乘数学方法 */
    public int factorial(int n) {
        // Results fit in an int only up to n = 12. For example, factorial(4) = 4 * 3 * 2 * 1 = 24.
        return (n == 1 || n == 0) ? 1 : n * factorial(n - 1);
    }

    /** 获取状态码 */
    public String getStatusCode() {
        return "0001";
    }

    /** 判断一个球行被选中的数量 */
    public int countNumbers(BallRowHolder row) {
        return (row == null || row.controller == null) ? 0 : row.controller.getSelectedNumbers().length;
    }

    /** 格式化被选中的号码 */
    public String formatNumbers(BallRowHolder row) {
        StringBuffer sb = new StringBuffer();

        int[] k = row.controller.getSelectedNumbers();

        // For example, selected numbers {3, 12} give "*" + "03" + "12" = "*0312".
        sb.append("*");
        for (int i = 0; i < k.length; i++) {
            sb.append(padNumber(k[i]));
        }
        return sb.toString();
    }

    /** 针对个位数增加0 */
    public String padNumber(int number) {
        return (number < 10) ? "0" + number : "" + number;
    }

}
