/*
 * Mutable record of a secure-delete run: one DeletionStatus per data category plus overall state,
 * reboot and success flags, all as public fields read and written directly. Each category starts
 * with state, result, progress and counts at 0. currentState starts at 1, rebootRequired at false
 * and operationSuccessful at true until set otherwise.
 */
package com.bratavio.core;

public class SecureDeleteStatus {

    /**
     * Per-category progress; the constructor is package-private, so only code in com.bratavio.core
     * creates one, and currentCount and totalCount stay 0 until assigned.
     */
    public static class DeletionStatus{
        public int state;
        public int result;
        public float progress;
        public int currentCount;
        public int totalCount;

        DeletionStatus(int state, int result){
            this.state = state;
            this.result = result;
            this.progress = 0;
        }
        @Override
        public String toString() {
            return "DeletionStatus{" +
                    "state=" + state +
                    ", result=" + result +
                    ", progress=" + progress +
                    ", currentCount=" + currentCount +
                    ", totalCount= " + totalCount +
                    '}';
        }
    }

    public DeletionStatus contact = new DeletionStatus(0, 0);
    public DeletionStatus calendar = new DeletionStatus(0, 0);
    public DeletionStatus messages = new DeletionStatus(0, 0);
    public DeletionStatus sdcard = new DeletionStatus(0, 0);
    public DeletionStatus simData = new DeletionStatus(0, 0);
    public DeletionStatus personalData = new DeletionStatus(0, 0);
    public int currentState = 1;
    public boolean rebootRequired = false;
    public boolean operationSuccessful = true;
    /**
     * Nests each category's own toString, so one call prints the whole run.
     */
    @Override
    public String toString() {
        return "SecureDeleteStatus{" +
                "contact=" + contact +
                ", calendar=" + calendar +
                ", messages=" + messages +
                ", sdcard=" + sdcard +
                ", simData=" + simData +
                ", personalData=" + personalData +
                ", currentState=" + currentState +
                ", rebootRequired=" + rebootRequired +
                ", operationSuccessful=" + operationSuccessful +
                '}';
    }
}
