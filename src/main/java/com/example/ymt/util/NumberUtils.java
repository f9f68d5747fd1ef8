/*
 * Formats a numeric string with at most two decimals and no trailing zeros, e.g. "2.50" becomes
 * "2.5"; null or empty input gives "".
 */
package com.example.ymt.util;

import java.text.DecimalFormat;

public class NumberUtils {


    public static String formatDouble(String str){
        if(android.text.TextUtils.isEmpty(str)){

            return  "";
        }else{
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            return decimalFormat.format(Double.parseDouble(str) );
        }
    }

}
