/*
 * Appends log lines to files on disk, moving a file to a single backup once it reaches a size cap.
 * A lazily created singleton holds the file names, size caps, directory and tag that configure
 * derives from a LogConfig. Until configure runs those fields are null, and writes fail silently.
 * logPrimary and logSecondary can echo each line to the console, then post it as a Message to one
 * of two lazily created Handlers on the BackgroundHandler looper, whose handleMessage does the
 * file write off the caller's thread.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * FileLogger writes log messages to size-limited, rotating log files through its handlers.
 *
 */
public class FileLogger {
    public static final String LOG_DIRECTORY_NAME = "log";
    public static final String BACKUP_LOG_FILE_EXTENSION = ".bak";
    public static final String LOG_FILE_EXTENSION = ".log";
    public static final String DEFAULT_LOG_TAG = "Mobsec";
    public static final String DEFAULT_LOG_FILE_NAME = "Mobsec";

    private static FileLogger instance;
    /**
     * Static flags shared by every caller. configure overwrites all of them from the LogConfig,
     * and logEnabled also gates the console echo in logPrimary and logSecondary.
     */
    static boolean debugFileLoggingEnabled = true;
    static boolean logEnabled = false; // Enable/disable debug log file related logs
    static boolean fileLoggingEnabled = true;
    static boolean consoleLoggingEnabled = true;
    static boolean rotationEnabled = true;
    static boolean configured = false; //Not yet configured
    static boolean flushOnWrite = true;

    /**
     * These names already carry their .log or .bak extension. They are built in configure and stay
     * null until it runs.
     */
    private String secondaryLogFileName;
    private String mainLogFileName;
    private String secondaryBackupFileName;
    private String mainBackupFileName;
    private long secondaryMaxFileSize;
    private long maxFileSize;
    private String logDirectoryPath; //Decide where the files should be written
    private String logTag;
    /**
     * Each handler is created on its first post and reused afterwards; handleMessage runs on the
     * BackgroundHandler looper's thread, one message at a time in the order sent.
     */
    private Handler secondaryHandler;
    private Handler primaryHandler;

    /**
     * The OR with logEnabled means that once logEnabled is true, a false argument still leaves
     * Logger2.loggingEnabled on.
     */
    public void setLoggingEnabled(boolean enabled) {
        Logger2.loggingEnabled = enabled || FileLogger.logEnabled;
    }

    private FileLogger() {
    }

    private class LogMessage {
        public String content;
        public LogConfig config;
    }

    /**
     * Places the default directory beside the app's files directory, so a files dir of
     * /data/app_dir/files gives /data/app_dir/log. The separator check avoids a doubled slash when
     * the parent path ends with one.
     */
    private static String getLogDirectory(Context context) {
        String path = context.getFilesDir().getParent();

        if (path.endsWith(File.separator)) {
            path += LOG_DIRECTORY_NAME;
        } else {
            path += File.separator + LOG_DIRECTORY_NAME;
        }

        return path;
    }

