/*
 * Stateless conversions; each one truncates toward zero instead of rounding.
 */
package util;

import java.util.Locale;

/**
 * Converts between a player's positions in ms, their m:ss text and a seek bar's 0-100 progress.
 */
public class TimeUtilities {
    public static String formatTime(long ms) {
        // 65000 ms gives 1:05. Minutes never wrap into hours, so 3600000 gives 60:00.
        return String.format(Locale.ROOT, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /**
     * The position as a whole percentage of the total.
     */
    public static int toProgress(long position, long total) {
        return (int) (position * 100.0 / total);
    }

    /**
     * The position in ms that the percentage of the total stands for.
     */
    public static int toPosition(int progress, int total) {
        // The long cast keeps progress times total from overflowing int; 60 of 5000 gives 3000.
        return (int) ((long) progress * total / 100);
    }
}
