/*
 * Creates nine log channels that share one tag, each with a priority fixed here.
 */
package app.core;

import android.util.Log;

/** The channels that log messages go through, all under one tag. */
public final class Logger {

    /**
     * These fields are public and not final, so any channel can be replaced after construction.
     */
    public LogChannel debug;
    public LogChannel verbose;
    public LogChannel info;
    public LogChannel error;
    public LogChannel serviceError;
    public LogChannel unreportedError;
    public LogChannel warning;
    public LogChannel serviceWarning;
    public LogChannel unreportedWarning;

    public Logger(String tag) {
        debug = new LogChannel(tag, Log.DEBUG);
        verbose = new LogChannel(tag, Log.VERBOSE);
        info = new LogChannel(tag, Log.INFO);
        error = new LogChannel(tag, Log.ERROR);
        // This has the same tag and ERROR priority as error, so their lines look identical in the
        // log; the two warning variants below likewise match warning.
        serviceError = new LogChannel(tag, Log.ERROR);
        unreportedError = new LogChannel(tag, Log.ERROR);
        warning = new LogChannel(tag, Log.WARN);
        serviceWarning = new LogChannel(tag, Log.WARN);
        unreportedWarning = new LogChannel(tag, Log.WARN);
    }
}
