// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private String text;
    private ccColor3B color;

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.text = text;
        return label;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }

    public String getString() {
        return text;
    }
}
