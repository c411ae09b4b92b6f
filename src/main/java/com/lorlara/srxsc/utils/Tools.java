/*
 * Static helpers shared across screens. Money and count strings go through deFormat, which strips
 * separators before the other number methods parse or check the text. Dates and durations are
 * written either through one private SimpleDateFormat helper or through plain arithmetic on
 * seconds. Saving a view's picture runs createBitmap3 to draw it, then saveTheImage to write the
 * PNG into the media store. All MagicIndicator title bars come from the private navigator method,
 * and bindViewPager2 keeps an indicator in step with a ViewPager2.
 */
package com.lorlara.srxsc.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlara.lib.utils.ToastUtil;
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 常用工具：金额、时间格式，标题导航栏，保存图片
 */
public class Tools {

    /**
     * 1 = refund allowed, 2 = the order being placed can't be refunded.
     */
    public static int IS_FORBID_REFUND = 1;

    /**
     * Process-wide: one call changes the value for every later reader.
     */
    public static void setIS_FORBID_REFUND(int value) {
        IS_FORBID_REFUND = value;
    }

    /**
     * "1,234.50" -> "1234.50"; null or empty -> "0".
     */
    public static String deFormat(String value) {
        // Emptiness is judged after trim(), so "   " also gives "0". Otherwise only commas go and
        // the ends are trimmed, e.g. " 1,234.50 " becomes "1234.50".
        if (value == null || value.trim().isEmpty()) return "0";
        return value.replace(",", "").trim();
    }

    /**
     * Quantity typed by the user, without separators; empty -> "0".
     */
    public static String deFormatNumber(String value) {
        String number = deFormat(value);
        // Allows an optional minus and an optional fraction. "-3.25" passes, while "12a" or
        // "1.5.2" fall back to "0".
        return number.matches("-?\\d+(\\.\\d+)?") ? number : "0";
    }

    /**
     * "12345.6" -> "1.23万" from ten thousand on, else the value unchanged.
     */
    public static String formatDataNumber(String value) {
        // Null and blank reach parseDouble as "0". Text that is not a number, such as "abc", makes
        // it throw NumberFormatException.
        double number = Double.parseDouble(deFormat(value));
        // 12345.6 / 10000 = 1.23456, printed to two places as "1.23万". 9999 stays below the
        // threshold and comes back as "9999".
        if (number >= 10000) return String.format(Locale.getDefault(), "%.2f万", number / 10000);
        return deFormat(value);
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made per call in the device's time zone and locale, so
        // concurrent callers never share one.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String stampToDate(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String stampToDate2(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String stampToDate3(long millis) {
        return format("yyyy-MM", millis);
    }

    /**
     * A span of time as "HH:mm:ss".
     */
    public static String stampToDate4(long millis) {
        // Milliseconds drop to whole seconds first: 3,723,900 ms becomes 3723 s, which prints as
        // "01:02:03".
        return toTimeFormat(millis / 1000);
    }

    public static String stampToDate6(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /**
     * Today's key, e.g. "srx2026-12-14": shown once a day.
     */
    public static String stampToDateNow(String prefix) {
        // Uses the device's time zone, so the key changes at local midnight.
        return prefix + format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") -> milliseconds as text; "0" when unreadable.
     */
    public static String dateToStamp(String date) {
        // The full pattern is tried first. A date-only string fails it and then parses with the
        // second pattern as local midnight.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime());
            } catch (ParseException ignored) {
            }
        }
        // Reached only when neither pattern can read the text.
        return "0";
    }

