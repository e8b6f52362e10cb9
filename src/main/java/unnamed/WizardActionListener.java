/*
 * Callback for actions on an element view, given the click context.
 */
package unnamed;

public  interface WizardActionListener {
  public void onAction(final ElementView view, final ClickContext context);
}
