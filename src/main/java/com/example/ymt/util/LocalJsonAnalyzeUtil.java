/*
 * Reads an asset into one string line by line, then has Gson build an object of the requested
 * class from it; an IOException while opening or reading ends in a null result instead of a thrown
 * error.
 */
package com.example.ymt.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads JSON files from assets.
 */
public class LocalJsonAnalyzeUtil {

    /**
     * Parses the UTF-8 asset fileName into clazz with Gson. Returns null when the asset cannot be
     * read or is empty.
     */
    public static <T> T JsonToObject(Context context, String fileName, Class<T> clazz) {
        String json = readAsset(context, fileName);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    private static String readAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),
                    Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so lines are joined directly; JSON needs no
                // whitespace between its tokens.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The reader stays null when open failed, so there is nothing to close; a failed close
            // is only logged, and the text already read is still returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