    /**
     * Seconds -> "HH:mm:ss".
     */
    public static String toTimeFormat(long seconds) {
        // Hours are not capped at 24: 90061 s gives "25:01:01". %02d only pads, so 100 hours
        // prints as "100".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Seconds -> "HH时mm分ss秒".
     */
    public static String toTimeFormat3(long seconds) {
        // Same split with unit marks, e.g. 3661 gives "01时01分01秒".
        return String.format(Locale.getDefault(), "%02d时%02d分%02d秒", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, hence + 1. The result has no leading zero, e.g. "3".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Position in 今日/昨日/本月/上月/更早之前/全部 -> the "times" value of the reward lists.
     */
    public static String getTimes(int position) {
        String[] times = {"today", "yesterday", "month", "last_month", "earlier", "all"};
        // Positions out of range, negatives included, give "all", the last tab's value.
        return position >= 0 && position < times.length ? times[position] : "all";
    }

    public static List<Integer> SetToInt(Set<Integer> set) {
        // The list follows the set's iteration order, which a HashSet does not fix.
        return new ArrayList<>(set);
    }

    /**
     * Letters and digits, more than 8 characters.
     */
    public static boolean isValidPassword(String password) {
        // length() > 8 means at least 9 characters, with at least one ASCII letter and one digit
        // anywhere; other characters are allowed. "abcd12345" passes, but "abcd1234" fails.
        return password != null && password.length() > 8
                && Pattern.compile("[a-zA-Z]").matcher(password).find()
                && Pattern.compile("\\d").matcher(password).find();
    }

    public static void openAlbum(int requestCode, Activity activity) {
        // The picked image comes back to the activity's onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static Bitmap createBitmap3(View view, int width, int height) {
        // A view that has not been laid out has a width or height of 0, so null comes back instead
        // of calling createBitmap.
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the view come out white in the saved
        // PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG into the pictures of the media store.
     */
    public static boolean saveTheImage(Bitmap bitmap, String fileName, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // When insert gives no uri, nothing is written and the result is false.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG ignores the quality of 100. True only when a stream opened and compress
            // succeeded; try-with-resources closes the stream on every path.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveSharViewPictureNew(View view) {
        // Type 1 saves without telling the user.
        saveSharViewPictureNew(view, 1);
    }

    /**
     * Saves what the view shows; type 2 also tells the user.
     */
    public static void saveSharViewPictureNew(View view, int type) {
        Bitmap bitmap = createBitmap3(view, view.getWidth(), view.getHeight());
        // The file name is the current time in milliseconds plus ".png". A null bitmap skips the
        // save and counts as a failure.
        boolean saved = bitmap != null && saveTheImage(bitmap, System.currentTimeMillis() + ".png", view.getContext());
        // Any type other than 2 stays silent, whether or not the save worked.
        if (type == 2) ToastUtil.INSTANCE.show(saved ? "保存成功！" : "保存失败");
    }

    /**
     * The indicator follows the pager.
     */
    public static void bindViewPager2(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Forwarding all three callbacks lets the indicator follow the drag as it happens and then
        // settle on the selected page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Titles spread over the width, an underline under the selected one; a tap calls the listener.
     */
    public static CommonNavigator getTitleCommonNavigator(Context context, List<String> titles, CommonNavigatorClickListener listener) {
        // Every title variant below builds the same navigator as this one, in adjust mode, which
        // divides the width among the titles.
        return navigator(context, titles, listener, true);
    }

    public static CommonNavigator getTitleCommonNavigator1(Context context, List<String> titles, CommonNavigatorClickListener listener) {
        return navigator(context, titles, listener, true);
    }

    public static CommonNavigator getTitleCommonNavigator1(Context context, List<String> titles, CommonNavigatorClickListener listener, float textSize, int normalColor, int selectedColor) {
        return navigator(context, titles, listener, true);
    }

    public static CommonNavigator getTitleCommonNavigator6(Context context, List<String> titles, CommonNavigatorClickListener listener) {
        return navigator(context, titles, listener, true);
    }

    public static CommonNavigator getTitleCommonNavigator6(Context context, List<String> titles, CommonNavigatorClickListener listener, float textSize, int normalColor, int selectedColor) {
        return navigator(context, titles, listener, true);
    }

    public static CommonNavigator getCommonNavigator(Context context, List<String> titles, CommonNavigatorClickListener listener) {
        return navigator(context, titles, listener, true);
    }

    /**
     * Group-buy types may be many: the titles scroll.
     */
    public static CommonNavigator getGroupCommonNavigator(Context context, List<String> titles, CommonNavigatorClickListener listener) {
        // Adjust mode off, so each title keeps its own width.
        return navigator(context, titles, listener, false);
    }

    private static CommonNavigator navigator(Context context, List<String> titles, CommonNavigatorClickListener listener, boolean adjust) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjust);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list itself is held, not a copy, so changes to it show on the adapter's next
                // refresh.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#E5292A"));
                // index is the tab's position, so the first title reports 0. Nothing here moves
                // the pager; the listener has to do it.
                titleView.setOnClickListener(v -> listener.ok(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 2 dp converted to pixels for the screen's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                // Same red as the selected title, so the line matches the text above it.
                indicator.setColors(Color.parseColor("#E5292A"));
                return indicator;
            }
        });
        return navigator;
    }
}
