package com.jalletia.video;

import com.jalletia.util.TextUtil;

class YKVideoHelper {
    /**
     * A page address such as ".../id_abc.html" gives "abc"; a plain video id is returned as it is.
     */
    static String getPlayId(String id) {
        String key = TextUtil.substringBetween(id, "/id_", ".html");
        // A blank match means the input is no page address, so it is taken as the id itself.
        return TextUtil.isBlank(key) ? id : key;
    }
}
