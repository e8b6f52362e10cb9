/*
 * Final wizard step that shows a read-only summary of the backup interface about to be created.
 * Each time the step is entered, onEnter refreshes the buttons, rebuilds the summary from the
 * primary and backup names and the two delays held in the wizard context, and scrolls back to the
 * top. The summary sits in a transparent, wrapping text area inside a borderless scroll pane, and
 * getContentPanelForStep hands that panel to the wizard.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class BackupConfirmationPanel extends WanBackupStep
{
    public JPanel outerPanel = new JPanel();
    public JPanel contentPanel7 = new JPanel();
    public BorderLayout borderLayout = new BorderLayout();
    public JScrollPane scrollPane = new JScrollPane();
    public JTextArea textArea = new JTextArea();
    public Border emptyBorder;
    public Border emptyBorderAlt;
    public Border indentedBorder;
    public Border emptyBorderB;
    public Border emptyBorderC;

    public BackupConfirmationPanel()
    {
        initComponents();
    }

    private void initComponents()
    {
        emptyBorder = BorderFactory.createEmptyBorder();
        emptyBorderAlt = BorderFactory.createEmptyBorder();
        indentedBorder = BorderFactory.createEmptyBorder(0, 90, 0, 0);
        emptyBorderB = BorderFactory.createEmptyBorder();
        emptyBorderC = BorderFactory.createEmptyBorder();
        contentPanel7.setOpaque(false);
        contentPanel7.setLayout(borderLayout);
        textArea.setLineWrap(true);
        textArea.setOpaque(false);
        textArea.setBorder(emptyBorder);
        textArea.setEditable(false);
        scrollPane.setBorder(emptyBorder);
        scrollPane.setOpaque(false);
        // The viewport is made transparent as well as the scroll pane, otherwise its own
        // background would cover the panel behind the text.
        scrollPane.getViewport().setOpaque(false);
        contentPanel7.add(scrollPane, "Center");
        scrollPane.getViewport().add(textArea, null);
    }

    public void onEnter()
    {
        updateButtons();
        textArea.setText(buildSummary());
        // Moving the caret to 0 keeps the view at the start of the summary after the text is
        // replaced.
        textArea.setCaretPosition(0);
    }

    public String buildSummary()
    {
        StringBuffer stringbuffer = new StringBuffer("Please confirm the creation of a Backup Interface with the following properties:\n\n");
        stringbuffer.append("Primary Interface Name:\n");
        stringbuffer.append(getPrimaryName());
        stringbuffer.append("\n\n");
        stringbuffer.append("Backup Interface Name:\n");
        stringbuffer.append(getAltName());
        stringbuffer.append("\n\n");
        stringbuffer.append("Failure Delay :\n");
        // A value of -1 is printed as Never and any other value as seconds, e.g. a failure delay
        // of 30 becomes "30 seconds".
        if (getWanContext().getFailureDelay() == -1)
            stringbuffer.append("Never");
        else
            stringbuffer.append(Integer.toString(getWanContext().getFailureDelay())).append(" seconds");
        stringbuffer.append("\n\n");
        stringbuffer.append("Secondary Disable Delay:\n");
        // Same rule for the disable delay, which the parameters step sets to -1 when Never disable
        // is chosen.
        if (getWanContext().getDisableDelay() == -1)
            stringbuffer.append("Never");
        else
            stringbuffer.append(Integer.toString(getWanContext().getDisableDelay())).append(" seconds");
        stringbuffer.append("\n");
        return stringbuffer.toString();
    }

    public JPanel getImagePanelForStep()
    {
        return null;
    }

    public String getStepId()
    {
        return "bkp_wiz_confirmation";
    }

    public String getImageNameForStep()
    {
        return "WANwizard05.gif";
    }

    public JPanel getContentPanelForStep()
    {
        return contentPanel7;
    }

    public String getTitle()
    {
        return "Confirmation";
    }

    public void prepare()
    {
    }
}
