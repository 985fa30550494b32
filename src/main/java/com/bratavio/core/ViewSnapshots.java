/*
 * Builds ImageView snapshots of views for transitions and combines two animators.
 * createSnapshotView builds a matrix from the parent's scroll and the offsets of the view and
 * sceneRoot. It then maps the view's size through that matrix to get the snapshot's layout bounds
 * and has drawViewToBitmap render the view. A view not attached to a window is first borrowed into
 * sceneRoot's overlay so it can draw, then put back at its old child index. The three flags are
 * constants; only usePictureRecording depends on the SDK level.
 */
package com.bratavio.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 视图快照相关工具类
 *
 * 该类提供了创建视图快照（将视图转为图片）、合并动画等核心功能
 */
class ViewSnapshots {

    /**
     * 是否检查视图是否附着到窗口
     */
    private static final boolean checkAttached = true;

    /**
     * 是否使用覆盖层（Overlay）机制来绘制快照
     */
    private static final boolean useOverlay = true;

    /**
     * 是否使用 Picture 录制来创建快照（根据 SDK 版本决定）
     */
    private static final boolean usePictureRecording = Build.VERSION.SDK_INT >= 28;

    /**
     * 合并两个动画
     *
     * @param animator1 第一个动画
     * @param animator2 第二个动画
     * @return 合并后的动画集合
     */
    static Animator mergeAnimators(Animator animator1, Animator animator2) {
        // A null argument returns the other one unchanged, so two nulls give null and no
        // AnimatorSet is created unless both are present.
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        return animatorSet;
    }

    /**
     * 创建视图的快照视图（将原始视图转为图片的临时视图）
     *
     * @param sceneRoot 场景根视图
     * @param view 要创建快照的视图
     * @param parent 视图的父容器
     * @return 包含视图图片的 ImageView 快照
     */
    static View createSnapshotView(
            ViewGroup sceneRoot,
            View view,
            View parent
    ) {
        // 创建变换矩阵用于定位和缩放视图
        Matrix matrix = new Matrix();
        // 应用滚动偏移
        matrix.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        // 应用视图偏移
        ViewUtil.applyViewOffset(view, matrix);
        // 应用父容器偏移
        ViewUtil.applyParentOffset(sceneRoot, matrix);

        // 计算快照视图的边界矩形
        RectF bounds =
                new RectF(0, 0, view.getWidth(), view.getHeight());
        // 将边界矩形通过矩阵变换
        matrix.mapRect(bounds);
        // 四舍五入边界坐标
        int left = Math.round(bounds.left);
        // The rounded edges both size and place the snapshot. For example, bounds of 10.4 to 110.6
        // become 10 to 111, giving a width of 101.
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        // 创建图片视图
        ImageView snapshot = new ImageView(view.getContext());
        // 设置缩放类型
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 将视图绘制成位图并设置到 ImageView
        Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        // If drawing returns null, the snapshot is still measured and laid out at the bounds, but
        // shows no image.
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }

        // 测量和布局快照视图
        snapshot.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY)
        );
        // layout uses the mapped coordinates directly, so the snapshot sits where the view
        // appeared relative to sceneRoot.
        snapshot.layout(left, top, right, bottom);

        return snapshot;
    }

    /**
     * 将视图绘制成位图
     *
     * @param view 要绘制的视图
     * @param matrix 变换矩阵
     * @param bounds 边界矩形
     * @param sceneRoot 场景根视图（用于覆盖层）
     * @return 绘制后的位图，如果无法创建则返回 null
     */
    private static Bitmap drawViewToBitmap(
            View view,
            Matrix matrix,
            RectF bounds,
            ViewGroup sceneRoot
    ) {
        // 检查视图附着状态
        boolean viewDetached = false;
        // Both checks are needed: a detached view can only be drawn through the overlay, and that
        // requires sceneRoot itself to be attached.
        boolean sceneRootAttached = false;
        if (checkAttached) {
            viewDetached = !view.isAttachedToWindow();
            sceneRootAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
        }
        // 将视图添加到覆盖层以确保正确绘制
        ViewGroup overlayContainer = null;
        int index = 0;
        if (useOverlay && viewDetached) {
            if (!sceneRootAttached) {
                // 如果场景根视图未附着，无法使用覆盖层
                return null;
            }
            // 查找视图所在的父容器
            overlayContainer = (ViewGroup) view.getParent();
            // The parent and index are saved before the overlay add, because adding to a
            // ViewGroupOverlay removes the view from its current parent.
            index = overlayContainer.indexOfChild(view);
            // 将视图添加到场景根视图的覆盖层
            sceneRoot.getOverlay().add(view);
        }
        // 创建位图
        Bitmap bitmap = null;
        // 计算位图尺寸
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());

        // An empty width or height skips drawing. The overlay restore below still runs, and null
        // is returned.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // 将图像遮罩尺寸减小到约 1MB
            float scale = Math.min(1f, 1024f * 1024f / (bitmapWidth * bitmapHeight));
            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);

            // 应用位图变换矩阵
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);

            if (usePictureRecording) {
                // 使用 Picture 录制来创建快照
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                // Bitmap.createBitmap(Picture) exists only from SDK 28, which is why this path
                // follows the SDK check in usePictureRecording.
                bitmap = Bitmap.createBitmap(picture);
            } else {
                // 使用传统的 Bitmap 绘制来创建快照
                bitmap = Bitmap.createBitmap(
                        bitmapWidth,
                        bitmapHeight,
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }

        // 从覆盖层移除视图并添加回原来的父容器
        if (useOverlay && viewDetached) {
            // The view leaves the overlay before addView, since a view cannot be added while it
            // still has a parent. It returns at its saved index so sibling order is kept.
            sceneRoot.getOverlay().remove(view);
            overlayContainer.addView(view, index);
        }

        return bitmap;
    }
}
