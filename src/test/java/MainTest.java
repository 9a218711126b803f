/*
 * Runs Main end to end: each test writes lines to file.txt, runs main with stdout captured, and
 * then checks the printed per-line counts, the totals in output_file.txt or the plot window. The
 * tests share those files and Main's static map.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.Test;

import ptolemy.plot.Plot;

public class MainTest {
    /**
     * The expected results read the first seven characters as the time and compare the rest with
     * the previous line: abcdef against abcxyz gives 3, and each later pair gives 1, so time 2
     * totals 4 and time 5 totals 1.
     */
    static final String[] LINES = {"0000001abcdef", "0000002abcxyz", "0000002abcxyy", "     5 bbcxyy"};

    static String run(String... lines) throws Exception {
        Files.write(Path.of("file.txt"), List.of(lines));
        // mapa is static, so it keeps entries from earlier runs unless it is cleared here.
        Main.mapa.clear();
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Main.main(new String[0]);
        } finally {
            // Restoring in finally keeps a throwing main, as in nonNumericTimeThrows, from leaving
            // System.out redirected.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @After
    public void closeWindows() {
        // Each run leaves a plot window open, and disposing them stops a later title lookup from
        // finding a stale one.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    @Test
    public void printsChangesPerLine() throws Exception {
        String out = run(LINES);
        assertTrue(out, out.contains("2 : 3\n") && out.contains("2 : 1\n") && out.contains("5 : 1\n"));
        // ab against abcd expects 2, so extra characters on the longer line count as changes.
        assertTrue(run("0000001ab", "0000002abcd").contains("2 : 2\n"));
    }

    @Test
    public void writesTotalsPerTime() throws Exception {
        run(LINES);
        assertEquals(List.of("2 ===> 4", "5 ===> 1"), Files.readAllLines(Path.of("output_file.txt")));
    }

    @Test
    public void plotsTotalsInWindow() throws Exception {
        run(LINES);
        for (Frame frame : Frame.getFrames()) {
            if (frame.getTitle().equals("Time") && frame.isVisible()) {
                Plot plot = (Plot) ((javax.swing.JFrame) frame).getContentPane().getComponent(0);
                XYSeries series = ((XYSeriesCollection) plot.getChart().getXYPlot().getDataset()).getSeries(0);
                assertEquals(2, series.getItemCount());
                assertEquals(List.of(2.0, 4.0, 5.0, 1.0), List.of(series.getX(0), series.getY(0), series.getX(1), series.getY(1)));
                assertEquals(new Rectangle(100, 100, 800, 400), frame.getBounds());
                return;
            }
        }
        throw new AssertionError("no window titled Time");
    }

    @Test
    public void fewerThanTwoLinesWritesNothing() throws Exception {
        run("0000001abcdef");
        // A single line has no pair to compare.
        assertEquals(List.of(), Files.readAllLines(Path.of("output_file.txt")));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericTimeThrows() throws Exception {
        // The time field "time  2" is not an integer.
        run(LINES[0], "time  2abcxyz");
    }
}
