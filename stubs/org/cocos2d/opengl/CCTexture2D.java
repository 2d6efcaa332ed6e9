// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D {
    private Bitmap image;

    public void initWithImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
