// Stand-in for jclass.chart.JCChartStyle of the KL Group JClass Chart library (commercial, not
// served): line, fill and symbol of a series. Symbol shapes: 0 none, 1 dot, 2 box, 3 triangle,
// 4 diamond, 5 star, 6 vertical line, 7 horizontal line, 8 cross, 9 circle, 10 square.
package jclass.chart;

import java.awt.Color;

public class JCChartStyle {
    Color lineColor;
    Color fillColor;
    Color symbolColor;
    int symbolShape;

    JCChartStyle(Color color, int symbolShape) {
        lineColor = fillColor = symbolColor = color;
        this.symbolShape = symbolShape;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color c) {
        lineColor = c;
    }

    public void setFillColor(Color c) {
        fillColor = c;
    }

    public void setSymbolColor(Color c) {
        symbolColor = c;
    }

    public int getSymbolShape() {
        return symbolShape;
    }

    public void setSymbolShape(int shape) {
        symbolShape = shape;
    }
}
