/*
 * Counts elapsed play time as an hh:mm:ss string through one shared instance. setTimerCounter
 * zeroes the counts and records the current clock. getTimer is then polled: it adds a second
 * whenever 1000 ms have passed since the last tick, carries into minutes and hours, and formats
 * the result through displayTime. getGamePauseTime returns the last formatted string without
 * advancing it.
 */
package com.garlevel.helper;

public class GameTimerClass {
	private static GameTimerClass timerObject;

	private long start_Time,end_Time,previous_TimeCounter;
	/**
	 * Static, so these counters are shared by every instance, not only the one held in
	 * timerObject.
	 */
	private static int sec;
	private static int min;
	private static int hr;

	private String hrs="00";
	private String minute="00";
	private String seconds="00";


	/**
	 * Creates the instance lazily on first call without synchronization, then returns that same
	 * object on every later call.
	 */
	public static GameTimerClass getGameTimerClass(){// static method to return
		if(timerObject==null){						 // common timerObject. 
			timerObject=new GameTimerClass();
		}
		return timerObject;
	}


	public void setTimerCounter(long endTime){// reset and restart the timer.		
		resetTimerCounter();		
		start_Time=System.currentTimeMillis();
		previous_TimeCounter=System.currentTimeMillis();

	}
	public String getGamePauseTime(){
		return hrs+":"+minute+":"+seconds;
	}

	
	public String getTimer(){

		// Each call adds at most one second, then restarts the 1000 ms window from the current
		// time.
		if(((System.currentTimeMillis()-previous_TimeCounter)>=1000)){
			sec++;
			previous_TimeCounter=System.currentTimeMillis();
		}
		if(sec>59){
			min++;
			sec=0;
		}if(min>59){
			hr++;
			min=0;
		}				
		displayTime();
		return hrs+":"+minute+":"+seconds;
	}
	/**
	 * Pads each part to two digits, e.g. hr 5, min 12, sec 3 gives "05:12:03"; hours of 100 or
	 * more print all their digits.
	 */
	public void displayTime(){
		if(hr<10){
			hrs="0"+hr+"";
		}else{
			hrs=""+hr;
		}
		if(min<10){
			minute="0"+min+"";
		}else{
			minute=""+min;
		}if(sec<10){
			seconds="0"+sec+"";
		}else{
			seconds=""+sec;
		}
	}
	private void resetTimerCounter(){

		start_Time=0;
		end_Time=0;
		previous_TimeCounter=0;
		min=0;
		sec=0;
		hr=0;

		hrs="00";
		minute="00";
		seconds="00";

	}	
}
