/*
 * Converts text to pinyin with pinyin4j: getPingYin spells out whole syllables, and getFirstSpell
 * keeps only initials. Both use lowercase, toneless output and take the first reading of each
 * character.
 */
package com.obmetia.songfu.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 获取中文汉字的拼音,数字和字母直接返回
     *
     * @param str
     * @return
     */
    public static String getPingYin(String str) {
        String tempStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // UPPERCASE：大写  (ZHONG)
        // LOWERCASE：小写  (zhong)
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //不带声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü 用 v 表示
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Trims the input, then maps each char in 4E00 to 9FA5 to its first pinyin reading, with ü
        // written as v, and copies every other char: "中a" gives "zhonga". If the format is
        // rejected, the pinyin built so far is returned.
        char[] char_arr = str.trim().toCharArray();
        try {
            for (char aChar_arr : char_arr) {
                // 中文字符转为拼音
                if (Character.toString(aChar_arr).matches("[\\u4E00-\\u9FA5]+")) {
                    String pinyin = PinyinHelper.toHanyuPinyinStringArray(aChar_arr, format)[0];
                    tempStr += pinyin;
                    continue;
                }
                // 非中文字符原样保留
                tempStr += Character.toString(aChar_arr);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return tempStr;
    }

    /***
     * 传入字符串 获取字符串首字符
     *
     * @param chinese
     * @return
     */
    public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //不带声调
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Chars above 128 become the first letter of their first reading and are dropped when
            // pinyin4j has no reading for them; ASCII chars pass through.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // Finally strips non-word chars, leaving letters, digits and underscores, so "中国 A!" gives
        // "zgA".
        return pybf.toString().replaceAll("\\W", "").trim();
    }

}
