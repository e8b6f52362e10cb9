package lucent.container;

/**
 * Names shared by a tab container and the programs it hosts.
 */
public class Container
{
    /** Parameter under which a container hands its tabs the LApplet to send its exit message to. */
    public static final String PARAM_CONTAINER = "lucent.container.Container";
}
