package com.bratavio.core;

/**
 * Interface used for publishing notifications to UI
 */
public interface LicenseNotifier extends ProgressCallback {

    /**
     * Show a specific message
     */
    public void showMessage(int id);
    
    /**
     * Dismiss a specific message
     * 
     * @param id
     */
    public void dismissMessage(int id);
    
    /**
     * Check if a message is shown already
     * 
     * @param id
     * @return status of the shown message
     */
    public boolean isMessageShown(int id);
    
    /**
     * Set message as shown
     * 
     * @param id
     */
    public void setMessageShown(int id);
    
    /**
     * Check if message is enabled
     * 
     * @param id
     * @return status of the enabled msg
     */
    public boolean isMessageEnabled(int id);
    
    /**
     * Clear all displayed notifications
     */
    public void clearNotifications();
    
    /**
     * Display a notification for the scan type
     */
    public void showNotification(final ScanModel scanType);
    
    /**
     * Schedule message
     * 
     * @param id
     */
    public void scheduleMessage(int id);
    
    /**
     * Cancel scheduled message
     * @param id
     */
    public void cancelMessage(int id);
}
