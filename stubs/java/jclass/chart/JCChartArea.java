// Stand-in for jclass.chart.JCChartArea of the KL Group JClass Chart library (commercial, not
// served): the plotting area of a chart, its axes and the 3-D look of bars and pies (rotation,
// depth, elevation in degrees or pixels). It covers the whole chart, so its left/top are 0.
package jclass.chart;

import java.awt.Rectangle;

public class JCChartArea {
    final JCAxis xAxis = new JCAxis();
    final JCAxis yAxis = new JCAxis();
    final Rectangle bounds = new Rectangle();
    int rotation, depth, elevation;
    boolean axisBoundingBox;

    public JCAxis getXAxis(int i) {
        return xAxis;
    }

    public JCAxis getYAxis(int i) {
        return yAxis;
    }

    public int getLeft() {
        return bounds.x;
    }

    public int getTop() {
        return bounds.y;
    }

    public void setRotation(int r) {
        rotation = r;
    }

    public void setDepth(int d) {
        depth = d;
    }

    public void setElevation(int e) {
        elevation = e;
    }

    public void setAxisBoundingBox(boolean b) {
        axisBoundingBox = b;
    }
}
