/*
 * Polls a set of counter OIDs together with sysUpTime and turns successive counter readings into
 * rates. poll sends one request for every OID and works out the ticks elapsed since the last poll,
 * or records a reset. findStatistic and updateAllStatistics then read each counter from the
 * session's MIB and update its rate. A rate appears only after two readings of a counter with a
 * valid elapsed time between them.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class Statistics
{
  private static final Log log = LogManager.getLogger("jaltatia.dm.rmon.Statistics");

  public long currentTicks       = -1;
  public long previousTicks      = -1;
  public long resetTicks         = -1;
  public Date resetTime          = null;
  public long elapsedTicks       = -1;
  

  public Hashtable statisticsByName = new Hashtable ();
  public Vector      oids              = new Vector ();

  public VarBind uptimeOid  = new VarBind (".1.3.6.1.2.1.1.3.0");
  public SNMP_Session session;

  public Statistics (SNMP_Session session_)
  {
    session = session_;
    oids.add(uptimeOid);
  }

  public boolean isElapsedInvalid ()
  {
    return elapsedTicks == -1;
  }

  public long getElapsedTicks ()
  {
    return elapsedTicks;
  }
  
  public long getResetTicks ()
  {
    return resetTicks;
  }
  
  public Date getResetTime ()
  {
    return resetTime;
  }


  public void addStatistics (StatisticValue[] statistics)
  {
    int f = 0;
    
    while (f < statistics.length)
    {
      addStatistic (statistics[f]);
      f++;
    }
  }
  
  /**
   * A statistic without a name is dropped. One without an OID is kept by name but never polled.
   */
  public void addStatistic (StatisticValue statistic)
  {
    if (statistic.name == null)
      return;
    
    statisticsByName.put (statistic.name, statistic);
    
    if (statistic.oid == null)
      return;
    
    oids.add (statistic.oid);
  }
  
  public long getCurrentTicks ()
  {
    return currentTicks;
  }

  public StatisticValue findStatistic (String name)
  {
    StatisticValue statistic = (StatisticValue)statisticsByName.get (name);
    
    if (statistic == null)
      return null;

    return statistic.refresh (this);
  }

  /**
   * Runs at most once per tick value. The rate is 100 × delta / elapsed ticks, which is per second
   * since uptime counts hundredths; 5000 to 8000 over 300 ticks gives 1000. A falling counter is
   * logged and clamped to 0.
   */
  public void updateRate (StatisticValue statistic)
  {
    if (statistic.lastUpdate == getCurrentTicks ())
      return;
    
    statistic.lastUpdate = getCurrentTicks ();
    
    Long value = (Long)session.getMib ().getValue (statistic.oid);
    
    if (value == null)
      return;

    if (statistic.previousValue != -1 && !isElapsedInvalid ())
    {
      statistic.rate = ((long) (100L * (value.longValue () - statistic.previousValue) / getElapsedTicks ()));
      
      if (statistic.rate < 0)
      {
        if (log.isDebugEnabled ()) log.debug ("Statistics1: Below Zero rate encountered in - ignored.");
        statistic.rate = 0;
      }
    }

    statistic.previousValue = ((long) value.longValue ());
  }

  public void updateAllStatistics ()
  {
    for (Enumeration f = statisticsByName.keys (); f.hasMoreElements ();)
      ((StatisticValue)statisticsByName.get (f.nextElement ())).refresh (this);
  }

  public StatisticValue getStatistic (String name)
  {
    return (StatisticValue)statisticsByName.get (name);
  }
  
  public void poll ()
  {
    try
    {
      previousTicks = currentTicks;

      SnmpRequest request = SnmpRequest.create (oids);
      
      session.sendRequest(request);
      
      currentTicks = (Long)session.getMib ().getValue (uptimeOid);
    }
    catch (Exception e)
    {
      log.error ("Failed in: timerExpiered ", e);
      return;
    }
   
    // An unchanged uptime leaves elapsedTicks as it was.
    if (previousTicks == currentTicks)
      return;

    // The first poll, or an uptime that went backwards, counts as a reset: its time is recorded
    // and elapsedTicks becomes -1, so no rates are computed until the next poll.
    if (currentTicks > previousTicks && previousTicks != -1)
    {
      elapsedTicks = (currentTicks - previousTicks);
    }
    else
    {
      resetTicks = currentTicks;
      resetTime = new GregorianCalendar ().getTime ();
      elapsedTicks = -1;
    }

  }
}
