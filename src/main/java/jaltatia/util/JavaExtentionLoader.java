/*
 * Works out which named jar files are absent from the running JRE's lib/ext directory and offers
 * to copy them there from this class's class loader resources. findMissingJars filters the list,
 * and createDownloadDialogPanel builds the text, the jar list and the OK/Cancel buttons. Its OK
 * handler copies each missing jar with transferOneJar while input to the panel is blocked, then
 * hands the failure, or null, to an OperationListener. createDownloadDialog puts that panel in a
 * dialog. init either shows the panel inline in "embedded" mode or builds the dialog that start
 * later shows; main does the same for a fixed list.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Permission;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import lucent.util.ViewUtils;

/**
 * <code>JavaExtentionLoader</code> installs the Java Extension files
 * into <JAVA_HOME>/lib/ext.
 *
 */
public class JavaExtentionLoader extends JApplet {
    /**
     * Set by init only in non-embedded mode when jars are missing, and shown by start; null
     * otherwise.
     */
    protected JDialog       m_dialog=null;


    /**
     * Lets the panel's caller decide how to report the result; completedOrFailed gets null when
     * every jar was copied.
     */
    static protected interface OperationListener {
        /** Called when the operation is completed (successfully or not).
         * @param e exception thrown by the operation, or null.
         */
        public void     completedOrFailed(Exception e);

        /** Called when the operation is canceled by users.
         */
        public void     canceled();
    }

    public static void main(String[] args)
        {
            //TODO: get cmd line for the list of files to install.
            String[] jars = {
                "avayautil.jar",
                "element.jar",
                "commlayer.jar",
                "xxx.jar"
            };

            if (LogManager.getDefaultLog().isDebugEnabled()) {
                LogManager.getDefaultLog().debug(System.getProperty("java.home"));
            }
            
            // An empty result means every listed jar is already present, so nothing is shown and
            // main just returns.
            String[] missing = findMissingJars(jars);
            if( missing != null && missing.length != 0)
                {
                    JDialog dlg = createDownloadDialog("Download Java Extensions",null, missing,null);
                    // A dialog from JOptionPane.createDialog is modal, so show blocks until the
                    // dialog is disposed, and only then does the exit run.
                    dlg.show();

                    System.exit(0);
                }
        }

    public void init()
        {
            // permits every operation.
            System.setSecurityManager(new SecurityManager() {
                    public void checkPermission(Permission p,Object context)
                        {
                        }
                    
                    public void checkPermission(Permission p)
                        {
                        }
                });

            
            // Without a "jars" parameter the applet leaves its content pane empty.
            String strJARs = getParameter("jars");
            if( strJARs == null )
                return;

            // ':', ';' and ',' are separators.
            StringTokenizer st = new StringTokenizer(strJARs,":;,");
            // The names are split on any of colon, semicolon or comma, with empty tokens skipped;
            // for example "a.jar;b.jar,c.jar" gives three names.
            Vector packages = new Vector();
            while( st.hasMoreTokens() )
                {
                    packages.add(st.nextToken());
                }

            String[] missing = findMissingJars((String[])packages.toArray(new String[0]));
            String mode = getParameter("mode");
            // Only the exact value "embedded" selects the inline panel; a missing or different
            // value selects the dialog.
            boolean bEmbedded = "embedded".equals(mode);

            getContentPane().setLayout(new BorderLayout());
 
            if( missing == null || missing.length == 0 ) {
                if( !bEmbedded ) {
                    // In dialog mode with nothing missing, nothing is built and start has no
                    // dialog to show.
                    return;
                } else {
                    // tell user that he doesn't need to install anything.
                    JLabel lblNoDownload = new JLabel("No need to download any Java extensions.",JLabel.CENTER);
                    getContentPane().add(lblNoDownload);
                }
            } else {
                if( !bEmbedded ) {
                    // The dialog is parented to the applet and is shown later by start, not here.
                    m_dialog = createDownloadDialog(null,this,missing,null);
                } else {
                    //create a control panel like the dlg;
                    JPanel pnl = createDownloadDialogPanel(missing,null,false,new OperationListener(){
                            // The embedded panel has no Cancel button because canCancel is false,
                            // so reporting mostly happens here.
                            public void completedOrFailed(Exception e)
                                {
                                    String msg = "Download completed. Please close and restart the browser.";

                                    if( e != null ) {
                                        // The exception text replaces the success text; a null or
                                        // empty text falls back to "Failed.".
                                        msg = e.getMessage();
                                    }
 
                                    if( msg == null || "".equals(msg) ) {
                                        msg = "Failed.";
                                    }
                                                                    
                                    showMessage(msg);
                                }

                            public void canceled()
                                {
                                    showMessage("Done.");
                                }
                            
                            protected void showMessage(String msg)
                                {
                                    JPanel pnl = new JPanel(new BorderLayout());
                                    pnl.add(new JLabel(msg,JLabel.CENTER));

                                    // Replaces the whole download panel with the message; validate
                                    // and repaint are needed because the applet is already on
                                    // screen.
                                    setContentPane(pnl);
                                    validate();
                                    repaint();
                                }
                        });

                    // The panel replaces the content pane outright, so the BorderLayout set above
                    // does not apply to it.
                    setContentPane(pnl);
                }
            }
        }

