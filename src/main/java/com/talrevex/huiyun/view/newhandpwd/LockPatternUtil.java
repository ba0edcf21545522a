package com.talrevex.huiyun.view.newhandpwd;

import java.util.List;

/**
 * 手势图案与字符串的转换
 */
public class LockPatternUtil {

    /**
     * The pattern as the digits of its cells in drawing order, each cell numbered row by row
     * from 0 (top left) to 8 (bottom right): an "L" down the left column and along the bottom
     * gives "03678". The same drawing always gives the same text.
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }
}
