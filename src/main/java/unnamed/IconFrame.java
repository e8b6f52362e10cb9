package unnamed;

/**
 * One image of a composed icon, drawn at its offset.
 */
public class IconFrame {
    public String imageName;
    public int x;
    public int y;

    public IconFrame(String imageName, int x, int y) {
        this.imageName = imageName;
        this.x = x;
        this.y = y;
    }

    public String getImageName() { return imageName; }

    public int getX() { return x; }

    public int getY() { return y; }
}
