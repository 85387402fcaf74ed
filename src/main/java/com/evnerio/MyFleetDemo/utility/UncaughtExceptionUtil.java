package com.evnerio.MyFleetDemo.utility;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UncaughtExceptionUtil {

    /***
     * Installs a default handler that writes the stack trace of any uncaught
     * exception to a crash log file, then passes it on to the previous handler.
     */

    public static void init() {

        // Captured before it is replaced, so the new handler can hand the crash on to the previous
        // one.
        final Thread.UncaughtExceptionHandler sDefaultExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                    // "Z" yields an offset such as +0100. The replacements below turn it into
                    // "a0100", or "s0500" for -0500, so the file name holds only letters and
                    // digits.
                    final SimpleDateFormat dateFormatWithCurrentTimeZone =
                            new SimpleDateFormat("yyyyMMddHHmmssZ");

                    private String formatDate(Date timestamp) {
                        return dateFormatWithCurrentTimeZone
                                .format(timestamp)
                                .replace('+', 'a')
                                .replace('-', 's');
                    }

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // File name is built from the current time
                String filename = Environment.getExternalStorageDirectory()
                        + "/crashlog"
                        + formatDate(new Date())
                        + ".txt";
                // The name has one-second resolution, so two crashes within the same second write
                // to the same file and the later one replaces the earlier.
                File file = new File(filename);
                file.delete();
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Trying to write stacktrace in this above file.txt
                try {
                    // The finally block below runs the previous handler even when the file cannot
                    // be opened.
                    throwable.printStackTrace(new PrintStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    /*
                     * Trigger the original handler
                     */
                    sDefaultExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        }
        );
    }
}
