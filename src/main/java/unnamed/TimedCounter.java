package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Counter of seconds and ticks that advances with the wall-clock time
 * elapsed since it was last reset.
 */

public class TimedCounter implements AccessPolicy, java.io.Serializable {

	private int seconds; 
	private int ticks;
	private java.util.Date timestamp;

	private void reset(int sec, int ticks)
	{
		this.seconds = sec;
		this.ticks = ticks;
		timestamp = new java.util.Date();
	}

	public TimedCounter(int sec, int ticks)
	{
		reset(sec, ticks);
	} 

	public int getHigh() { return seconds; }
	public int getLow() { return ticks; }

	/**
	 * Adds the wall-clock seconds since the last reset to ticks, carrying into seconds at 2^31:
	 * ticks 2147483000 plus 1000 seconds gives seconds+1 and ticks 352.
	 */
	public Pair getElapsed()
	{
		int newSec, newTicks;
    		java.util.Date d = new java.util.Date();

		// Both times are truncated to whole seconds before subtracting.
		long dDiff = d.getTime()/1000 - timestamp.getTime()/1000;
		// A saturated or negative count, or a clock that went back, yields Integer.MAX_VALUE
		// seconds and 0 ticks.
		if (seconds == Integer.MAX_VALUE ||
			seconds < 0 || 
			dDiff < 0) {
			newSec = Integer.MAX_VALUE;
			newTicks = 0;
		}
		else {
    			long mseconds = ticks + dDiff;
    			if (seconds + mseconds/2147483648L >= (long)Integer.MAX_VALUE) {
       				newSec = Integer.MAX_VALUE;
       				newTicks = 0;
			}
    			else {
       				newSec = seconds + (int)(mseconds/2147483648L);
       				newTicks = (int)(mseconds%2147483648L);
			}
		}

		Integer sec = new Integer(newSec);
		Integer ticks = new Integer(newTicks);

		return new Pair(sec, ticks); 
		
	}


	/**
	  * Returns false if the elapsed counter is saturated, or the new
	  * seconds are behind it, or in the same second the new ticks are
	  * more than 150 ahead of it. Always resets to the new values.
	  */
	public boolean matches(int newSec, int newTicks)
	{
		boolean symEquals = true;
		Pair val = getElapsed();
		Integer songSec = (Integer)val.first;
		Integer sonsTicks = (Integer)val.second;

		if (songSec.intValue() == Integer.MAX_VALUE) {
			symEquals = false;
		}

		else if (newSec < songSec.intValue()) {
			symEquals = false;
		}
		else if (newSec == songSec.intValue() && 
			newTicks > sonsTicks.intValue()+150) {
			symEquals = false;
		}

		reset(newSec, newTicks);
		return symEquals;
	}

}
