/*
 * Binds one named value to an SNMP OID. It reads the raw value through the session's MIB, converts
 * between raw and display values through an optional table of pairs, and packs the edited value
 * into a new VarBind for set requests. getOid feeds fetchValue and the get-dependency set, while
 * mapToRaw and buildSetOid feed the set-dependency set. A single mapping whose raw side is null
 * turns off translation for reads and for the legal-value list.
 */
package unnamed;

import java.util.HashSet;

public class ConfigRow extends SnmpProperty {

  public String name;
  public boolean writable;
  public VarBind oid;
  /**
   * Each pair holds the display value first and the raw SNMP value second; when this is null,
   * values pass through unchanged.
   */
  public Pair2[] valueMappings;
  /**
   * Filled by the first getLegalValues call that builds a list and never cleared afterwards, so
   * later changes to valueMappings do not show here.
   */
  public Object[] cachedValues;
  public boolean required = false;

  public ConfigRow( String name, String oid, Pair2[] valueMapping, boolean writable, boolean required) {
    this.name = name;
    this.valueMappings = valueMapping;
    this.writable = writable;
    this.oid = new VarBind(oid);
    this.required = required;
  }

  public ConfigRow( String name, String oid, Pair2[] valueMapping, boolean writable) {
    this(name, oid, valueMapping, writable, false);
  }

  public ConfigRow( String name, String oid, boolean writable) {
    this(name, oid, null, writable);
  }

public String getId() {
  return name;
}

public boolean isReadOnly() {
  return writable;
}

public Object getDefaultValue() {
  return getActualValue();
}

public VarBind getOid() {
  return oid;
}

public Object computeDefault() {
  // Example: for a signal row, a raw value equal to IntegerConstants.constant51 comes back as
  // SerialPortSettings.signalUp; with no session the fetch yields null, and so does the result.
  Object raw = fetchValue();
  return mapFromRaw(raw);
}

public Object fetchValue() {
  // Without a session there is nothing to query, so null is returned before the MIB is touched.
  if(getSession() == null) {
    return null;
  }
  return getSession().getMib().getValue(getOid());
}

public Object[] getLegalValues() {
  if(valueMappings == null) {
    return null;
  }
  if(cachedValues != null) {
    return cachedValues;
  }

  // A lone mapping with a null raw side counts as no mapping, and this null result is not cached.
  if (valueMappings.length == 1 && valueMappings[0].second == null) {
    return null;
  }

  Object legal[] = new Object[valueMappings.length];

  for(int idx = 0; idx < valueMappings.length; idx++) {
    legal[idx] = valueMappings[idx].first;
  }
  cachedValues = legal;

  return cachedValues;
}

/**
 *
 * Is this property active
 */
public boolean isActive() {
  // Optional rows are always active; a required row is active only while getDefaultValue, which
  // returns getActualValue, is non-null.
  if (!required) {
    return true;
  }
  else {
    return getDefaultValue() != null;
  }
}

/*
 * Builds the OID carrying the current value, mapped to its raw form, for a set request.
 */

public VarBind buildSetOid() {
     Object rawValue = mapToRaw(getValue());
   // A new VarBind built from the OID string carries the value, so the shared oid field never
   // holds the set value.
   VarBind newValue = new VarBind(getOid().getOid());
   newValue.setValue(rawValue);
   return newValue;
}

/**
 * Sets whether a value must be present for the property to be active.
 *
 * @param required flag to indicate whether the value is required or not
 */
public void setRequired(boolean required) {
  this.required = required;
}


public boolean equalValues(Object v1, Object v2) {
  // Identity covers two nulls; a null v1 with a non-null v2 is unequal, and v1's equals decides
  // every other case.
  return (v1 == v2) || ((v1 != null) && v1.equals(v2));
}


/**
 * Convert raw SNMP value to custom value
 * for UI usage. (reverse of mapToRaw)
 */
public Object mapFromRaw(Object rawValue) {
  if (valueMappings == null) {
    return rawValue;
  }

  if (valueMappings.length == 1 && valueMappings[0].second == null) {
    return rawValue;
  }

  /* Simple linear search */
  for (int idx = 0; idx < valueMappings.length; idx++) {
    if(equalValues(valueMappings[idx].second, rawValue)) {
      return valueMappings[idx].first;
    }
  }
  // Unmatched raw values become null here, whereas mapToRaw passes unmatched values through
  // unchanged.
  return null;
}

/**
 * Look-up value mapping
 */
public Object mapToRaw(Object value) {
  Object newValue = value;
  if (valueMappings != null) {
    // The loop does not stop at a match, so if several pairs share a display value, the raw value
    // of the last one wins.
    for(int idx = 0; idx < valueMappings.length; idx++) {
      if(equalValues(valueMappings[idx].first, value)) {
        newValue = valueMappings[idx].second;
      }
    }
  }
  return newValue;
}

public OidSet getGetOids() {
  return oidDependency;
}

public OidSet getSetOids() {
  return valueDependency;
}

public OidSet oidDependency = new OidSet() {
  // One set is reused: each getOids call clears and refills it, so a caller holding an earlier
  // result sees its contents replaced.
  public HashSet oids = new HashSet();

  public HashSet getOids() {
    oids.clear();
    oids.add(getOid());
    return oids;
  }

  public OidSet getDependsOn() {
    return null;
  }
};

public OidSet valueDependency = new OidSet() {
  public HashSet oids = new HashSet();

  public HashSet getOids() {
    oids.clear();
    // Rebuilt on every call, so the set carries the value current at call time.
    oids.add(buildSetOid());
    return oids;
  }

  public OidSet getDependsOn() {
    return null;
  }
};

public String describe() {
    return super.describe() + "\n" +
      "\tValueMapping: " + Property.legalValuesToString(valueMappings);
  }



}
