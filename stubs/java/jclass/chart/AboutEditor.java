// Stand-in for jclass.chart.AboutEditor of the KL Group JClass Chart library (commercial, not
// served). The program looks the class up by name to learn whether the chart library is there.
package jclass.chart;

public class AboutEditor {
}
