/*
 * Static logging front end that formats messages and hands them to the FileLogger singleton. Each
 * public method returns at once unless FileLogger.configured and loggingEnabled are both true.
 * formatForLevel then picks a category from the numeric message type and builds a line as [date
 * time] [thread id] [tag] category message. It yields an empty string when that type's FileLogger
 * switch is off, and empty lines are dropped. Lines go to logPrimary, or to logSecondary from
 * logMessageDeferred. Exceptions inside each method are caught and discarded.
 */
package com.bratavio.core;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger2
{
	/**
	 * This starts false, so nothing is logged until some code sets it.
	 */
	public static boolean loggingEnabled=false;
	/**
	 * These tags are placed between the class tag and the message; [O] is used for any message
	 * type outside 1 to 5.
	 */
	public final static String SUB_CATEGORY_DEFAULT="[O]";//other category
	public final static String SUB_CATEGORY_DEBUG="[D]";
	public final static String SUB_CATEGORY_INFORMATION="[I]";
	public final static String SUB_CATEGORY_WARNING="[W]";
	public final static String SUB_CATEGORY_PERFORMANCE="[P]";
	public final static String SUB_CATEGORY_ERROR="[E]";
	
	public Logger2()
	{
	
	}
	
	protected static String formatLogLine(String classTag,String logSubCategory,String logString)
	{
		StringBuilder builder= new StringBuilder();
		builder.append("");
		try
		{
			// A new SimpleDateFormat is made per call because that class is not thread-safe and
			// several threads may log at once.
			DateFormat formatter = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
			//[dateStamp][threadId][className/tag][Type][Message]
			builder.append("[");
			builder.append(formatter.format(new Date(System.currentTimeMillis())));
			builder.append("]");
			builder.append(" [");
			builder.append(String.valueOf(Thread.currentThread().getId()));
			builder.append("]");
			builder.append(" [");
			builder.append(classTag);
			builder.append("]");
			builder.append(" ");
			builder.append(logSubCategory);
			builder.append(" ");
			builder.append(logString);
	
		}
		catch(Exception e)
		{
			
		}
		
		// If formatting throws midway, whatever was already appended is returned, not an empty
		// string.
		return builder.toString();
		
	}	
    public static void logWithStackTrace(String classTag,int messageType, String message,Throwable throwable,boolean includeStackTrace)
    {
		if(!FileLogger.configured)
			return;
    	
		if(!loggingEnabled)//disabled
			return;
    	
    	try
    	{					
			// A null message or throwable throws here, and the catch below turns that into a
			// silently dropped entry.
			StringBuilder builder= new StringBuilder(message);
			builder.append(" ");
			builder.append("[");
			builder.append(throwable.toString());
			builder.append("]");
			// The stack trace follows a newline, so this entry spans several lines.
			if(includeStackTrace)
			{
				builder.append("\n");
				builder.append(Log.getStackTraceString(throwable));
			}
			String logString=formatForLevel(classTag, messageType, builder.toString());
			// A blank result means the type's switch was off, and nothing is written.
			if(logString==null||logString.trim().equals(""))
				return;//level disabled or message empty
			
			FileLogger.getInstance().logPrimary(logString);			
		}
		catch(Exception e)
		{
			
    	}
    }

	private static String formatForLevel(String classTag, int messageType, String message)
	{
		String logString="";
		try
		{
			
			
			// Gating by type: 1 debug uses consoleLoggingEnabled, 2 performance uses
			// debugFileLoggingEnabled, 3 information uses fileLoggingEnabled, 4 warning uses
			// rotationEnabled, and 5 error uses flushOnWrite. Any other number is always formatted
			// with [O].
			switch (messageType)
			{
			case 1:// debug
			{	if(FileLogger.consoleLoggingEnabled)//do not include message if disabled
					logString=formatLogLine(classTag,SUB_CATEGORY_DEBUG,message);
			}
				break;
				case 3:// information
				{   if(FileLogger.fileLoggingEnabled)//do not include message if disabled
						logString=formatLogLine(classTag,SUB_CATEGORY_INFORMATION,message);
				}
				break;
				case 4:// warning
				{	if(FileLogger.rotationEnabled)//do not include message if disabled
						logString=formatLogLine(classTag,SUB_CATEGORY_WARNING,message);
				}
				break;
				case 5:// error
				{if(FileLogger.flushOnWrite)//do not include message if disabled
					logString=formatLogLine(classTag,SUB_CATEGORY_ERROR,message);
				}
				break;
				case 2:// performance
				{    if(FileLogger.debugFileLoggingEnabled)//do not include message if disabled
						logString=formatLogLine(classTag,SUB_CATEGORY_PERFORMANCE,message);
				}
				break;
				default:
				{
					logString=formatLogLine(classTag,SUB_CATEGORY_DEFAULT,message);
				}
				break;
			}
			
			
		}
		catch(Exception e)
		{
			
		}
		return logString;
	}
	
	public static void logMessage(String classTag,int messageType, String message)
	{     
		if(!FileLogger.configured)
			return;
		
		if(!loggingEnabled)//disabled
			return;
		
	    try
    	{
	    	
	    	// For example, a call with type 1 reaches the file only if consoleLoggingEnabled is
	    	// set; otherwise logString is empty and the method returns.
	    	String logString=formatForLevel(classTag, messageType, message);
	    	if(logString==null||logString.trim().equals(""))
				return;//level disabled or message empty
	    	
	    	FileLogger.getInstance().logPrimary(logString);
	    	
		}
		catch(Exception e)
		{
    	}
	}
    
    public static void logWithThrowable(String classTag,int messageType, String message,Throwable throwable)
    {
		if(!FileLogger.configured)
			return;
    	
		if(!loggingEnabled)//disabled
			return;
		
    	try
    	{
    		
			// Same as logWithStackTrace with includeStackTrace false: only throwable.toString() is
			// appended, in brackets.
			StringBuilder builder= new StringBuilder(message);
			builder.append(" ");
			builder.append("[");
			builder.append(throwable.toString());
			builder.append("]");

			String logString=formatForLevel(classTag, messageType, builder.toString());
			
			if(logString==null||logString.trim().equals(""))
				return;//level disabled or message empty
			
    		FileLogger.getInstance().logPrimary(logString);
    	}
    	catch(Exception e)
    	{
    	}
    }
	
	
	
	/**
	 * Writes the formatted line through the file logger's secondary channel.
	 * @param classTag
	 * @param messageType
	 * @param message
	 */
	public static void logMessageDeferred(String classTag,int messageType, String message)
	{
		if(!FileLogger.configured)
			return;
		
		if(!loggingEnabled)//disabled
			return;
		
		try
		{
			String logString=formatForLevel(classTag, messageType, message);
			if(logString==null||logString.trim().equals(""))
				return;//level disabled or message empty
			
			FileLogger.getInstance().logSecondary(logString);
		}
		catch(Exception e)
		{
		}
    	
	}
    
}
