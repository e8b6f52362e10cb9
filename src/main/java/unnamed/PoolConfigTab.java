/*
 * Builds a pool configuration form with Refresh and Apply buttons. Each button runs its work
 * through ViewUtils.runTask on the form's panel and then asks the owning DhcpPoolDialog to rebuild
 * its tree. Refresh reloads the model and the form through applyChanges. Apply goes through
 * applyAndRefresh, which applies through the model, warns about errors, resets the model and
 * updates the buttons. A change listener on the model keeps the button states in step with edits.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

/**
 * Pool configuration form with Refresh and Apply buttons.
 */
public class PoolConfigTab extends ConfigForm2
{

  private DhcpPoolDialog poolConfig = null;
  private static final Log LOG =
          LogManager.getLogger("jaltatia.config.form.PoolConfigTabFormDialog");


  /**
   * Both fields are set before initForm runs, because the listeners wired there call poolConfig
   * when a button fires.
   */
  public PoolConfigTab(PoolConfigPanel configModel, DhcpPoolDialog dialog) {
    model = configModel;
    poolConfig = dialog;
    initForm(model);
  }

  public void initForm(ConfigFormModel2 aModel) {
    model = (PoolConfigPanel) aModel;

    refreshButton = new JButton("Refresh");
    applyButton = new JButton("Apply");

    refreshButton.setToolTipText("Refresh");
    applyButton.setToolTipText("Apply Changes");

    refreshButton.setOpaque(false);
    applyButton.setOpaque(false);

    createButtonPanel();

    refreshButton.addActionListener(
            new ActionListener()
            {
              public void actionPerformed(ActionEvent e)
              {
                ViewUtils.runTask(new Runnable()
                {
                  public void run()
                  {
                    try
                    {
                      // Refresh reloads the model and the form first and then rebuilds the dialog
                      // tree. A failure in either step is shown in an error dialog with its
                      // message and is also logged.
                      applyChanges();
                      poolConfig.refreshTree(true);
                    } catch (Exception err)
                    {
                      ViewUtils.showMessage(panel,
                              err.getMessage(), getName(),
                              JOptionPane.ERROR_MESSAGE);
                      LOG.error("Failed in: init ", err);
                    }
                  }
                }, panel);
              }
            });
    // The button starts disabled; the updateButtons call at the end of initForm sets its real
    // state.
    refreshButton.setEnabled(false);
    applyButton.addActionListener(new

            ActionListener()
            {
              public void actionPerformed(ActionEvent e)
              {
                ViewUtils.runTask(new Runnable()
                {
                  public void run()
                  {
                    // The tree is rebuilt only when applyAndRefresh returns 0; it returns 1 when
                    // doApply throws.
                    if (applyAndRefresh() == 0)
                    {
                      poolConfig.refreshTree(true);
                    }
                  }
                }, panel);
              }
            });
    applyButton.setEnabled(false);
    panel.setLayout(new BorderLayout());
    ChangeListener cl =
            new ChangeListener()
            {
              public void stateChanged(ChangeEvent e)
              {
                updateButtons();
              }
            };

    model.addChangeListener(cl);

    try
    {
      // A failed reset is only logged, and updateButtons still runs so the buttons reflect the
      // model.
      model.reset();
    } catch (Exception e) {
      LOG.error("Failed in: init ", e);
    }
    updateButtons();
  }

  public void createButtonPanel()
  {
    buttonPanel = ViewUtils.createButtonBar(new JButton[]{refreshButton, applyButton});
  }

  public void applyChanges() throws Exception
  {
    // The order is reset, then reload from the source, then reload of the form widgets. Exceptions
    // propagate to the caller.
    model.resetAll(true);
    model.doReload();
    super.reloadForm();
  }

  public void refresh()
  {
    ViewUtils.runTask(new Runnable()
    {
      public void run()
      {
        try
        {
          applyChanges();
        } catch (Exception e)
        {
          // Unlike the Refresh button, this path does not rebuild the dialog tree and only prints
          // failures.
          e.printStackTrace();
        }
      }
    }, model.getPanel());
  }

  public JPanel getPanel7()
  {
    return buttonPanel;
  }

  public int applyAndRefresh()
  {
    // status stays 0 unless doApply throws. A non-empty ErrorBundle still returns 0 after the
    // warning, so the Apply handler still refreshes the tree.
    int status = 0;
    ErrorBundle err = null;
    try
    {
      err = model.doApply();
    } catch (Exception ex)
    {
      LOG.error("Failed in: apply ", ex);
      return 1;
    }
    if (err != null && !err.getExceptions().isEmpty())
    {
      LOG.error("Exception in BasicFormDialog.apply(boolean)", err);
      ViewUtils.showMessage(this.panel, "The Operation Could Not Be Fully Completed", getName(), JOptionPane.WARNING_MESSAGE);
    }

    // These calls run after both a full and a partial success.
    model.reset();
    updateButtons();
    return status;
  }
}
