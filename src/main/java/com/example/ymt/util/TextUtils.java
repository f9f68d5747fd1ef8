/*
 * Turns chat text into HTML in which known bracketed expression tokens become img tags pointing at
 * emotion images on the server, then renders it into a TextView. setText escapes the raw text as
 * HTML first and formatRichText then adds the tags, so only the inserted images act as markup.
 */
package com.example.ymt.util;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.example.ymt.bean.ChatExpression;
import com.example.ymt.fragment.MessageFragment;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * Matches one to three characters inside square brackets, e.g. "[ok]" but not "[four]".
     */
    private static Pattern IMAGE_TAG_PATTERN = Pattern.compile("\\[.{1,3}?\\]");

    /**
     * 将文本中的emoji表情图片匹配出来进行显示
     *
     * @return 处理后的文本
     */
    public static String formatRichText(Context context, String message) {
        // message must not be null.
        String text = new String(message);
        // The expression list is read from a cache file on every call; a null list leaves the text
        // unchanged.
        List<ChatExpression> imageTags = MessageFragment.readFiles(new File(MessageFragment.getDiskCacheDir(context), "expression.json"));
        Matcher localMatcher = IMAGE_TAG_PATTERN.matcher(message);
        while (localMatcher.find()) {
            if (imageTags != null) {
                for (ChatExpression imageTag : imageTags) {
                    if (imageTag.getText().equals(localMatcher.group())) {
                        if (imageTag.getText().startsWith("[")) {
                            // replaceFirst swaps the earliest remaining copy, so for "a[ok]b[ok]"
                            // the two matches replace the two tokens in order.
                            text = text.replaceFirst("\\[" + imageTag.getText().substring(1, imageTag.getText().length() - 1) + "\\]", "<img src='" + System.getProperty("ymt.server", "https://www.app.example") + "/assets/addons/fastchat/emotion/" + imageTag.getName() + ".png" + "'>");
                        }
                        break;
                    }
                }
            }
        }
        return text;
    }


    public static void setText(TextView tv, String text) {
        GlideImageGeter imageGetter = new GlideImageGeter(tv.getContext(), tv);
        // This fromHtml overload needs API 24 or higher, and the image getter loads the img sources.
        tv.setText(Html.fromHtml(formatRichText(tv.getContext(), android.text.TextUtils.htmlEncode(text)), Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
    }
}
