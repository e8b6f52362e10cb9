package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.ViewportLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * A base class used by some G350 forms.
 */
public abstract class FieldPanelForm extends ConfigForm
{   
    /**
     * The insets used around the edges of the panel.
     */
    public final static Insets defaultInsets = new Insets(3, 3, 3, 3);
    
    /**
     * The size of the space inserted between fields in the vertical layout.
     */
    public final static Dimension spacerSize = new Dimension(1,5); 
    /**
     * Both names refer to the same Dimension object, so changing the width or height through one
     * changes it for the other.
     */
    public final static Dimension SPACER_SIZE = spacerSize;
    
    /**
     * The size of the fields in the panel.
     */
    public final static Dimension fieldSize = new Dimension(300, 20);
      
    /**
     * This is read only when createPanel runs, so changing it later leaves panels already built as
     * they are.
     */
    public boolean bordered = true;  
    
    /**
     * Creates a new form, with or without a border around the panel.
     * @param bordered True to draw a border around the panel
     */
    public FieldPanelForm(boolean bordered)
    {
        super();
        this.bordered = bordered;
    }
    
    /**
     * Creates a new form, with a border.
     */
    public FieldPanelForm()
    {
        this(true);
    }     
    
    abstract public String getTitle();   
    
    abstract public FormField[] createFields(Configuration[] configurations);
    
    /**
     * createPanel gives every field exactly this size, 500 by 20, rather than the 300 by 20 in
     * fieldSize. Subclasses override this to change the width.
     */
    public Dimension getPanelSize()
    {
        return new Dimension(500, 20);
    }
    
    /**
     * Layout fields vertically, each at the size returned by <code>getPanelSize()</code>.
     * @param fields The fields
     * @return The panel
     */
    public JPanel createPanel(FormField[] fields)
    {
        // The panel's getInsets returns this same object on every call, so its padding does not
        // depend on any border set on the panel.
        Insets insets = new Insets(5,5,5,5);
        JPanel fieldPanel = new JPanel()
        {
            public Insets getInsets()
            {
                return insets;
            }
        };
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
            
        layoutFields(fieldPanel, fields, getPanelSize());
            
        setScrollView(scrollPane, fieldPanel);
        // A form without a border gets an empty border here, which replaces the scroll pane's
        // default outline.
        if (!bordered)
            scrollPane.setBorder(new EmptyBorder(0,0,0,0));
            
        // The insets are zero, so the wrapper only places the scroll pane in the centre of a
        // BorderLayout, where it fills all the space it is given.
        JPanel outerPanel = wrapWithInsets(scrollPane, new Insets(0,0,0,0));
        return outerPanel;
    }
    
    
    /**
     * Vertically lay out the fields.
     * @param outerPanel The panel into which the fields should be layed out
     * @param fields The fields
     * @param fieldSize The size of the fields
     * @return The panel, with the fields layed out
     */
    public static JPanel layoutFields(JPanel outerPanel, FormField[] fields, Dimension fieldSize)
    {
        return layoutFieldsWithSpacer(outerPanel, fields, fieldSize, spacerSize);
    }
    
    /**
     * Vertically lay out the fields.
     * @param outerPanel The panel into which the fields should be layed out
     * @param fields The fields
     * @param fieldSize The size of the fields
     * @param spaceSize The size of the space between the fields
     * @return The panel, with the fields layed out
     */
    public static JPanel layoutFieldsWithSpacer(JPanel outerPanel, FormField[] fields, Dimension fieldSize, Dimension spaceSize)
    {
        if (outerPanel == null)
            outerPanel = new JPanel();
        outerPanel.setOpaque(false);
        // This replaces any layout the caller's panel already had.
        outerPanel.setLayout(new BoxLayout(outerPanel, BoxLayout.Y_AXIS));
            
        Dimension desiredSize = null;
        // A null array throws here. An empty array leaves the panel with its layout set and no
        // children.
        for (int i=0; i<fields.length; i++)
        {
            // When this throws, the fields before the null entry are already in the panel.
            if (fields[i] == null)
                throw new NullPointerException("fields[" + i + "] is null!");
                
            JComponent field = fields[i].getEditor();
            // An alignment of 0.5 centres each field horizontally in the vertical BoxLayout.
            field.setAlignmentX((float).5);
            // Equal minimum, maximum and preferred sizes stop BoxLayout from stretching or
            // shrinking a field.
            field.setMinimumSize(fieldSize);
            field.setMaximumSize(fieldSize);
            field.setPreferredSize(fieldSize);
            outerPanel.add(field);
            // A spacer follows every field, including the last one. For example, three 20-high
            // fields with 5-high spacers and 5 pixels of inset at top and bottom give a preferred
            // height of 3*20 + 3*5 + 10 = 85.
            outerPanel.add(new Box.Filler(spaceSize, spaceSize, spaceSize));
        }
        return outerPanel;
    }
    
