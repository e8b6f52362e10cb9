/*
 * Builds the LLDP tab of a port page. createFields registers six form fields under their item ids
 * in a static table and returns them. createPanel looks them up again to lay out the admin status
 * row, a titled block of transmit toggles and a scrolling table of received data. reloadFrom
 * queues a refresh of that table before the inherited reload. createFields must run before
 * createPanel and reloadFrom, because it creates lldpTable and lldpPanel, which both of them use.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import lucent.util.ViewUtils;

public class LldpConfigForm extends FieldPanelForm {

  public SNMP_Session snmpSession;
  /**
   * Static, so every instance shares one table keyed by item id; registering a row whose id is
   * already present replaces the earlier entry.
   */
  public static Hashtable rowsByName = new Hashtable();

  public LldpRxTableModel lldpTable;
  public SortableTable lldpPanel;
  public RangeBounds portInfo;


  public LldpConfigForm( SNMP_Session session, RangeBounds portInfo) {
    this.snmpSession = session;
    this.portInfo = portInfo; 
  }


  public String getTitle() {
    return "LLDP";
  }

  public void load( Configuration[] configuration) throws Exception {
    super.load( configuration);
    HelpLauncher.setHelpId(this.panel, "LLDP_Configuration");
  } 
    
  public FormField[] createFields( Configuration[] configuration) {

    // The model and its SortableTable are rebuilt on each call, so lldpPanel always refers to the
    // latest table.
    lldpTable = new LldpRxTableModel(snmpSession,portInfo);
    lldpPanel = new SortableTable( lldpTable);

    // Only configuration[0] is read; an empty array makes this throw
    // ArrayIndexOutOfBoundsException.
    registerRow( new FormField("LLDP Admin Status",configuration[0].getComponent( LldpStrings.lldpAdminStatus), new LabeledComboBox()));
    registerRow( new FormField("System Name", configuration[0].getComponent( LldpStrings.tlvTxSystemName), new TriStateCheckBox()));
    registerRow( new FormField("System Description",configuration[0].getComponent( LldpStrings.tlvTxSystemDescription),new TriStateCheckBox()));
    registerRow( new FormField("System Capabilities",configuration[0].getComponent( LldpStrings.tlvTxSystemCapabilities),new TriStateCheckBox()));
    registerRow( new FormField("Port Description",configuration[0].getComponent( LldpStrings.tlvTxPortDescription),new TriStateCheckBox()));
    registerRow( new FormField("Management Addr",configuration[0].getComponent( LldpStrings.tlvTxManagementAddr),new TriStateCheckBox()));

    // Each lookup finds a row only if its key equals the getId of the item fetched above, and it
    // yields null otherwise.
    FormField[] result = new FormField[] {
      findRow( LldpStrings.lldpAdminStatus),
      findRow( LldpStrings.tlvTxSystemName),
      findRow( LldpStrings.tlvTxSystemDescription),
      findRow( LldpStrings.tlvTxSystemCapabilities),
      findRow( LldpStrings.tlvTxPortDescription),
      findRow( LldpStrings.tlvTxManagementAddr)
    };
    
    return result;
  }
  
  
  public static FormField findRow( String oid) {
    // Hashtable.get returns null for an unknown key, so callers get null rather than an exception.
    return (FormField)rowsByName.get( oid);
  }
  public static void registerRow( FormField row) {
    // Hashtable rejects null keys, so an item whose getId returns null makes this throw
    // NullPointerException.
    rowsByName.put( row.getItem().getId(), row);
  }
  
  
  public JPanel createPanel(FormField[] fields) {

    /*
     * Layout: the admin status row, the titled block of transmitted
     * TLV rows, then the table of received TLVs.
     */

    // panel to layout fields into
    final Insets insets = new Insets(5,5,5,5);
    JPanel panel = new JPanel() {
      // Returns the same 5-pixel insets on every side, whatever border the panel has.
      public Insets getInsets() {
        return insets;
      }
    };

    FormField admin[] = new FormField[] {
      findRow( LldpStrings.lldpAdminStatus),
    };

    FormField tlv[] = new FormField[] {
      findRow( LldpStrings.tlvTxSystemName),
      findRow( LldpStrings.tlvTxSystemDescription),
      findRow( LldpStrings.tlvTxSystemCapabilities),
      findRow( LldpStrings.tlvTxPortDescription),
      findRow( LldpStrings.tlvTxManagementAddr)
    };
    
    // The container returned for the admin row then receives the titled TLV block and the
    // reception panel, in that order.
    JPanel content = FieldPanelForm.layoutFields(panel,admin,getPanelSize());
    content.add(FieldPanelForm.layoutTitledFields(null, tlv, getPanelSize(),"LLDP TLVs Transmission"));
    content.add( buildReceptionPanel());


    return FieldPanelForm.wrapInScrollPane( content,new Insets(0,0,0,0));
  }


  private JPanel buildReceptionPanel() {
    
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    panel.setBorder( new TitledBorder( new LineBorder( Color.gray),"LLDP TLVs Reception"));
    // A default GridLayout lets the single scroll pane fill the whole bordered panel.
    panel.setLayout( new GridLayout());
    JScrollPane scrollPanel = new JScrollPane();
    scrollPanel.setOpaque(false);
    scrollPanel.getViewport().setOpaque(false);
    
    // lldpPanel must already exist here, so this method works only after createFields has run.
    scrollPanel.getViewport().add( lldpPanel, null);

    // One 900 by 150 size is the panel's maximum and preferred size and the scroll pane's
    // preferred size, so the table area is kept to 150 pixels high.
    final Dimension dim = new Dimension(900,150);
    panel.setMaximumSize( dim);
    panel.setPreferredSize( dim);
    scrollPanel.setPreferredSize(dim);
    panel.add( scrollPanel,null);
    return panel;
  }



  public void reloadFrom( ExceptionHandler handler) throws Exception {

    // stop edit, if any
    lldpPanel.editingCanceled(null);

    DeferredRefresh deferred = new DeferredRefresh( this);
    // The refresh is handed to ViewUtils.runDeferred together with the table before the inherited
    // reload starts.
    ViewUtils.runDeferred( deferred, lldpPanel);

    super.reloadFrom( handler);
  }


}
