/*
 * Abstract form model driven by a dialog: subclasses supply the panel, change notification,
 * validation, and the applyTo and reloadFrom steps that report problems to an ExceptionHandler.
 * doApply, doReload and resetAll wrap those steps with a fresh ErrorBundle passed in as the
 * handler, then return it for the caller to inspect.
 */
package unnamed;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

public abstract class ConfigFormModel2 {

  public abstract String getTitle();
  
  public abstract JPanel getPanel();

  public abstract void addChangeListener(ChangeListener listener);

  public abstract boolean isChanged();
  
  public abstract void setValue(Object value);
  
  public abstract void validate() throws Exception;
  
  public abstract void applyTo(ExceptionHandler handler) throws Exception;
  
  public ErrorBundle doApply() throws Exception {
    ErrorBundle bundle = new ErrorBundle();
    applyTo(bundle);
    return bundle;
  }
  
  public abstract void reloadFrom(ExceptionHandler handler) throws Exception;

  public ErrorBundle doReload() throws Exception {
    ErrorBundle bundle = new ErrorBundle();
    reloadFrom(bundle);
    return bundle;
  }
  
  public abstract void reset();
  
  public ErrorBundle resetAll(boolean reload) throws Exception {
    ErrorBundle bundle = new ErrorBundle();
    if (reload) {
      reloadFrom(bundle);
    }
    reset();
    return bundle;
  }

}
