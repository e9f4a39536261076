import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class DemoTest {

    @Test
    void startsPlaysTheTrackAndEndsByItselfAtSceneFive() throws Exception {
        // Needs a display: on a machine with none, run under xvfb-run.
        File log = File.createTempFile("demo", ".log");
        long started = System.currentTimeMillis();
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "demo")
                .redirectErrorStream(true).redirectOutput(log).start();
        boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        if (!ended) process.destroyForcibly();
        String output = Files.readString(log.toPath());

        assertTrue(ended, output);
        assertEquals(0, process.exitValue(), output);
        assertFalse(output.contains("Exception"), output);
        assertTrue(System.currentTimeMillis() - started >= 30000, "ended before the track reached scene 5");
    }
}
