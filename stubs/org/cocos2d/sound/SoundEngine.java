// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
// The audio device is not here either, so pausing the music does nothing.
package org.cocos2d.sound;

public class SoundEngine {
    private static final SoundEngine engine = new SoundEngine();

    public static SoundEngine sharedEngine() {
        return engine;
    }

    public void pauseSound() {
    }
}
