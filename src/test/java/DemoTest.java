/*
 * Runs the sketch in its own JVM and checks that it exits cleanly and by itself. The other tests
 * build the sketch's inner hummingbird and flock objects directly and check their colours,
 * wrapping, wingbeat and climb. Each test reads colour state through `coloured`.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class DemoTest {

    demo sketch = new demo();

    /**
     * Returns, in ascending order, the indices of the pieces whose `getColor()` is true. An empty
     * array gives an empty list.
     */
    static List<Integer> coloured(demo.pLintu[] pieces) {
        List<Integer> indices = new ArrayList<Integer>();
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i].getColor()) indices.add(i);
        }
        return indices;
    }

    @Test
    void startsPlaysTheTrackAndEndsByItselfAtSceneFive() throws Exception {
        // Needs a display: on a machine with none, run under xvfb-run.
        File log = File.createTempFile("demo", ".log");
        long started = System.currentTimeMillis();
        // The child uses this JVM's `java` binary and classpath, so `demo` resolves as it does in
        // the test run. Errors are merged into the log so every failure message shows the full
        // output.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "demo")
                .redirectErrorStream(true).redirectOutput(log).start();
        boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        // `ended` is asserted before `exitValue()`, so a hung child is killed and reported rather
        // than queried while it is running.
        if (!ended) process.destroyForcibly();
        String output = Files.readString(log.toPath());

        assertTrue(ended, output);
        assertEquals(0, process.exitValue(), output);
        assertFalse(output.contains("Exception"), output);
        assertTrue(System.currentTimeMillis() - started >= 30000, "ended before the track reached scene 5");
    }

    @Test
    void hummingbirdColoursThePieceThatEachCueNames() {
        for (int cue = -1; cue <= 27; cue++) {
            // A fresh bird for each cue stops colours from the previous cue carrying over.
            demo.Kolibri kolibri = sketch.new Kolibri(200, 0, 0, 0);
            kolibri.Color(cue);
            // Cue 3 lights wing piece 11, and cue 17 lights piece 12. A negative cue lights
            // nothing.
            List<Integer> wing = cue < 0 ? List.of() : List.of(14 - cue % 15);
            assertEquals(wing, coloured(kolibri.vasen), "cue " + cue);
            assertEquals(wing, coloured(kolibri.oikea), "cue " + cue);
            // Cue 22 lights both torso piece 8 and tail piece 0.
            assertEquals(cue >= 14 && cue <= 22 ? List.of(cue - 14) : List.of(), coloured(kolibri.torso), "cue " + cue);
            assertEquals(cue >= 22 && cue <= 24 ? List.of(cue - 22) : List.of(), coloured(kolibri.pyrsto), "cue " + cue);
            // The head alternates between pieces: cue 25 gives 0, cue 26 gives 1, cue 27 gives 0.
            assertEquals(cue >= 25 ? List.of((cue - 25) % 2) : List.of(), coloured(kolibri.paa), "cue " + cue);
        }
    }

    @Test
    void firstFlockKeepsItsColoursAndWrapsBirdsBelowTheView() {
        demo.Parvi parvi = sketch.new Parvi(0, 800, 0);
        parvi.Color();
        int[] colours = new int[80];
        for (int i = 0; i < 80; i++) colours[i] = parvi.pa[i].c;
        parvi.Color();
        for (int i = 0; i < 80; i++) assertEquals(colours[i], parvi.pa[i].c);
        assertEquals(80, coloured(parvi.pa).size());

        // Moved by 100, bird 0 would sit at -980/-920 and is expected back at 820/880. Bird 1
        // reaches -950/-850 and stays there, so the wrap limit falls between the two.
        parvi.pa[0].setPosition(5, -880, 0, 5, -820, 10);
        parvi.pa[1].setPosition(5, -850, 0, 5, -750, 10);
        float head = parvi.pa[2].y1, tail = parvi.pa[2].y2;
        parvi.Move(100);

        assertEquals(820, parvi.pa[0].y1);
        assertEquals(880, parvi.pa[0].y2);
        assertEquals(parvi.pa[0].x1, parvi.pa[0].x2);
        assertTrue(parvi.pa[0].x1 >= -1000 && parvi.pa[0].x1 < 1000);
        assertEquals(-950, parvi.pa[1].y1);
        assertEquals(-850, parvi.pa[1].y2);
        assertEquals(head - 100, parvi.pa[2].y1);
        assertEquals(tail - 100, parvi.pa[2].y2);
    }

    @Test
    void wingbeatSwingsBetweenAboutMinus26And26AndReachesTheLastWingPiece() {
        demo.Kolibri kolibri = sketch.new Kolibri(200, 0, 0, 0);
        float first = kolibri.oikea[0].x1, last = kolibri.oikea[14].x1;
        int lowest = 0, highest = 0;
        for (int i = 0; i < 200; i++) {
            kolibri.fly1();
            lowest = Math.min(lowest, kolibri.degree);
            highest = Math.max(highest, kolibri.degree);
            // Both wing ends shift equally on each call, so the whole wing moves as one.
            assertEquals(kolibri.oikea[0].x1 - first, kolibri.oikea[14].x1 - last, 0.01, "call " + i);
        }
        assertEquals(-26, lowest);
        assertEquals(26, highest);

        last = kolibri.vasen[14].x1;
        // After the beat, one more move must still change the last left-wing piece.
        kolibri.smallbirdmove(1);
        assertNotEquals(last, kolibri.vasen[14].x1);
    }

    @Test
    void secondFlockLiftsEachHeadOneUnitAsItClimbs() {
        demo.Parvi2 parvi2 = sketch.new Parvi2(0, 800, 0);
        float[] heads = new float[80], tails = new float[80];
        for (int i = 0; i < 80; i++) {
            heads[i] = parvi2.pa[i].y1;
            tails[i] = parvi2.pa[i].y2;
        }
        parvi2.Move2(15);
        for (int i = 0; i < 80; i++) {
            // With a move of 15, a head starting at 300 should end at 286, while its tail drops
            // the full 15.
            assertEquals(heads[i] - 15 + 1, parvi2.pa[i].y1);
            assertEquals(tails[i] - 15, parvi2.pa[i].y2);
        }
    }
}
