/*
 * Uploads APK files to a server one at a time after asking it, by MD5, whether the file is needed.
 * uploadFile counts the attempt against a per-weekday limit kept in preferences and calls
 * isApkPresent. It then appends the path to a shared queue, starting a worker thread only when the
 * queue was empty. Each UploadTask posts its file as multipart form data, then removes the queue
 * head and starts the next task. URLs and contact values are static fields overwritten by each
 * uploadFile call.
 */
package com.bratavio.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

class ApkUploader {

    private static ApkUploader instance;
    /**
     * Paths awaiting upload; the head is the file being uploaded and stays until its task ends.
     * Every access synchronizes on the list itself.
     */
    private ArrayList<String> uploadQueue;
    private static String mCategory = "SDK_UPLOAD_APK";
    /**
     * Set by each getInstance call; uploadFile and the tasks read it for preferences and the
     * presence request, so getInstance must run first.
     */
    private static Context appContext;
    private static String suspiciousApkPresentUrl;
    /**
     * Static, so each uploadFile call overwrites it for all later work; an UploadTask copies it
     * when constructed.
     */
    private static String suspiciousApkUploadUrl;
    private static String emailId = null;
    private static String mobileNo = null;

    /**
     * Keys in the "Mobsec" preferences: the weekday of the last successful upload, and the number
     * of attempts counted for that day.
     */
    private static String PREF_DAY_OF_UPLOAD = "PREF_DAY_OF_UPLOAD";
    private static String PREF_NO_OF_UPLOAD = "PREF_NO_OF_UPLOAD";

    ApkUploader() {
        if (uploadQueue == null) {
            uploadQueue = new ArrayList<String>();
        }
    }

    /**
     * Stores the given context on every call, even when the instance already exists.
     */
    static ApkUploader getInstance(Context context) {
        appContext = context;
        if (instance == null)
            instance = new ApkUploader();
        return instance;
    }

    /**
     * Returns whether to skip the upload; uploadFile queues the file only on false.
     */
    private boolean isApkPresent(String fileName, String md5) {
        // Any response other than a "NO*" below the size limit counts as present
        boolean apkPresent = true;
        String response = AppPresentRegistrar.requestAppPresent(appContext, md5, suspiciousApkPresentUrl);
        if (Logger2.loggingEnabled)
            Logger2.logMessage(mCategory, 1, "isApkPresent checking  response : " + response);

        // A null response also skips the upload.
        if (response == null) {
            apkPresent = true;
        } else if (response != null && response.startsWith("YES*")) {
            apkPresent = true;
        } else if (response != null && response.startsWith("NR*")) {
            apkPresent = true;
        } else if (response != null && response.startsWith("NO*")) {
            // The limit is the text between the first '*' and the last character, which is
            // dropped: for "NO*2048*" it is 2048, so a 1000-byte file returns false and a
            // 3000-byte file true. A non-numeric limit makes parseLong throw, caught in
            // uploadFile.
            String limit = response.substring(response.indexOf('*') + 1, response.length() - 1);
            // File.length returns 0 for a missing file, so a missing path falls below any positive
            // limit.
            File f = new File(fileName);
            long fSize = f.length();
            if (Logger2.loggingEnabled)
                Logger2.logMessage(mCategory, 1, "isApkPresent : APK Size Limit: " + limit + " File size: " + fSize);
            if (fSize >= Long.parseLong(limit)) {
                apkPresent = true;
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 1, "File size limit reach ");
            } else {
                apkPresent = false;
            }

        } else if (response != null && response.startsWith("NU*")) {
            apkPresent = true;
        }

