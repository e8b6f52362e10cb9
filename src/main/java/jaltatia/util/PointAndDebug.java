package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

/**
 * Debug pointer: after startDebugPointer the next mouse press on any component
 * logs that component and its parents, then the pointer is released.
 */
public class PointAndDebug implements AWTEventListener {

	private static PointAndDebug pointAndDebug = null;
	private Component startComponent = null;

	public static synchronized PointAndDebug getPointAndDebug(){
		if (pointAndDebug == null) pointAndDebug = new PointAndDebug();
		return pointAndDebug;
	}

	public synchronized void startDebugPointer(Component c){
		if (startComponent != null) return;
		startComponent = c;
		c.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK);
	}

	public synchronized void eventDispatched(AWTEvent event){
		if (event.getID() != MouseEvent.MOUSE_PRESSED || ((MouseEvent)event).getComponent() == startComponent) return;
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		startComponent.setCursor(Cursor.getDefaultCursor());
		startComponent = null;
		StringBuffer sb = new StringBuffer("PointAndDebug:");
		for (Component c = ((MouseEvent)event).getComponent(); c != null; c = c.getParent()){
			sb.append("\n  ").append(c.getClass().getName()).append(" name=").append(c.getName()).append(" bounds=").append(c.getBounds());
		}
		LogManager.getDefaultLog().info(sb.toString());
	}
}
