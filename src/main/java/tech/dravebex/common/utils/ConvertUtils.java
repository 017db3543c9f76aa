/*
 * Static helpers that turn raw strings, timestamps and numbers into display text: blank-aware
 * defaulting and wrapping, Joda-Time reformatting of date strings and epoch milliseconds,
 * half-step rounding of ratings, and trimming. The methods share no state besides the log tag, and
 * each date method builds its own formatters on every call.
 */
package tech.dravebex.common.utils;

import android.util.Log;

import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ConvertUtils {

    private static final String TAG = ConvertUtils.class.getSimpleName();

    /**
     * Shortcut with no prefix or suffix, so it only swaps a null or blank string for the default.
     */
    public static String getSimpleString(String string, String defaultIfEmpty) {
        return getSimpleString(string, null, null, defaultIfEmpty);
    }

    public static String getSimpleString(String string,
                                         String addBeforeIfNotEmpty,
                                         String addAfterIfNotEmpty,
                                         String defaultIfEmpty) {
        // Whitespace-only input counts as empty, but a non-blank string keeps its own surrounding
        // spaces when wrapped; the default is returned as given and may be null.
        if (string == null || string.trim().length() == 0) {
            string = defaultIfEmpty;
        } else {
            if(addBeforeIfNotEmpty!=null)string = addBeforeIfNotEmpty + string;
            if(addAfterIfNotEmpty!=null)string = string + addAfterIfNotEmpty;
        }

        return string;
    }

    public static String getDate(String string, String defaultIfEmpty) {
        if (string != null) {
            // The regex checks only the digit layout, so out-of-range fields such as month 13
            // still match and then make parseDateTime throw instead of falling back to the
            // default.
            Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
            boolean isDate = pattern.matcher(string).matches();
            if (isDate) {
                DateTimeFormatter dtfIn = DateTimeFormat.forPattern("yyyy-MM-dd");
                // Prints the full weekday, two-digit day and full month name in Russian whatever
                // the device locale; null or non-matching input returns the default.
                DateTimeFormatter dtfOut = DateTimeFormat.forPattern("EEEE, dd MMMM").withLocale(new Locale("ru"));
                DateTime dt = dtfIn.parseDateTime(string);
                defaultIfEmpty = dtfOut.print(dt);
            }
        }

        return defaultIfEmpty;
    }


    public static String getReviewDate(String string, String defaultIfEmpty) {
        if (string != null) {
            // Same scheme as getDate; the time part must be present to match but is dropped from
            // the output.
            Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}");
            boolean isDate = pattern.matcher(string).matches();
            if (isDate) {
                DateTimeFormatter dtfIn = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTimeFormatter dtfOut = DateTimeFormat.forPattern("dd/MM/yyyy").withLocale(new Locale("ru"));
                DateTime dt = dtfIn.parseDateTime(string);
                defaultIfEmpty = dtfOut.print(dt);
            }
        }

        return defaultIfEmpty;
    }

    public static String getFeedDate(long longTime) {
        // The '#' is not a Joda pattern letter, so it appears literally between weekday and day;
        // names follow the default locale and time zone.
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("EEEE#dd MMMM");
        return dtfOut.print(longTime);
    }

    public static String getPromoDate(int year, int month, int day, int hour, int minute) {
        // Builds the instant in the default time zone; out-of-range fields make the constructor
        // throw.
        DateTime dt = new DateTime(year, month, day, hour, minute);
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("EEEE dd MMMM, HH:mm");
        return dtfOut.print(dt);
    }

    public static String getPromoDate(long time){
        Log.d(TAG,"time - "+time);
        DateTime dt = new DateTime(time);
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("EEEE dd MMMM, HH:mm");
        return dtfOut.print(dt);
    }


    public static float roundRating(float n) {
        // Rounds to the nearest half: 3.7 doubles to 7.4, rounds to 7 and halves to 3.5; 3.75
        // doubles to 7.5, rounds up to 8, giving 4.0.
        return (Math.round(n * 2) / 2f);
    }

    public static String capitalizeFirstChar(String str) {
        // An empty string makes charAt throw, and a null one throws in the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(str);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));

        return sb.toString();
    }

    public static String trimString(String string) {
        String result;

        // Both null and whitespace-only input become null, so callers test a single case.
        if (string == null) {
            result = null;
        } else {
            result = string.trim();
            if (result.length() <= 0) {
                result = null;
            }
        }

        return result;
    }

    public static String trimStringToLowerCase(String string) {
        String result = null;

        if (string != null) {
            String trim = string.trim();

            if (trim.length() > 0) {
                result = trim.toLowerCase();
            }
        }

        return result;
    }

}
