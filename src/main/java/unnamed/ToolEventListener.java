package unnamed;

/**
 * Receives the mouse gestures of the chassis view.
 */
public interface ToolEventListener {

    public void onSelect(ClickContext ctx);

    public void onRelease(ClickContext ctx);

    public void onToggle(ClickContext ctx);

    public void onDrag(ClickContext ctx);

    public void onEnter(ClickContext ctx);

    public void onExit(ClickContext ctx);
}
