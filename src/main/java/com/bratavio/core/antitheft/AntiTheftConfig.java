package com.bratavio.core.antitheft;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The legacy anti-theft screens' settings, kept in the "Mobsec" preferences beside the block
 * screen's state: the secret code that guards the anti-theft settings, the security questions and
 * answers, the numbers told of a SIM change and shown on the blocked device, the block screen's
 * message and the folders a remote wipe deletes.
 */
public final class AntiTheftConfig {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_SECRET_CODE = "PREF_AT_SECRET_CODE";
    private static final String PREF_BLOCK_ON_SIM_CHANGE = "PREF_AT_BLOCK_ON_SIM_CHANGE";
    private static final String PREF_QUESTION = "PREF_AT_QUESTION_";
    private static final String PREF_ANSWER = "PREF_AT_ANSWER_";
    private static final String PREF_SIM_CHANGE_NUMBER = "PREF_AT_SIM_CHANGE_NUMBER_";
    private static final String PREF_BLOCKED_DEVICE_NUMBER = "PREF_AT_BLOCKED_DEVICE_NUMBER";
    private static final String PREF_BLOCK_MESSAGE = "PREF_AT_BLOCK_MESSAGE";
    private static final String PREF_USE_DEFAULT_MESSAGE = "PREF_AT_USE_DEFAULT_MESSAGE";
    private static final String PREF_REMOTE_WIPE = "PREF_AT_REMOTE_WIPE";
    private static final String PREF_WIPE_FOLDERS = "PREF_AT_WIPE_FOLDERS";
    private static final String PREF_CONFIGURED = "PREF_AT_CONFIGURED";
    private static final String FOLDER_SEPARATOR = "\n";

    private static final int SECRET_CODE_MIN_LENGTH = 4;
    private static final int SECRET_CODE_MAX_LENGTH = 8;
    private static final int MAX_ANSWER_LENGTH = 50;
    private static final int MESSAGE_MAX_LENGTH = 160;

    private static final AntiTheftConfig INSTANCE = new AntiTheftConfig();

    private AntiTheftConfig() {
    }

