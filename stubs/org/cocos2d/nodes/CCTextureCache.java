// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
    private static final CCTextureCache cache = new CCTextureCache();
    private final Map<String, CCTexture2D> textures = new HashMap<>();

    public static CCTextureCache sharedTextureCache() {
        return cache;
    }

    /** Loads an image from the activity's assets; a missing one throws. */
    public CCTexture2D addImage(String name) {
        CCTexture2D texture = textures.get(name);
        if (texture == null) {
            texture = new CCTexture2D();
            try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
                texture.initWithImage(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                throw new RuntimeException("missing image " + name, e);
            }
            textures.put(name, texture);
        }
        return texture;
    }

    public void removeAllTextures() {
        textures.clear();
    }
}
