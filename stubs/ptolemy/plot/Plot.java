// Stand-in for PtPlot's ptolemy.plot.Plot, which no package registry here serves: only the members
// that Main calls, with the drawing handed on to JFreeChart. One series a data set.
package ptolemy.plot;

import java.awt.geom.Ellipse2D;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Plot extends ChartPanel {
    private final XYSeriesCollection data = new XYSeriesCollection();

    public Plot() {
        super(null);
        setChart(ChartFactory.createXYLineChart(null, null, null, data));
    }

    public void setTitle(String title) {
        getChart().setTitle(title);
    }

    public void setXLabel(String label) {
        getChart().getXYPlot().getDomainAxis().setLabel(label);
    }

    public void setYLabel(String label) {
        getChart().getXYPlot().getRangeAxis().setLabel(label);
    }

    public void setMarksStyle(String style, int dataset) {
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) getChart().getXYPlot().getRenderer();
        renderer.setSeriesShapesVisible(dataset, style.equals("dots"));
        renderer.setSeriesShape(dataset, new Ellipse2D.Double(-2, -2, 4, 4));
    }

    public void addPoint(int dataset, double x, double y, boolean connected) {
        while (data.getSeriesCount() <= dataset) {
            data.addSeries(new XYSeries(data.getSeriesCount()));
        }
        // Unlike PtPlot, where connected joins only this point to the previous one, the latest
        // call here turns lines on or off for the whole series.
        data.getSeries(dataset).add(x, y);
        ((XYLineAndShapeRenderer) getChart().getXYPlot().getRenderer()).setSeriesLinesVisible(dataset, connected);
    }
}
