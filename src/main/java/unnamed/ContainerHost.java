package unnamed;

import java.awt.Image;

/**
 * The product a program shows in its about box: splash image and version.
 */
public interface ContainerHost {

    public Image getSplashImage();

    public String getVersion();
}
