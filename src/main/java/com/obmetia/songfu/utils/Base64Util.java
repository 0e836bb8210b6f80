/*
 * Encodes a string's default-charset bytes as unpadded Base64 text, and decodes unpadded Base64
 * text back into raw bytes.
 */
package com.obmetia.songfu.utils;

import android.util.Base64;

/*
*Describe: 自定义 base64 编解码工具
*
*/
public class Base64Util {

    public static String getEncodeStr(String str){
        byte[] input = Base64.encode(str.getBytes(),Base64.NO_PADDING);
        return new String(input);
    }

    public static byte[] getDecodeStr(String str){
        return Base64.decode(str,Base64.NO_PADDING);
    }

}
