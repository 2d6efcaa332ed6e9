// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.nodes;

public class CCLabelAtlas extends CCNode {
    private String text;

    public static CCLabelAtlas label(String text, String charMapFile, int itemWidth, int itemHeight, char startChar) {
        CCTextureCache.sharedTextureCache().addImage(charMapFile);
        CCLabelAtlas label = new CCLabelAtlas();
        label.text = text;
        return label;
    }

    public void setString(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
