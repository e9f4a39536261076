// Stand-in for the Moonlander library (GNU Rocket sync for Processing), which no registry serves.
// It reads the tracks from the Rocket editor's XML project file and follows the soundtrack's
// position, or the clock where no sound output can be opened. It never connects to an editor.
package moonlander.library;

import java.util.HashMap;
import java.util.Map;

import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.data.XML;

public class Moonlander {

    PApplet applet;
    AudioPlayer song;
    float rowsPerSecond;
    Map<String, XML[]> tracks = new HashMap<String, XML[]>();
    int startMillis;
    float row;

    public static Moonlander initWithSoundtrack(PApplet applet, String soundtrackFile, int beatsPerMinute, int rowsPerBeat) {
        Moonlander moonlander = new Moonlander();
        moonlander.applet = applet;
        // Null where no sound output can be opened.
        moonlander.song = new Minim(applet).loadFile(soundtrackFile);
        moonlander.rowsPerSecond = beatsPerMinute / 60f * rowsPerBeat;
        return moonlander;
    }

    public void start() {
        for (XML track : applet.loadXML("syncdata.rocket").getChild("tracks").getChildren("track")) {
            tracks.put(track.getString("name"), track.getChildren("key"));
        }
        startMillis = applet.millis();
        if (song != null) song.play();
    }

    public void update() {
        int millis = song != null ? song.position() : applet.millis() - startMillis;
        row = millis / 1000f * rowsPerSecond;
    }

    public int getIntValue(String name) {
        XML[] keys = tracks.get(name);
        if (keys == null || keys.length == 0) return 0;
        if (row < keys[0].getInt("row")) return (int) keys[0].getFloat("value");

        // The key at or before the row, carried towards the next key by its interpolation.
        int i = 0;
        while (i + 1 < keys.length && keys[i + 1].getInt("row") <= row) i++;
        float value = keys[i].getFloat("value");
        if (i + 1 == keys.length) return (int) value;

        float t = (row - keys[i].getInt("row")) / (keys[i + 1].getInt("row") - keys[i].getInt("row"));
        switch (keys[i].getInt("interpolation")) {
            case 1: break;
            case 2: t = t * t * (3 - 2 * t); break;
            case 3: t = t * t; break;
            default: t = 0;
        }
        return (int) (value + (keys[i + 1].getFloat("value") - value) * t);
    }
}
