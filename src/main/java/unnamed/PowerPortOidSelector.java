package unnamed;

import java.util.Vector;

public class PowerPortOidSelector extends PortOidSelector
{
	public Vector oidsFor(byte[] bbptr)
	  {
	     Vector oids = super.oidsFor(bbptr);

	      // bit 37 set: also report the inline power failure
	      if (BitString.getBit(bbptr, 37))
	      {
	        oids.add(PortLabels.inlinePowerFailure);
	      }
	      return oids;
	    }
}
