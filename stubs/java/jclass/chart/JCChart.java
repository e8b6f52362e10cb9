// Stand-in for jclass.chart.JCChart of the KL Group JClass Chart library (commercial, not served):
// a Swing component that draws its data view as a plot (lines over time), a 3-D bar chart or a
// 3-D pie, with a header and a legend, and lets the user drag the plot along or zoom it.
package jclass.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

public class JCChart extends JComponent {
    private final JCChartArea area = new JCChartArea();
    private final ChartDataView view = new ChartDataView(this);
    private final JCLegend legend = new JCLegend();
    private JCTitle header;
    private boolean allowUserChanges;
    private final Map<Integer, EventTrigger> triggers = new HashMap<>();
    private final Rectangle plot = new Rectangle();
    private double[] xRange = { 0, 1 };
    private int dragX;

    public JCChart() {
        setOpaque(true);
        setPreferredSize(new java.awt.Dimension(300, 200));
        MouseAdapter drag = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                dragX = e.getX();
            }

            public void mouseDragged(MouseEvent e) {
                userChange(e);
            }
        };
        addMouseListener(drag);
        addMouseMotionListener(drag);
    }

    public JCChartArea getChartArea() {
        return area;
    }

    public ChartDataView getDataView(int i) {
        return view;
    }

    public JCLegend getLegend() {
        return legend;
    }

    public void setHeader(JCTitle header) {
        this.header = header;
    }

    public void setAllowUserChanges(boolean allow) {
        allowUserChanges = allow;
    }

    public void setTrigger(int index, EventTrigger trigger) {
        triggers.put(index, trigger);
    }

    /** A drag on the plot moves (translate) or stretches (zoom) the x axis, as the triggers say. */
    void userChange(MouseEvent e) {
        if (!allowUserChanges || view.chartType != ChartDataView.PLOT || plot.width <= 0)
            return;
        int modifiers = e.isShiftDown() ? 1 : 0;
        for (EventTrigger t : triggers.values()) {
            if (t.modifiers != modifiers)
                continue;
            double span = xRange[1] - xRange[0];
            double lo = xRange[0], hi = xRange[1];
            if (t.action == EventTrigger.TRANSLATE) {
                double d = (dragX - e.getX()) * span / plot.width;
                lo += d;
                hi += d;
            } else if (t.action == EventTrigger.ZOOM) {
                double f = Math.exp((dragX - e.getX()) / 100.0), mid = (lo + hi) / 2;
                lo = mid - span * f / 2;
                hi = mid + span * f / 2;
            } else
                continue;
            area.xAxis.setMin((int) Math.round(lo));
            area.xAxis.setMax((int) Math.round(Math.max(hi, lo + 1)));
            area.xAxis.setMinIsDefault(false);
            area.xAxis.setMaxIsDefault(false);
            dragX = e.getX();
            repaint();
        }
    }

    protected void paintComponent(Graphics g0) {
        Graphics2D g = (Graphics2D) g0.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        if (view.model == null) {
            g.dispose();
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        area.bounds.setBounds(0, 0, getWidth(), getHeight());
        Rectangle r = new Rectangle(6, 6, getWidth() - 12, getHeight() - 12);
        // copy the data under the model's lock: rows[0] the x values, rows[i+1] series i
        double[][] rows;
        ChartDataViewSeries[] series = view.getSeries();
        synchronized (view.model) {
            rows = new double[series.length + 1][];
            for (int i = 0; i < rows.length; i++) {
                Vector row = view.model.getRow(i);
                rows[i] = new double[row == null ? 0 : row.size()];
                for (int j = 0; j < rows[i].length; j++)
                    rows[i][j] = row.elementAt(j) == null ? Double.NaN : ((Number) row.elementAt(j)).doubleValue();
            }
        }
        String text = header != null ? (header.showing ? header.text : null) : view.model.getTitle();
        g.setColor(getForeground());
        if (text != null && text.length() > 0) {
            g.drawString(text, r.x + (r.width - fm.stringWidth(text)) / 2, r.y + fm.getAscent());
            r.y += fm.getHeight() + 4;
            r.height -= fm.getHeight() + 4;
        }
        if (legend.showing)
            paintLegend(g, fm, r, series);
        synchronized (view) {
            view.drawn.clear();
            if (view.chartType == ChartDataView.PIE)
                paintPie(g, r, series, rows);
            else if (view.chartType == ChartDataView.BAR)
                paintBars(g, fm, r, series, rows);
            else
                paintPlot(g, fm, r, series, rows);
        }
        g.dispose();
    }

    private void paintLegend(Graphics2D g, FontMetrics fm, Rectangle r, ChartDataViewSeries[] series) {
        int w = 0, n = 0;
        for (ChartDataViewSeries s : series)
            if (s.showingInLegend) {
                w = Math.max(w, fm.stringWidth(s.getName()));
                n++;
            }
        if (n == 0)
            return;
        int x = r.x + r.width - w - 16, y = r.y + (r.height - n * fm.getHeight()) / 2;
        for (ChartDataViewSeries s : series) {
            if (!s.showingInLegend)
                continue;
            JCChartStyle st = s.getStyle();
            g.setColor(view.chartType == ChartDataView.PLOT ? st.lineColor : st.fillColor);
            g.fillRect(x, y + (fm.getHeight() - 10) / 2, 10, 10);
            g.setColor(getForeground());
            g.drawRect(x, y + (fm.getHeight() - 10) / 2, 10, 10);
            g.drawString(s.getName(), x + 14, y + fm.getAscent());
            y += fm.getHeight();
        }
        r.width -= w + 24;
    }

    /** y range over the shown series, from 0 up */
    private double[] yRange(ChartDataViewSeries[] series, double[][] rows) {
        double max = 0;
        for (ChartDataViewSeries s : series)
            if (s.showing)
                for (double v : rows[s.index + 1])
                    if (!Double.isNaN(v))
                        max = Math.max(max, v);
        return area.yAxis.range(0, max, true);
    }

    private static double step(double span) {
        double raw = span / 5, mag = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / mag;
        return mag * (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10);
    }

    /** Draws the y axis labels and grid in r, leaving plot the inner rectangle. */
    private void frame(Graphics2D g, FontMetrics fm, Rectangle r, double[] y, boolean xLabels) {
        double st = step(y[1] - y[0]);
        int labelW = 0;
        for (double v = Math.ceil(y[0] / st) * st; v <= y[1]; v += st)
            labelW = Math.max(labelW, fm.stringWidth(area.yAxis.label(v)));
        JCTitle t = area.yAxis.getTitle();
        int titleW = t.showing && t.text.length() > 0 ? fm.getHeight() + 2 : 0;
        plot.setBounds(r.x + labelW + titleW + 6, r.y + fm.getAscent() / 2, r.width - labelW - titleW - 6,
                r.height - fm.getAscent() / 2 - (xLabels ? fm.getHeight() + 4 : 0));
        if (titleW > 0) {
            AffineTransform keep = g.getTransform();
            g.rotate(-Math.PI / 2, r.x + fm.getAscent(), plot.y + plot.height / 2);
            g.setColor(getForeground());
            g.drawString(t.text, r.x + fm.getAscent() - fm.stringWidth(t.text) / 2, plot.y + plot.height / 2);
            g.setTransform(keep);
        }
        for (double v = Math.ceil(y[0] / st) * st; v <= y[1]; v += st) {
            int py = plot.y + plot.height - (int) ((v - y[0]) / (y[1] - y[0]) * plot.height);
            g.setColor(Color.lightGray);
            g.drawLine(plot.x, py, plot.x + plot.width, py);
            g.setColor(getForeground());
            String s = area.yAxis.label(v);
            g.drawString(s, plot.x - 4 - fm.stringWidth(s), py + fm.getAscent() / 2 - 1);
        }
        g.setColor(getForeground());
        if (area.axisBoundingBox)
            g.drawRect(plot.x, plot.y, plot.width, plot.height);
        g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
        g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
    }

    private void paintPlot(Graphics2D g, FontMetrics fm, Rectangle r, ChartDataViewSeries[] series, double[][] rows) {
        double[] y = yRange(series, rows);
        frame(g, fm, r, y, true);
        double xmin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE;
        for (double v : rows[0]) {
            xmin = Math.min(xmin, v);
            xmax = Math.max(xmax, v);
        }
        xRange = area.xAxis.range(rows[0].length == 0 ? 0 : xmin, rows[0].length == 0 ? 1 : xmax, false);
        double xs = step(xRange[1] - xRange[0]);
        for (double v = Math.ceil(xRange[0] / xs) * xs; v <= xRange[1]; v += xs) {
            int px = plot.x + (int) ((v - xRange[0]) / (xRange[1] - xRange[0]) * plot.width);
            g.drawLine(px, plot.y + plot.height, px, plot.y + plot.height + 3);
            String s = area.xAxis.label(v);
            g.drawString(s, px - fm.stringWidth(s) / 2, plot.y + plot.height + 4 + fm.getAscent());
        }
        Graphics2D c = (Graphics2D) g.create();
        c.clip(new Rectangle(plot.x, plot.y - 4, plot.width + 1, plot.height + 5));
        c.setStroke(new BasicStroke(1.5f));
        for (ChartDataViewSeries s : series) {
            if (!s.showing)
                continue;
            double[] ys = rows[s.index + 1];
            int prevX = 0, prevY = 0;
            for (int j = 0; j < ys.length && j < rows[0].length; j++) {
                if (Double.isNaN(ys[j]))
                    continue;
                int px = plot.x + (int) ((rows[0][j] - xRange[0]) / (xRange[1] - xRange[0]) * plot.width);
                int py = plot.y + plot.height - (int) ((ys[j] - y[0]) / (y[1] - y[0]) * plot.height);
                c.setColor(s.getStyle().lineColor);
                if (j > 0)
                    c.drawLine(prevX, prevY, px, py);
                symbol(c, s.getStyle(), px, py);
                if (plot.contains(px, py))
                    view.drawn.add(new Object[] { s, j, new Point2D.Double(px, py) });
                prevX = px;
                prevY = py;
            }
        }
        c.dispose();
    }

    private static void symbol(Graphics2D g, JCChartStyle st, int x, int y) {
        g.setColor(st.symbolColor);
        switch (st.symbolShape) {
            case 1: g.fillOval(x - 1, y - 1, 3, 3); break;
            case 2: case 10: g.fillRect(x - 3, y - 3, 7, 7); break;
            case 3: g.fillPolygon(new int[] { x - 4, x, x + 4 }, new int[] { y + 3, y - 4, y + 3 }, 3); break;
            case 4: g.fillPolygon(new int[] { x - 4, x, x + 4, x }, new int[] { y, y - 4, y, y + 4 }, 4); break;
            case 5: case 8: g.drawLine(x - 3, y - 3, x + 3, y + 3); g.drawLine(x - 3, y + 3, x + 3, y - 3); break;
            case 6: g.drawLine(x, y - 4, x, y + 4); break;
            case 7: g.drawLine(x - 4, y, x + 4, y); break;
            case 9: g.fillOval(x - 3, y - 3, 7, 7); break;
            default: break;
        }
    }

    private void paintBars(Graphics2D g, FontMetrics fm, Rectangle r, ChartDataViewSeries[] series, double[][] rows) {
        int dx = (int) (area.depth * Math.cos(Math.toRadians(area.rotation)) * 0.6);
        int dy = (int) (area.depth * Math.sin(Math.toRadians(Math.max(area.elevation, 10))) * 0.6);
        double[] y = yRange(series, rows);
        Rectangle inner = new Rectangle(r.x, r.y + dy, r.width - dx, r.height - dy);
        frame(g, fm, inner, y, false);
        int n = 0;
        for (ChartDataViewSeries s : series)
            if (s.showing)
                n++;
        if (n == 0)
            return;
        int slot = plot.width / n, i = 0;
        for (ChartDataViewSeries s : series) {
            if (!s.showing)
                continue;
            double v = rows[s.index + 1].length > 0 ? rows[s.index + 1][0] : 0;
            int h = (int) ((Double.isNaN(v) ? 0 : v - y[0]) / (y[1] - y[0]) * plot.height);
            int bx = plot.x + i++ * slot + slot / 5, bw = slot * 3 / 5, by = plot.y + plot.height - h;
            Color c = s.getStyle().fillColor;
            g.setColor(c.brighter());
            g.fillPolygon(new int[] { bx, bx + dx, bx + bw + dx, bx + bw }, new int[] { by, by - dy, by - dy, by }, 4);
            g.setColor(c.darker());
            g.fillPolygon(new int[] { bx + bw, bx + bw + dx, bx + bw + dx, bx + bw },
                    new int[] { by, by - dy, by + h - dy, by + h }, 4);
            g.setColor(c);
            g.fillRect(bx, by, bw, h);
            Polygon hit = new Polygon(new int[] { bx, bx, bx + dx, bx + bw + dx, bx + bw + dx, bx + bw },
                    new int[] { by + h, by, by - dy, by - dy, by + h - dy, by + h }, 6);
            view.drawn.add(new Object[] { s, 0, hit });
        }
    }

    private void paintPie(Graphics2D g, Rectangle r, ChartDataViewSeries[] series, double[][] rows) {
        double total = 0;
        for (ChartDataViewSeries s : series)
            if (s.showing && rows[s.index + 1].length > 0 && rows[s.index + 1][0] > 0)
                total += rows[s.index + 1][0];
        if (total <= 0)
            return;
        double tilt = Math.sin(Math.toRadians(area.elevation <= 0 ? 90 : Math.min(area.elevation, 90)));
        int rim = area.elevation >= 90 ? 0 : area.depth / 2;
        int w = (int) Math.min(r.width - 4, (r.height - rim - 4) / tilt), h = (int) (w * tilt);
        int x = r.x + (r.width - w) / 2, y = r.y + (r.height - h - rim) / 2;
        for (int layer = rim; layer >= 0; layer--) {
            double start = area.rotation;
            for (ChartDataViewSeries s : series) {
                double v = s.showing && rows[s.index + 1].length > 0 ? rows[s.index + 1][0] : 0;
                if (!(v > 0))
                    continue;
                double extent = 360 * v / total;
                Arc2D arc = new Arc2D.Double(x, y + layer, w, h, start, extent, Arc2D.PIE);
                Color c = s.getStyle().fillColor;
                g.setColor(layer > 0 ? c.darker() : c);
                g.fill(arc);
                if (layer == 0) {
                    g.setColor(Color.darkGray);
                    g.draw(arc);
                    view.drawn.add(new Object[] { s, 0, arc });
                }
                start += extent;
            }
        }
    }
}