    /**
     * Rotates only when the file already holds at least maxFileSize bytes, and the check runs
     * before the write, so a file can pass the cap by its last line. With a 4194304 cap and a
     * 4194300-byte file, the next line is still appended and the one after triggers rotation.
     */
    private void appendToRotatingFile(String content, String fileName, String backupFileName,
                                      String logDirectoryPath, long maxFileSize) {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            /*
                Check if the main log file exist. If not create a new one.
                If the file exist and is greater than or equal to maxFileSize, then
                    delete the backup file and rename the old log file to backup name;
             */
            File logFile = new File(logDirectoryPath, fileName);
            if( !logFile.exists())
                createLogFile(fileName, logDirectoryPath);
            else if (logFile.length() >= maxFileSize) {
                File backupLog = new File(logDirectoryPath, backupFileName);
                if( backupLog.exists()) {
                    // Only one backup is kept: the previous backup is removed before the current
                    // log takes its name.
                    backupLog.delete();
                }
                backupLog.createNewFile();
                logFile.renameTo(backupLog);
                createLogFile(fileName, logDirectoryPath);
            }
            // logFile still names the original path, so after a rename this opens the freshly
            // created empty file in append mode.
            fileOutputStream = new FileOutputStream(logFile, true);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.write(content + "\n");
            outputStreamWriter.flush();
        } catch (Exception e) {
            // Logging failures are ignored
        } finally {
            // Either stream may still be null, for example when the path was null before
            // configure; the NullPointerException from close is caught here.
            try {
                outputStreamWriter.close();
            } catch (Exception e2) {
            }
            try {
                fileOutputStream.close();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Creates any missing directories first. Failures are swallowed, and the FileOutputStream
     * opened afterwards then either creates the file itself or fails inside the caller's try.
     */
    private void createLogFile(String fileName, String logDirectoryPath) {
        try {
            File logDirectory = new File(logDirectoryPath);
            if( !logDirectory.exists())
                logDirectory.mkdirs();
            new File(logDirectoryPath, fileName).createNewFile();
        } catch (Exception e) {
            // Failure to create the file is ignored
        }
    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static FileLogger getInstance() {
        if(instance == null) {
            instance = new FileLogger();
        }

        return instance;
    }

    /**
     * Only String payloads are posted from here; the handler appends them to the file named from
     * config.primaryFileName, capped by secondaryMaxFileSize.
     */
    public void postToSecondaryHandler(String msgContent) {
        //Handler is created lazily on the first call
        if(secondaryHandler == null) {
            secondaryHandler = new Handler(BackgroundHandler.getInstance().getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    Object object = msg.obj;

                    if (object instanceof String) {
                        appendToRotatingFile((String) object,
                            mainLogFileName, mainBackupFileName, logDirectoryPath, secondaryMaxFileSize);
                    } else if (object instanceof LogMessage) {
                        LogMessage logMessageObj = (LogMessage) object;
                        String fileName = logMessageObj.config.primaryFileName + LOG_FILE_EXTENSION;
                        String backupFileName = logMessageObj.config.primaryFileName + BACKUP_LOG_FILE_EXTENSION;
                        appendToRotatingFile(logMessageObj.content,
                            fileName, backupFileName, logMessageObj.config.logDirectory, logMessageObj.config.secondaryMaxFileSize);
                    }
                }
            };
        }

        Message msg = secondaryHandler.obtainMessage();
        msg.obj = msgContent;
        this.secondaryHandler.sendMessage(msg);
    }

    /**
     * Logs the msg to the console if enabled and writes it through the primary handler.
     *
     * @param msg message to log
     */
    public void logPrimary(String msg) {
        // Console output depends only on logEnabled; the file write is queued regardless.
        if(logEnabled) {
            Log.i(logTag, msg);
        }

        postToPrimaryHandler(msg);
    }

    /**
     * Logs the msg to the console if enabled and writes it through the secondary handler.
     *
     * @param msg message to log
     */
    public void logSecondary(String msg) {
        if(logEnabled) {
            Log.i(logTag, msg);
        }
        postToSecondaryHandler(msg);
    }

    /**
     * String payloads posted from here go to the file named from config.secondaryFileName, capped
     * by maxFileSize, the reverse of the pairing used in postToSecondaryHandler.
     */
    public void postToPrimaryHandler(String msgContent) {
        if(primaryHandler == null) {
            primaryHandler = new Handler(BackgroundHandler.getInstance().getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    Object object = msg.obj;

                    if (object instanceof String) {
                        appendToRotatingFile((String) object,
                            secondaryLogFileName, secondaryBackupFileName, logDirectoryPath, maxFileSize);
                    } else if (object instanceof LogMessage) {
                        LogMessage logMessageObj = (LogMessage) object;
                        String fileName = logMessageObj.config.secondaryFileName + LOG_FILE_EXTENSION;
                        String backupFileName = logMessageObj.config.secondaryFileName + BACKUP_LOG_FILE_EXTENSION;
                        appendToRotatingFile(logMessageObj.content,
                            fileName, backupFileName, logMessageObj.config.logDirectory, logMessageObj.config.maxFileSize);
                    }
                }
            };
        }

        Message msg = primaryHandler.obtainMessage();
        msg.obj = msgContent;
        this.primaryHandler.sendMessage(msg);
    }

    /**
     * Configure the logging module. This method must be called before logging anything.
     *
     * @param context calling application's context
     * @param config  LogConfig object which contains the initial configurations for logging
     */
    public void configure(Context context, LogConfig config) {
        // logEnabled must be assigned before setLoggingEnabled, which reads it when computing
        // Logger2.loggingEnabled.
        logEnabled = config.logEnabled;
        setLoggingEnabled( config.enabled );

        // The default is written back into the caller's LogConfig, so the passed object changes.
        // An empty name becomes Mobsec, giving Mobsec.log and Mobsec.bak.
        if (config.secondaryFileName == null || config.secondaryFileName.equals("")) {
            config.secondaryFileName = DEFAULT_LOG_FILE_NAME;
        }
        secondaryLogFileName = config.secondaryFileName + LOG_FILE_EXTENSION;
        secondaryBackupFileName = config.secondaryFileName + BACKUP_LOG_FILE_EXTENSION;

        // primaryFileName gets no default, so a null value concatenates to null.log and null.bak.
        mainLogFileName = config.primaryFileName + LOG_FILE_EXTENSION;
        mainBackupFileName = config.primaryFileName + BACKUP_LOG_FILE_EXTENSION;

        if (config.logTag == null || config.logTag.equals("")) {
            logTag = DEFAULT_LOG_TAG;
        } else {
            logTag = config.logTag;
        }

        // Zero or negative caps fall back to 4194304 bytes here and 2097152 bytes below.
        if (config.maxFileSize <= 0) {
            maxFileSize = 4 * 1024 * 1024; //4 MB
        }else{
            maxFileSize = config.maxFileSize;
        }

        if (config.secondaryMaxFileSize <= 0) {
            secondaryMaxFileSize = 2 * 1024 * 1024; //- 2MB
        }else{
            secondaryMaxFileSize = config.secondaryMaxFileSize;
        }

        // A directory that is null or only whitespace falls back to the app's log directory; a
        // non-blank value is used as given, without trimming.
        if (config.logDirectory == null || config.logDirectory.trim().equals("")) {
            logDirectoryPath = getLogDirectory(context);
        } else {
            logDirectoryPath = config.logDirectory;
        }

        consoleLoggingEnabled = config.consoleLoggingEnabled;
        debugFileLoggingEnabled = config.debugFileLoggingEnabled;
        fileLoggingEnabled = config.fileLoggingEnabled;
        rotationEnabled = config.rotationEnabled;
        flushOnWrite = config.flushOnWrite;

        configured = true;
    }
}