    public void start()
        {
            if( m_dialog != null )
                m_dialog.show();
        }

    /**
     * Returns null for null input; otherwise the names, in input order and with duplicates kept,
     * whose file under java.home/lib/ext does not exist. For example, ["a.jar","b.jar"] with only
     * a.jar installed gives ["b.jar"].
     */
    public static String[] findMissingJars(String[] jars)
        {
            if( jars == null )
                return null;

            //remove existing pacakges
            Vector v = new Vector(jars.length);

            String javaHome = System.getProperty("java.home");

            for( int i=0; i < jars.length; i++ ) {
                String jarName = jars[i];
                // The name is appended unchanged, so a name with separators checks a nested path.
                if( (new File(javaHome + "/lib/ext/" +jarName)).exists() == false) {
                    v.add(jars[i]);
                }
            }
            return (String[])v.toArray(new String[0]);
        }

    /**
     * Reads the whole resource into memory in chunks of 1,000,000 bytes (10*100000) before any
     * file is opened, then writes it to lib/ext in one call.
     */
    public static void transferOneJar(String jarName)
        throws Exception
        {
            byte[] buf = new byte[10*100000];

            InputStream in = 
                (JavaExtentionLoader.class).
                getClassLoader().
                getResourceAsStream(
                    jarName
                    );
                                        
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        
            for (;;) {
                int nBytes = in.read(buf);
                if( nBytes == -1 )
                    break;
                baos.write(buf,0,nBytes);
            }

            String javaHome = System.getProperty("java.home");

            // The name must be a bare file name: File.getName must equal the whole string, so
            // "sub/x.jar" (getName "x.jar") is rejected, and "." and ".." are rejected as well.
            if( !new File(jarName).getName().equals(jarName) || ".".equals(jarName) || "..".equals(jarName) )
                throw new Exception("Invalid extension name: " + jarName);

            // The false append flag overwrites any existing file of that name.
            FileOutputStream fos = new FileOutputStream
                (javaHome + "/lib/ext/"+jarName, false);

            fos.write(baos.toByteArray());
            fos.close();
        }

    /**
     * The jar names go one per line into a read-only text area of 10 rows by 40 columns in the
     * center, and each message line becomes a label, stacked vertically along the top; messages
     * must be non-null.
     */
    protected static JPanel createDownloadMessagePanel(String[] missing,String[] messages)
        {
            JPanel msgPanel = new JPanel(new BorderLayout());
            JTextArea taMissing = new JTextArea("",10,40);
            taMissing.setEditable(false);

            taMissing.setOpaque(false);
            taMissing.setBorder(BorderFactory.createLineBorder(Color.black));
                
            StringBuffer sbMissingPackages = new StringBuffer();
                
            for( int i=0; i < missing.length; i++ ) {
                sbMissingPackages.append(missing[i]+"\n");
            }
                
            taMissing.setText(sbMissingPackages.toString());

            msgPanel.add(taMissing);

            String[] msgLines = messages;

            JPanel msgPanel2 = new JPanel();
            msgPanel2.setLayout(new BoxLayout(msgPanel2,BoxLayout.Y_AXIS));
            for( int i=0; i < msgLines.length; i++ ) {
                msgPanel2.add(new JLabel(msgLines[i]));
            }
            msgPanel.add(msgPanel2,BorderLayout.NORTH);

            return msgPanel;
        }


