/*
 * Tool base that adds nothing to SelectionHandler beyond a public no-argument constructor.
 */
package unnamed;

public class BaseTool extends SelectionHandler {

    public BaseTool() {
        super();
    }
}
