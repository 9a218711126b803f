// Stand-in for PtPlot's ptolemy.plot.PlotApplication, which no package registry here serves: a window
// that holds the plot and shows itself when it is made; closing it ends the program.
package ptolemy.plot;

import javax.swing.JFrame;

public class PlotApplication extends JFrame {
    public PlotApplication(Plot plot) {
        add(plot);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setVisible(true);
    }
}
