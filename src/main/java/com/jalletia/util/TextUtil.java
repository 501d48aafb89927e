/*
 * Static string helpers for substring extraction, paragraph indentation, HTML color markup, style
 * injection into img and iframe tags, half-width and full-width conversion, unicode escapes, URL
 * encoding, file and stream I/O, and storing string lists in a JSONObject. Most methods stand
 * alone. substringBetween builds on substringAfter and substringBefore, saveToCacheFile builds on
 * writeFile, and HtmlBuilder builds on wrapColor.
 */
package com.jalletia.util;

import android.app.Activity;
import android.widget.TextView;

import com.jalletia.base.AppHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TextUtil
{
    public static final String BODY_FONT = AppUtil.getString2(R.string.font_zheng_wen);
    public static final String BODY_FONT2 = AppUtil.getString2(R.string.font_zheng_wen2);
    public static final String TITLE_FONT = AppUtil.getString2(R.string.font_biao_ti);
    public static final String TITLE_FONT2 = AppUtil.getString2(R.string.font_biao_ti2);
    public static final String TITLE_FONT3 = AppUtil.getString2(R.string.font_biao_ti3);

    public static boolean isBlank(String s)
    {
        return AppHelper.isEmpty(s);
    }

    public static String substringBefore(String str, String separator)
    {
        // A null separator returns str unchanged, and a missing separator returns an empty string.
        // For example, ("a=b", "=") gives "a" and ("ab", "=") gives "". A null str throws
        // NullPointerException.
        if (separator != null)
        {
            int pos = str.indexOf(separator);
            if (pos < 0)
                str = "";
            else
                str = str.substring(0, pos);
        }
        return str;
    }

    public static String substringAfter(String str, String separator)
    {
        if (separator != null)
        {
            int pos = str.indexOf(separator);
            // Follows the same rules as substringBefore but skips past the separator, so
            // ("key=val", "=") gives "val".
            if (pos == -1)
                str = "";
            else
                str = str.substring(pos + separator.length());
        }
        return str;
    }

    public static String substringBetween(String s, String start, String end)
    {
        // Any exception, such as one caused by a null s, gives null instead of being thrown. A
        // missing start or end gives an empty string, and ("[x]", "[", "]") gives "x".
        String result = null;
        try
        {
            String after = substringAfter(s, start);
            result = substringBefore(after, end);
        } catch (Exception e)
        {
        }
        return result;
    }

    public static String normalize(String s)
    {
        return s == null ? "" : s.trim();
    }

    public static String indentParagraphs(String body)
    {
        if (body != null)
        {
            // Converts CRLF to LF, splits into lines and keeps only the non-blank ones. Each kept
            // line is trimmed, prefixed with two ideographic spaces (U+3000) and joined to the
            // next by a single newline. For example, " a\r\n\r\nb " becomes two ideographic spaces
            // and a, a newline, then two ideographic spaces and b.
            String[] paragraphs = body.trim().replace("\r\n", "\n").split("\n");
            StringBuilder b = new StringBuilder();
            boolean first = true;
            for (int i = 0; i < paragraphs.length; i++)
            {
                paragraphs[i] = paragraphs[i].trim();
                if (paragraphs[i].length() != 0)
                {
                    if (!first)
                        b.append("\n");
                    else
                        first = false;

                    b.append("\u3000\u3000");
                    b.append(paragraphs[i]);
                }
            }
            return b.toString();
        } else
        {
            return "";
        }
    }

    // 将某个词按指定方式高亮显示
    public static String highlightWord(String text, String color,
            String replace)
    {
        // Each occurrence of replace stays in place and opens a font tag right after it, so the
        // colored run is the text after the word up to the next "<br", where the tag is closed.
        // For example, ("a:b<br>c:d", "red", ":") gives a:<font color="red">b</font><br>c:<font
        // color="red">d</font>.
        String replacement = String.format("%s<font color=\"%s\">", replace,
                color);
        String result = text.replace(replace, replacement);
        result = result.replace("<br", "</font><br");
        result += "</font>";

        return result;
    }

    public static String highlightWordInLines(String text, String color,
            String replace)
    {
        // Works the other way from highlightWord: each line starts colored and the color ends
        // right after the word, so the text before the word is colored. Only the exact spelling
        // "<br />" starts a new colored run. For example, ("a:b<br />c:d", "red", ":") gives <font
        // color="red">a:</font>b<br /><font color="red">c:</font>d.
        text = text.replace("<br />", String.format("<br /><font color=\"%s\">", color));
        text = text.replace(replace, replace + "</font>");
        text = String.format("<font color=\"%s\">%s", color, text);
        return text;
    }

    public static String wrapColor(String text, String color)
    {
        return String.format("<font color=\"%s\">%s</font>", color, text);
    }

    public static String fitImages(String text)
    {
        // Only all-lowercase or all-uppercase tags followed by a space are matched, so mixed case
        // such as "<Img" is left unchanged.
        text = text.replace("<img ", "<img style=\"width: 100%;\"height=\"auto\"");
        text = text.replace("<IMG ", "<IMG style=\"width: 100%;\"height=\"auto\"");
        return text;
    }

    public static String fitIframes(Activity activity, String text)
    {
        // "%%" produces a literal percent sign, so portrait gives height="50%" and landscape gives
        // height="100%".
        String style = String.format("style=\"width: 100%%;\"height=\"%d%%\"",
                AppUtil.isPortraitOrientation(activity) ? 50 : 100);
        text = text.replace("<iframe ", "<iframe " + style);
        text = text.replace("<IFRAME ", "<IFRAME " + style);
        return text;
    }

    public static float measureTextWidth(TextView textView, String text)
    {
        return textView.getPaint().measureText(text);
    }

    /**
     * 将start到end之间的字符串截取出来。如果end为null，就表示从start一直截取到字符串末尾。
     */
    public static String findBetween(String text, String start, String end)
    {
        // The end is searched for only after the start, so ("a]b[c]", "[", "]") gives "c". A null
        // end returns the rest of the text, and a missing start or end gives an empty string.
        int s0 = text.indexOf(start);
        if (s0 == -1)
            return "";

        int c = s0 + start.length();
        if (end == null)
            return text.substring(c);

        int s1 = text.indexOf(end, c);
        if (s1 == -1)
            return "";

        return text.substring(c, s1);
    }

    public static void saveToCacheFile(String content)
    {
        // Always writes the same file, 1.txt in the app cache directory, and FileWriter replaces
        // its previous content.
        String filename = FileUtils.getAppCacheRelative(AppHelper.getActivity()) + "/1.txt";
        TextUtil.writeFile(filename, content);
    }

    public static void writeFile(String path, String content)
    {
        File file = new File(path);
        String dir = file.getParent();
        // The parent directory is ensured first so that createNewFile and FileWriter can open the
        // file. If createNewFile fails, the error is only printed and the write is still
        // attempted.
        FileUtils.ensureDirectory(dir);

        if (!file.exists())
        {
            try
            {
                file.createNewFile();
            } catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }
        FileWriter writer;
        try
        {
            writer = new FileWriter(file);
            writer.write(content);
            writer.close();
        } catch (IOException e)
        {
            AppUtil.logException("", e);
        }
    }

    public static InputStream toUtf8Stream(String text)
    {
        InputStream is = null;
        try
        {
            is = new ByteArrayInputStream(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
            AppUtil.logError("toInputStream param error");
        }
        return is;
    }

    public static String readStream(InputStream inputStream)
    {
        // Reads byte by byte until -1 and decodes the result with the platform default charset. On
        // an IOException it returns whatever was read so far. The caller still owns the stream and
        // must close it.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try
        {
            int b;
            while ((b = inputStream.read()) != -1)
            {
                bo.write(b);
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return bo.toString();
    }

    /**
     * 半角转全角
     */
    public static String toFullWidth(String input)
    {
        char[] c = input.toCharArray();
        // Space (32) becomes the ideographic space (12288). The printable ASCII characters 33 to
        // 126 shift up by 65248 into the fullwidth block, so 'A' (65) becomes 65313. All other
        // characters are kept.
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] == '\r' || c[i] == '\n')
            {
                // 忽略换行符号
                continue;
            }
            if (c[i] == 32)// 半角空格
            {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] > 32 && c[i] < 127) // 其他符号都转换为全角
                c[i] = (char) (c[i] + 65248);
        }
        String returnString = new String(c);
        return returnString;
    }

    /**
     * 全角转半角
     */
    public static String toHalfWidth(String input)
    {
        char[] c = input.toCharArray();
        // This reverses toFullWidth. U+3000 becomes a plain space, and characters 65281 to 65374
        // shift down by 65248, so 65313 becomes 'A'. All other characters are kept.
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] == '\u3000') // 全角空格
                c[i] = ' ';
            else if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        String returnString = new String(c);
        return returnString;
    }

    /**
     * 在字符串末尾加上数字进度显示
     */
    public static String appendProgress(String s, int i, int m)
    {
        StringBuilder b = new StringBuilder(s);
        // For example, ("Downloading", 3, 10) gives "Downloading ( 3 / 10 ) " with a trailing
        // space.
        b.append(" ( ").append(String.valueOf(i)).append(" / ")
                .append(String.valueOf(m)).append(" ) ");
        return b.toString();
    }

    /**
     * 将字符串中的每个字符转换成\\uxxxx形式。
     */
    static public String escapeUnicode(String inputStr)
    {
        StringBuffer outBuffer = new StringBuffer();
        for (int i = 0; i < inputStr.length(); i++)
        {
            // Every UTF-16 char, including ASCII and each half of a surrogate pair, becomes a
            // backslash, 'u' and four lowercase hex digits. For example, 'A' becomes
            // backslash-u0041.
            outBuffer.append(String.format("\\u%04x", (int) inputStr.charAt(i)));
        }
        return outBuffer.toString();

    }

    /**
     * Convert a string from unicode escapes to a regular string.
     * 
     * @param s
     *            include Unicode value
     * @return String
     */
    static public String unescapeUnicode(String s)
    {
        int len = s.length();
        StringBuffer outBuffer = new StringBuffer(len);

        char aChar;

        for (int x = 0; x < len;)
        {
            aChar = s.charAt(x++);
            // A backslash consumes the next char. A 'u' reads exactly four hex digits into one
            // char. t, r, n and f map to tab, carriage return, newline and form feed, and any
            // other char, such as a second backslash, is kept as it is. A trailing backslash or
            // fewer than four digits throws StringIndexOutOfBoundsException, and a non-hex digit
            // throws IllegalArgumentException.
            if (aChar == '\\')
            {
                aChar = s.charAt(x++);
                if (aChar == 'u')
                {
                    int value = 0;

                    for (int i = 0; i < 4; i++)
                    {
                        aChar = s.charAt(x++);

                        switch (aChar)
                        {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                        {
                            // Each digit shifts the value left by four bits, so the digits 0, 0,
                            // 4, 1 give 0, 0, 4 and then 4*16+1 = 65, which is 'A'.
                            value = (value << 4) + aChar - '0';
                            break;
                        }
                        case 'a':
                        case 'b':
                        case 'c':
                        case 'd':
                        case 'e':
                        case 'f':
                        {
                            value = (value << 4) + 10 + aChar - 'a';
                            break;
                        }
                        case 'A':
                        case 'B':
                        case 'C':
                        case 'D':
                        case 'E':
                        case 'F':
                        {
                            value = (value << 4) + 10 + aChar - 'A';
                            break;
                        }
                        default:
                        {
                            throw new IllegalArgumentException(
                                    "Malformed   \\uxxxx   encoding.");
                        }
                        }

                    }

                    outBuffer.append((char) value);

                } else
                {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);

                }

            } else
            {
                outBuffer.append(aChar);
            }
        }

        return outBuffer.toString();
    }

    /**
     * 解码
     */
    public static String decodeUrlUtf8(String input)
    {
        // Gives an empty string only if the charset is unsupported. '+' decodes to a space, and a
        // malformed escape such as a lone '%' makes URLDecoder throw an IllegalArgumentException
        // that is not caught here.
        String result = "";
        try
        {
            result = URLDecoder.decode(input, "utf-8");
        } catch (UnsupportedEncodingException e)
        {
        }
        return result;
    }

    /**
     * 编码
     */
    public static String encodeUrlUtf8(String input)
    {
        // Uses form encoding: spaces become '+' and other unsafe characters become %XX for each of
        // their UTF-8 bytes, so "a b" gives "a+b".
        String result = "";
        try
        {
            result = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e)
        {
        }
        return result;
    }

    public static String encodeUrlGb2312(String input)
    {
        // Uses the same form encoding but percent-escapes GB2312 bytes. If the charset is
        // unsupported on the device, the result is an empty string.
        String result = "";
        try
        {
            result = URLEncoder.encode(input, "GB2312");
        } catch (UnsupportedEncodingException e)
        {
        }
        return result;
    }

    public static String readTextFile(String inputStream)
    {
        // Treats the argument as a file path and reads the whole file in one readFully call,
        // decoding it as UTF-8. Any IOException, including a missing file or a size above
        // Integer.MAX_VALUE, gives null and logs a warning. The stream is closed in finally even
        // when reading fails.
        byte[] buffer = null;
        String result = null;
        try
        {
            DataInputStream in = new DataInputStream(
                    new FileInputStream(inputStream));
            try
            {
                long fileSize = new File(inputStream).length();
                if (fileSize > Integer.MAX_VALUE)
                {
                    throw new IOException("File " + inputStream
                            + " too large, was " + fileSize + " bytes.");
                }
                buffer = new byte[(int) fileSize];
                in.readFully(buffer);
                result = new String(buffer, "UTF-8");
            } finally
            {
                in.close();
            }
        } catch (IOException ex)
        {
            result = null;
            AppUtil.logWarn("Fail to read out string from file " + inputStream);
        }
        return result;
    }

    public static void putStringList(String name, ArrayList<String> list,
            JSONObject jsonObject) throws JSONException
    {
        // Stores the list flat, as name_size plus the keys name0, name1 and so on. For example,
        // "tags" with [x, y] gives tags_size=2, tags0=x and tags1=y. getStringList reads this
        // layout back.
        int count = list.size();
        jsonObject.put(name + "_size", count);
        for (int i = 0; i < count; i++)
        {
            jsonObject.put(name + i, list.get(i));
        }
    }

    public static ArrayList<String> getStringList(String name,
            JSONObject jsonObject) throws JSONException
    {
        ArrayList<String> list = new ArrayList<String>();
        // A missing name_size key or a missing entry makes getInt or getString throw
        // JSONException.
        int size = jsonObject.getInt(name + "_size");
        for (int i = 0; i < size; i++)
        {
            list.add(jsonObject.getString(name + i));
        }

        return list;
    }

    public static class HtmlBuilder
    {
        /**
         * Collects rows of the form "subtitle：text" separated by "<br />", with each text wrapped
         * in a font tag using the color set by setColor.
         */
        StringBuilder html = new StringBuilder();
        String color;

        public HtmlBuilder()
        {
        }

        public void setColor(int color)
        {
            // The int is a string resource id, and its text becomes the color attribute value.
            this.color = AppUtil.getString2(color);
        }

        public void appendRow(String subtitle, String text)
        {
            // No break is added before the first row. Until setColor is called, the color
            // attribute holds the text "null".
            if (html.length() != 0)
                html.append("<br />");

            html.append(subtitle).append("：").append(wrapColor(text, color));
        }

        @Override
        public String toString()
        {
            return html.toString();
        }
    }
}
