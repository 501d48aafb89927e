// Stand-in for the community SDK (com.umeng.comm): list helper.
package com.umeng.comm.core.utils;

import java.util.List;

public class CommonUtils {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
