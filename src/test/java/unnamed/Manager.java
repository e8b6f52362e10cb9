package unnamed;

import jaltatia.Gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import lucent.launch.LParameters;
import lucent.launch.Launcher;

/**
 * For tests: the G350 manager as its user starts it (DM_BooterG350 with its launch parameters, timeout
 * 1000 ms, 1 retry), against the device stand-in on a port of 127.0.0.1 (behind the licence check once
 * the test has called LicensedService.start()); and its menus, used as a user uses them.
 */
public class Manager {

    public static ManagerApplet launch(int port, String... launchParameters) throws Exception {
        Gui.needDisplay();
        Vector args = new Vector(Arrays.asList("IP=127.0.0.1", "Port=" + port, "Timeout=1000", "Retries=1"));
        args.addAll(Arrays.asList(launchParameters));
        Launcher launcher = Launcher.load("jaltatia.g350dm.app.DM_BooterG350", null, null);
        launcher.launch(new LParameters((String[]) args.toArray(new String[0])), null, Launcher.nullProgressListener, true);
        return (ManagerApplet) launcher.getApp();
    }

    /** The item of the menu whose text begins with text, or null. */
    public static JMenuItem item(ManagerApplet app, String menu, String text) {
        JMenuBar bar = Gui.find(app, JMenuBar.class, null);
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i).getText().equals(menu))
                for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
                    if (bar.getMenu(i).getItem(j) != null && bar.getMenu(i).getItem(j).getText().startsWith(text))
                        return bar.getMenu(i).getItem(j);
        return null;
    }

    /**
     * Selects the elements (none: the selection stays), clicks the menu item and waits until the frame
     * it opens shows its panel; the frame.
     */
    public static GetSetItem open(ManagerApplet app, String menu, String text, Object... selected) throws Exception {
        DmController controller = (DmController) app.step;
        if (selected.length > 0)
            controller.getSelection().select(Arrays.asList(selected));
        return openBy(app, item(app, menu, text));
    }

    /** Clicks the button (a menu item, a button of a frame) and waits until the frame it opens shows its panel; the frame. */
    public static GetSetItem openBy(ManagerApplet app, AbstractButton button) throws Exception {
        DmController controller = (DmController) app.step;
        GetSetItem before = controller.getActiveFrame();
        Gui.click(button);
        for (int i = 0; i < 100 && (controller.getActiveFrame() == null || controller.getActiveFrame() == before
                || !controller.getActiveFrame().getState().getPanel().isShowing()); i++)
            Thread.sleep(100);
        EventQueue.invokeAndWait(() -> { });
        return controller.getActiveFrame();
    }

    /** The first element of that class in the manager's tree. */
    public static Object element(ManagerApplet app, Class type) {
        return TreeUtils.descendantsOfType(((DmController) app.step).getRootElement(), type).get(0);
    }

    static {
        // MouseEvent initialized before any window shows: else the X toolkit thread, holding the AWT lock, may wait for it
        new MouseEvent(new JLabel(), MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false);
    }

    /** Presses the right mouse button on the element in the chassis view; the popup menu it shows. */
    public static JPopupMenu popup(ManagerApplet app, ElementView element) throws Exception {
        SelectableCanvas view = ((DmController) app.step).getZoomView();
        Point at = view.rendererFor(element).getLocation(element);
        Rectangle bounds = view.rendererFor(element).getBounds(element);
        EventQueue.invokeAndWait(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, view.origin.x + at.x + bounds.x + bounds.width / 2,
                view.origin.y + at.y + bounds.y + bounds.height / 2, 1, true, MouseEvent.BUTTON3)));
        EventQueue.invokeAndWait(() -> { });
        return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    /** The button (WizardButtonPanel.NEXT, ...) of the wizard's current step. */
    public static AbstractButton button(WizardNavigator wizard, String name) {
        return ((AbstractWizardStep) wizard.getCurrentStep()).getButtonBar().getButton(name);
    }

    /** The showing field of the form under root with that label (a LabeledTextField or LabeledComboBox), or null. */
    static Component field(Container root, String label) {
        for (Component c : root.getComponents()) {
            if (c.isShowing() && (c instanceof LabeledTextField && label.equals(((LabeledTextField) c).getLabelText())
                    || c instanceof LabeledComboBox && label.equals(((LabeledComboBox) c).getLabelText())))
                return c;
            Component found = c instanceof Container ? field((Container) c, label) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** What the form under root shows in the field with that label. */
    public static String shown(Container root, String label) {
        Component field = field(root, label);
        return field instanceof LabeledTextField ? ((LabeledTextField) field).getFieldText() : ((LabeledComboBox) field).getComboText();
    }

    /** Types the text into the field with that label, or picks it in the field's combo box, as a user does. */
    public static void enter(Container root, String label, String text) throws Exception {
        Component field = field(root, label);
        EventQueue.invokeAndWait(() -> {
            if (field instanceof LabeledTextField)
                ((LabeledTextField) field).textField.setText(text);
            else
                ((LabeledComboBox) field).comboBox.setSelectedItem(text);
        });
        EventQueue.invokeAndWait(() -> { });  // the form's change events come later on the same queue
    }

    /** Waits until the condition holds (at most 10 s), then until the event queue has caught up. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
        EventQueue.invokeAndWait(() -> { });
    }
}
