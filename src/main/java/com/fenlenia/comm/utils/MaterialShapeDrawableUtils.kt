/*
 * Builds MaterialShapeDrawable backgrounds from dp sizes. Each method fills a ShapeAppearanceModel
 * builder with either one size for all corners or four separate corners, wraps it in a drawable
 * painted with fill and stroke, and returns it. getTriangle also puts a TriangleEdgeTreatment on
 * one chosen edge. On the bottom edge it can move the triangle away from the middle by a ratio of
 * the edge length or by a dp offset. Every size passes through dp2px before it reaches the
 * Material API.
 */
package com.fenlenia.comm.utils

import android.content.res.ColorStateList
import android.graphics.Paint
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

object MaterialShapeDrawableUtils {
    /**
     * 生成矩形
     * @param cornerFamily 角类型
     * @param allCorners 四个角的大小
     * @param topLeftCorner 左上角大小
     * @param topRightCorner 右上角大小
     * @param bottomLeftCorner 左下角大小
     * @param bottomRightCorner 右下角大小
     * @param fillColor 填充颜色
     */
    @JvmStatic
    fun getRectangle(
        cornerFamily: Int = 0,
        allCorners: Float = 0F,
        topLeftCorner: Float = 0F,
        topRightCorner: Float = 0F,
        bottomLeftCorner: Float = 0F,
        bottomRightCorner: Float = 0F,
        fillColor: ColorStateList? = null,
        strokeWidth: Float = 0F,
        strokeColor: ColorStateList? = null
    ): MaterialShapeDrawable {
        val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
        // A positive allCorners wins and the four per-corner arguments are ignored. With
        // allCorners = 8 and topLeftCorner = 4, all four corners get dp2px(8). In the Material
        // library, cornerFamily 0 is CornerFamily.ROUNDED and 1 is CUT.
        if (allCorners > 0) {
            shapeAppearanceModelBuilder.setAllCorners(cornerFamily, dp2px(allCorners))
        } else {
            shapeAppearanceModelBuilder.setTopLeftCorner(cornerFamily, dp2px(topLeftCorner))
            shapeAppearanceModelBuilder.setTopRightCorner(cornerFamily, dp2px(topRightCorner))
            shapeAppearanceModelBuilder.setBottomLeftCorner(cornerFamily, dp2px(bottomLeftCorner))
            shapeAppearanceModelBuilder.setBottomRightCorner(
                cornerFamily,
                dp2px(bottomRightCorner)
            )
        }
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModelBuilder.build())
        // FILL_AND_STROKE draws both the fill and the outline. With the defaults, the stroke width
        // is dp2px(0) and its colour is null.
        materialShapeDrawable.paintStyle = Paint.Style.FILL_AND_STROKE
        materialShapeDrawable.fillColor = fillColor
        materialShapeDrawable.setStroke(dp2px(strokeWidth), strokeColor)
        return materialShapeDrawable
    }

    /**
     * 生成三角形
     * @param direction1 那条边是三角形（左边为1，顶部为2，右边为3，底部为4）
     * @param edgeSize 三角形高度
     * @param isInside 三角形方向（就是外面还是里面）
     */
    @JvmStatic
    fun getTriangle(
        cornerFamily: Int = 0,
        allCorners: Float = 0F,
        topLeftCorner: Float = 0F,
        topRightCorner: Float = 0F,
        bottomLeftCorner: Float = 0F,
        bottomRightCorner: Float = 0F,
        fillColor: ColorStateList? = null,
        strokeWidth: Float = 0F,
        strokeColor: ColorStateList? = null,
        direction1: Int = 1,
        edgeSize: Float = 0F,
        isInside: Boolean = false,
        direction2: Int = 0,
        ratio: Float = 0F,
        offset: Float = 0F,
    ): MaterialShapeDrawable {
        val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
        // Same corner rule as getRectangle: a positive allCorners overrides the four separate
        // values.
        if (allCorners > 0) {
            shapeAppearanceModelBuilder.setAllCorners(cornerFamily, dp2px(allCorners))
        } else {
            shapeAppearanceModelBuilder.setTopLeftCorner(cornerFamily, dp2px(topLeftCorner))
            shapeAppearanceModelBuilder.setTopRightCorner(cornerFamily, dp2px(topRightCorner))
            shapeAppearanceModelBuilder.setBottomLeftCorner(cornerFamily, dp2px(bottomLeftCorner))
            shapeAppearanceModelBuilder.setBottomRightCorner(
                cornerFamily,
                dp2px(bottomRightCorner)
            )
        }
        // direction1 picks the edge that gets the triangle. Any value other than 1 to 4 leaves
        // every edge straight, so the result is the corner shape alone. edgeSize goes through
        // dp2px to become the triangle's size.
        when (direction1) {
            1 -> {
                shapeAppearanceModelBuilder.setLeftEdge(
                    object : TriangleEdgeTreatment(dp2px(edgeSize), isInside) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            // The left, top and right triangles pass their arguments to the
                            // superclass unchanged, so they sit at the center the shape supplies.
                            // ratio, offset and direction2 only affect the bottom edge.
                            super.getEdgePath(length, center, interpolation, shapePath)
                        }
                    })
            }
            2 -> {
                shapeAppearanceModelBuilder.setTopEdge(
                    object : TriangleEdgeTreatment(dp2px(edgeSize), isInside) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            super.getEdgePath(length, center, interpolation, shapePath)
                        }
                    })
            }
            3 -> {
                shapeAppearanceModelBuilder.setRightEdge(
                    object : TriangleEdgeTreatment(dp2px(edgeSize), isInside) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            super.getEdgePath(length, center, interpolation, shapePath)
                        }
                    })
            }
            4 -> {
                shapeAppearanceModelBuilder.setBottomEdge(
                    object : TriangleEdgeTreatment(dp2px(edgeSize), isInside) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            // center 代表着中心点；9 时从边的末端往回定位，10 时从边的起点定位
                            val centerNew = when (direction2) {
                                // For 9 the point is measured back from the far end, since 2 *
                                // center spans the edge. With an edge of length 200, center 100
                                // and ratio 0.25, the point is 200 - 100 = 150. Without a positive
                                // ratio, dp2px(offset) is subtracted instead.
                                9 -> {
                                    2 * center - (if (ratio > 0) (2 * center * ratio) else dp2px(
                                        offset
                                    ))
                                }
                                10 -> {
                                    // For 10 the point is measured from the edge start. With
                                    // center 100 and ratio 0.25 it is 50. With ratio and offset
                                    // both 0, the triangle is centred at 0, the very start of the
                                    // edge.
                                    if (ratio > 0) (2 * center * ratio) else dp2px(offset)
                                }
                                else -> {
                                    // Any other direction2, including the default 0, keeps the
                                    // triangle at the supplied center.
                                    center
                                }
                            }
                            super.getEdgePath(length, centerNew, interpolation, shapePath)
                        }
                    })
            }
        }
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModelBuilder.build())
        materialShapeDrawable.paintStyle = Paint.Style.FILL_AND_STROKE
        materialShapeDrawable.fillColor = fillColor
        materialShapeDrawable.setStroke(dp2px(strokeWidth), strokeColor)
        return materialShapeDrawable
    }
}
