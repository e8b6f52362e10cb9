/*
 * Holds a named counter OID with its last raw value and computed rate, with -1 meaning no value
 * yet. refresh has Statistics recompute the rate for the current poll.
 */
package unnamed;

public class StatisticValue
{
  public double rate = -1;
  public long    previousValue = -1;
  public Oid     oid        = null;
  public String  name       = null;
  public long    lastUpdate = 0;

  public StatisticValue (String name_, String oid_)
  {
    name = name_;

    if (oid_ != null)
      oid = new Oid (oid_);
  }

  public StatisticValue (String name_, Oid oid_)
  {
    name = name_;

    if (oid_ != null)
      oid = oid_;
  }

  public StatisticValue refresh (Statistics statistics)
  {
    statistics.updateRate (this);

    return this;
  }

}
