/*
 * Shows one project's version report in a modal dialog. run builds the report text through
 * ProjectVersion.getReport, which also prints it to System.out, puts it in a scrollable text area
 * and adds an OK button whose only action is to dispose the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ReportDialog implements Runnable
{
    private final String projectName;
    private final ClassLoader projectClassLoader;
    private final Frame parentFrame;
    public ReportDialog(String projectName, ClassLoader projectClassLoader, Frame parentComponent)
    {
        this.projectName = projectName;
        this.projectClassLoader = projectClassLoader;
        this.parentFrame = parentComponent;
    }
    public void run()
    {
        String projectVersionReport = ProjectVersion.getReport(projectName, projectClassLoader);

        // The final true makes the dialog modal to parentFrame.
        final JDialog dialog = new JDialog(parentFrame, "Report for project " + projectName, true);
        JScrollPane jsp = new JScrollPane();
        final JTextArea jta = new JTextArea();
        JButton jbOK = new JButton("OK");

        jta.setText(projectVersionReport);
        try
        {
            // Style 0 is Font.PLAIN; any exception here is swallowed, so the text area keeps its
            // default font.
            jta.setFont(new Font("Lucida Console", 0, 13));
        }
        catch(Exception e)
        {
        }

        jsp.getViewport().add(jta);

        //add the scrollpane and button to dialog
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(jsp, BorderLayout.CENTER);
        dialog.getContentPane().add(jbOK, BorderLayout.SOUTH);

        jbOK.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){dialog.dispose();}});
        dialog.setSize(new Dimension(790, 590));

        // Because the dialog is modal, this call blocks until OK disposes it or the window is
        // closed.
        dialog.setVisible(true);
    }
}
