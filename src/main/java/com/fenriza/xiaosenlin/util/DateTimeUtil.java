/*
 * Static helpers that format, parse and do calendar arithmetic on dates with SimpleDateFormat and
 * Calendar in the device's default time zone, creating a new formatter on each call. Most parse
 * failures are caught and logged, leaving null, an empty result or zero as the return value.
 * format and parseDate instead reject null or blank arguments with IllegalArgumentException.
 * Several helpers chain transformStringToDate and transformDateToString, so a bad input string
 * becomes a null Date before any arithmetic.
 */
package com.fenriza.xiaosenlin.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class DateTimeUtil {
	
	/** 
	 * 获取系统当前时间最短字符串 
	 * @return yyyy-MM-dd 
	 */ 
	public static String getCurrentDateStr(){
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Stays null if formatting throws, so callers can receive null.
		String dateStr = null;
		try {
			dateStr = sdf.format(date);
		} catch (Exception e) {
			Log.e(e.getMessage(),e.toString());
		}
		return dateStr;
	}
	
	/** 
	 * 获取系统当前时间长字符串 
	 * @return yyyy-MM-dd HH:mm:ss 
	 */ 
	public static String getCurrentLongDateStr(){
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = null;
		try {
			dateStr = sdf.format(date);
		} catch (Exception e) {
			Log.e(e.getMessage(),e.toString());
		}
		return dateStr;
	}
	
	
	/** 
	 * 获取系统当前时间最短字符串 
	 * @return yyyy年MM月dd日
	 */ 
	public static String getCurrentLongStr(){
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		String dateStr = null;
		try {
			dateStr = sdf.format(date);
		} catch (Exception e) {
			Log.e(e.getMessage(),e.toString());
		}
		return dateStr;
	}

	/**
	 * 获取系统当前时间在刚好是yyyy-MM-dd形式
	 * @return
	 */
	public static Date getCurrentDate() {
		// Formatting and then re-parsing with a date-only pattern drops the time of day, giving
		// local midnight of today.
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(date);
		Date cdate = null;
		try {
			cdate = sdf.parse(dateStr);
		} catch (ParseException e) {
			Log.e(e.getMessage(),e.toString());
		}
		return cdate;
	}
	
	/**
	 * 获取系统当前时间在刚好是yyyy-MM-dd HH:mm:ss形式
	 * @return
	 */
	public static Date getCurrentDateLong() {
		// The same round trip at seconds precision drops only the milliseconds.
		Date date = new Date();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = sdf.format(date);
		Date cdate = null;
		try {
			cdate = sdf.parse(dateStr);
		} catch (ParseException e) {
			Log.e(e.getMessage(),e.toString());
		}
		return cdate;
	}
	
	/**
	 * 获取系统当前时间在刚好是HH:mm
	 * @return
	 */
	public static Date getCurrentTime() {
		Date date = new Date();
		// Parsing only hours and minutes leaves the date fields at their epoch defaults, so the
		// result is today's clock time on the epoch day in the local zone.
		DateFormat sdf = new SimpleDateFormat("HH:mm");
		String dateStr = sdf.format(date);
		Date cdate = null;
		try {
			cdate = sdf.parse(dateStr);
		} catch (ParseException e) {
			Log.e(e.getMessage(),e.toString());
		}
		return cdate;
	}
	
	/**
	 * 根据某一时间获取月底时间
	 * @return
	 */
	public static String getMonthEndStringDateByMonth(String dateStr,String format) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(transformStringToDate(dateStr, format));
		// getActualMaximum reads the length of that specific month, so a February in a leap year
		// yields day 29. The time of day from the parsed string is kept.
		calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
		return transformDateToString(calendar.getTime(), format);
	}
	
	
	/**
	 * 获取本月天数
	 * @return
	 */
	public static Integer getCurrentMothDays(){
		// Round trip through a string because getMonthDays only accepts yyyy-MM-dd text.
		String currentDateStr = DateTimeUtil.transformDateToString(getCurrentDate(), "yyyy-MM-dd");
		return getMonthDays(currentDateStr);
	}
	
	/**
	 * 根据时间获取本月的天数
	 * @param curDate
	 * @return
	 */
	public static Integer getMonthDays(String curDate){
		Calendar cal = Calendar.getInstance();
		cal.setTime(transformStringToDate(curDate,"yyyy-MM-dd"));
		// Moving to day 1 and rolling back one wraps within the same month to its last day,
		// because roll never changes the month. That day number is the month's length, for example
		// 30 for April.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.roll(Calendar.DAY_OF_MONTH, -1);
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 时间转换为字符串
	 * @param date
	 * @param format 转换格式
	 * @return
	 */
	public static String transformDateToString(Date date,String format){
		// A null date or empty format yields an empty string instead of an exception.
		if (date == null || TextUtils.isEmpty(format)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(date);
	}
	
	/**
	 * 字符串转换为时间
	 * @param date
	 * @param format 转换格式
	 * @return
	 */
	public static Date transformStringToDate(String date,String format){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date cdate = null;
		try {
			// Returns null when the text does not match the format.
			cdate = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			Log.e(e.getMessage(),e.toString());
		}
		return cdate;
	}
	
	/**
	 * 根据起始时间获取中间日期
	 * @param sdate
	 * @param edate
	 * @param format	形如：yyyy-MM-dd
	 * @return
	 */
	public static List<String> getPerDaysByStartAndEndDate(String sdate,String edate,String format){
    	SimpleDateFormat format2 = new SimpleDateFormat(format);
		try {
			Date jdate =format2.parse(sdate);
			Date kdate = format2.parse(edate);  
			long time1 =  jdate.getTime();
			long time2 =  kdate.getTime();
			// Returns null when start is after end. The list is built from the end date backwards,
			// so it is in descending order and includes both ends; three consecutive days come
			// back newest first.
			if(time1 > time2){
				return null;
			}else{
				Calendar c = Calendar.getInstance();  
		        c.setTime(kdate);
		        List<String> dateList = new ArrayList<String>();
		        while(time2 >= time1){  
		        	dateList.add(format2.format(c.getTime())); 
		            // Stepping back a day and re-reading the millis makes the loop stop once the
		            // cursor passes the start instant.
		            c.add(Calendar.DAY_OF_MONTH,-1);  
		            time2 = c.getTimeInMillis();  
		        } 
		        return dateList;
			}
		} catch (ParseException e) {
			Log.e(e.getMessage(),e.toString());
		}
		// Also reached when either string fails to parse.
		return null;
	}
	
	/**
	 * 根据起始时间获取中间日期
	 * @param sdate
	 * @param edate
	 * @return
	 */
	public static List<String> getPerYearByStartAndEndDate(String sdate,String edate){
    	// The year is the text before the first '-', so both inputs must contain a dash after a
    	// numeric year.
    	String startYear = sdate.substring(0, sdate.indexOf("-"));
    	String endYear = edate.substring(0, edate.indexOf("-"));
    	int stYear = Integer.parseInt(startYear);
    	int edYear = Integer.parseInt(endYear);
    	String tempYearEnd = endYear+"-12-31";
    	// The end year counts only when edate is exactly its year's last day in yyyy-12-31 form. A
    	// start in year Y and an end partway through year Y+2 give the year-end strings for Y+1
    	// and then Y.
    	if(!tempYearEnd.equals(edate)){
    		edYear=edYear-1;
    	}
    	List<String> dateList = new ArrayList<String>();
		while(edYear>=stYear){
			dateList.add(edYear+"-12-31");
			edYear=edYear-1;
		}
		return dateList;
	}
	
	public static List<String> getYearsByStartAndEndDate(String sdate,String edate){
	    	int stYear = Integer.parseInt(sdate);
	    	int edYear = Integer.parseInt(edate);
	    	List<String> dateList = new ArrayList<String>();
			// Both inputs are plain year numbers. The result runs from the end year down to the
			// start year inclusive and is empty when start exceeds end.
			while(edYear>=stYear){
				dateList.add(String.valueOf(edYear));
				edYear=edYear-1;
			}
			return dateList;
	}
	
	/**
	 * 格式化时间
	 * @param dateStr
	 * @return
	 */
	public static String stampToDate(String dateStr) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// dateStr must be epoch milliseconds in decimal; other text throws NumberFormatException.
		long lt = new Long(dateStr);
		Date date = new Date(lt);
		return simpleDateFormat.format(date);
	}
	
	/**
	 * 获取几年前
	 * @param datestr
	 * @param year
	 * @return
	 */
	public static String getLastSomeYear(String datestr,Integer year){
		// Expects a four-digit year as the first four characters: a string starting 2020 with year
		// 3 becomes 2017 followed by the unchanged remainder. No day-of-month adjustment is made.
		return (Integer.parseInt(datestr.substring(0, 4))-year)+datestr.substring(4);
	}
	
	/**
	 * 获取前几天的日期
	 * @param dateStr	开始时间
	 * @param dateFormat	时间格式
	 * @param numDay	前几天
	 * @return
	 */
	public static Date getLastSomeDay(String dateStr,String dateFormat,Integer numDay){
		SimpleDateFormat format2 = new SimpleDateFormat(dateFormat);
		Calendar theCa = Calendar.getInstance();
		theCa.setTime(transformStringToDate(dateStr, dateFormat));
		theCa.add(Calendar.DATE, -(numDay));
		// Formatting and re-parsing with dateFormat discards any fields the pattern does not
		// carry.
		return transformStringToDate(format2.format(theCa.getTime()),dateFormat);
	}
	
	/**
	 * 获取前几月的日期
	 * @param dateStr	开始时间
	 * @param dateFormat	时间格式
	 * @param numMonth	前几月
	 * @return
	 */
	public static Date getLastSomeMonth(String dateStr,String dateFormat,Integer numMonth){
		SimpleDateFormat format2 = new SimpleDateFormat(dateFormat);
		Calendar theCa = Calendar.getInstance();
		theCa.setTime(transformStringToDate(dateStr, dateFormat));
		// Calendar.add on MONTH clamps the day when the target month is shorter: the 31st moved
		// back one month into a 30-day month lands on the 30th.
		theCa.add(Calendar.MONTH, -(numMonth));
		return transformStringToDate(format2.format(theCa.getTime()),dateFormat);
	}
	
	
	  /** 
     * 两个日期的天数差值 
     * @param startTime 
     * @param endTime 
     * @return long 
     */  
    public static long getDaySub(String startTime, String endTime) {
		SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd");
		long diff = 0;
    	try {
			Date beginTime = date1.parse(startTime);
			Date end =date1.parse(endTime);  
			// The division truncates toward zero, so dates 47 hours apart count as 1 day; a parse
			// failure leaves the result 0.
			diff = (end.getTime() - beginTime.getTime()) / (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			Log.e(e.getMessage(), e.toString());
		}
        return diff;
    }
    
  /** 
   * 比较两个日期 
   * @param dateStr1 
   * @param dateStr2 
   * @param pattern yyyy-MM-dd或yyyy-MM-dd HH:mm:ss
   * @return 如果dateStr1大于dateStr2则返回1，小于返回-1，相等返回0，解析失败返回null
   */  
  public static Integer compareDate(String dateStr1,String dateStr2,String pattern){
	  // Stays 0 when both strings parse to the same instant.
	  Integer result = 0;
      DateFormat df = new SimpleDateFormat(pattern);
      try {  
      Date date1 = df.parse(dateStr1);  
      Date date2 = df.parse(dateStr2);  
      if (date1.getTime() > date2.getTime()) {  
    	  result = 1;  
      } else if (date1.getTime() < date2.getTime()) {  
    	  result = -1;  
      }
      } catch (Exception exception) {  
    	  Log.e(exception.toString(), exception.toString());
    	  // Any exception, including a null string or unparseable text, makes the result null
    	  // rather than a number.
    	  result = null;
      }  
      return result;  
  }

	// 字符串日期a 按照格式b转换成字符串c
	/* dateStr: 字符串日期a 2013-11-1 15:45:56 */
	/* srcPattern: 原来的pattern b yyyy-MM-dd HH:mm:ss */
	/* destPattern: 转换之后的pattern c yyyy年MM日dd日hh时mm分ss秒 */
	/* 返回字符串 2013年11月01日 15时45分56秒 */
	public static String format(String dateStr, String srcPattern, String destPattern) {
		// Null or blank arguments are rejected. Otherwise the string is parsed with srcPattern and
		// rendered again, and a parse failure comes back as an empty string because parseDate
		// returns null.
		if (dateStr == null || "".equals(dateStr.trim()) || srcPattern == null
				|| "".equals(srcPattern.trim()) || destPattern == null
				|| "".equals(destPattern.trim()))
			throw new IllegalArgumentException("不能为空");
		return format(parseDate(dateStr, srcPattern), destPattern);
	}

	// 字符串日期a 按照格式b转换成日期c
	/* dateStr: 字符串日期a 2013-11-1 15:45:56 */
	/* srcPattern: 原来的pattern b yyyy-MM-dd HH:mm:ss */
	/* 返回日期c 2013-11-1 15:45:56 */
	public static Date parseDate(String dateStr, String srcPattern) {
		if (dateStr == null || srcPattern == null || "".equals(dateStr.trim())
				|| "".equals(srcPattern.trim())) {
			throw new java.lang.IllegalArgumentException("字符串或日期格式为空");
		}
		SimpleDateFormat sdf;
		Date date = null;
		try {
			sdf = new SimpleDateFormat(srcPattern);
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			// The failure is printed to standard output and null is returned.
			System.out.println("格式化失败" + e.getMessage());
		}
		return date;
	}

	// 日期a 按照格式b转换成字符串c
	/* date日期a */
	/* pattern: pattern b yyyy-MM-dd HH:mm:ss */
	/* 返回字符串 2013-11-01 15:45:56 */
	public static String format(Date date, String pattern) {
		// A null date returns "" before the argument check, so the exception below fires only for
		// a null or blank pattern.
		if (date == null) {
			return "";
		}
		if (date == null || pattern == null || "".equals(pattern.trim())) {
			throw new java.lang.IllegalArgumentException("日期或字符串格式为空");
		}
		SimpleDateFormat sdf = null;
		String resultDate = null;
		try {
			sdf = new SimpleDateFormat(pattern);
			resultDate = sdf.format(date);
		} catch (Exception e) {
			System.out.println("不能转换" + e.getMessage());
		}
		return resultDate;
	}
	
	
	 // 计算两个日期中差异的小时
	 public static int getDifferHour(Date date1, Date date2) {
		 long diff=date2.getTime()-date1.getTime();
		 long days = diff / (1000 * 60 * 60 * 24);
		 // days*24 plus the remaining whole hours equals the total whole hours: 26.5 hours gives
		 // days 1 and hours 2, so the result is 26. Partial hours are truncated.
		 long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
		 String allHours=String.valueOf((days*24)+hours);
		 return Integer.parseInt(allHours);
	 }
	 
	// 计算两个日期相差的分钟数
	 public static long getDifferMini(Date date1, Date date2) {
		 long date1Mill=date1.getTime();
		 long date2Mill=date2.getTime();
		 // Whole minutes, truncated toward zero; negative when date1 is later.
		 long diff=(date2Mill-date1Mill)/1000/60;
		 return diff;
	 }

	 public static int daysBetween(Date date1, Date date2) {
		 Calendar cal = Calendar.getInstance();
		 cal.setTime(date1);
		 long time1 = cal.getTimeInMillis();
		 cal.setTime(date2);
		 long time2 = cal.getTimeInMillis();
		 // Whole 24-hour periods, truncated toward zero; negative when date2 is earlier.
		 long between_days = (time2 - time1) / (1000 * 3600 * 24);
		 return Integer.parseInt(String.valueOf(between_days));
	 }
	

}
