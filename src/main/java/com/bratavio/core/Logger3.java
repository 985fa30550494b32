package com.bratavio.core;

/**
 * Wrapper for the various loggers supported
 *
 *
 */
public abstract class Logger3 {

    /**
     * Get the implementation class of the logger based on the VM.
     * @param aClass class of the calling component
     * @return logger implementation
     */
    public static Logger3 getLogger(Class aClass) {

            if(System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")){
                return new AndroidLogger(aClass.getSimpleName());
            }
            else
            {
                return new JavaUtilLogger(aClass.getSimpleName());
            }

    }

    /**
     * Print the log message
     * @param message logger message to be printed.
     */
    public abstract void log ( String message );
}
