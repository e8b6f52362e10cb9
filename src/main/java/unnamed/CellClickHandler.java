/*
 * Click tool for the port mirror wizard: a toggle on a module holder that the canvas renderer
 * reports as shown is passed to the page's selectPort, and the canvas is then repainted. Plain
 * select clicks do nothing.
 */
package unnamed;

public class CellClickHandler extends BaseTool {

    public PortMirrorWizardPage model;

    public CellClickHandler(PortMirrorWizardPage model) {

        this.model = model;
    }

    public PortMirrorWizardPage getModel() {

        return model;
    }

    public void onSelect(ClickContext cxt) {
    }

    public void onToggle(ClickContext cxt) {

        SelectableCanvas sc = cxt.getOwner();
        ElementView v = cxt.getItem();

        if (v instanceof ModuleHolder && sc.rendererFor(v).isShown(v)) {

            getModel().selectPort((ModuleHolder) v);
            sc.repaint2(true);
        }
    }
}
