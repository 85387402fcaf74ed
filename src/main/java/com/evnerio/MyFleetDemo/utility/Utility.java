package com.evnerio.MyFleetDemo.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.MetricAffectingSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.evnerio.MyFleetDemo.LoginActivity;
import com.evnerio.MyFleetDemo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    /**
     * At most one progress dialog exists at a time; show and dismiss both go through this field.
     */
    private static ProgressDialog mProgressDialog = null;

    // Zone offset at the end of a server date, +01:00 or +0100
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d{2}):?(\\d{2})$");

    /**
     * logout true: asks to confirm the logout; yes clears the login flag and opens LoginActivity on
     * a new task. Otherwise an OK alert, which also finishes the screen when finishOnOk is true.
     */
    public static void alertDialog(final Context context, String msg, boolean logout, final boolean finishOnOk) {
        // context must be an Activity when logout or finishOnOk is true, because the button
        // handlers cast it to finish it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(msg);
        // Back and outside taps cannot close it, so the user has to press a button.
        builder.setCancelable(false);
        if (logout) {
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PreferenceData.setLoginSuccess(context, false);
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Clears the whole back stack, so back from the login screen cannot return to
                    // a logged-in screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });
            builder.setNegativeButton(R.string.no_, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (finishOnOk)
                        ((Activity) context).finish();
                }
            });
        }
        builder.create().show();
    }

    public static void showCustomProgressDialog(Context context, String msg) {
        // If a dialog is already up it is kept, and the new message is dropped.
        if (checkProgressOpen())
            return;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void dismissCustomProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Cleared even when it was not showing, so the next show always builds a fresh dialog.
        mProgressDialog = null;
    }

    public static boolean checkProgressOpen() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    public static void displayToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void appLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean isNotEmpty(String value) {
        // null and whitespace-only strings both count as empty.
        return value != null && value.trim().length() > 0;
    }

    public static boolean checkInternetConnection(Context context) {
        return new OtherUtils().isNetworkAvailable(context);
    }

    public static void openAlertForInternetNotAvailable(Context context, String msg) {
        alertDialog(context, msg, false, false);
    }

    public static boolean checkCallFunctionality(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Devices with no telephony report PHONE_TYPE_NONE.
        return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideNavBar(Activity activity) {
        // Without an immersive flag the bars come back on the first touch and stay until this runs
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showPassword(EditText editText) {
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Keeps the cursor at the end of the text after the switch.
        editText.setSelection(editText.getText().length());
    }

    public static void hidePassword(EditText editText) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    public static int getHeightOfScreen(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // The text drawn in the given font, e.g. for dialog titles and messages
    public static CharSequence typeface(Typeface typeface, String text) {
        SpannableString spannableString = new SpannableString(text);
        // Covers the whole text. EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
        // inserted at either end.
        spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // Server flags arrive as "true"/"false" (or 1/0)
    public static boolean convertToBoolean(String value) {
        // Case is ignored only for "true". null, "yes" and "0" all give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * Reformats a date from one pattern to another; a value that does not parse is returned as it
     * is. A server date keeps its own offset (+01:00 or +0100), so it is shown at the clock time
     * it was written with: 2026-03-01T10:00:00+01:00 with "dd-MM-yyyy HH:mm" gives 01-03-2026 10:00.
     */
    public static String changeDateFormate(String date, String inputPattern, String outputPattern) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            String value = date;
            // Patterns without Z still accept a value that carries an offset. parse(String) stops
            // at the end of the pattern and ignores the rest, so the time is read as written.
            if (inputPattern.endsWith("Z")) {
                Matcher matcher = OFFSET.matcher(date);
                if (matcher.find()) {
                    // The output zone becomes the value's own offset, e.g. GMT+01:00. Formatting
                    // then gives back the clock time the value was written with, not the device's.
                    outputFormat.setTimeZone(TimeZone.getTimeZone("GMT" + matcher.group(1) + ":" + matcher.group(2)));
                    // Z parses only the form without a colon, so "+01:00" is rewritten as "+0100".
                    value = matcher.replaceFirst("$1$2");
                }
            }
            return outputFormat.format(inputFormat.parse(value));
        } catch (Exception e) {
            // Any failure, including a null date, gives the input back unchanged, so null stays
            // null.
            return date;
        }
    }

    // Now, as yyyy-MM-dd'T'HH:mm:ssZ, e.g. 2026-03-01T10:00:00+0100
    public static String getCurrentDate() {
        // Z writes the device zone's offset without a colon, which is the form the parsers here
        // expect after rewriting.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(new Date());
    }

    // Now, as yyyy-MM-dd'T'HH:mm:ss
    public static String getCurrentDateWithoutGMT() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // Now, in the form format dd-MM-yyyy HH:mm
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }

    // A server date as a Date, or null when it does not parse
    public static Date getDateFromString(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                    .parse(OFFSET.matcher(date).replaceFirst("$1$2"));
        } catch (Exception e) {
            return null;
        }
    }

    // Newest server date first; a missing or unparseable one sorts after every valid one
    public static int compareNewestFirst(String date1, String date2) {
        Date first = getDateFromString(date1), second = getDateFromString(date2);
        if (first == null || second == null)
            return first == null ? (second == null ? 0 : 1) : -1;
        // The arguments are swapped for descending order: 2026-08-22 sorts before 2026-03-01.
        return second.compareTo(first);
    }

    // yyyy-MM-dd... (server or local) to dd-MM-yyyy
    public static String getDate(String date) {
        // Only the leading yyyy-MM-dd is read; any time or offset after it is ignored.
        return changeDateFormate(date, "yyyy-MM-dd", "dd-MM-yyyy");
    }

    // Server date-time to HH:mm:ss, at the time it was written with
    public static String getTimeFromServer(String date) {
        return changeDateFormate(date, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
    }

    // Local value such as 2015-03-07T09:05:00.000 to HH:mm:ss
    public static String getTimeFromLocal(String date) {
        return changeDateFormate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS", "HH:mm:ss");
    }

    // Server date-time to dd-MM-yyyy HH:mm, at the time it was written with
    public static String getDateTime(String date) {
        return changeDateFormate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm");
    }

    // yyyy-MM-dd'T'HH:mm:ss without offset to dd-MM-yyyy HH:mm
    public static String getDateTimeWithoutPlus(String date) {
        // Parses the same way as getDateTime. A trailing offset, if present, is ignored rather
        // than required.
        return getDateTime(date);
    }

    // dd-MM-yyyy to the server form yyyy-MM-dd'T'HH:mm:ssZ
    public static String getGMTDate(String date) {
        // Parsed as midnight in the device zone: 12-03-1975 becomes 1975-03-12T00:00:00+0100 where
        // the offset is +01:00.
        return changeDateFormate(date, "dd-MM-yyyy", "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    // dd-MM-yyyy to a Date, or null when empty or not a date
    public static Date sendDateToServer(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    // A Date as yyyy-MM-dd'T'HH:mm:ss; null stays null
    public static String getDateFormat(Date date) {
        if (date == null)
            return null;
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date);
    }

    // Both dd-MM-yyyy HH:mm: true when the return comes after the pickup
    public static boolean checkSostitutivoDates(String ritiro, String riconsegna) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        try {
            // after is strict, so equal pickup and return times give false, as does a value that
            // does not parse.
            return simpleDateFormat.parse(riconsegna).after(simpleDateFormat.parse(ritiro));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Applied to both drawing and measuring, so text is measured in the same font it is drawn in
     * and line widths match.
     */
    private static class TypefaceSpan extends MetricAffectingSpan {

        private final Typeface mTypeface;

        TypefaceSpan(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            apply(textPaint);
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            apply(textPaint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(mTypeface);
        }
    }
}
