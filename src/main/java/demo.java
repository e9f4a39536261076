/*
 * Renders a music-synced 3D demo of folded-paper birds with Processing. Each draw frame reads
 * Moonlander track values, and the integer track yleiset picks which objects are drawn, coloured
 * and moved. Every bird part is a pLintu, a flat piece spanned between a head point and a tail
 * point. Kolibri assembles 44 such pieces into one large bird, and Parvi and Parvi2 each hold 80
 * loose pieces that drift along y and wrap around. Pieces keep their coordinates and colours
 * across frames, so every scene continues from where the earlier ones left them.
 */
import ddf.minim.AudioPlayer;

import moonlander.library.Moonlander;

import processing.core.PApplet;
import processing.core.PImage;

public class demo extends PApplet {

    /**
     * Defaults only: setup replaces both with the display size, and the intro uses them to centre
     * its picture and caption.
     */
    int CANVAS_WIDTH = 1920;
    int CANVAS_HEIGHT = 1080;

    int pilvi;

    Moonlander moonlander;
    AudioPlayer song;

    Kolibri kolibri;
    Parvi parvi;
    Parvi2 parvi2;

    PImage skeletor;

    public void settings() {
        // P3D is required because pieces carry z coordinates and draw calls camera().
        size(displayWidth, displayHeight, P3D);
    }

    public void setup() {
        size(displayWidth, displayHeight, P3D);
        CANVAS_WIDTH = displayWidth;
        CANVAS_HEIGHT = displayHeight;
        // All motion advances a fixed step per frame (move, moveP, the flap counters), so its
        // speed on screen scales with this rate.
        frameRate(60);

        // Built once at size 200 around the origin; later scenes move and recolour these same
        // pieces.
        kolibri = new Kolibri(200, 0, 0, 0);

        // Both swarms start with heads scattered over x in [-1000, 1000) and y in [800, 2800).
        parvi = new Parvi(0, 800, 0);
        parvi2 = new Parvi2(0, 800, 0);

        noStroke();

        skeletor = loadImage("Skeletor.png");

        moonlander = Moonlander.initWithSoundtrack(this, "Bird.mp3", 120, 8);
        moonlander.start();

    }

    public void draw() {

        // Clearing is needed because every piece is redrawn from its stored coordinates each
        // frame.
        background(0);
        smooth();

        // Colour cue for Kolibri.Color, which chooses which pieces receive a new hue.
        int birdSpawn = moonlander.getIntValue("lintujen_luonti");
        int birdMovement = moonlander.getIntValue("lintujen_liike");


        // Per-frame y step for both swarms.
        int smallBirds = moonlander.getIntValue("pikkulinnut");

        // The scene tests below overlap rather than exclude each other: scene 3 also satisfies
        // scene >= 1, and scene 6 also satisfies scene >= 4.
        int scene = moonlander.getIntValue("yleiset");
        int cameraZ = moonlander.getIntValue("kameraZ");

        // HSB, with every channel scaled to a maximum of 100. The color(h, 255, 255)
        // calls are clamped to that maximum; an int fill above it would read as an ARGB colour.
        colorMode(HSB, 100);
        noStroke();

        moonlander.update();

        // INTRO
        if(scene == 0) {
            // The picture's corner sits 218 left of and 261 above the centre, and the caption
            // starts at the same x, 261 below the centre.
            image(skeletor, CANVAS_WIDTH/2-218, CANVAS_HEIGHT/2-261);
            textSize(32);
            // A single argument sets a grey level, and 100 is the top of the HSB scale, so the
            // text is white.
            fill(100);
            text("SKELETOR", CANVAS_WIDTH/2-218, CANVAS_HEIGHT/2+261);
        }

        // ENSIMMÄINEN LINTURIVI
        if (scene >=1 ) {
            // The camera is set only from scene 1 on, looking from cameraZ on the z axis toward
            // the origin. Its up vector is the opposite of Processing's default, which flips the
            // vertical axis.
            camera(0, 0, cameraZ, 0, 0, 0, 0, -1, 0);

            // The bird is drawn before it is recoloured and moved, so those changes first show on
            // the next frame.
            kolibri.Draw();
            kolibri.Color(birdSpawn);
            kolibri.smallbirdmove(birdMovement);
            if (scene == 2) kolibri.smallbirdfly();
        }

        // LINTUPARVET
        if (scene == 3) {
            parvi.Draw();
            parvi.Color();
            parvi.Move(smallBirds);
            // The wing swing runs only in scene 3.
            kolibri.fly1();
        }
        if (scene >= 4) {
            parvi2.Draw();
            parvi2.Color();
            parvi2.Move(smallBirds);
        }
        if(scene == 5) {
            // The frame still finishes drawing the bird and the second swarm before the sketch
            // exits.
            exit();
        }
        if(scene == 6) {
            // Runs on top of Move above, so in scene 6 the second swarm gets two y steps per
            // frame.
            parvi2.Move2(smallBirds);
        }
    }

