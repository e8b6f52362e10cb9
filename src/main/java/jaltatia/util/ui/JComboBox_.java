package jaltatia.util.ui;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

// combo box using BasicComboBoxUI_ and a renderer that is opaque only for selected cells
public class JComboBox_ extends JComboBox
{
	/**
	 * Field initializers run after super() returns, so the UI and renderer exist before setUI and
	 * setRenderer are called below.
	 */
	protected BasicComboBoxUI_ m_comboUI = new BasicComboBoxUI_();
	protected ComboBoxRenderer_ m_comboRenderer = new ComboBoxRenderer_( this );

	/**
	 * Creates a <code>JComboBox</code> with a default data model.
	 */
	public JComboBox_()
	{
		super();
		// Replaces the delegate installed by super; a later updateUI installs the look-and-feel
		// delegate again.
		setUI( m_comboUI );
		setRenderer(m_comboRenderer);
	}

	/**
	 * Creates a <code>JComboBox</code> that contains the elements in the specified array.
	 */
	public JComboBox_( final Object items[] )
	{
		super( items );
		setUI( m_comboUI );
		setRenderer(m_comboRenderer);
	}

	/**
	 * Creates a <code>JComboBox</code> that contains the elements in the specified model.
	 */
	public JComboBox_( ComboBoxModel aModel )
	{
		super( aModel );
		setUI( m_comboUI );
		setRenderer(m_comboRenderer);
	}

	/**
	 * Creates a <code>JComboBox</code> that contains the elements in the specified vector.
	 * @param items  a vector of objects
	 */
	public JComboBox_( Vector items )
	{
		super( items );
		setUI( m_comboUI );
		setRenderer(m_comboRenderer);
	}

	static class ComboBoxRenderer_ extends BasicComboBoxRenderer
	{
		private final JComboBox_ owner;

		ComboBoxRenderer_( JComboBox_ p_owner )
		{
			owner = p_owner;
		}
		public Component getListCellRendererComponent( JList p_list,
			Object p_value, int p_index, boolean p_isSelected, boolean p_cellHasFocus )
		{
			// Unselected cells are transparent so the list background shows through; selected
			// cells paint their highlight.
			setOpaque(p_isSelected);
			return super.getListCellRendererComponent(p_list, p_value, p_index, p_isSelected, p_cellHasFocus);
		}
	}
}