        return apkPresent;
    }

    /**
     * Precondition: getInstance has set the context. Counts the call against a limit of three per
     * weekday, checks the server, then queues the path. Any exception is logged and the file is
     * dropped without being queued.
     */
    void uploadFile(final String fileName, final String md5, final String suspiciousApkPresentUrl, final String suspiciousApkUploadUrl,
                    final String emailId, final String mobileNo) {
        // These write static fields, so the latest call's URLs and contact values apply to every
        // task that runs afterwards.
        this.suspiciousApkPresentUrl = suspiciousApkPresentUrl;
        this.suspiciousApkUploadUrl = suspiciousApkUploadUrl;
        this.emailId = emailId;
        this.mobileNo = mobileNo;

        try {
            Long dayOfLastUpload = PreferenceStore.getLong2(appContext, "Mobsec", PREF_DAY_OF_UPLOAD, Long.valueOf(0L));
            // The stored day is Calendar.DAY_OF_WEEK (1 to 7), written only after a successful
            // upload, while the count rises on each attempt. Example: stored day 3, count 3, today
            // 3, so the call returns; the same state a week later also blocks, since the weekday
            // matches.
            if ((dayOfLastUpload == Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                    && (PreferenceStore.getLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, 0L) >= 3)) {
                return;
            } else {
                // The count is reset to 0 before the increment when it is 3 or the stored day is
                // not today, so the first attempt on a new day leaves it at 1.
                Long prevNoOfUploads = PreferenceStore.getLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, Long.valueOf(0L));
                long today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                if (prevNoOfUploads == 3 || dayOfLastUpload != today) {
                    PreferenceStore.putLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, 0L);
                }
                PreferenceStore.putLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, PreferenceStore.getLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, 0L) + 1);
            }

            boolean isApkPresent = isApkPresent(fileName, md5);
            if (isApkPresent) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 1, "File is already present in server : " + fileName);
                // Gives back the reserved slot. A count that is already 0 stays at 0 instead of
                // being decremented.
                if (PreferenceStore.getLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, Long.valueOf(0L)) <= 0)
                    PreferenceStore.putLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, 0L);
                else
                    PreferenceStore.putLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, PreferenceStore.getLong2(appContext, "Mobsec", PREF_NO_OF_UPLOAD, 0L) - 1);
                return;
            }

            // Only the add that makes the size 1 starts a worker; otherwise a task is running and
            // starts the next one when it finishes. Paths are not checked for duplicates.
            synchronized (uploadQueue) {

                uploadQueue.add(fileName);

                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 1, "uploadQueue size while adding : " + uploadQueue.size());

                if (uploadQueue.size() == 1) {
                    executeUploadQueue();
                }
            }

        } catch (Exception ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable(mCategory, 5, "upload file Exception: ", ex);
        }
    }

    /**
     * Uploads one file; uploadUrl is read from the static field when the task is built, and the
     * connection field is reused across attempts.
     */
    class UploadTask implements Runnable {

        private String fileName;
        private String newLine = "\r\n";
        private String twoHyphens = "--";
        /**
         * Must match the boundary named in the Content-Type header that openUploadConnection sets.
         */
        private String boundary = "*****";
        String successPrefix = "YES*OK*";
        String responseBody = "";
        String uploadUrl = suspiciousApkUploadUrl;
        HttpURLConnection connection = null;

        UploadTask(String fileName) {
            this.fileName = fileName;
            if (Logger2.loggingEnabled)
                Logger2.logMessage(mCategory, 1, "mFileName: " + this.fileName);
        }

        /**
         * Stores the new connection in the field and returns it; errors are logged, not thrown,
         * and the field's current value is returned.
         */
        HttpURLConnection openUploadConnection() {
            try {
                URL conUrl = new URL(uploadUrl);
                connection = (HttpURLConnection) conUrl.openConnection();
                if (connection == null) {
                    return null;
                }
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("ENCTYPE", "multipart/form-data");
                connection.setRequestProperty("Content-Type",
                        "multipart/form-data;boundary=" + boundary);

            } catch (Exception exception) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 5, "error: " + exception);
            }
            return connection;
        }

        /**
         * Body layout: boundary line, Content-Disposition naming the path, blank line, raw file
         * bytes, blank line, closing boundary with trailing hyphens. Only the first reply line is
         * checked.
         */
        public void run() {

            if (null == uploadUrl) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 1, "Url is null.");
                return;
            }
            // Makes up to two attempts. Only a reply without the success prefix leads to a second
            // try, and an exception ends the attempts at once.
            for (int i = 0; i <= 1; ++i) {
                FileInputStream fileInputStream = null;
                DataOutputStream dataOutputStream = null;

                try {

                    // Headers carry the path plus the email and phone values from the latest
                    // uploadFile call.
                    connection = openUploadConnection();
                    connection.setRequestProperty("ufile", fileName);
                    connection.setRequestProperty("User-Agent", "Androidsession");
                    connection.setRequestProperty("meml", getEmailId());
                    connection.setRequestProperty("mphn", mobileNo);


                    dataOutputStream = new DataOutputStream(connection.getOutputStream());
                    dataOutputStream.writeBytes(twoHyphens + boundary + newLine);

                    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"ufile\";" +
                            "filename=\"" + fileName + "\"" + newLine);

                    dataOutputStream.writeBytes(newLine);

                    fileInputStream = new FileInputStream(fileName);

                    // Chunks are sized by available() capped at 1048576 bytes. For a 2.5 MiB file
                    // reported in full, writes are 1 MiB, 1 MiB and 0.5 MiB; then a read of length
                    // 0 returns 0 and the loop ends. An empty file writes no bytes.
                    int bytesAvailable = Math.min(fileInputStream.available(), 1048576);
                    int bufferSize = bytesAvailable;

                    byte[] buffer = new byte[bufferSize];

                    int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(mCategory, 1, "uploading file start " + fileName);
                    while (bytesRead > 0) {
                        dataOutputStream.write(buffer, 0, bytesAvailable);
                        bytesAvailable = Math.min(fileInputStream.available(), 1048576);
                        bytesRead = fileInputStream.read(buffer, 0, bytesAvailable);
                    }


                    dataOutputStream.writeBytes(newLine);
                    dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + newLine);

                    // HttpURLConnection throws IOException here for an error status, which ends
                    // both attempts through the catch.
                    InputStream responseStream = connection.getInputStream();

                    BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));

                    responseBody = br.readLine();

                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(mCategory, 3, "Uploading file reponse: " + responseBody);
                    // Success records today's weekday; the attempt count was already raised by
                    // uploadFile.
                    if (responseBody != null && responseBody.startsWith(successPrefix)) {
                        // successfully uploaded file
                        PreferenceStore.putLong2(appContext, "Mobsec", PREF_DAY_OF_UPLOAD, Long.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));
                        break;

                    }

                    br.close();
                    responseStream.close();
                } catch (Exception e) {

                    if (Logger2.loggingEnabled)
                        Logger2.logWithThrowable(mCategory, 5, "Uploading file error " + e.getMessage(), e);
                    break;

                } finally {
                    // Runs on every exit from an attempt, including break, so the file, request
                    // stream and connection are closed each time.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException io_e) {
                            if (Logger2.loggingEnabled)
                                Logger2.logWithThrowable(mCategory, 5, io_e.getMessage(), io_e);
                        }
                    }
                    if (dataOutputStream != null) {
                        try {
                            dataOutputStream.close();
                        } catch (IOException io_e1) {
                            if (Logger2.loggingEnabled)
                                Logger2.logWithThrowable(mCategory, 5, io_e1.getMessage(), io_e1);
                        }
                    }

                    if (this.connection != null) {
                        this.connection.disconnect();
                    }
                }
            }


            // Removes the finished file from the head of the queue and starts the next one. This
            // runs after a success, an exception, or two replies without the success prefix.
            synchronized (uploadQueue) {
                if (uploadQueue.size() > 0) {
                    uploadQueue.remove(0);
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(mCategory, 1, "uploadQueue removed element and remaining size:  " + uploadQueue.size());
                    executeUploadQueue();
                }
            }
        }
    }

    /**
     * Starts a thread for the head without removing it; both callers hold the queue lock, and the
     * path leaves the list only in that task's run.
     */
    private void executeUploadQueue() {

        if (uploadQueue.size() > 0) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(mCategory, 1, "executeUploadQueue :uploadQueue size " + uploadQueue.size());
            ApkUploader.UploadTask uploadTask = new ApkUploader.UploadTask(uploadQueue.get(0));
            new Thread(uploadTask).start();
        }
    }

    static String getEmailId() {
        return emailId;
    }
}
