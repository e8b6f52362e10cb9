/*
 * Finds the RedundancyModel stored in the controller's frame map under the RedundancyModel class,
 * or returns null if the lookup throws an Exception.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

public class RedundancyModels {
	public static RedundancyModel find(DmControllerView controller) {
		try {
			// The class key is loaded by name once and cached in REDUNDANCY_MODEL_CLASS.
			return (RedundancyModel) controller.getFrameMap().get(REDUNDANCY_MODEL_CLASS == null
					? REDUNDANCY_MODEL_CLASS = class$("jaltatia.dm.redundancy.RedundancyModel")
					: REDUNDANCY_MODEL_CLASS);
		} catch (Exception e) {
			return null;
		}
	}

	public static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static Class REDUNDANCY_MODEL_CLASS;
}
