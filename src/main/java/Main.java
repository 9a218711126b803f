/*
 * Reads file.txt line by line and, for each line after the first, counts how many character
 * positions from index onward differ from the line before it. The first index characters of the
 * newer line are parsed as an integer key, and the counts are summed per key in the static map
 * mapa. That map is then written to output_file.txt and plotted by draw, so draw depends on main
 * having filled mapa first.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import ptolemy.plot.Plot;
import ptolemy.plot.PlotApplication;

public class Main {
    /**
     * Splits every line into two parts: the characters before this position hold the numeric key,
     * and the rest are compared.
     */
    public static int index = 7;

    /**
     * Whitespace is stripped first so that a padded key such as " 12" still parses; any other
     * non-digit throws NumberFormatException.
     */
    public static int String_to_Integer(String a) {
        return Integer.parseInt(remove_whitespace(a));
    }

    public static String remove_whitespace(String a) {
        return a.replaceAll("\\s+", "");
    }
    /**
     * A TreeMap keeps its keys ascending, so both the output file and the plot list keys in that
     * order.
     */
    static Map<Integer, Integer> mapa = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        /* READ FILE*/
        File file = new File("file.txt");
        ArrayList<ArrayList<Integer>> data = new ArrayList<>();
        BufferedReader br = new BufferedReader(new FileReader(file));
        String current_line=null, previous_line;

        // The first line has no predecessor, so it never gets an entry of its own; with fewer than
        // two lines the loop below never runs.
        if ((previous_line = br.readLine()) != null) {
            if ((current_line = br.readLine()) != null) {
                System.out.println(previous_line);
                System.out.println(current_line);
            }
        }
/*CHECKING DIFFERENCES*/
        while (current_line != null) {
            System.out.println(previous_line);
            System.out.println(current_line);
            int V_change = 0;
            ArrayList<Integer> line_data = new ArrayList<>();
            // Only characters from index up to the length of the newer line are compared; those past
            // the end of the previous line count as changed.
            for (int i = index; i < current_line.length(); i++) {
                // For example, comparing "0000010ABCD" with "0000012ABXDE" gives 2: C against X
                // differs, and position 11 lies past the end of the previous line.
                if (i >= previous_line.length() || !previous_line.substring(i, i + 1).equals(current_line.substring(i, i + 1))) {
                    V_change++;
                }
            }
            // A line shorter than index makes substring throw StringIndexOutOfBoundsException.
            line_data.add(String_to_Integer(current_line.substring(0, index)));
            line_data.add(V_change);
            System.out.println(line_data.get(0) + " : " +line_data.get(1));
            data.add(line_data);
            previous_line = current_line;
            current_line = br.readLine();
        }

        br.close();

/*DATA ANALYZE*/
        for (int i = 0; i < data.size(); i++) {
            System.out.println("czas:  " + data.get(i).get(0) + "  zmian:  " + data.get(i).get(1));
        }

        for (int i = 0; i < data.size(); i++) {
            // Counts for a repeated key are added together: two lines keyed 12 with 2 and 3
            // changes are stored as 12 ===> 5.
            if (mapa.containsKey(data.get(i).get(0))) {

                mapa.put(data.get(i).get(0), mapa.get(data.get(i).get(0)) + data.get(i).get(1));
            } else {
                mapa.put(data.get(i).get(0), data.get(i).get(1));
            }
            for (int j = 0; j < 2; j++) {
                System.out.print(data.get(i).get(j)+"\t");

            }
            System.out.println("");
        }
        /*WRITE FILE*/
        PrintWriter writer = new PrintWriter("output_file.txt", "UTF-8");
        mapa.forEach((klucz,wartosc)-> writer.println(klucz +" ===> " +wartosc));
        writer.close();

        draw();
    }

    public static void draw(){
        Plot myPlot= new Plot();

        // Set the properties of the plot
        myPlot.setTitle("power analysis");
        myPlot.setXLabel("time");
        myPlot.setYLabel("voltage");

        myPlot.setMarksStyle("dots", 0);

        // The representation of the plot
        mapa.forEach((klucz,wartosc)-> myPlot.addPoint(0, klucz, wartosc, true));

// Create an application/window to embed the plot
        PlotApplication app = new PlotApplication(myPlot);
        app.setSize(800, 400);
        app.setLocation(100, 100);
        app.setTitle("Time");
    }
}
