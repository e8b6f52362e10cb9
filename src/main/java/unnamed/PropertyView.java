package unnamed;

/**
 * isReady tells callers whether the renderer and editor may be shown yet.
 */
public interface PropertyView
{
	ImageProvider getRenderer();

	ToolEventListener getEditor();

	/**
	 * @return true if the view is ready to be shown
	 */
	boolean isReady();
}
