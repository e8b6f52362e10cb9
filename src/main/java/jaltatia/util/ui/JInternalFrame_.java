/*
 * Internal frame whose constructors all pass through to the five-argument one, with the title
 * defaulting to "" and each omitted flag to false. Its setCursor swaps the default cursor for
 * null.
 */
package jaltatia.util.ui;

import java.awt.Cursor;

import javax.swing.JInternalFrame;

/**
 * Internal frame which sets a null cursor instead of the default cursor.
 *
 */
public class JInternalFrame_ extends JInternalFrame
{
	public JInternalFrame_()
	{
		this("", false, false, false, false);
	}
	public JInternalFrame_(String p_title)
	{
		this(p_title, false, false, false, false);
	}
	public JInternalFrame_(String p_title, boolean p_resizable)
	{
		this(p_title, p_resizable, false, false, false);
	}
	public JInternalFrame_(String p_title, boolean p_resizable,
		boolean p_closable)
	{
		this(p_title, p_resizable, p_closable, false, false);
	}
	public JInternalFrame_(String p_title, boolean p_resizable,
		boolean p_closable, boolean p_maximizable)
	{
		this(p_title, p_resizable, p_closable, p_maximizable, false);
	}
	public JInternalFrame_(String p_title, boolean p_resizable,
		boolean p_closable, boolean p_maximizable, boolean p_iconifiable)
	{
		super(p_title, p_resizable, p_closable, p_maximizable,
			p_iconifiable);
	}

	public void setCursor(Cursor p_cursor)
	{
        // The comparison is by reference against the shared default cursor. Passing null to
        // Component.setCursor makes the frame show its parent's cursor instead.
        if (p_cursor == Cursor.getDefaultCursor())
            p_cursor = null;
        super.setCursor(p_cursor);
	}
}
