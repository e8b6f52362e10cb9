/*
 * Builds a table of neighbour rows from two SNMP walks. The constructor gives lldpTable eight
 * column OIDs, each ending in ".0" plus an index built from bounds, and defines seven display
 * columns that read LldpRow getters. loadRows walks lldpTable and parses each returned row into an
 * LldpRow. For each row it then points remoteTable at an OID built from that row's local port
 * number, walks it and parses the management addresses. Finally it installs all rows with setRows.
 * The shared remoteTable is reset for each row, so rows are loaded one after another.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

public class LldpRxTableModel extends SortableTableModel {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.port.LldpPortTLVsRxTableModel");

    public MibTableWalker lldpTable;
    public MibTableWalker remoteTable;

    public LldpRxTableModel(SNMP_Session session, RangeBounds bounds) {
        lldpTable = new MibTableWalker(session);
        remoteTable = new MibTableWalker(session);

        // Built once and appended to all eight column OIDs, so they differ only in the arc before
        // it.
        String rowIndexSuffix = ".0" + OidSuffixes.buildIndexSuffix(bounds);

        // Order matters: parseFields reads the walk result by position. It takes entries 0 and 2
        // as Integer subtypes, 1 and 3 as ids formatted by those subtypes, 4 to 6 as strings and 7
        // as a capability bit string.
        Oid[] allColOids = new Oid[]{
            new Oid(".1.0.8802.1.1.2.1.4.1.1.4"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.5"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.6"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.7"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.8"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.9"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.10"+rowIndexSuffix),
            new Oid(".1.0.8802.1.1.2.1.4.1.1.12"+rowIndexSuffix),
        };

        Vector entryOids = new Vector(Arrays.asList(allColOids));
        lldpTable.setEntries(entryOids);

        AbstractColumn col;

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getChassisId();
            }

            public String getName() {
                return "Chassis Id";
            }

            public String getHeaderText() {
                return "Chassis Id";
            }

            // Tooltips repeat the cell text, as in each column below.
            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };
        addColumn(col);

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getPortId();
            }

            public String getName() {
                return "Port Id";
            }

            public String getHeaderText() {
                return "Port Id";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };
        addColumn(col);

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getPortDescription();
            }

            public String getName() {
                return "Port Description";
            }

            public String getHeaderText() {
                return "Port Description";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };
        addColumn(col);

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getSystemName();
            }

            public String getName() {
                return "System Name";
            }

            public String getHeaderText() {
                return "System Name";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };

        addColumn(col);

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getSystemDescription();
            }

            public String getName() {
                return "System Description";
            }

            public String getHeaderText() {
                return "System Description";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };

        addColumn(col);

        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getCapabilities();
            }

            public String getName() {
                return "System Capabilities";
            }

            public String getHeaderText() {
                return "System Capabilities";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };

        addColumn(col);


        col = new AbstractColumn() {
            public Object getValue(Object r) {
                LldpRow row = (LldpRow) r;
                return row.getManagementAddresses();
            }

            public String getName() {
                return "Management Addresses";
            }

            public String getHeaderText() {
                return "Management Addresses";
            }

            public String getTooltip(Object row) {
                return this.getValue(row).toString();
            }
        };

        addColumn(col);
    }


    /**
     * A failed walk is printed and the table keeps its previous rows, because setRows is reached
     * only after every row has been parsed.
     */
    public void loadRows() {
        Vector rowMap = new Vector();
        Vector rowIndexes = new Vector();
        Vector snmpRow;
        Vector snmpRowWide;
        LldpRow newRow;
        try {

            snmpRow = lldpTable.walkAll();
            // snmpRow holds one Vector of VarBinds per table row, cast and parsed in order below.
            int rowsCount = snmpRow.size();
            snmpRowWide = new Vector(rowsCount);
            for (int i = 0; i < rowsCount; i++) {
                newRow = new LldpRow();
                newRow.parseFields((Vector) snmpRow.get(i));
                // The remote walk's only entry OID is this prefix followed by the row's local port
                // number text.
                Oid[] indexOids = new Oid[]{
                        new Oid(".1.0.8802.1.1.2.1.4.2.1.4"+newRow.getLocalPortNum())};
                Vector indexOidsvect = new Vector(Arrays.asList(indexOids));
                remoteTable.setEntries(indexOidsvect);
                Vector addresses = remoteTable.walkAll();
                newRow.parseAddresses(addresses);
                snmpRowWide.addElement(newRow);
            }

            this.setRows(snmpRowWide);

        } catch (SnmpException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds one neighbour's display strings, each "" until parsed.
     */
    private static class LldpRow {
        public String localPortNum = "";
        public Integer chassisIdSubtype;
        public String chassisId ="";
        public Integer portIdSubtype;
        public String portId = "";
        public String portDescription ="";
        public String systemName = "";
        public String systemDescription = "";
        public String capabilities = "";
        public Integer addressSubtype;
        public String managementAddresses = "";

        public LldpRow() {}

        /**
         * The fields vector must hold at least eight VarBinds in column order, with Integer values
         * at 0 and 2, since their intValue picks how the ids are formatted.
         */
        public void parseFields(Vector fields) {

            VarBind field;
            field = (VarBind) fields.get(0);
            chassisIdSubtype = (Integer) field.getValue();
            // The sub-OID from 11 to 14 of the first column's OID is kept as text and later used
            // to build the remote-table OID.
            localPortNum = field.getOid().subOid(11, 14).toString();

            field = (VarBind) fields.get(1);
            chassisId = formatId(field, chassisIdSubtype.intValue());

            field = (VarBind) fields.get(2);
            portIdSubtype = (Integer) field.getValue();

            field = (VarBind) fields.get(3);
            portId = formatPortId(field, portIdSubtype.intValue());

            field = (VarBind) fields.get(4);
            portDescription = (String) field.getValue();

            field = (VarBind) fields.get(5);
            systemName = (String) field.getValue();

            field = (VarBind) fields.get(6);
            systemDescription = (String) field.getValue();

            // bit-string treating
            field = (VarBind) fields.get(7);
            // Capabilities are taken from the raw value bytes, not the decoded value.
            BitString capSet = new BitString(field.getRawBytes());
            capabilities = formatCapabilities(capSet);
        }

        /**
         * Each entry's first VarBind OID carries the address from arc 15 on and its subtype at arc
         * 14. The subtype is read only from the first entry and reused for the rest, and the
         * formatted addresses are joined with ", ".
         */
        public void parseAddresses(Vector addresses) {

            int addrCount = addresses.size();
            Vector field;
            VarBind varBind;

            for (int i = 0; i < addrCount; i++) {
                field = (Vector) addresses.get(i);
                varBind = (VarBind) field.get(0);
                Oid addrOid = (varBind.getOid()).subOid(15);

                if (i == 0) {
                    Oid addrSubOid = (varBind.getOid()).subOid(14, 15);
                    // The sub-OID prints with a leading dot, e.g. ".1", which substring(1) strips
                    // before the number is parsed.
                    String addrSubstr = (addrSubOid.toString()).substring(1);
                    addressSubtype = Integer.valueOf(addrSubstr);

                    managementAddresses = this.formatAddress(addrOid, addressSubtype.intValue());

                } else {
                    managementAddresses += ", "  + this.formatAddress(addrOid, addressSubtype.intValue());

                }
            }
        }

        public String getLocalPortNum() {
            return localPortNum;
        }


        public String getChassisId() {
            return chassisId;
        }

        public String getManagementAddresses() {
            return managementAddresses;
        }

        public String getPortDescription() {
            return portDescription;
        }

        public String getPortId() {
            return portId;
        }

        public String getCapabilities() {
            return capabilities;
        }

        public String getSystemDescription() {
            return systemDescription;
        }

        public String getSystemName() {
            return systemName;
        }

        /**
         * Bits are scanned from 15 down to 0, and bit i is named capabilityName(15 - i), so bit 15
         * gives "Other" and bit 11 gives "Router". Names are comma-separated in that order, and an
         * empty set gives "".
         */
        private String formatCapabilities(BitString capSet) {

            String capStr = new String();
            boolean first = true;

            for(int i = 15; i >= 0; i-- ) {
              if(capSet.getBit(i)) {
                if (first) {
                  capStr += capabilityName(15-i);
                  first = false;
                }
                else
                  capStr += ", " + capabilityName(15-i);
              }
            }

            return capStr;
        }


        /**
         * Numbers outside 0 to 15 return "".
         */
        private String capabilityName(int num) {
          switch(num) {
            case 0:
              return new String("Other");
            case 1:
              return new String("Repeater");
            case 2:
              return new String("Bridge");
            case 3:
              return new String("WLAN Access Point");
            case 4:
              return new String("Router");
            case 5:
              return new String("Telephone");
            case 6:
              return new String("Cable device");
            case 7:
              return new String("Station Only");
            case 8:
              return new String("Reserved(8)");
            case 9:
              return new String("Reserved(9)");
            case 10:
              return new String("Reserved(10)");
            case 11:
              return new String("Reserved(11)");
            case 12:
              return new String("Reserved(12)");
            case 13:
              return new String("Reserved(13)");
            case 14:
              return new String("Reserved(14)");
            case 15:
              return new String("Reserved(15)");
            default:
              return new String("");
          }
        }



        /**
         * Subtypes 1, 2, 3, 5, 6 and 7 are shown as text decoded from the raw bytes; any other
         * subtype, such as 4, becomes hex bytes separated by spaces.
         */
        private String formatId(VarBind field, int sub) {

            String retString = new String("");

            switch (sub) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                    retString = VarBind.toDisplayString(field.getRawBytes());
                    break;

                case 5:
                    retString = VarBind.toDisplayString(field.getRawBytes());
                    break;

                default:
                    retString = VarBind.toHex(field.getRawBytes(), " ");
                    break;

            }

            return retString;
        }

        /**
         * Port subtypes 1, 2, 5, 6 and 7 are shown as text, subtype 4 gives "", and others such as
         * 3 are shown as space-separated hex.
         */
        private String formatPortId(VarBind field, int sub) {

          String retString = new String("");

          switch (sub) {
              case 1:
              case 2:
              case 5:
              case 6:
              case 7:
                  retString = VarBind.toDisplayString(field.getRawBytes());
                  break;

              case 4:
                  break;

              default:
                  retString = VarBind.toHex(field.getRawBytes(), " ");
                  break;

          }

          return retString;

        }

        private String formatAddress(Oid addr, int sub) {

            String retString = new String("");

             if (sub == 1) {
                retString = addr.toString();
                retString = retString.substring(1);
             }
             else {
                int[] arrOfInt = addr.getArcs();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < arrOfInt.length; i++) {
                    String strhex = Integer.toHexString(arrOfInt[i]);
                    if (strhex.length() == 1) sb.append(0);
                    sb.append(strhex).append(" ");
                }

                retString = sb.toString();

             }

             return retString;

        }

    } // LldpRow
}
