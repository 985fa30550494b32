/*
 * Formats nanosecond durations into short rounded strings, and writes one FINE-level line per task
 * event to the scheduler's logger.
 */
package com.bratavio.core;

import java.util.Arrays;
import java.util.logging.Logger;

public final class TimingLogger {
    public static final String formatDuration(long ns) {
        String duration;
        // Each branch rounds half away from zero into the nearest unit. For example, 999,499 ns
        // gives 999 µs, 999,500 ns gives 1 ms, and -1,500,000 ns gives -2 ms.
        if (ns <= -999500000L) {
            duration = (ns - 500000000) / 1000000000 + " s ";
        } else if (ns <= -999500L) {
            duration = (ns - 500000) / 1000000 + " ms";
        } else if (ns <= 0L) {
            duration = (ns - 500) / 1000 + " \u00b5s";
        } else if (ns < 999500L) {
            duration = (ns + 500) / 1000 + " \u00b5s";
        } else if (ns < 999500000L) {
            duration = (ns + 500000) / 1000000 + " ms";
        } else {
            // The trailing space in the seconds unit keeps it as wide as ms and µs before %6s
            // right-aligns the text. For example, 1,500,000 ns becomes two spaces then 2 ms.
            duration = (ns + 500000000) / 1000000000 + " s ";
        }

        Registry2 registry = Registry2.INSTANCE;
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{duration}, 1));
        return formatted;
    }

    private static final void writeLine(Task6 task,
            WorkQueue queue, String message) {
        Logger logger = TaskScheduler.Companion.getLogger();
        StringBuilder line = new StringBuilder();
        line.append(queue.getName());
        line.append(' ');
        Registry2 registry = Registry2.INSTANCE;
        // The message is left-justified to 22 characters so that task names line up across log
        // lines.
        String paddedMessage = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        line.append(paddedMessage);
        line.append(": ");
        line.append(task.getName());
        logger.fine(line.toString());
    }

    public static final void logTiming(Task6 task, WorkQueue queue, String message) {
        writeLine(task, queue, message);
    }
}
