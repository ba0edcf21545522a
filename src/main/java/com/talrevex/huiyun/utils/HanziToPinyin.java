package com.talrevex.huiyun.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，联系人按拼音首字母排序和索引
 */
public class HanziToPinyin {

    /**
     * Han → pinyin (name readings), tone marks dropped, upper case.
     */
    private static final String TRANSLITERATOR_ID = "Han-Latin/Names; Latin-ASCII; Any-Upper";

    private static Transliterator transliterator;

    /**
     * Upper-case pinyin with the syllables run together, e.g. "张三" gives "ZHANGSAN". Letters and
     * digits in the name stay (upper-cased), so the first character is A-Z for a Chinese or Latin
     * name and something else otherwise.
     */
    public static String getPinYin(String input) {
        if (input == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance(TRANSLITERATOR_ID);
        }
        return transliterator.transliterate(input).replaceAll("\\s+", "");
    }
}
