/*
 * Maps a cluster's point count to the drawable drawn behind it.
 */
package info.jalnoria.taurus.lecheng.common;

import android.graphics.drawable.Drawable;

/**
 * 聚合点的背景：按聚合的点数给出图片
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
