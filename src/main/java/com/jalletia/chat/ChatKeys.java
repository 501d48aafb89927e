/*
 * Pairs a category with a key for a comment thread and can join the two into a single key string.
 */
package com.jalletia.chat;

import com.jalletia.util.TextUtil;

public class ChatKeys
{
    public static class ChatKey
    {
        String category;
        String key;

        public String getCategory()
        {
            return category;
        }

        public void setCategory(String category)
        {
            this.category = category;
        }

        public String getKey()
        {
            return key;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        public ChatKey(String category, String key)
        {
            super();
            this.category = category;
            this.key = key;
        }

        /**
         * Normalizes each part with TextUtil.normalize and joins them with one underscore, so
         * category "chat" and key "bob_5" give normalize("chat") + "_" + normalize("bob_5").
         */
        public static String buildKey(String category, String key)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtil.normalize(category)).append("_")
                    .append(TextUtil.normalize(key));
            return sb.toString();
        }
    }
}