    public static JPanel createDownloadDialogPanel(final String[] missing,String[] _messages,
                                                   final boolean canCancel,final OperationListener listener)
        {
            // Overrides getInsets to keep a 20-pixel margin on every side.
            final JPanel pnlDlgMain = new JPanel(new BorderLayout()) {
                    public Insets getInsets() {
                        //top,left,bottom,right
                        return new Insets(20,20,20,20);
                    }
                };
            // A one-element array lets the anonymous Runnable record a failure that the OK handler
            // then reads for the listener.
            final Exception[] fail ={null};

            String javaHome = System.getProperty("java.home");

            String[] messages = _messages;
            // The default text names the target directory, derived from java.home.
            if( messages == null ) {
                messages = new String[] {
                    "In order to enable secure connection to the server,",
                    "the Java extensions listed below must be installed in your",
                    "Java runtime environment.",
                    "Press OK to download these files into:",
                    javaHome + "/lib/ext/"
                };
            }

            JPanel dlgMsgPanel = createDownloadMessagePanel(missing,messages);
            pnlDlgMain.add(dlgMsgPanel);

            // buttons
            JButton btnOk = new JButton("OK");
            JButton btnCancel = new JButton("Cancel");

            btnOk.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                        {
                            // The copying runs through ViewUtils, with the main panel given as the
                            // component to disable meanwhile.
                            ViewUtils.blockInputWhileDoing(
                                new Runnable() {
                                    public void run()
                                        {
                                            try {
                                                // The first jar that fails ends the loop; jars
                                                // copied before it stay in place and later ones are
                                                // not attempted.
                                                for( int i=0; i < missing.length; i++ ) {
                                                    transferOneJar(missing[i]);
                                                }
                                            } catch (Exception exc) {
                                                fail[0] = exc;
                                            }
                                        }
                                },
                                pnlDlgMain //component to disable
                                );

                            // The listener receives whatever fail[0] holds once
                            // blockInputWhileDoing returns.
                            if( listener != null )
                                listener.completedOrFailed(fail[0]);
                        }
                });

            btnCancel.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        if( listener != null )
                            listener.canceled();
                    }
                });

            JPanel panelButtons = new JPanel();
            panelButtons.add(btnOk);
            // The Cancel button is created in all cases but is added only when canCancel is true.
            if( canCancel ) {
                panelButtons.add(btnCancel);
            }
            pnlDlgMain.add(panelButtons,BorderLayout.SOUTH);
            return pnlDlgMain;
        }

    /** Creates a dialog listing the missing jars, with OK and Cancel buttons.
     *  Title and messages are optional; defaults are used when null.
     */
    public static JDialog createDownloadDialog(String title,Component parentFrame, String[] missing,String[] _messages)
        {
            // The default title matches the one main passes explicitly.
            if( title == null )
                title = "Download Java Extensions";

            // A dialog from JOptionPane.createDialog is modal; its content pane is replaced below.
            final JDialog dialog = new JOptionPane().createDialog(parentFrame,title);

            new Object();

            dialog.setContentPane(
                createDownloadDialogPanel(
                    missing,_messages,
                    true,//add a cancel button.
                    new OperationListener() {
                        // Success shows a plain message and failure shows an error message with
                        // the exception text, or "Failed" when that text is empty; either way the
                        // download dialog closes after the box is dismissed.
                        public void completedOrFailed(Exception fail)
                            {
                                String msg = "Download completed. Please close and restart the browser.";
                                int messageType=JOptionPane.PLAIN_MESSAGE;
                                if( fail != null ) {
                                    msg = fail.getMessage();
                                    if( msg == null || "".equals(msg) ) {
                                        msg = "Failed";
                                    }

                                    messageType=JOptionPane.ERROR_MESSAGE;
                                }
                                
                                String userString = "";
                                // The result box is parented to the download dialog and shows with
                                // an empty title.
                                JOptionPane.showMessageDialog(dialog,msg,userString,messageType);
                                    
                                dialog.dispose();
                            }
                        
                        public void canceled()
                            {
                                dialog.dispose();
                            }
                    }
                    ));

            dialog.pack();
            dialog.setResizable(false);
            // Closing the window disposes the dialog, which also lets a blocked show call return.
            dialog.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent e)
                        {
                            dialog.dispose();
                        }
                });
            return dialog;

        }

}
