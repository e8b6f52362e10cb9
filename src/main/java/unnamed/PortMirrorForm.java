/*
 * Wizard for creating and editing a port mirror. After the base initialize, a CopyPortModel is
 * built and loaded from the network, and if it reports any ports the form starts a new mirror
 * entry from the first one. acceptPort decides which ports can be picked in the source and
 * destination steps. finish applies the mirror through that model and hides the panel through the
 * wizard listener.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.snmp.SNMP_Session;

import lucent.util.ViewUtils;

public class PortMirrorForm extends PortMirrorWizardPage 
{

public CopyPortModel mirror2;
/**
 * These three holders are shared by every acceptPort call and are refilled from the candidate's
 * configuration each time.
 */
public NamedValue operationalStatusValue = new NamedValue(StatusConstants.operationalStatus);
public NamedValue adminStatusValue = new NamedValue(AdminSecurityLabels.adminStatus );
public NamedValue faultMaskValue = new NamedValue(StatusConstants.faultMask);
public NamedValue vlanModeValue = new NamedValue(PortLabels.vlanMode);
public NamedValue vlanNumberValue = new NamedValue(AdminSecurityLabels.vlanNumber);
public static final Integer ZERO = new Integer(0);

public PortMirrorForm()
{
}

public void initialize(SNMP_Session session, DmControllerView controller, ConfigLookup cLookup) {	
	// Base setup comes before createMirror, which uses the session, context and model.
	super.initialize(session, controller, cLookup);
	
	// pre-build the mirror
	createMirror();
}

public void createMirror() 
{	
	mirror2 = new CopyPortModel();	
	mirror2.init(getSession(), getContext().getRootElement(), getModel());
	mirror2.loadDataFromNetwork(); 

	if(isCreateMode() == true) {
		// Indexing the first port is guarded by isCreateMode, which requires at least one port.
		setMirror(new PortMirrorEntry(mirror2.getPorts()[0]));			
	} 
}

public WizardStep[] createSteps() {
	WizardStep[] steps = new WizardStep[] {
		new PortMirroringSummaryPage(),
		new PortMirroringDeleteConfirmPage(),
		new PortMirroringEditWelcomePage(),
		new PortMirroringCreateStepsPage(),
		new PortMirroringSourcePortPage(),		
		new ConfirmStep(),
		new PortMirrorDirectionStep(),
		new PortMirrorVlanFilterStep(),
		new PortMirrorConfirmSummary(),
	};
	
	return steps;	
}


public void onElementChanged(NamedElement element) {
}

public CopyPortModel getMirror2()
{
	return mirror2;
}


public void finish() {
	// Runs through ViewUtils with the panel. On any exception the stack trace is printed and a
	// message is shown, and onPanelHidden is skipped, so the panel stays open.
	ViewUtils.invoke(new Runnable() { public void run() {
		try {
			getMirror2().applyPort(getMirror());
			controllerOf(PortMirrorForm.this).onPanelHidden(PortMirrorForm.this); 
		} catch(Exception e) {
			e.printStackTrace();
			ViewUtils.showMessage(getPanel(), "Failed to create port mirror", "Message", 1);
		}

	}}, getPanel());
}

public void loadMirror(PortMirrorEntry mirror) {
	try {
		getMirror2().refreshPort(mirror);
		listener.onPanelHidden(PortMirrorForm.this);
	} catch(Exception e) {
		e.printStackTrace();
		ViewUtils.showMessage(getPanel(), "Failed to delete port mirror!", "Message", 1);
	}	
}

public boolean isCreateMode() {
	return (getMirror2().getPorts().length > 0);
}

public boolean acceptPort(ModuleHolder candidate) {
	// only FE and GE ports can be accepted
	if ((!(candidate instanceof Port10_100BaseTPower))&&(!(candidate instanceof Port10_100BaseTG250))&&(!(candidate instanceof Port_Giga)))
	  return false;
	
	// Only ports whose configuration exists and reports not available get past this test; every
	// other port is rejected at the end.
	Configuration config = (Configuration)getModel().get(candidate);
	if(config != null && config.isAvailable() == false) {
		if(isSelectingPort() == false) {
			return false;
		}
	
		// you cannot add the source of the current accepting step to the mix of accepted items
		if(candidate == getMirror().getSource() 
			&& getCurrentStep().getTitle().equals("Select Source Port")) {
			return false;
		}
	
		// you cannot add the source or destination of the current accepting step to the mix of accepted items
		if((candidate == getMirror().getDestination() 
				|| candidate == getMirror().getSource())
			&& getCurrentStep().getTitle().equals("Select Destination Port")) {
			return false;
		}

		config.fillProperty(adminStatusValue);
		config.fillProperty(operationalStatusValue);
		config.fillProperty(faultMaskValue);

		// the port must be administratively enabled
		if(AdminSecurityLabels.adminStatusEnable.equals(adminStatusValue.getValue()) == false) {
			System.out.println(candidate + " - GeneralProperty.AdminStatus is not AdminStatus_enable");
			return false;		
		}

		// Assumes the fault mask was filled as a byte array; any other type throws
		// ClassCastException here.
		byte[] bits = (byte[])faultMaskValue.getValue();
		
		// ports with either of these fault mask bits set are not accepted
		if(BitString.getBit(bits, 4) == true 
			|| BitString.getBit(bits, 7) == true) {
			return false;		
		}
		
		return true;
	} 
	
	return false;
}

		public static PanelListener controllerOf(PortMirrorForm panel) { 
			// Reads the listener field through a WizardNavigator cast.
			return ((WizardNavigator)panel).listener; 
		}

}
