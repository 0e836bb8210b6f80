/*
 * Reads a whole stream as text in the platform default charset, ending every line with a newline,
 * including the last one.
 */
package com.obmetia.songfu.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FillUtil {
    public static String readTextFromFile(InputStream inputStream) throws Exception {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufReader = new BufferedReader(inputStreamReader);
        String line = "";
        StringBuffer sb = new StringBuffer("");
        // readLine strips line terminators, so "\r\n" input comes back as "\n".
        while ((line = bufReader.readLine()) != null) {
            sb.append(line);
            sb.append("\n");
        }
        return sb.toString();
    }
}