    /**
     * Vertically lay out the fields in a titled panel.
     * @param outerPanel The panel into which the fields should be layed out
     * @param fields The fields
     * @param fieldSize The size of the fields
     * @return The panel, with the fields layed out
     */
    public static JPanel layoutTitledFields(JPanel outerPanel, FormField[] fields, Dimension fieldSize, String title)
    {
        return layoutTitledFieldsWithSpacer(outerPanel, fields, fieldSize, spacerSize, title);
    }    
    
    /**
     * Vertically lay out the fields in a titled panel.
     * @param outerPanel The panel into which the fields should be layed out
     * @param fields The fields
     * @param fieldSize The size of the fields
     * @param spaceSize The size of the space between the fields
     * @return The panel, with the fields layed out
     */
    public static JPanel layoutTitledFieldsWithSpacer(JPanel outerPanel, FormField[] fields, Dimension fieldSize, Dimension spaceSize, String title)
    {
        if (outerPanel == null)
            outerPanel = new JPanel();
        // This replaces any border the panel already had.
        outerPanel.setBorder(new TitledBorder(new LineBorder(Color.gray), title));
        return layoutFieldsWithSpacer(outerPanel, fields, fieldSize, spaceSize);
    }        
    
    /**
     * Wraps the given <code>JComponent</code> with insets by putting it in the
     * center of a <code>BorderLayout</code>.
     * @param comp The component
     * @param insets The size of the insets
     * @return The wrapping panel
     */
    public static JPanel wrapWithInsets(Component comp, final Insets insets)
    {
        // The given Insets object is returned on every call, so later changes to that object
        // change the padding.
        JPanel outerPanel = new JPanel(new BorderLayout())
        {
            public Insets getInsets()
            {
                return insets;
            }
        };
        outerPanel.setOpaque(false);
        outerPanel.add(comp, BorderLayout.CENTER);
        return outerPanel;
    }
    
    /**
     * Wraps the given <code>JPanel</code> in a <code>JScrollPane</code>.
     * @param mainPanel The panel to be added to a scrollable view
     * @param insets The size of the insets
     * @return The wrapping panel
     */
    public static JPanel wrapInScrollPane(JPanel mainPanel, Insets insets)
    {
        mainPanel.setOpaque(false);
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(mainPanel);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);

        setScrollView(scrollPane, mainPanel);
        return wrapWithInsets(scrollPane, insets);    
    }
    
    /**
     * Draw a <code>JPanel</code> in a <code>JScrollPane</code> so that its width expands
     * but its height does not.
     * @param scrollPane The scrollpane view
     * @param panel The viewed panel
     */
    public static void setScrollView(JScrollPane scrollPane, JPanel panel)
    {
        scrollPane.setViewportView(panel);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        configureViewport(scrollPane);
    }    

    /**
     * Configure the scroll pane viewport so that the panel's width follows the
     * viewport and only vertical scrolling is used.
     * @param scrollPane The pane
     */
    public static void configureViewport(final JScrollPane scrollPane)
    {
        final JViewport viewport = scrollPane.getViewport();
        // This replaces the viewport's layout so that the view's width tracks the viewport on
        // every layout pass.
        viewport.setLayout(new ViewportLayout()
        {
            public void layoutContainer(Container parent)
            {
                // The view must be a JComponent, because of the casts below.
                Component view = viewport.getView();
                super.layoutContainer(parent);
                
                // This is captured before the preferred size is reset, so it holds the height the
                // default layout gave the view.
                Dimension targetSize = new Dimension(viewport.getSize().width, 
                                                     view.getSize().height);                                                    
                        
                // clear the preferred size first to get the view's own default value
                ((JComponent)view).setPreferredSize(null);
                // For example, a 400-wide viewport and a view whose natural height is 85 give a
                // preferred size of 400 by 85. The scroll pane can then only ever need to scroll
                // vertically.
                Dimension defaultSize = new Dimension(viewport.getSize().width, 
                                       view.getPreferredSize().height);
                ((JComponent)view).setPreferredSize(defaultSize);
                    
                view.setSize(targetSize);
            }
        });
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);    
        // The view's width always follows the viewport, so no horizontal bar is needed.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }    
}
