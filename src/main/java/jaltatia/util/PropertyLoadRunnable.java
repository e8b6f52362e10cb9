/*
 * Runs on the loader's reload thread: reloads all files whenever any listener is registered,
 * sleeps for the loader's current interval, and repeats until m_stopLoading is found true after a
 * sleep.
 */
package jaltatia.util;

// Reloads the properties periodically until loading is stopped
class PropertyLoadRunnable implements Runnable {
	PropertyLoadRunnable(DynamicPropertyLoader dynamicpropertyloader) {
		loader = dynamicpropertyloader;
	}

	public void run() {
		do {
			if (DynamicPropertyLoader.getListenerCount(loader) > 0)
				loader.loadAndUpdate();
			try {
				Thread.sleep(loader.m_propertyLoadInterval);
			} catch (InterruptedException interruptedexception) {
			}
		} while (!loader.m_stopLoading);
		if (loader.m_verbose)
			System.out.println("stoping!");
	}

	private final DynamicPropertyLoader loader;
}
