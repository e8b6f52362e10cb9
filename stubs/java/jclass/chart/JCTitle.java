// Stand-in for jclass.chart.JCTitle of the KL Group JClass Chart library (commercial, not served):
// a chart header or an axis title (placement: SwingConstants.LEFT draws it upright beside the axis).
package jclass.chart;

public class JCTitle {
    String text = "";
    boolean showing = true;
    int placement = 0;

    public void setText(String text) {
        this.text = text;
    }

    public void setIsShowing(boolean showing) {
        this.showing = showing;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }
}
