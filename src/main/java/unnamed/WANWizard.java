/*
 * Collects a WAN channel group's name, port, channels and two numeric settings, then creates or
 * updates the group through the host's WANModel. applyChannelGroup preloads the fields from an
 * existing group. applyPort sets the port before initialize builds the steps, so a preset port
 * drops the port-selection step. isDirty2 decides whether anything needs saving. finish hands the
 * save to ViewUtils.runTask with the current panel and then opens the channel-groups view, as
 * cancel also does.
 */
package unnamed;

import jaltatia.g350dm.element.Port_Router;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.g350dm.wan.wizard.WAN_WizardChannelsStep;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import lucent.util.ViewUtils;

public class WANWizard extends AppWizard {
	private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.wan.wizard.WAN_Wizard");
	public String groupName = "";
	/**
	 * Set from the group's protocol, not its speed factor, and passed last to the model's add and
	 * update calls.
	 */
	public Integer speedFactor = IntConstants.DEFAULT_SPEED_FACTOR;
	public Vector channels = new Vector();
	public ChannelGroup channelGroup = null;
	public PortWAN port = null;
	/**
	 * Set from the group's speed factor and passed to the model just before speedFactor.
	 */
	public Integer maxSpeed = null;
	public static Class wanModelClass;
	
	public WANWizard(DmControllerView host){
		super(host);
	}

	public Integer getSpeedFactor2() {
		return speedFactor;
	}

	public Integer getMaxSpeed() {
		return maxSpeed;
	}

	public ChannelGroup getChannelGroup() {
		return channelGroup;
	}

	public boolean hasChannelGroup() {
		return channelGroup != null;
	}

	public PortWAN getPort() {
		return port;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setSpeedFactor(Integer speedFactor) {
		this.speedFactor = speedFactor;
	}
	
	public void setPort(PortWAN port) {
		this.port = port;
	}
	
	public void setChannels(Vector channels) {
		this.channels = channels;
	}

	public Vector getChannels() {
		return channels;
	}
	
	public void setMaxSpeed(Integer maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	
	/**
	 * A null group clears channelGroup but keeps the other fields, so finish would then add a new
	 * group.
	 */
	public void applyChannelGroup(final ChannelGroup channelGroup) {
		this.channelGroup = channelGroup;
		if (channelGroup != null) {
			setPort(findMatchingPort(channelGroup));
			setGroupName(channelGroup.getName4());
			setChannels(channelGroup.getChannels());
			setSpeedFactor(channelGroup.getProtocol());
			setMaxSpeed(channelGroup.getSpeedFactor());
		}
	}

	/**
	 * Set before initialize because createSteps reads the port to choose the step list.
	 */
	public void applyPort(PortWAN port) {
		setPort(port);
		super.initialize();
	}

	public PortWAN findMatchingPort(final ChannelGroup group) {
		BaseValueHolder root = getHost().getRootNode();
		final int groupValue = group.getPortNumber();
		final int groupType = group.getModuleNumber();
		Vector vector = TreeUtils.descendants(root, new NodeFilter() {
			public int value = 0, type = 0;
			{
				this.value = groupValue;
				this.type = groupType;
			}
			public boolean accept(Object node) {
				// Router ports are skipped even though they are PortWAN instances. Type is matched
				// against the module number and index against the port number.
				return node instanceof PortWAN && !(node instanceof Port_Router) && ((PortWAN) node).getType() == type && ((PortWAN) node).getIndex() == value;
			}
		});
		// Only the first match is used, and no match gives null.
		return vector.size() == 0 ? null : ((PortWAN) vector.get(0));
	}
	
	/**
	 * Returns true when a group name, a port and channels are set and either
	 * no channel group exists yet or the entered values differ from it.
	 */
	public boolean isDirty2() {
		if ((getGroupName() == null || getGroupName().length() == 0)) {
			return false;
		} else if(getPort() == null)
			return false;
		else if(getChannels() == null || getChannels().size() == 0)
			return false;
		
		if(hasChannelGroup()) {
			// Vector.equals compares element by element in order, so reordered channels also count
			// as a change.
			return !getChannelGroup().getChannels().equals(getChannels()) ||
				   !getChannelGroup().getName4().equals(getGroupName()) ||
				   !getChannelGroup().getProtocol().equals(getSpeedFactor2()) ||
				   !getChannelGroup().getSpeedFactor().equals(getMaxSpeed());
		}
		return true;
	}

	public WANModel getWanModel() {
		return ((WANModel) getHost().getModelRegistry().get(wanModelClass == null ? (wanModelClass = classForName("jaltatia.g350dm.wan.WANModel")) : wanModelClass));
	}
	
	/**
	 * Creates a new channel group, or updates the existing one, from the
	 * entered values.
	 */
	public void finish() {
		// Update or add is chosen by whether a group was applied. Exceptions are reported through
		// ViewUtils.showMessage on the current panel and logged, not rethrown.
		ViewUtils.runTask(new Runnable() {
			public void run() {
				try {
					if (getLog().isDebugEnabled()) getLog().debug("getSpeedFactor(): " + getMaxSpeed());
					
					if (hasChannelGroup()) {
						getWanModel().updateChannelGroup(channelGroup, getChannels(), getGroupName(), getMaxSpeed(),  getSpeedFactor2());
					} else {
						getWanModel().addChannelGroup(getChannels(), getGroupName(), getPort(), getMaxSpeed(), getSpeedFactor2());
					}
					
				} catch (Exception e) {
					ViewUtils.showMessage(getPanel(), "Failed to create the Channel Group.", "Message", 1);
					getLog().error("Failed in: finish ", e);
				}
				if (getLog().isDebugEnabled()) getLog().debug("finished.....");
			}
		}, getPanel());
		// Runs once runTask returns, with no check of the save's outcome.
		new ChannelGroupsFilter().launch(getHost(), true);
	}

	public WizardStep[] createSteps() {
		return getPort() != null ? new WizardStep[] {
				new WanWelcomeStep(), new ChannelGroupNameStep(),
				new WAN_WizardChannelsStep(),
				new ConfirmationStep() }
				: new WizardStep[] { new WanWelcomeStep(),
						new ChannelGroupNameStep(), new PortSelectionStep(),
						new WAN_WizardChannelsStep(), new ConfirmationStep() };
	}

	public void notifyCancel() {
		new ChannelGroupsFilter().launch(getHost(), true);
	}

	public boolean hasPort() {
		return getPort() != null;
	}

	/**
	 * A missing class becomes the unchecked NoClassDefFoundError, so callers need no catch clause.
	 */
	public static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	
	public static Log getLog() {
		return LOG;
	}
}