    public static AntiTheftConfig getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return AppController.getAppContext();
    }

    private static String getString(String key) {
        return PreferenceStore.getString3(context(), PREF_NAME, key, null);
    }

    private static void putString(String key, String value) {
        PreferenceStore.putString2(context(), PREF_NAME, key, value);
    }

    private static boolean getBoolean(String key) {
        return PreferenceStore.getBoolean(context(), PREF_NAME, key, false);
    }

    private static void putBoolean(String key, boolean value) {
        PreferenceStore.putBoolean(context(), PREF_NAME, key, value);
    }

    public static int getSecretCodeMinLength() {
        return SECRET_CODE_MIN_LENGTH;
    }

    public static int getSecretCodeMaxLength() {
        return SECRET_CODE_MAX_LENGTH;
    }

    public static int getMaxAnswerLength() {
        return MAX_ANSWER_LENGTH;
    }

    public int getMessageMaxLength() {
        return MESSAGE_MAX_LENGTH;
    }

    /** The secret code; null until one is set up. */
    public String getSecretCode() {
        return getString(PREF_SECRET_CODE);
    }

    public void setSecretCode(String code) {
        putString(PREF_SECRET_CODE, code);
    }

    /** Whether a SIM change blocks the phone (only the secret code unlocks it then). */
    public boolean isSecretCodeEnabled() {
        return getBoolean(PREF_BLOCK_ON_SIM_CHANGE);
    }

    public void setSecretCodeEnabled(boolean enabled) {
        putBoolean(PREF_BLOCK_ON_SIM_CHANGE, enabled);
    }

    /** The index of the first security question in the questions list. */
    public int getQuestion1() {
        return PreferenceStore.getInteger(context(), PREF_NAME, PREF_QUESTION + 1, 0);
    }

    public int getQuestion2() {
        return PreferenceStore.getInteger(context(), PREF_NAME, PREF_QUESTION + 2, 0);
    }

    public void setQuestion1(int index) {
        PreferenceStore.putInteger(context(), PREF_NAME, PREF_QUESTION + 1, index);
    }

    public void setQuestion2(int index) {
        PreferenceStore.putInteger(context(), PREF_NAME, PREF_QUESTION + 2, index);
    }

    public int getSecurityQuestionIndex1() {
        return getQuestion1();
    }

    public int getSecurityQuestionIndex2() {
        return getQuestion2();
    }

    public void setAnswer1(String answer) {
        putString(PREF_ANSWER + 1, answer);
    }

    public void setAnswer2(String answer) {
        putString(PREF_ANSWER + 2, answer);
    }

    public String getSecurityAnswer1() {
        return getString(PREF_ANSWER + 1);
    }

    public String getSecurityAnswer2() {
        return getString(PREF_ANSWER + 2);
    }

    public String getSimChangeNumberOne() {
        return getString(PREF_SIM_CHANGE_NUMBER + 1);
    }

    public String getSimChangeNumberTwo() {
        return getString(PREF_SIM_CHANGE_NUMBER + 2);
    }

    public void setSimChangeNumberOne(String number) {
        putString(PREF_SIM_CHANGE_NUMBER + 1, number);
    }

    public void setSimChangeNumberTwo(String number) {
        putString(PREF_SIM_CHANGE_NUMBER + 2, number);
    }

    /** The number shown on the blocked device for the finder to call. */
    public String getBlockedDeviceNumber() {
        return getString(PREF_BLOCKED_DEVICE_NUMBER);
    }

    public void setBlockedDeviceNumber(String number) {
        putString(PREF_BLOCKED_DEVICE_NUMBER, number);
    }

    /** The message on the block screen; empty until one is set. */
    public String getBlockMessage() {
        String message = getString(PREF_BLOCK_MESSAGE);
        return message == null ? "" : message;
    }

    public void setBlockMessage(String message) {
        putString(PREF_BLOCK_MESSAGE, message);
    }

    public void setBlockScreenMessage(String message) {
        setBlockMessage(message);
    }

    public boolean isUseDefaultMessage() {
        return getBoolean(PREF_USE_DEFAULT_MESSAGE);
    }

    public void setUseDefaultMessage(boolean useDefault) {
        putBoolean(PREF_USE_DEFAULT_MESSAGE, useDefault);
    }

    public boolean isRemoteWipeEnabled() {
        return getBoolean(PREF_REMOTE_WIPE);
    }

    public void setRemoteWipeEnabled(boolean enabled) {
        putBoolean(PREF_REMOTE_WIPE, enabled);
    }

    /** The folders a remote wipe deletes, in the order they were added; empty when none. */
    public String[] getWipeFolders() {
        String folders = getString(PREF_WIPE_FOLDERS);
        return folders == null || folders.length() == 0 ? new String[0] : folders.split(FOLDER_SEPARATOR);
    }

    public String[] getFolderPaths() {
        return getWipeFolders();
    }

    /** Adds a folder to wipe; false when it is listed already. */
    public boolean addFolder(String path) {
        List<String> folders = new ArrayList<>(Arrays.asList(getWipeFolders()));
        if (folders.contains(path)) {
            return false;
        }
        folders.add(path);
        putString(PREF_WIPE_FOLDERS, String.join(FOLDER_SEPARATOR, folders));
        return true;
    }

    public void removeFolders(String[] paths) {
        List<String> folders = new ArrayList<>(Arrays.asList(getWipeFolders()));
        folders.removeAll(Arrays.asList(paths));
        putString(PREF_WIPE_FOLDERS, String.join(FOLDER_SEPARATOR, folders));
    }

    /** Whether the set-up (secret code, questions, number on the blocked device) was completed. */
    public boolean isConfigured() {
        return getBoolean(PREF_CONFIGURED);
    }

    /** The set-up's values are written between beginSetup and completeSetup. */
    public void beginSetup() {
        putBoolean(PREF_CONFIGURED, false);
    }

    public void completeSetup() {
        putBoolean(PREF_CONFIGURED, true);
    }
}
