package com.misalia.czmath.widgets.global.getphoto;

/**
 * One image of the device's media store in the gallery grid, and whether it is picked.
 */
public class PhotoInfo {
    private String path;
    private boolean checked;

    public PhotoInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
