// Stand-in for Matisse's SelectionCreator: stores the options; forResult starts ACTION_GET_CONTENT for the chosen types (several when maxSelectable > 1).
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    final Set<MimeType> mimeTypes;
    final boolean mediaTypeExclusive;
    final List<Filter> filters = new ArrayList<>();
    boolean showSingleMediaType;
    boolean showPreview = true;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int spanCount = 3;
    int maxSelectable = 1;
    int themeId;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // A value below 1 is kept here, while Matisse throws IllegalArgumentException for it.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator thumbnailScale(float thumbnailScale) {
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Only the types and whether maxSelectable is above 1 reach the picker. The count is not
     * capped, and the other options are stored but never used, while Matisse's own screen applies
     * them.
     */
    public void forResult(int requestCode) {
        Set<String> kinds = new LinkedHashSet<>();
        for (MimeType type : mimeTypes) {
            kinds.add(type.mimeTypeName.substring(0, type.mimeTypeName.indexOf('/')) + "/*");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(kinds.size() == 1 ? kinds.iterator().next() : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        if (kinds.size() > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, kinds.toArray(new String[0]));
        }
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
