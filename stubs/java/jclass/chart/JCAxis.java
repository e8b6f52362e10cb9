// Stand-in for jclass.chart.JCAxis of the KL Group JClass Chart library (commercial, not served):
// an axis whose range follows the data unless min/max are set; annotation method 2 labels the x
// axis with times (time base + value x time unit in milliseconds).
package jclass.chart;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JCAxis {
    public static final int TIME_LABELS = 2;
    private final JCTitle title = new JCTitle();
    double min, max;
    boolean minIsDefault = true, maxIsDefault = true;
    int annotationMethod = 0;
    Date timeBase;
    long timeUnit = 1000L;

    JCAxis() {
        title.setIsShowing(false);
    }

    public JCTitle getTitle() {
        return title;
    }

    public void setAnnotationMethod(int method) {
        annotationMethod = method;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMinIsDefault(boolean b) {
        minIsDefault = b;
    }

    public void setMaxIsDefault(boolean b) {
        maxIsDefault = b;
    }

    public void setTimeBase(Date base) {
        timeBase = base;
    }

    public void setTimeUnit(long unit) {
        timeUnit = unit;
    }

    /** The range drawn: the set bounds, else the data's (from 0 up for values). */
    double[] range(double dataMin, double dataMax, boolean fromZero) {
        double lo = minIsDefault ? (fromZero ? Math.min(0, dataMin) : dataMin) : min;
        double hi = maxIsDefault ? dataMax + (fromZero ? (dataMax - lo) * 0.1 : 0) : max;
        if (!(hi > lo))
            hi = lo + 1;
        return new double[] { lo, hi };
    }

    String label(double v) {
        if (annotationMethod == TIME_LABELS) {
            long base = timeBase == null ? 0 : timeBase.getTime();
            SimpleDateFormat f = new SimpleDateFormat(timeBase == null ? "mm:ss" : "HH:mm:ss");
            if (timeBase == null)
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return f.format(new Date(base + (long) (v * timeUnit)));
        }
        return v == Math.rint(v) ? Long.toString((long) v) : String.format("%.1f", v);
    }
}
