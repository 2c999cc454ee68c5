/*
 * Static shortcuts for the adapters and screens: trimmed text from input fields, string joining,
 * text and colour setting on TextViews, one-entry maps, and intents. Image loading reads its
 * target height from a dimension resource and hands the load to b.v.t.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * Small view and text helpers shared by the adapters and screens.
 */
public final class ImageLoader {
    /** Width px by the height of the dimension heightRes. */
    public static void loadImage(Context context, int heightRes, SimpleDraweeView view, String url, int width) {
        // getDimensionPixelOffset truncates the resource's pixel value to an int. The load is
        // resized only when width and this height are both positive.
        t.loadImage(view, url, width, context.getResources().getDimensionPixelOffset(heightRes));
    }

    public static String textOf(EditText input) {
        // Surrounding whitespace is trimmed, so an input of "  ab " yields "ab".
        return input.getText().toString().trim();
    }

    public static int textLength(EditText input) {
        // Counts characters after trimming, so a field holding only spaces has length 0.
        return textOf(input).length();
    }

    public static StringBuilder wrapText(String text) {
        return new StringBuilder().append(text);
    }

    public static void setCountText(StringBuilder prefix, int count, TextView view) {
        // Appends to the builder that was passed in and does not copy it. Reusing the builder
        // returned by wrapText("共") gives "共3" on the first call with 3 and "共34" on a second call
        // with 4.
        view.setText(prefix.append(count).toString());
    }

    public static void setRankText(StringBuilder prefix, int count, String suffix, TextView view) {
        // Mutates the given builder the same way setCountText does, adding the suffix after the
        // count.
        view.setText(prefix.append(count).append(suffix).toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(int a, String b) {
        // The int is converted to a string before joining, so 3 and "个" give "3个".
        return a + b;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String surround(String a, String b, String c) {
        return a + b + c;
    }

    public static HashMap newMap(String key, Object value) {
        // Uses a raw HashMap, so the entry is checked for type only where the map is read.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Intent newIntent(String action) {
        return new Intent(action);
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        // getColor(int) resolves the colour without a theme.
        view.setTextColor(context.getResources().getColor(colorRes));
    }

}
