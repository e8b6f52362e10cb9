// Stand-in for jclass.chart.EventTrigger of the KL Group JClass Chart library (commercial, not
// served): which mouse drag (modifiers: 0 none, 1 shift) does which user change to the chart
// (action: 1 zoom, 2 translate along the x axis).
package jclass.chart;

public class EventTrigger {
    public static final int ZOOM = 1;
    public static final int TRANSLATE = 2;
    public final int modifiers;
    public final int action;

    public EventTrigger(int modifiers, int action) {
        this.modifiers = modifiers;
        this.action = action;
    }
}
