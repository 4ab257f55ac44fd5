/*
 * Parses and reformats date strings between fixed SimpleDateFormat patterns using Locale.ENGLISH,
 * and counts days between Calendar values. The string-returning converters hand the input back
 * unchanged when it cannot be parsed, while getDate returns null instead. Each call builds its own
 * formatter objects rather than sharing them.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateHelper {

    /**
     * Pattern strings meant for convertDate; they are public and not final, so any caller can
     * reassign them.
     */
    public static String ddMMyyyy = "dd.MM.yyyy.";
    public static String dd_MM_yyyy = "dd-MM-yyyy";
    public static String yyyy_MM_dd = "yyyy-MM-dd";
    public static String yyyyMMdd = "yyyyMMdd";

    public static Calendar getCurrentCal() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Expects the "dd.MM.yyyy. HH:mm" pattern, with a dot after the year before the time.
     */
    public static Date getDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.ENGLISH);
        Date dateO = null;
        try {
            dateO = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            // unparseable input yields null
        }
        return dateO;
    }

    /**
     * Drops the time part and keeps day, month and year with the trailing dot; unparseable input
     * is returned as it came.
     */
    public static String shortenDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);
        try {
            return outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    /**
     * currentT is the pattern inputDate is written in and needT the pattern wanted, for example
     * yyyy_MM_dd to ddMMyyyy; on a parse failure the original string comes back.
     */
    public static String convertDate(String inputDate, String currentT, String needT) {
        SimpleDateFormat outputformat = new SimpleDateFormat(needT, Locale.ENGLISH);
        SimpleDateFormat parser = new SimpleDateFormat(currentT, Locale.ENGLISH);
        Date inputDateO = null;
        try {
            inputDateO = parser.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
        return outputformat.format(inputDateO);
    }

    /**
     * Tries the pattern with seconds first and falls back to the one without. The output runs from
     * year down to seconds, so string order matches time order; a value matching neither pattern
     * comes back unchanged and then sorts by its raw text.
     */
    public static String convertStringDateForSort(String inputDate) {
        SimpleDateFormat outputformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat inputFormat2 = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.ENGLISH);
        Date inputDateO = null;
        try {
            inputDateO = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                inputDateO = inputFormat2.parse(inputDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
                return inputDate;
            }
        }
        return outputformat.format(inputDateO);
    }

    /**
     * Whole days of the absolute difference, truncated, plus one, so both ends are counted: the
     * same instant gives "1" and 36 hours apart gives "2"; argument order does not matter.
     */
    public static String daysBetween(Calendar startDate, Calendar endDate) {
        long end = endDate.getTimeInMillis();
        long start = startDate.getTimeInMillis();
        return String.valueOf(TimeUnit.MILLISECONDS.toDays(Math.abs(end - start)) + 1);
    }
}
