/*
 * Pairs a scene string with a SceneDataBean payload through plain accessors; because it is
 * Serializable, writing it out also needs a non-null scene_data to be serializable.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class QrcodeDataModel implements Serializable {
    private String scene;
    private SceneDataBean scene_data;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public SceneDataBean getScene_data() {
        return scene_data;
    }

    public void setScene_data(SceneDataBean scene_data) {
        this.scene_data = scene_data;
    }
}
