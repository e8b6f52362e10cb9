/*
 * Keeps the pool labels shown in the tree, read from the agent by walking two columns of one SNMP
 * table. Each row becomes '<first column> - <second column>', so values 3 and X give '3 - X'. The
 * constructor loads at once and only prints a failure, so getPoolNames can return null.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class DhcpPoolList {
   
   private String[] poolNames;
   public SNMP_Session session;

   public DhcpPoolList(SNMP_Session session) {

         this.session = session;
         try {
            loadPoolNames();
         } catch(Exception e) {
            e.printStackTrace();
         }
     
   }
   
   public String[] getPoolNames(){
      
      return poolNames;
   
   }

   public String[] refreshAndGetPoolNames(){
      try {
         loadPoolNames();
      } catch(Exception e) {
         e.printStackTrace();
      }
     
      return getPoolNames();
   }
   
   public void loadPoolNames() throws SnmpException {
         
      MibTableWalker table = new MibTableWalker(session);
      Vector names = new Vector();
      names.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.1"));
      names.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.5"));  
            
      table.addAllEntries(names);       
      VarBind snmpVarBind = null;
      VarBind baseAddressVarBind = null;
      Vector stringVectorContainer = null;
      Vector vectorContainer = table.walkAll();
      poolNames = new String[vectorContainer.size()];
      
      // Each row vector is read with column 1 at index 0 and column 5 at index 1, the order in
      // which the columns were added.
      for (int i=0;i<vectorContainer.size(); i++) {
         stringVectorContainer = (Vector)vectorContainer.elementAt(i);
         snmpVarBind = (VarBind) stringVectorContainer.elementAt(0);      
         baseAddressVarBind = (VarBind) stringVectorContainer.elementAt(1);     
         poolNames[i] = snmpVarBind.getValue().toString() + " - " + baseAddressVarBind.getValue().toString();
      }      
   }
   
  
}
