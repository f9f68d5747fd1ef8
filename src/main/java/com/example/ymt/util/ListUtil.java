package com.example.ymt.util;

import java.util.Collection;

public class ListUtil {

    /**
     * @return true for null or an empty collection
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