    class Kolibri {
        float size, x, y, z, radian;
        int fly = 1;
        int degree = 0;
        /**
         * The five arrays hold 2, 9, 15, 15 and 3 pieces. Draw, Color and the move methods loop
         * over exactly these lengths.
         */
        pLintu[] paa, torso, vasen, oikea, pyrsto;

        Kolibri(float size, float x, float y, float z) {
            this.size = size; this.x = x; this.y = y; this.z = z;
            this.paa = new pLintu[2];
            this.torso = new pLintu[9];
            this.vasen = new pLintu[15];
            this.oikea = new pLintu[15];
            this.pyrsto = new pLintu[3];

            paa[0] = new pLintu(0, 3*size/2, 0, 0, 2*size/6, 0);
            paa[1] = new pLintu(0, size, 0, 0, 5*size/3, 0);

            torso[0] = new pLintu(0, size, 0, 0, 0, 0);
            // Torso pieces chain off earlier ones: each starts at a side point of a previous piece
            // and keeps that x for its tail. With size 200, torso[0] runs from (0,200) to (0,0).
            // Its left point is (40, 133.33), so torso[1] runs from (40, 133.33) to (40, 0) and
            // torso[2] mirrors it at x = -40.
            torso[1] = new pLintu(torso[0].leftX(), torso[0].leftY(), 0, torso[0].leftX(), 0, 0);
            torso[2] = new pLintu(torso[0].rightX(), torso[0].rightY(), 0, torso[0].rightX(), 0, 0);
            torso[3] = new pLintu(0, torso[1].rightY(), 0, 0, -11*size/10, 0);
            torso[4] = new pLintu(torso[1].leftX(), torso[1].leftY(), 0, torso[1].leftX(), -2*size/9, 0);
            torso[5] = new pLintu(torso[2].rightX(), torso[2].rightY(), 0, torso[2].rightX(), -2*size/9, 0);
            torso[6] = new pLintu(torso[4].rightX(), torso[4].rightY(), 0, torso[4].rightX(), -6*size/9, 0);
            torso[7] = new pLintu(torso[5].leftX(), torso[5].leftY(), 0, torso[5].leftX(), -6*size/9, 0);
            torso[8] = new pLintu(0, 3*size/6, 0, 0, -3*size/9, 0);

            // Both wing arrays put every tail at torso[1]'s right point, (13.33, 88.89, 0) for
            // size 200, so all 30 pieces fan out from one point. vasen heads lie at positive x and
            // oikea mirrors them to negative x.
            vasen[0] = new pLintu(10*size/3, size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[1] = new pLintu(10*size/3, 3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[2] = new pLintu(10*size/3, 2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[3] = new pLintu(13*size/4, 0*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[4] = new pLintu(3*size, -1*size/2, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[5] = new pLintu(8*size/3, -1*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[6] = new pLintu(2*size, -3*size/2, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[7] = new pLintu(5*size/3, 3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[8] = new pLintu(5*size/3, 2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[9] = new pLintu(3*size/2, 1*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[10] = new pLintu(3*size/2, 0*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[11] = new pLintu(4*size/3, -1*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[12] = new pLintu(5*size/4, -2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[13] = new pLintu(size, -3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            vasen[14] = new pLintu(2*size/3, -1*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());

            oikea[0] = new pLintu(-10*size/3, size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[1] = new pLintu(-10*size/3, 3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[2] = new pLintu(-10*size/3, 2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[3] = new pLintu(-13*size/4, 0*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[4] = new pLintu(-3*size, -1*size/2, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[5] = new pLintu(-8*size/3, -1*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[6] = new pLintu(-2*size, -3*size/2, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[7] = new pLintu(-5*size/3, 3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[8] = new pLintu(-5*size/3, 2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[9] = new pLintu(-3*size/2, 1*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[10] = new pLintu(-3*size/2, 0*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[11] = new pLintu(-4*size/3, -1*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[12] = new pLintu(-5*size/4, -2*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[13] = new pLintu(-size, -3*size/4, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());
            oikea[14] = new pLintu(-2*size/3, -1*size, 0, torso[1].rightX(), torso[1].rightY(), torso[1].rightZ());

            // The three pieces share their tail point (0, -11*size/10) with torso[3].
            pyrsto[0] = new pLintu(size/2, -2*size, 0, 0, -11*size/10, 0);
            pyrsto[1] = new pLintu(-size/2, -2*size, 0, 0, -11*size/10, 0);
            pyrsto[2] = new pLintu(0, -5*size/2, 0, 0, -11*size/10, 0);
        }

        public void Draw() {
            for (int i = 0; i < 15; i++) {
                vasen[i].paper();
                oikea[i].paper();
            }
            for (int i = 0; i < 9; i++) torso[i].paper();
            for (int i = 0; i < 3; i++) pyrsto[i].paper();
            for (int i = 0; i < 2; i++) paa[i].paper();

        }

        /**
         * The cue picks pieces, and changeColor draws a new random hue on every call. A chosen
         * piece therefore flickers while the cue stays on it and keeps its last hue once the cue
         * moves on. Cue 0 picks wing pair 14 and cue 16 picks pair 13; cue 20 also picks torso[6];
         * cues 25, 26 and 27 pick head pieces 0, 1 and 0. A negative cue colours nothing.
         */
        public void Color(int cue) {
            if (cue >= 0) {
                vasen[14-cue%15].changeColor(100);
                oikea[14-cue%15].changeColor(100);
            }

            if (cue > 13 && cue < 23) torso[(cue-14)%9].changeColor(100);

            if (cue > 21 && cue < 25) pyrsto[(cue-22)%3].changeColor(100);

            if (cue > 24 && cue < 28) paa[(cue-25)%2].changeColor(100);

        }

        /**
         * Pushes every piece along its own axis; see pLintu.move.
         */
        public void smallbirdmove(int speed) {
            for (int j = 0; j < 15; j++) {
                vasen[j].move(speed);
                oikea[j].move(speed);
            }
            for (int j = 0; j < 9; j++) torso[j].move(speed);
            for (int j = 0; j < 3; j++) pyrsto[j].move(speed);
            for (int j = 0; j < 2; j++) paa[j].move(speed);
        }

        /**
         * Paints every piece in the same order as Draw.
         */
        public void fly(){
            for (int i = 0; i < 15; i++) {
                vasen[i].paper();
                oikea[i].paper();
            }
            for (int i = 0; i < 9; i++) torso[i].paper();
            for (int i = 0; i < 3; i++) pyrsto[i].paper();
            for (int i = 0; i < 2; i++) paa[i].paper();
        }

        /**
         * Gives every piece its two flapping triangles on top of the kite drawn by Draw.
         */
        public void smallbirdfly(){
            for (int i = 0; i < 15; i++) {
                vasen[i].fly();
                oikea[i].fly();
            }
            for (int i = 0; i < 9; i++) torso[i].fly();
            for (int i = 0; i < 3; i++) pyrsto[i].fly();
            for (int i = 0; i < 2; i++) paa[i].fly();
        }

        /**
         * degree moves by 1 per call and reverses after passing 25 or -25, so it swings between 26
         * and -26. Each call shifts every wing head from its current position by degree/3 in
         * integer division: |degree| below 3 gives no shift, and 26 gives 8. Because the shifts
         * add up, heads travel one way while degree is positive and back while it is negative.
         * Tails stay put, so the wings pivot around their shared point.
         */
        public void fly1(){
            degree += fly;
            if (degree < -25){
                fly = 1;
            }
            if (degree > 25){
                fly = -1;
            }
            for (int i = 0; i < 15; i++) {
                vasen[i].setPosition(vasen[i].headX() - degree / 3, vasen[i].headY() - degree / 3, vasen[i].headZ(), vasen[i].tailX(), vasen[i].tailY(), vasen[i].tailZ());
                oikea[i].setPosition(oikea[i].headX() + degree / 3, oikea[i].headY() - degree / 3, oikea[i].headZ(), oikea[i].tailX(), oikea[i].tailY(), oikea[i].tailZ());
            }
        }
    }

    /**
     * A piece is defined by its head (x1,y1,z1) and tail (x2,y2,z2). Its side points come from the
     * head-to-tail vector turned 90 degrees and scaled by 1/5.
     */
    class pLintu { //Linnun paperisika
        float x1, y1, z1;
        float x2, y2, z2;
        /**
         * Starts black, and getColor treats black as not yet coloured. color(0,0,0) is black in
         * both RGB and HSB, so creating it before draw switches modes is harmless.
         */
        int c = color(0, 0, 0);
        int speed = 1;
        /**
         * Flap angle in degrees, driven by speed in fly(). The initial 1.5 in degree is
         * overwritten before any use.
         */
        int fly = 0;
        float degree = 1.5f;

        pLintu(float x1, float y1, float z1, float x2, float y2, float z2) {
            this.x1 = x1; this.y1 = y1; this.z1 = z1; this.x2 = x2; this.y2 = y2; this.z2 = z2;
        }

        /**
         * x1 is updated before x2 reads it. With head (0,200), tail (0,0) and speed 1, y1 becomes
         * 206.67 and y2 becomes 6.89, so the piece slides toward its head. Its length shrinks by
         * the factor 1 - speed²/900. Speed 0 leaves it still.
         */
        public void move(int speed) { //Liikkuu hitaasti
            x1 += ((x1-x2)/30)*speed; y1 += ((y1-y2)/30)*speed;
            x2 += ((x1-x2)/30)*speed; y2 += ((y1-y2)/30)*speed;
        }

        /**
         * Direction follows the sign of head minus tail on each axis, and an axis where both are
         * equal does not move. Swarm pieces have x1 == x2 and y1 < y2, so only y changes, by -dy.
         */
        public void moveP(float dx, float dy) { //Liikkuu parven tavoin
            if (x1-x2 < 0) {
                x1 -= dx; x2 -= dx;
            }
            if (x1-x2 > 0) {
                x1 += dx; x2 += dx;
            }
            if (y1-y2 < 0) {
                y1 = y1 - dy; y2 = y2 - dy;
            }
            if (y1-y2 > 0) {
                y1 += dy; y2 += dy;
            }
            // Wraps a piece once its tail is below -900, which puts the head below -1000. For
            // example, head -1001 and tail -901 become 799 and 899, at a new random x.
            if (y1 < -900 && y2 < -900) {
                x1 = random(-1000, 1000);
                x2 = x1;
                y1 += 1800;
                y2 += 1800;
            }
        }
        /**
         * Follows the same steps as moveP.
         */
        public void moveP2(float dx, float dy) { //Liikkuu parven tavoin
            if (x1-x2 < 0) {
                x1 -= dx; x2 -= dx;
            }
            if (x1-x2 > 0) {
                x1 += dx; x2 += dx;
            }
            if (y1-y2 < 0) {
                y1 = y1 - dy; y2 = y2 - dy;
            }
            if (y1-y2 > 0) {
                y1 += dy; y2 += dy;
            }
            if (y1 < -900 && y2 < -900) {
                x1 = random(-1000, 1000);
                x2 = x1;
                y1 += 1800;
                y2 += 1800;
            }
        }

        public void setPosition(float x1, float y1, float z1, float x2, float y2, float z2) { //paperin koordinaatit
            this.x1 = x1; this.y1 = y1; this.z1 = z1; this.x2 = x2; this.y2 = y2; this.z2 = z2;
        }

        /**
         * The counter starts at 0 and bounces between 31 and -21. Each call draws one triangle per
         * side, each with a fresh random hue. The outer vertex's in-plane offset is scaled by cos
         * and its z by sin, so at angle 0 the triangle lies flat.
         */
        public void fly() { //lennon määrittely
            fly += speed;
            if (fly < -20){
                speed = -speed;
            }
            if (fly > 30){
                speed = -speed;
            }
            degree = radians(fly);
            fill(color(random(100), 255, 255));
            beginShape();
            vertex(x1 + (x2-x1)/3 + (y2-y1)/5, y1 + (y2-y1)/3 - (x2-x1)/5, 0);
            vertex(x1 + cos(degree) * ((x2-x1)/3 + (y2-y1)), y1 + cos(degree) * ((y2-y1)/3 - (x2-x1)), sin(degree) * ((x2-x1)/3 + (y2-y1)));
            vertex((x2+x1 + (x2-x1)/3 + (y2-y1)/5)/2, (y2+y1 + (y2-y1)/3 - (x2-x1)/5)/2, 0);
            endShape();
            beginShape();
            vertex(x1 + (x2-x1)/3 - (y2-y1)/5, y1 + (y2-y1)/3 + (x2-x1)/5, 0);
            vertex(x1 + cos(degree) * ((x2-x1)/3 - (y2-y1)), y1 + cos(degree) * ((y2-y1)/3 + (x2-x1)), sin(degree) * ((x2-x1)/3 + (y2-y1)));
            vertex((x2+x1 + (x2-x1)/3 - (y2-y1)/5)/2, (y2+y1 + (y2-y1)/3 + (x2-x1)/5)/2, 0);
            endShape();
        }

        /**
         * Draws a kite from the head through the two side points (1/4 along in x, 1/3 along in y,
         * offset sideways by 1/5) to the tail. The head is repeated to close it. Tail and side
         * points use z 0 whatever z2 holds.
         */
        public void paper() { //paperiset
            fill(c);
            beginShape();
            vertex(x1, y1, z1);
            vertex(x1 + (x2-x1)/4 + (y2-y1)/5, y1 + (y2-y1)/3 - (x2-x1)/5, 0);
            vertex(x2, y2, 0);
            vertex(x1 + (x2-x1)/4 - (y2-y1)/5, y1 + (y2-y1)/3 + (x2-x1)/5, 0);
            vertex(x1, y1, z1);
            endShape();
        }

        /**
         * The hue is random in [0, range).
         */
        public void changeColor(int range) { //värit
            c = color(random(range), 255, 255);
        }

        /**
         * Returns false only while c still equals black, that is, before the first changeColor.
         */
        public boolean getColor() {
            if (c == color(0, 0, 0)) return false;
            return true;
        }

        /**
         * The side points sit 1/3 along the piece plus the 1/5 sideways offset. They match the
         * triangle bases in fly() and serve as attachment points when Kolibri is built.
         */
        public float rightX() {
            return x1 + (x2-x1)/3 + (y2-y1)/5;
        }

        public float leftX() {
            return x1 + (x2-x1)/3 - (y2-y1)/5;
        }

        public float rightY() {
            return y1 + (y2-y1)/3 - (x2-x1)/5;
        }

        public float leftY() {
            return y1 + (y2-y1)/3 + (x2-x1)/5;
        }

        /**
         * Always 0, matching the z used for side points in paper and fly.
         */
        public float rightZ() {
            return 0;
        }

        public float leftZ() {
            return 0;
        }

        public float headX() {
            return x1;
        }

        public float headY() {
            return y1;
        }

        public float headZ() {
            return z1;
        }

        public float tailX() {
            return x2;
        }

        public float tailY() {
            return y2;
        }

        public float tailZ() {
            return z2;
        }
    }


    /**
     * Holds 80 vertical pieces, each with its tail 100 above its head in y. Color paints each
     * piece once, since getColor is true afterwards.
     */
    class Parvi { //pilvena putkahtavat pikkulinnut
        pLintu[] pa;
        float x, y, z;
        float h, s;

        Parvi(float x, float y, float z) {
            pa = new pLintu[80];
            this.x = x; this.y = y; this.z = z;
            for (int i = 0; i < 80; i++) {
                // h and s are scratch values for one piece: h in [0,200) sets the head y to y +
                // 10h, and s spreads x over [-1000, 1000).
                h = random(200);
                s = random(-1000, 1000);
                pa[i] = new pLintu(this.x + s, this.y + h*10, this.z, this.x + s, this.y + h*10 + 100, 10);
            }
        }

        /**
         * Each piece gets its kite in a stored colour plus flapping triangles that change hue
         * every frame.
         */
        public void Draw() {
            for (int i = 0; i < 80; i++) {
                pa[i].paper();
                pa[i].fly();
            }
        }
        public void Color() {
            for (int i = 0; i < 80; i++) {
                if (pa[i].getColor() == false) pa[i].changeColor(100);
            }
        }


        /**
         * Since y1 < y2, each call subtracts speed from both y values and x stays fixed. A
         * negative speed moves pieces toward +y, where the wrap never triggers.
         */
        public void Move(int speed) {
            for (int i = 0; i < 80; i++) {
                pa[i].moveP(0, speed);
            }
        }
    }

    /**
     * Built, drawn, coloured and moved exactly like Parvi, plus Move2.
     */
    class Parvi2 {

        pLintu[] pa;
        float x, y, z;
        float h, s;

        Parvi2(float x, float y, float z) {
            pa = new pLintu[80];
            this.x = x; this.y = y; this.z = z;
            for (int i = 0; i < 80; i++) {
                h = random(200);
                s = random(-1000, 1000);
                pa[i] = new pLintu(this.x + s, this.y + h*10, this.z, this.x + s, this.y + h*10 + 100, 10);
            }
        }

        public void Draw() {
            for (int i = 0; i < 80; i++) {
                pa[i].paper();
                pa[i].fly();
            }
        }

        public void Color() {
            for (int i = 0; i < 80; i++) {
                if (pa[i].getColor() == false) pa[i].changeColor(100);
            }
        }


        public void Move(int speed) {
            for (int i = 0; i < 80; i++) {
                pa[i].moveP(0, speed);
            }
        }
        /**
         * The field x is set to 1 and added to each head y after moveP2, so the gap of 100 to the
         * tail closes by about 1 per call. After roughly 100 calls the head passes the tail, and
         * the y step changes sign for both this method and Move. With positive speed the pieces
         * then head toward +y and stop wrapping.
         */
        public void Move2(int speed) {
            for (int i = 0; i < 80; i++) {
                x = 1;
                pa[i].moveP2(0, speed);
                pa[i].setPosition(pa[i].headX(), pa[i].headY() + x, pa[i].headZ(), pa[i].tailX(), pa[i].tailY(), pa[i].tailZ());
            }
        }
    }

    static public void main(String[] passedArgs) {
        // Launches full screen with a grey surround and no stop button. Any command-line arguments
        // are appended after these.
        String[] appletArgs = new String[] { "--full-screen", "--bgcolor=#666666", "--hide-stop", "demo" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
