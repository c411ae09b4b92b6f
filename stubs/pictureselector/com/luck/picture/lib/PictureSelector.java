// Stand-in for PictureSelector: reads the files picked with Android's own picker (the result Intent, as Matisse reads it).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private PictureSelector() {
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : Matisse.obtainPathResult(data)) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
