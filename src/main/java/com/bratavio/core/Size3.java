/*
 * Mutable width and height pair, both zero until set. Neither setter checks its value.
 */
package com.bratavio.core;

public class Size3 {

    private int width = 0, height = 0;

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
