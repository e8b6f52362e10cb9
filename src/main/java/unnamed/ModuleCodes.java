/*
 * Groups Integer constants into runs that restart their numbering, such as 1 to 5, 1 to 6 and 0 to
 * 3, followed by a suspend and a resume status value. Interface fields are implicitly public,
 * static and final, so implementers and importers read them directly.
 */
package unnamed;

public interface ModuleCodes  {
	/**
	 * Each constant is its own boxed instance, so constant1 and constant6 hold equal values but
	 * compare unequal with ==; use equals or intValue.
	 */
	Integer constant1 = new Integer(1);
	Integer constant2 = new Integer(2);
	Integer constant3 = new Integer(3);
	Integer constant4 = new Integer(4);
	Integer constant5 = new Integer(5);
	Integer constant6 = new Integer(1);
	Integer constant7 = new Integer(2);
	Integer constant8 = new Integer(3);
	Integer constant9 = new Integer(4);
	Integer constant10 = new Integer(5);
	Integer constant11 = new Integer(6);
	Integer constant12 = new Integer(0);
	Integer constant13 = new Integer(1);
	Integer constant14 = new Integer(2);
	Integer constant15 = new Integer(3);
	Integer constant16 = new Integer(0);
	Integer constant17 = new Integer(1);
	Integer constant18 = new Integer(2);
	Integer constant19 = new Integer(3);
	Integer constant20 = new Integer(1);
	Integer constant21 = new Integer(2);
	Integer constant22 = new Integer(3);
	Integer constant23 = new Integer(1);
	Integer constant24 = new Integer(2);
	Integer constant25 = new Integer(3);
	Integer constant26 = new Integer(4);
	Integer constant27 = new Integer(5);
	Integer constant28 = new Integer(1);
	Integer constant29 = new Integer(2);
	Integer constant30 = new Integer(3);
	Integer constant31 = new Integer(4);
	Integer constant32 = new Integer(5);
	Integer constant33 = new Integer(6);
	// SNMP-TARGET-MIB snmpTargetParamsRowStatus: notInService(2) while saving, then active(1)
	Integer SUSPEND_STATUS = new Integer(2);
	Integer RESUME_STATUS = new Integer(1);
}
