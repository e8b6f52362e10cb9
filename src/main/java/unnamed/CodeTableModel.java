/*
 * Swing table model showing one index's options as rows of code, name, type and value, after a
 * row-state column, and keeping them in step with the device through a CodeSnmpStore. reload()
 * loads both store groups and turns each well-known entry and each generic row into a committed
 * ValueStore row. isLegal() checks edits column by column. isReadOnly() and getCellValue() derive
 * the name and type of codes 1, 3, 6 and 15 from the code. updateRows() refreshes the store, then
 * writes or deletes each visible row according to its state, 2, 3 or 4.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;
import jaltatia.table.edit.EditableRowStateColumn;

import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/** Table model for the option entries (code, name, type and value)
 * of one index.  Rows are read from and written to the device
 * through a CodeSnmpStore.
 */
public class CodeTableModel extends ModelTable
{
    /**
     * Shared with the store built in the constructor.
     */
    public SNMP_Session session;
    public CodeSnmpStore store;

    public Column nameColumn;
    public Column codeColumn;
    public Column typeColumn;
    public Column valueColumn;
    
    /**
     * Only stored by setComponent().
     */
    public Component component;
    /**
     * Set to true after any row is written or deleted by updateRows(), and never reset in this
     * class.
     */
    public boolean modified = false;
    /** Builds a table for the given index; the store and the columns
     * are constructed. 
     */
    public CodeTableModel(SNMP_Session session, String index)
    {
	this.session = session;
	store = new CodeSnmpStore(session, this, index);
	// Row-state column, first in column order. Every cell counts as editable, the header is empty
	// and the tooltip is the cell value's string.
	addColumn(new EditableRowStateColumn("", new DefaultValueHandler(){
        public boolean isEditable(Object v, Column c) {
            return true;   }
        }) {   
                                     public String getName() {
                                         return "";
                                     }
                                     public String getTooltip(Object row){
                                         return getValue(row).toString();
                                     }
                                     
                                     
                                 });  
        
        // The choice list offers an empty entry and the four well-known labels. isLegal() also
        // accepts typed code numbers.
        codeColumn = 
            new ColumnDefinition("Code", false, new String[]{"",
                                                ConfigLabels.SUBNET_MASK_LABEL,
                                               ConfigLabels.ROUTER_LABEL,
                                                         ConfigLabels.DNS_SERVER_LABEL,
                                                         ConfigLabels.DOMAIN_NAME_LABEL}) { 
            public String getName() {
                return "Code";
            }
            public String getTooltip(Object row){
                return getValue(row).toString();
            }
            // Checks run in order: null or blank, duplicate, outside 1 to 254, then the listed
            // unsupported codes.
            public boolean isLegal(Object row, Object code){
                Vector rows = CodeTableModel.this.getRows();
                if (code == null)
                    return false;
                if((code.toString().trim().length())==0)
                    return false; 
                // A code may appear only once in the table
                for (int i = 0; i < rows.size(); i++){
                    ValueStore tvs = (ValueStore) rows.elementAt(i);
                    if(tvs==row)
                        continue;
                    if(code != null){
                    
           
                    if(tvs.getCurrent(this)==null)
                        continue;
                    
                    if(ConfigLabels.toValueType(code.toString()).toString().equals(ConfigLabels.toValueType(tvs.getCurrent(this).toString()).toString()))
                        return false;

                }
                } 
                // The four labels and the numbers 1, 3, 6 and 15 skip the range test. Any other
                // code must be an integer from 1 to 254, so "300" or "abc" fails here.
                if ((ConfigLabels.SUBNET_MASK_LABEL.equals(code.toString()))||
                    (ConfigLabels.ROUTER_LABEL.equals(code.toString()))||
                    (ConfigLabels.DNS_SERVER_LABEL.equals(code.toString()))||
                    (ConfigLabels.DOMAIN_NAME_LABEL.equals(code.toString()))||
                    (code.toString().equals("1"))||
                    (code.toString().equals("3"))||
                    (code.toString().equals("6"))||
                    (code.toString().equals("15"))){
                        
                }else if (!Validator.isIntInRange(code, 1, 254))
                    return false;
 
                // These codes are not supported in this table
                if (Validator.isIntInRange(code, 0, 0)|| 
                    Validator.isIntInRange(code, 50, 50)||
                    Validator.isIntInRange(code, 51, 51)||
                    Validator.isIntInRange(code, 52, 52)||
                    Validator.isIntInRange(code, 53, 53)||
                    Validator.isIntInRange(code, 54, 54)||
                    Validator.isIntInRange(code, 55, 55)||
                    Validator.isIntInRange(code, 56, 56)||
                    Validator.isIntInRange(code, 57, 57)||
                    Validator.isIntInRange(code, 58, 58)||
                    Validator.isIntInRange(code, 59, 59)||
                    Validator.isIntInRange(code, 60, 60)||
                    Validator.isIntInRange(code, 61, 61)||
                    Validator.isIntInRange(code, 255, 255)) {
                    // Codes 0, 50 to 61 and 255 are refused even though 50 to 61 lie inside the
                    // range accepted above.
                    return false;
                }
                return true;
            }
        }; 
	// Names are optional: null passes, and any other value needs a length from 0 to 31.
	nameColumn = new ColumnDefinition("Name", false){
                public String getName() {
                                             return "Name";
                                         }
                                         public String getTooltip(Object row){
                                             return getValue(row).toString();
                                         }
                                         public boolean isLegal(Object row, Object code){
                        if(code != null) {
                            if(!Validator.isLengthInRange(code,0, 31))
                                return false;
                        }
                        return true;
                    }
	};
        // Offers the five data type labels. isLegal() only rejects null.
        typeColumn = 
            new ColumnDefinition("Type", false, new String[]{ConfigLabels.STRING_TYPE_LABEL,
                                               ConfigLabels.HEX_TYPE_LABEL,
                                               ConfigLabels.IP_ADDRESS_TYPE_LABEL,
                                                         ConfigLabels.INT32_TYPE_LABEL,ConfigLabels.INT16_TYPE_LABEL}) {
            
            public String getName() {
                return "Type";
            }
            public String getTooltip(Object row){
                return getValue(row).toString();
            }
            public boolean isLegal(Object row, Object lastOct){
                if(lastOct ==null) {
                    return false;
                }else
                    return true;

            }
        };
        
	valueColumn = new ColumnDefinition("Value", false) {
            public String getName() {
                return "Value";
            }
            public String getTooltip(Object row){
                return getValue(row).toString();
            }
            public boolean isLegal(Object row, Object val){
                // Reads the row's current type and code because the rules for the value depend on
                // them.
                Object t  = ((ValueStore)row).getCurrent(typeColumn);
                Object l = ((ValueStore)row).getCurrent(codeColumn);
     
                if(t==null) {
                    return false;
                }
                // Converts the type label to the number the switch below tests.
                Integer type = ConfigLabels.toDataType(t.toString());

                if(val !=null &&val.toString().length() ==0){
                }
                
                // Values over 255 characters fail before any type-specific check.
                if(val!=null && !Validator.isLengthInRange(val, 0, 255)) {
                    return false;
                }
                
                // Type 2 uses isValidMacAddress(). Type 3 needs one IP address when the code is
                // the subnet mask label, and an octet list otherwise. Types 4 and 5 need a
                // non-negative integer, and any other type passes.
                switch (type){
                default:
                    return true;
                case 2:
                    return CodeTableModel.this.isValidMacAddress(val == null ? null : val.toString());
                case 3:
                    System.out.println("The code val is:"+l);
                    if(val == null) {
                        return true;
                    }else
                    if(l!=null && l.toString().equals(ConfigLabels.SUBNET_MASK_LABEL))
                    return IpAddress.isValid(val.toString().trim());
                    else {
                     return CodeTableModel.this.isValidOctetList(val.toString().trim());
                    }
                case 4: // non-negative 32 bit integer
                    // Parsing into an int already bounds A to the int range, so the test comes
                    // down to A >= 0. Example: "42" passes and "-1" fails.
                    int A  = (int)(new Integer(val.toString().trim())).intValue();

                    if(!(Integer.MAX_VALUE>=A&&A>=0))
                        return false;
                    return true;
                case 5:
                    if(val==null)
                        return true;
                    // Null passes. Otherwise the value is parsed as a short and must be
                    // non-negative: "42" passes, "-3" fails, and "40000" throws
                    // NumberFormatException from the parse.
                    short s = (short)(new Short(val.toString().trim())).shortValue();  
                    if(!(Short.MAX_VALUE>=s&&s>=0))
                        return false;
                    return true;
                        
                        
                }
            }
        };
        // Added after the row-state column, so the model's column order is state, code, name,
        // type, value.
        addColumn(codeColumn);
		addColumn(nameColumn);
        addColumn(typeColumn);
        addColumn(valueColumn);
    }
    /**
     * Ignores its argument and checks every row in the model. Any row in state 2 or 3 makes it
     * return false.
     */
    public boolean canRetrieve(Vector rows) {
	// Rows in state 2 or 3 block retrieval
        
	Vector allRows = getRows();
	for (int i = 0; i < allRows.size(); i++) {
            int state = getRowStatus((ValueStore) allRows.elementAt(i));
	    if (state == 2 || state == 3)
 		return false;
	}
	return true;
    }
    /**
     * Returns false as soon as a visible row's code is the subnet mask label. Otherwise the
     * superclass decides.
     */
    public boolean hasNonDeletedRows(Vector visibleRows) {
	for (int i = 0; i < visibleRows.size(); i++) {

        ValueStore current = (ValueStore)visibleRows.elementAt(i);
        
                if(current.getCurrent(codeColumn)!=null&&
                    current.getCurrent(codeColumn).toString().equals(ConfigLabels.SUBNET_MASK_LABEL))                
                return false;
        }
        return super.hasNonDeletedRows(visibleRows);
    }
    /** Accepts up to 8 space separated IP addresses. */
    public boolean isValidOctetList(String value){
        int length = 0;
        if(value == null){
            return false;
        }
        if(value != null && value.length() == 0){
            return false;
        }
        length = 0;
        int ocList = value.length();
        for(int i = 0 ; i < ocList; i++) {
            if((value.charAt(i))==' ') 
                length++;   
        } 
        length++;
        StringTokenizer ocDot = new StringTokenizer(value," ");
        int ch  = 0;
        while(ocDot.hasMoreTokens()){
            String token = ocDot.nextToken();
            if(token.length() == 0){
            }else{
                if(!IpAddress.isValid(token.trim())) {
                    return false;
                }
            }
            ch++;   
        } 
        // ch counts the valid tokens, so one to eight addresses pass and a ninth fails.
        if(ch >= 0&&ch<=8)
            return true;
        return false;
    }
    /** Accepts colon separated two digit hex bytes; null or empty is accepted. */
    private boolean isValidMacAddress(String value){
        int length = 0;
        if(value == null){
            return true;
        }
        if(value != null && value.length() == 0){
            return true;
        }        
        int macDot = value.length();
        for(int i = 0 ; i < macDot; i++) {
            if((value.charAt(i))==':')
                length++;   
        } 
        length++;
        StringTokenizer macRegex = new StringTokenizer(value,":");
         int ch  = 0;
        while(macRegex.hasMoreTokens()){
            String token = macRegex.nextToken();
            if(token.length() != 2)
                return false;
            ch++;
        } 
        macRegex = new StringTokenizer(value,":");
        int temp = macRegex.countTokens();
        if(temp != length) 
            return false;
             StringTokenizer token = new StringTokenizer(value,":");
            while (token.hasMoreElements()) {
                try {
                    // A two-character token such as "-1" parses to -1 and is rejected by the range
                    // test. Non-hex text such as "zz" throws and is rejected in the catch.
                    int i = Integer.parseInt((String)token.nextElement(),16);
                    if(i<0||i>255){
                        return false;
                    }
                }catch (Exception e) {
                    return false;
                }
            }   
        return true;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
    /** Ends the cell edit in progress in the tables showing this model, keeping the value typed. */
    public void stopEditing() {
        // Only JTable listeners that are mid-edit are stopped. This commits the value being typed
        // before updateRows() reads the row.
        TableModelListener[] views = getTableModelListeners();
        for (int i = 0; i < views.length; i++)
            if (views[i] instanceof JTable && ((JTable) views[i]).isEditing())
                ((JTable) views[i]).getCellEditor().stopCellEditing();
    }
    /** Error marks of an earlier write: this model keeps none (a row that fails is
     *  reported to the predicate only), so there is nothing to clear. */
    public void clearErrors() {
    }
    /** Determines which cells are read only:  the code column is editable
     *  only for rows in state 3; the name and type columns are read only
     *  unless a code is set that is not one of the well-known codes; the
     *  value column is read only while no code is set. */
    public boolean isReadOnly(Object row, Column column){
         
            // The code cell can be edited only while the row is in state 3.
            if(column==this.codeColumn) {
                int state = getRowStatus(row);
                return  !(state == 3);
            }
             // The code may be stored as a label String or as an Integer, and either becomes a
             // trimmed string. A numeric string is then replaced by its label via getValueLabel(),
             // so "3" and its label compare alike below. A non-numeric label stays as it is. With
             // no code, l stays null, and new Integer(null) throws a NumberFormatException that is
             // caught.
             Object code = super.getCellValue(row,codeColumn);
                String l = null;
                if(code!=null && code instanceof String) 
                     l = ((String)(super.getCellValue(row,codeColumn))).trim();
                if(code!=null && code instanceof Integer) 
                    l = new Integer(super.getCellValue(row,codeColumn).toString()).toString().trim();
                
                try {
                       l = ConfigLabels.getValueLabel(new Integer(l)).toString();
                    
                }catch(NumberFormatException e) {   
                }
                System.out.println("isCellReadOnly:: The value of code is: "+l);
            // The name and type cells are editable only for a non-empty code that is not one of
            // the four well-known labels.
            if(column==this.nameColumn) {
                   if(l!=null&& (!l.equals(ConfigLabels.SUBNET_MASK_LABEL)
                           && !l.equals(ConfigLabels.DNS_SERVER_LABEL)
                           && !l.equals(ConfigLabels.ROUTER_LABEL)
                           && !l.equals(ConfigLabels.DOMAIN_NAME_LABEL))&&(!l.equals("")))
                       return false;
                   else
                       return true;
            }
            if(column==this.typeColumn) {
                    if(l!=null&&(!l.equals(ConfigLabels.SUBNET_MASK_LABEL)
                            &&!l.equals(ConfigLabels.DNS_SERVER_LABEL)
                            && !l.equals(ConfigLabels.ROUTER_LABEL)
                            && !l.equals(ConfigLabels.DOMAIN_NAME_LABEL))&&(!l.equals("")))
                        return false;
                    else
                     return true;   
             
            }
            // The value cell is read only without a code. Otherwise it falls through to the
            // superclass, as every other column does.
            if(column==this.valueColumn){ 
                 super.getCellValue(row,typeColumn);

                    if(l==null||(l.equals("")))
                        return true;
               }
            
            return super.isReadOnly(row, column);
     
        
        
    }

    /** Retrieves the data from the store.  Throws errors on failure */
    public void reload() throws SnmpException {
        // Both loads must succeed before any row is built. On failure the table is emptied with
        // state 1 and the exception is rethrown.
        try {
            store.loadGroups();
            store.loadRows();
        } catch (SnmpException e){
            
            new ValueStore();
            
            setRowsState(new Vector(), 1);
            e.printStackTrace();
            throw e;
        }
        Vector rows = new Vector();
   
        // getTypesForIndex() and getTypesForEntry() return the same array, so each well-known
        // row's code and name cells both get the label of its code.
        String types[] = store.getTypesForIndex();
        String name[] = store.getTypesForEntry();
        String addr2[] = store.getAddressesForIndex();
        
        String Destination[] = store.getDestinations();
        String Mask[] = store.getMasks();
        String dataTypeCode[] = store.getTypeCodes();
        String values[] = store.getValues();
        // One row per non-empty well-known column of this index. The domain name code gets the
        // string type, the router, DNS server and subnet mask codes get the IP address type, and
        // both branches store the same value.
        for (int i = 0; i < addr2.length; i++) {
  
            ValueStore tvs = new ValueStore();
            tvs.assignAndCommit(codeColumn, ConfigLabels.getValueLabel(new Integer(types[i])));
            tvs.assignAndCommit(nameColumn, ConfigLabels.getValueLabel(new Integer(name[i])));
             if (types[i].equals(ConfigLabels.DOMAIN_NAME_CODE.toString())) {
                tvs.assignAndCommit(typeColumn, ConfigLabels.STRING_TYPE_LABEL);
            } else if (types[i].equals(ConfigLabels.ROUTER_CODE.toString())
                    || types[i].equals(ConfigLabels.DNS_SERVER_CODE.toString())
                    || types[i].equals(ConfigLabels.SUBNET_MASK_CODE.toString())) {
                tvs.assignAndCommit(typeColumn, ConfigLabels.IP_ADDRESS_TYPE_LABEL);
            }
            String type1 = (String) super.getCellValue(tvs,typeColumn);
            if (!ConfigLabels.IP_ADDRESS_TYPE_LABEL.equals(type1)) {
                tvs.assignAndCommit(valueColumn, addr2[i]);
            }else{
                   tvs.assignAndCommit(valueColumn,addr2[i]);

            }
             rows.add(tvs);
             System.out.println("");
        }     
        // Then one row per generic row: the Dst number goes in the code cell, Msk in the name
        // cell, and the type label comes from the numeric type code.
        for (int i = 0; i < values.length; i++) {
            ValueStore pvs = new ValueStore();
            pvs.assignAndCommit(codeColumn, new Integer(Destination[i]));
            pvs.assignAndCommit(nameColumn, Mask[i]);
            pvs.assignAndCommit(typeColumn, ConfigLabels.getDataTypeLabel(new Integer(dataTypeCode[i])));
            String type1 = (String) super.getCellValue(pvs,typeColumn);
            if (!ConfigLabels.IP_ADDRESS_TYPE_LABEL.equals(type1)) {
                pvs.assignAndCommit(valueColumn, values[i].trim());
            }else{
                pvs.assignAndCommit(valueColumn,values[i].trim());

            }
            rows.add(pvs);
        }
        // The built rows replace the model's rows in one call, all in state 1.
        setRowsState(rows, 1);   
    }  
    /** Writes the changes to the network */
    public void updateRows(Vector visibleRows, ObjectPredicate action, TableNavigator tableNavigator) {
        // Finishes any cell edit and clears errors, then refreshes the store. A load failure goes
        // to action and nothing is written.
        stopEditing();
        clearErrors();
        try {
            store.loadGroups();
            store.loadRows();
        } catch (Exception e){
            action.accepts(e);
            return;
        }
        // Each visible row is handled by its state: 3 and 2 write, 4 deletes, and other states are
        // left alone.
        for(int mailRow= 0; mailRow < visibleRows.size(); mailRow++){
                Object row = visibleRows.get(mailRow);
                int currRow = mailRow;
                int state = getRowStatus(row);
            try {
                // The "Old" values are the row's current cells before storeAllColumns(row), and
                // the new ones are read after it, from the same ValueStore. A code that is neither
                // a String nor an Integer leaves codeOld as the empty string.
                ValueStore oldRemap = (ValueStore) row;
                String codeOld= new String();
                if(oldRemap.getCurrent(codeColumn) instanceof String)
                    codeOld= (String)oldRemap.getCurrent(codeColumn);
                else if(oldRemap.getCurrent(codeColumn) instanceof Integer)
                    codeOld= new Integer(oldRemap.getCurrent(codeColumn).toString()).toString();
                String l_nameOld = (String)oldRemap.getCurrent(nameColumn);
                String typeOld = (String)oldRemap.getCurrent(typeColumn);
                String valueOld = (String)oldRemap.getCurrent(valueColumn);
              
                storeAllColumns(row);

                ValueStore newRemap = (ValueStore) row;
                String code = new String();
                if(newRemap.getCurrent(codeColumn) instanceof String)
                    code = (String)newRemap.getCurrent(codeColumn);
                else if(newRemap.getCurrent(codeColumn) instanceof Integer)
                    code = new Integer(newRemap.getCurrent(codeColumn).toString()).toString();
                String l_name = (String)newRemap.getCurrent(nameColumn);
                String type = (String)newRemap.getCurrent(typeColumn);
                String value = (String)newRemap.getCurrent(valueColumn);

                // State 3: when l_nameOld is not one of the four well-known labels, the generic
                // row at the old code number is destroyed first and then written. Well-known rows
                // are written directly. writeRow() always receives the old code number as typeRow.
                if(state==3){
                    if(!ConfigLabels.SUBNET_MASK_LABEL.equals(l_nameOld)&&!ConfigLabels.DOMAIN_NAME_LABEL.equals(l_nameOld)&&!ConfigLabels.DNS_SERVER_LABEL.equals(l_nameOld)&&!ConfigLabels.ROUTER_LABEL.equals(l_nameOld)) {
                        System.out.println("The type is: "+typeOld);
                        System.out.println("The actal type is: "+type);
                    
                        store.destroyRow(ConfigLabels.toValueType(codeOld).toString());
                        store.writeRow(code,codeOld, l_name,l_nameOld, type,typeOld, value,valueOld,
                            ConfigLabels.toValueType(codeOld).toString());   
                    }else
                    store.writeRow(code,codeOld, l_name,l_nameOld, type,typeOld, value,valueOld,
                        ConfigLabels.toValueType(codeOld).toString());   
                    
                // The row is committed and returned to state 1 only after the write succeeds.
                commitRow(row);
                setRowStatus(row, 1);   
                modified = true;
        
            } else if (state == 2){
                        store.writeRow(code,codeOld, l_name,l_nameOld, type,typeOld, value,valueOld,
                            ConfigLabels.toValueType(codeOld).toString());   
                commitRow(row);
                setRowStatus(row, 1);   
                modified = true;

            }else if (state == 4) {
                // State 4: setCode() clears the well-known column or marks the generic row. The
                // row is then removed from visibleRows, and mailRow steps back so the row that
                // shifted into this slot is not skipped.
                store.setCode(ConfigLabels.toValueType(codeOld).toString());
                visibleRows.remove(mailRow);
                mailRow --;
                modified = true;
            }
        } catch (Exception e) {
           // A failed row is passed to action. If action returns false, the model reloads from the
           // device and the loop stops; otherwise the next row is tried. With a null action, every
           // failure is passed over.
           e.printStackTrace();
                boolean proceed  = true;
                if(action !=null) proceed = action.accepts(e);
                if(proceed==false){
                   try {
                   this.reload();
                   } catch(Exception ex){
                       ex.printStackTrace();
                   }
                    return;
                }
            }
        }
    }
    
    /** Returns the code column as a code number, and derives the type
     * and the name of the well-known codes 1, 3, 6 and 15 from the code;
     * all other cells come from the superclass.
     */
    public Object getCellValue(Object row, Column column){
        String codeOld= new String();
        ValueStore tvs = (ValueStore)row;
        
        try{
             // A row without a code, or with an empty code string, falls back to the superclass
             // for every column.
             if(tvs.getCurrent(codeColumn)==null) {
                 return super.getCellValue(row, column);
             }else if(tvs.getCurrent(codeColumn) instanceof String)
                codeOld= (String)tvs.getCurrent(codeColumn);
             else if(tvs.getCurrent(codeColumn) instanceof Integer)
                  codeOld= new Integer(tvs.getCurrent(codeColumn).toString()).toString();
             if(codeOld.length()==0)
                     return super.getCellValue(row, column);

        // The code cell is always returned as a number string: a label goes through toValueType()
        // and an Integer is reformatted.
        if(column == codeColumn) {
            if(tvs.getCurrent(codeColumn) instanceof String)
                return ConfigLabels.toValueType((String)tvs.getCurrent(codeColumn)).toString();
            else if(tvs.getCurrent(codeColumn) instanceof Integer)
                return new Integer(tvs.getCurrent(codeColumn).toString()).toString();
        }
        // For codes 1, 3 and 6 the type is fixed to IP address, and for 15 to string. The derived
        // label is also written into the row with setValue(), so later reads and writes see it.
        // Other codes fall through to the superclass.
        if(column == typeColumn) {
            if(codeOld==null){
                ((ValueStore) row).setValue(typeColumn,null);
                return null;
            }
            if(codeOld.length() ==0){
                ((ValueStore) row).setValue(typeColumn,null);
                return null;
            }
            int code = -1;
            if(ConfigLabels.toValueType(codeOld)!=null)    
                code = ConfigLabels.toValueType(codeOld);
            switch (code) {
                case 1:
                case 3:
                case 6: {
                        ((ValueStore) row).setValue(typeColumn,ConfigLabels.IP_ADDRESS_TYPE_LABEL);           
                        return ConfigLabels.IP_ADDRESS_TYPE_LABEL;
                    }
                case 15:  {
                        ((ValueStore) row).setValue(typeColumn,ConfigLabels.STRING_TYPE_LABEL);           
                        return ConfigLabels.STRING_TYPE_LABEL;
                    }
                default:  {
                }
            }
        }
        // Codes 1, 3, 6 and 15 take their label as the name, which is written back into the row.
        // Other codes use the superclass value.
        if(column==nameColumn) {
            if(codeOld==null){
                ((ValueStore) row).setValue(nameColumn,null);
                return null;
            }
            int code = -1;
            if(ConfigLabels.toValueType(codeOld)!=null)    
                code = ConfigLabels.toValueType(codeOld);
            switch (code) {
                case 1:
                case 3:
                case 6:
                case 15: {
                    ((ValueStore) row).setValue(nameColumn,ConfigLabels.getValueLabel(new Integer(code)));           
                        String l =  ConfigLabels.getValueLabel(new Integer(code));
                        return l;
                    }
                default:  {
                }
            }

        }
} catch (Exception e){
    // Any exception during derivation is printed, and the superclass value is returned instead.
    e.printStackTrace();
}
        // Else return default value
            return super.getCellValue(row, column);
    }
}
