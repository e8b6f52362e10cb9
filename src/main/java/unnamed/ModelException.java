package unnamed;

/**
 * A change the model refuses before it reaches the device (its message is shown to the user).
 */
public class ModelException extends Exception {

    public ModelException(String message) {
        super(message);
    }
}
