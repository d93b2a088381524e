/*
 * Formats dates through three shared patterns, turning null into an empty string. Parses date and
 * date-time strings back, returning null on null input or a parse failure. Also builds a random
 * date.
 */
package com.norvorio.user.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class TimeHelp{
	public static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public static DateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static DateFormat DATETIME_NOSECONDS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * get date string
	 */
	public static String getDateString(Date date) {
    	return date==null?"":DATE_FORMAT.format(date);
    }
    /**
     * get date time string
     */
    public static String getDateTimeString(Date date) {
    	return date==null?"":DATETIME_FORMAT.format(date);
    }
    /**
     * get date time string without seconds
     */
    public static String getDateTimeNoSecondsString(Date date) {
    	return date==null?"":DATETIME_NOSECONDS_FORMAT.format(date);
    }
    public static Date getDateFromDateString(String dateString) {
    	Date date = null;
    	if(dateString != null){
    		try {
    			// Parsing ignores text after the pattern, so "2012-03-05 10:20:00" yields midnight
    			// of 5 March 2012.
    			date = DATE_FORMAT.parse(dateString); 
    		} catch (ParseException e) {}
    	}
    	return date;
    }
    public static Date getDateFromDateTimeString(String dateTimeString) {
    	Date date = null;
    	if(dateTimeString != null){
    		try {
    			date = DATETIME_FORMAT.parse(dateTimeString); 
    		} catch (ParseException e) {}
    	}
    	return date;
    }
    public static Date randomDate(){
    	Calendar c = Calendar.getInstance();
    	Random r = new Random();
    	int number = r.nextInt(30);
    	// The month is zero-based. Number 13 gives 2010, month 4 (May), day 13. Number 0 gives day
    	// 0, which the lenient calendar rolls back to 31 December 2008. The time of day stays at
    	// the current time.
    	c.set(2009+number%4, number%9, number%29);
    	return c.getTime();
    }
}
