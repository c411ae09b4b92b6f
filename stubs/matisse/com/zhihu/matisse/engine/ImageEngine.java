// Stand-in for Matisse's ImageEngine: Android's own picker draws its thumbnails, so an engine only marks the choice.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
